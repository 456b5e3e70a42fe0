/*
 * Stand-in for the PullToRefresh library's PullToRefreshBase, which no registry serves: only the
 * members this app calls. A frame holding one refreshable view; pulling it down from its top (or
 * setRefreshing()) calls the refresh listener once, until onRefreshComplete(). No header is drawn.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public abstract class PullToRefreshBase<T extends View> extends FrameLayout {

	public enum Mode { DISABLED, PULL_FROM_START }

	public enum AnimationStyle { ROTATE, FLIP }

	public interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	public interface OnLastItemVisibleListener {
		void onLastItemVisible();
	}

	private final T refreshableView;
	private final Mode mode;
	private OnRefreshListener<T> refreshListener;
	private boolean refreshing, pulling;
	private float downY;

	public PullToRefreshBase(Context context) {
		this(context, null, Mode.PULL_FROM_START);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		this(context, attrs, Mode.PULL_FROM_START);
	}

	public PullToRefreshBase(Context context, Mode mode) {
		this(context, null, mode);
	}

	public PullToRefreshBase(Context context, Mode mode, AnimationStyle style) {
		this(context, null, mode);
	}

	private PullToRefreshBase(Context context, AttributeSet attrs, Mode mode) {
		super(context, attrs);
		this.mode = mode;
		refreshableView = createRefreshableView(context, attrs);
		addView(refreshableView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/** True when the refreshable view shows its top, so that a pull down starts a refresh. */
	protected abstract boolean isReadyForPull();

	public final T getRefreshableView() {
		return refreshableView;
	}

	public void setOnRefreshListener(OnRefreshListener<T> listener) {
		refreshListener = listener;
	}

	public void setRefreshing() {
		if (refreshing) {
			return;
		}
		refreshing = true;
		if (refreshListener != null) {
			refreshListener.onRefresh(this);
		}
	}

	/**
	 * Only the flag is cleared here; the library also hides its loading header, with an animation.
	 */
	public void onRefreshComplete() {
		refreshing = false;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return pull(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		pull(event);
		return true;
	}

	/** Follows a pull down: the view moves with the finger and, let go far enough, refreshes. */
	private boolean pull(MotionEvent event) {
		float distance = (event.getY() - downY) / 2;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getY();
			pulling = false;
			break;
		case MotionEvent.ACTION_MOVE:
			if (!pulling && mode != Mode.DISABLED && !refreshing && isReadyForPull()
					&& distance * 2 > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
				pulling = true;
			}
			if (pulling) {
				refreshableView.setTranslationY(Math.max(0, distance));
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			refreshableView.setTranslationY(0);
			if (pulling && event.getActionMasked() == MotionEvent.ACTION_UP
					&& distance > 48 * getResources().getDisplayMetrics().density) {
				setRefreshing();
			}
			pulling = false;
			break;
		}
		return pulling;
	}
}
