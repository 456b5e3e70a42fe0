/*
 * Stand-in for the ViewPagerIndicator library's ColorBar, which no registry serves: only the
 * members this app calls. A bar of one colour and height, drawn under the selected tab.
 */
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

public class ColorBar {

	private final Paint paint = new Paint();
	private final int height;

	public ColorBar(Context context, int color, int height) {
		paint.setColor(color);
		this.height = height;
	}

	public void draw(Canvas canvas, int left, int right, int bottom) {
		canvas.drawRect(left, bottom - height, right, bottom, paint);
	}
}
