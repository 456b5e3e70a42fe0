/*
 * Draws one step of a logistics timeline, where the current step hides its connecting top line and
 * pulses its dot. bindData records whether the row is current and schedules bindDataDelay 30 ms
 * later, cancelling any pending run. The delayed step looks up the two views and either starts the
 * pulse or restores the plain look, so both cases are reset on every bind.
 */
package com.daltabex.syoker.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;

import com.daltabex.syoker.R;
import com.daltabex.syoker.bean.ORDER_ITERM;

public class LogisticsListCell extends LinearLayout {
    private View topLineView;
    private View timeLineDotView;

    private final Handler mHandler;

    private boolean isCurrent = false;

    public LogisticsListCell(Context context) {
        super(context);
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                bindDataDelay();
            }
        };
    }

    public LogisticsListCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                bindDataDelay();
            }
        };
    }

    private void bindDataDelay() {
        init();
    }

    private void init() {
        topLineView = this.findViewById(R.id.top_line);
        timeLineDotView = this.findViewById(R.id.time_line_dot);
        if (isCurrent) {
            // The set is created to share its interpolator with the single alpha animation it
            // holds.
            AnimationSet animationSet = new AnimationSet(true);
            // The dot fades in from 10% to full opacity over 1000 ms, then back out.
            float alpha = 0.1f;
            AlphaAnimation alphaAnimation = new AlphaAnimation(alpha, 1);
            alphaAnimation.setRepeatMode(Animation.REVERSE);
            alphaAnimation.setDuration(1000);
            // With REVERSE, alternate runs go from 1 back to 0.1; a repeat count of 1000 gives
            // 1001 runs of 1000 ms, so the pulse lasts about 1001 seconds.
            alphaAnimation.setRepeatCount(1000);
            animationSet.addAnimation(alphaAnimation);
            // INVISIBLE rather than GONE keeps the line's space in the row while hiding it.
            topLineView.setVisibility(View.INVISIBLE);
            timeLineDotView.startAnimation(animationSet);
        } else {
            // A recycled row that was current shows its top line again and stops pulsing.
            topLineView.setVisibility(View.VISIBLE);
            timeLineDotView.clearAnimation();
        }
    }

    /**
     * Only the flag is stored; the last call within 30 ms decides whether the dot pulses.
     */
    public void bindData(ORDER_ITERM item, boolean isCurrent) {
        this.isCurrent = isCurrent;
        mHandler.removeMessages(0);
        mHandler.sendEmptyMessageDelayed(0, 30);
    }
}
