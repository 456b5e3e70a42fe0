/*
 * Adds no behaviour to ViewPager. Both constructors only pass their arguments to the superclass,
 * and layout inflation calls the two-argument one.
 */
package com.daltabex.syoker.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * ViewPager for the home and category pages, usable from layouts.
 */
public class CustomViewPager extends ViewPager {

	public CustomViewPager(Context context) {
		super(context);
	}

	public CustomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
