/*
 * Renders one review row with the author name, time text, comment body and star rating. bindData
 * keeps the COMMENT and schedules a handler message 30 ms out, cancelling any message still
 * waiting. On delivery, bindDataDelay finds the child views by id and copies in the fields of
 * whichever comment was stored last.
 */
package com.daltabex.syoker.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentezo.library.widget.LZRatingStar;
import com.daltabex.syoker.R;
import com.daltabex.syoker.bean.COMMENT;

public class CommentListCell extends LinearLayout {
    private Context mContext;
    private TextView nameView;
    private TextView dateView;
    private TextView commentView;
    private LZRatingStar ratingStar;
    private CircleImageView imageView;

    private COMMENT comment;

    private final Handler mHandler;

    public CommentListCell(Context context) {
        super(context);
        this.mContext = context;
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                bindDataDelay();
            }
        };
    }

    public CommentListCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                bindDataDelay();
            }
        };
    }

    private void bindDataDelay() {
        init();
        nameView.setText(comment.userName);
        dateView.setText(comment.cTime);
        commentView.setText(comment.comment);
        // The star value goes straight to the LZRatingStar widget; any scaling or clamping is left
        // to that widget.
        ratingStar.setRating(comment.star);
    }

    private void init() {
        nameView = (TextView) this.findViewById(R.id.name_view);
        dateView = (TextView) this.findViewById(R.id.date_view);
        commentView = (TextView) this.findViewById(R.id.comment_view);
        ratingStar = (LZRatingStar) this.findViewById(R.id.rating_star);
    }

    /**
     * Must be given a non-null comment, since the delayed step dereferences it; a second call
     * within 30 ms replaces the first before anything is drawn.
     */
    public void bindData(COMMENT comment) {
        this.comment = comment;
        mHandler.removeMessages(0);
        mHandler.sendEmptyMessageDelayed(0, 30);
    }
}
