/*
 * Pull-to-refresh list that can show or hide a back-to-top button by scroll position; its
 * constructors only pass their arguments on to PullToRefreshListView.
 */
package com.daltabex.syoker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class STListView extends PullToRefreshListView {

	public STListView(Context context) {
		super(context);
	}

	public STListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public STListView(Context context, Mode mode) {
		super(context, mode);
	}

	public STListView(Context context, Mode mode, AnimationStyle style) {
		super(context, mode, style);
	}

	/**
	 * Shows the button once the first screen of rows has scrolled away, hides it near the top.
	 * The caller handles its click.
	 */
	public void setBackToTopButton(final ImageView button) {
		// Stays hidden until the first scroll callback decides.
		button.setVisibility(View.GONE);
		setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// Shown once the index of the first visible row exceeds the number of visible
				// rows: with 10 rows on screen, a first row of 12 shows it and a first row of 8
				// hides it.
				button.setVisibility(firstVisibleItem > visibleItemCount ? View.VISIBLE : View.GONE);
			}
		});
	}

}
