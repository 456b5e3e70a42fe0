/*
 * Adds no behaviour to ScrollView. The constructors only forward to the superclass, and the
 * AttributeSet one is the one used when inflating from XML.
 */
package com.daltabex.syoker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView of the sign-in screen, usable from layouts.
 */
public class MyScrollView extends ScrollView {

	public MyScrollView(Context context) {
		super(context);
	}

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
