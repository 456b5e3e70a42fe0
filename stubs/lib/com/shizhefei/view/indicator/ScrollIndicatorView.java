/*
 * Stand-in for the ViewPagerIndicator library's ScrollIndicatorView, which no registry serves:
 * only the members this app calls. A horizontal row of the adapter's tab views that scrolls; a
 * tap on a tab selects its page, and the selected tab takes the transition's colour and the bar.
 */
package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

/**
 * Recolours every tab and scrolls the chosen one to the centre on each selection, switching
 * colours outright, where the library's view blends tab colours and slides the bar by the drag
 * fraction.
 */
public class ScrollIndicatorView extends HorizontalScrollView {

	private final LinearLayout tabs;
	private ColorBar scrollBar;
	private OnTransitionTextListener transitionListener;
	private int selected;

	public ScrollIndicatorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		tabs = new LinearLayout(context);
		addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
	}

	public void setScrollBar(ColorBar bar) {
		scrollBar = bar;
		invalidate();
	}

	public void setOnTransitionListener(OnTransitionTextListener listener) {
		transitionListener = listener;
		select(selected);
	}

	void setTabs(IndicatorViewPager.IndicatorPagerAdapter adapter, final ViewPager pager) {
		tabs.removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			final int position = i;
			View tab = adapter.getViewForTab(i, null, tabs);
			tab.setOnClickListener(v -> pager.setCurrentItem(position));
			tabs.addView(tab);
		}
		select(pager.getCurrentItem());
	}

	void select(int position) {
		selected = position;
		for (int i = 0; i < tabs.getChildCount(); i++) {
			if (transitionListener != null) {
				transitionListener.onTransition(tabs.getChildAt(i), i == position);
			}
		}
		View tab = tabs.getChildAt(position);
		if (tab != null) {
			smoothScrollTo(tab.getLeft() + tab.getWidth() / 2 - getWidth() / 2, 0);
		}
		invalidate();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		View tab = tabs.getChildAt(selected);
		if (scrollBar != null && tab != null) {
			scrollBar.draw(canvas, tabs.getLeft() + tab.getLeft(), tabs.getLeft() + tab.getRight(), getHeight());
		}
	}
}
