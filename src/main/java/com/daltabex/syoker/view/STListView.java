package com.daltabex.syoker.view;

import android.content.Context;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * Thin subclass exposing every parent constructor, including the AttributeSet one that XML
 * inflation needs.
 */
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

}
