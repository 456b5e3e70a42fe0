/*
 * Stand-in for the SwitchButton library's SwitchButton, which no registry serves: a clickable
 * CompoundButton (a tap toggles it) drawn as a plain switch: a grey track when off, a green one
 * when on, and a white knob on the side of its state.
 */
package com.kyleduo.switchbutton.switchbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * Reads no XML attributes and flips without animation, where the library's button animates its
 * knob and styles itself from attributes.
 */
public class SwitchButton extends CompoundButton {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public SwitchButton(Context context) {
		this(context, null);
	}

	public SwitchButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setClickable(true);
	}

	@Override
	public void setChecked(boolean checked) {
		super.setChecked(checked);
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
				resolveSize((int) (28 * density), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float width = getWidth();
		float radius = getHeight() / 2f;
		paint.setColor(isChecked() ? 0xFF4CAF50 : 0xFFBDBDBD);
		canvas.drawRoundRect(0, 0, width, getHeight(), radius, radius, paint);
		paint.setColor(Color.WHITE);
		canvas.drawCircle(isChecked() ? width - radius : radius, radius, radius * 0.8f, paint);
	}
}
