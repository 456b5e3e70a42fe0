/*
 * When the layout gives no background, the constructor builds a StateListDrawable of two filled
 * ovals, one for the pressed state and one default, and sets white text. onMeasure then forces
 * both sides to the same length.
 */
package com.daltabex.syoker.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Round button: a square TextView with centred text on an oval background, darker while pressed.
 * A background given in the layout is kept.
 */
public class CircleButton extends TextView {

	public CircleButton(Context context) {
		this(context, null);
	}

	public CircleButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER);
		if (getBackground() == null) {
			StateListDrawable background = new StateListDrawable();
			// States are matched in the order added. The pressed entry must come before the empty
			// set, which matches every state.
			background.addState(new int[] { android.R.attr.state_pressed }, oval(0xffb82e2e));
			background.addState(new int[0], oval(0xffe4393c));
			setBackground(background);
			setTextColor(0xffffffff);
		}
	}

	private static GradientDrawable oval(int color) {
		GradientDrawable drawable = new GradientDrawable();
		drawable.setShape(GradientDrawable.OVAL);
		drawable.setColor(color);
		return drawable;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Square, so that the oval is a circle.
		int size = Math.max(getMeasuredWidth(), getMeasuredHeight());
		setMeasuredDimension(size, size);
	}
}
