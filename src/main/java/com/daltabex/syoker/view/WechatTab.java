/*
 * Builds one TextView per adapter page when setViewPager runs, each with an equal share of the
 * width and a click that moves the pager. A page-change listener on the pager feeds select, which
 * recolours the tabs and stores the index in mCurrent. dispatchDraw reads mCurrent after the
 * children are drawn and paints the underline within that tab's bounds. setViewPager needs a pager
 * whose adapter is already set, and it must be called again if the page count changes.
 */
package com.daltabex.syoker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltabex.syoker.util.STUtils;

/**
 * Row of equal tabs, one per page of a ViewPager and labelled with its page title. Tapping a tab
 * shows its page; the tab of the current page is red and underlined.
 */
public class WechatTab extends LinearLayout {

	private static final int COLOR_NORMAL = 0xff666666;
	private static final int COLOR_SELECTED = 0xffe4393c;

	private final Paint mIndicatorPaint = new Paint();
	private int mIndicatorHeight;
	/**
	 * Index of the underlined tab, written by select and read by dispatchDraw.
	 */
	private int mCurrent;

	public WechatTab(Context context) {
		this(context, null);
	}

	public WechatTab(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		mIndicatorPaint.setColor(COLOR_SELECTED);
		mIndicatorHeight = STUtils.getInstance().dip2px(context, 2);
	}

	public void setViewPager(final ViewPager pager) {
		// Clears the old tabs, so calling this again rebuilds rather than appends.
		removeAllViews();
		PagerAdapter adapter = pager.getAdapter();
		int padding = STUtils.getInstance().dip2px(getContext(), 10);
		for (int i = 0; i < adapter.getCount(); i++) {
			final int position = i;
			TextView tab = new TextView(getContext());
			tab.setText(adapter.getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setPadding(0, padding, 0, padding);
			tab.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					pager.setCurrentItem(position);
				}
			});
			// A width of 0 with weight 1 splits the row equally: three tabs on 900 px get 300 px
			// each.
			addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		// setOnPageChangeListener holds one listener, so this replaces any listener set on the
		// pager before.
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				select(position);
			}
		});
		// Colours the tabs for the page already showing, since no page-change event comes for it.
		select(pager.getCurrentItem());
	}

	private void select(int position) {
		mCurrent = position;
		// Relies on every child being one of the TextViews added above.
		for (int i = 0; i < getChildCount(); i++) {
			((TextView) getChildAt(i)).setTextColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
		}
		// The underline is drawn by this view, not by a child, so it needs its own redraw.
		invalidate();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// Children are drawn first so the underline lies on top of the tab text's background.
		super.dispatchDraw(canvas);
		// getChildAt returns null for an index out of range, so with no tabs nothing is drawn.
		View tab = getChildAt(mCurrent);
		if (tab != null) {
			canvas.drawRect(tab.getLeft(), getHeight() - mIndicatorHeight, tab.getRight(), getHeight(), mIndicatorPaint);
		}
	}
}
