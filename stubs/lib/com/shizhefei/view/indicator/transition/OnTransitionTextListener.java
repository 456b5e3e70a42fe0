/*
 * Stand-in for the ViewPagerIndicator library's OnTransitionTextListener, which no registry
 * serves: only the members this app calls. It gives a text tab the select or the unselect colour.
 */
package com.shizhefei.view.indicator.transition;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * Picks one of two colours outright, where the library's listener blends them by how far a tab is
 * selected.
 */
public class OnTransitionTextListener {

	private int selectColor;
	private int unSelectColor;

	public OnTransitionTextListener setColorId(Context context, int selectColorId, int unSelectColorId) {
		selectColor = context.getResources().getColor(selectColorId);
		unSelectColor = context.getResources().getColor(unSelectColorId);
		return this;
	}

	public void onTransition(View tab, boolean selected) {
		if (tab instanceof TextView) {
			((TextView) tab).setTextColor(selected ? selectColor : unSelectColor);
		}
	}
}
