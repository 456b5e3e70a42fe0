/*
 * A TextView that counts its text up toward a target number, shown with two decimals. setValue
 * stores the target and a step of one fiftieth of it. The handler then adds a step and reschedules
 * itself every 20 ms until the next step would reach the target, at which point it shows the exact
 * value.
 */
package com.zentezo.library.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.TextView;

public class MagicTextView extends TextView {

    double curentMoney = 0;
    double step;
    double value = 0;

    Handler mHandler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (curentMoney + step < value) {
                curentMoney = curentMoney + step;
                setText(String.format(" %.2f", curentMoney));
                mHandler.sendEmptyMessageDelayed(0, 20);
            } else {
                setText(String.format(" %.2f", value));
            }
        };
    };

    public MagicTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MagicTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MagicTextView(Context context) {
        super(context);
    }

    public void setValue(double value) {
        this.value = value;
        step = value / 50;
        // Pending ticks are removed first so repeated calls don't run two update chains at once.
        mHandler.removeMessages(0);
        mHandler.sendEmptyMessageDelayed(0, 20);
    }
}
