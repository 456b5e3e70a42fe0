/*
 * Draws everything in onDraw from the current size and four fields; each setter only stores its
 * value and invalidates. One Paint is reused, first set up for the circle in the stroke colour and
 * then switched to fill for the centred text, so the order of those settings matters.
 */
package com.daltabex.syoker.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Circle with a short text in its centre, filled with the stroke colour or, when empty, only
 * outlined with it. The text is white unless setTextColor says otherwise.
 */
public class CircleView extends View {

	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private boolean mEmpty;
	private int mStrokeColor = 0xffe4487a;
	private int mTextColor = 0xffffffff;
	private String mText = "";

	public CircleView(Context context) {
		super(context);
	}

	public CircleView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setEmpty(boolean empty) {
		mEmpty = empty;
		invalidate();
	}

	public void setTextColor(int color) {
		mTextColor = color;
		invalidate();
	}

	public void setStrokeColor(int color) {
		mStrokeColor = color;
		invalidate();
	}

	public void setText(String text) {
		mText = text;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The stroke is 2dp.
		float strokeWidth = getResources().getDisplayMetrics().density * 2;
		// Shrinking the radius by the stroke keeps the outline inside the view. A 100×80 px view
		// at density 2 gets stroke 4 and radius 36.
		float radius = Math.min(getWidth(), getHeight()) / 2f - strokeWidth;
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		mPaint.setStyle(mEmpty ? Paint.Style.STROKE : Paint.Style.FILL);
		mPaint.setStrokeWidth(strokeWidth);
		mPaint.setColor(mStrokeColor);
		canvas.drawCircle(cx, cy, radius, mPaint);
		// Set back to fill, otherwise an empty circle would also draw its text as outlines.
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setColor(mTextColor);
		// The text scales with the circle: radius 36 gives 28.8 px.
		mPaint.setTextSize(radius * 0.8f);
		mPaint.setTextAlign(Paint.Align.CENTER);
		// ascent is negative, so moving the baseline down by half of ascent plus descent centres
		// the glyphs on cy.
		canvas.drawText(mText, cx, cy - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
	}
}
