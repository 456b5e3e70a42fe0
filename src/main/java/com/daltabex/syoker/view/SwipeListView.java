/*
 * Intercepts horizontal drags on rows. onInterceptTouchEvent records where each gesture starts and
 * which row it hit, and takes the gesture over once isSwipe sees enough sideways movement.
 * onTouchEvent then swallows the moves and, when the finger lifts, snaps the row fully open or
 * shut with scrollTo. mShownView remembers the one open row so that the next down elsewhere closes
 * it. mSwiping carries the swipe decision across the events of one gesture and is reset on every
 * down.
 */
package com.daltabex.syoker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

import com.daltabex.syoker.util.STUtils;

/**
 * ListView whose rows are a horizontal LinearLayout: item_left as wide as the row, then item_right,
 * getRightViewWidth() wide, beyond its right edge. Swiping a row left scrolls it by that width to
 * show item_right; swiping it right, or touching another row, scrolls it back.
 */
public class SwipeListView extends ListView {

	private int mRightViewWidth;
	private int mTouchSlop;
	private float mDownX;
	private float mDownY;
	/** The row under the finger since the last ACTION_DOWN. */
	private View mDownView;
	/** The row that shows its right part, if any. */
	private View mShownView;
	private boolean mSwiping;

	public SwipeListView(Context context) {
		this(context, null);
	}

	public SwipeListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// How far an open row is scrolled, 80dp in pixels.
		mRightViewWidth = STUtils.getInstance().dip2px(context, 80);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public int getRightViewWidth() {
		return mRightViewWidth;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			mDownX = ev.getX();
			mDownY = ev.getY();
			mSwiping = false;
			int position = pointToPosition((int) mDownX, (int) mDownY);
			// Turns the adapter position into a child index: position 12 with first visible 10 is
			// child 2. A touch below the last row gives null, and isSwipe then never starts a
			// swipe.
			mDownView = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
			// A down on the open row itself leaves it open, so its right part can be tapped.
			if (mShownView != null && mShownView != mDownView) {
				mShownView.scrollTo(0, 0);
				mShownView = null;
			}
		} else if (isSwipe(ev)) {
			// The row gets ACTION_CANCEL, and the rest of the gesture comes to onTouchEvent.
			return true;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Downs and gestures not yet judged a swipe keep the list's normal scrolling and clicks.
		if (ev.getAction() == MotionEvent.ACTION_DOWN || !isSwipe(ev)) {
			return super.onTouchEvent(ev);
		}
		if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
			mSwiping = false;
			// Only the lift point's side of the down point counts, not the distance. Any lift left
			// of the start opens the row, and any lift right of it closes it.
			boolean show = ev.getX() < mDownX;
			// A positive scroll x moves the row's content left by mRightViewWidth, bringing
			// item_right into view.
			mDownView.scrollTo(show ? mRightViewWidth : 0, 0);
			mShownView = show ? mDownView : null;
			// Clears the list's own touch state, so the gesture is no tap or long press.
			ev.setAction(MotionEvent.ACTION_CANCEL);
			super.onTouchEvent(ev);
		}
		// Moves during a swipe are consumed without moving the row; it only jumps on the lift.
		return true;
	}

	/**
	 * True once the finger has moved from a row further sideways than the touch slop and than it
	 * moved up or down.
	 */
	private boolean isSwipe(MotionEvent ev) {
		float dx = Math.abs(ev.getX() - mDownX);
		if (!mSwiping && mDownView != null && dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY)) {
			mSwiping = true;
		}
		return mSwiping;
	}
}
