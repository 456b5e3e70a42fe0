/*
 * Holds tags in a list and turns them into rounded TextView chips only when drawTags runs.
 * Measuring and layout share one pass, placeChildren. onMeasure runs it without placing the chips
 * to learn the height the rows need, and onLayout runs it again at the final width to position
 * each chip. A click on a chip goes to the listener with the tag and its index.
 */
package com.daltabex.syoker.view.tagview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltabex.syoker.util.STUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays the added tags out as chips, left to right, starting a new line when the next chip does
 * not fit. Tags added with add() show after drawTags().
 */
public class TagView extends ViewGroup {

	/**
	 * Only grows. drawTags rebuilds chips from all tags ever added, including those already shown.
	 */
	private final List<Tag> mTags = new ArrayList<Tag>();
	private OnTagClickListener mClickListener;
	/** Gap between chips, across and down. */
	private int mSpacing;

	public TagView(Context context) {
		this(context, null);
	}

	public TagView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mSpacing = STUtils.getInstance().dip2px(context, 8);
	}

	public void add(Tag tag) {
		mTags.add(tag);
	}

	public void setOnTagClickListener(OnTagClickListener listener) {
		mClickListener = listener;
	}

	/**
	 * Replaces the shown chips by one for each tag added so far.
	 */
	public void drawTags() {
		// Without this, each call would add a second chip for every earlier tag.
		removeAllViews();
		// Inner padding is 6dp top and bottom and twice that at the sides.
		int padding = STUtils.getInstance().dip2px(getContext(), 6);
		for (int i = 0; i < mTags.size(); i++) {
			final Tag tag = mTags.get(i);
			final int position = i;
			GradientDrawable background = new GradientDrawable();
			background.setColor(tag.layoutColor);
			// The radius is taken as pixels, not dp.
			background.setCornerRadius(tag.radius);
			TextView chip = new TextView(getContext());
			chip.setText(tag.text);
			chip.setTextColor(tag.tagTextColor);
			// setTextSize with one float reads the value as sp.
			chip.setTextSize(tag.tagTextSize);
			chip.setBackground(background);
			chip.setPadding(padding * 2, padding, padding * 2, padding);
			chip.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (mClickListener != null) {
						// position is the tag's index in mTags when drawTags ran.
						mClickListener.onTagClick(tag, position);
					}
				}
			});
			addView(chip);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Chips are measured against the parent's own specs, so a single chip is never wider than
		// the spec allows.
		measureChildren(widthMeasureSpec, heightMeasureSpec);
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// The width is used as given. The height is what the rows need, resolved against the
		// parent's limit.
		setMeasuredDimension(width, resolveSize(placeChildren(width, false), heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// The same walk as in onMeasure, at the laid-out width, so the rows match the measured
		// height.
		placeChildren(r - l, true);
	}

	/**
	 * Walks the chips in rows that fit width, laying them out if asked, and returns the height
	 * they need.
	 */
	private int placeChildren(int width, boolean layout) {
		int x = getPaddingLeft();
		int y = getPaddingTop();
		int lineHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int w = child.getMeasuredWidth();
			int h = child.getMeasuredHeight();
			// Wraps only when the chip is not first on its line. With padding 0, spacing 16 and
			// width 300, chips of 120 px sit at x 0 and 136, and the third (272 + 120 > 300) drops
			// to the next line. A chip wider than the row stays alone on its line.
			if (x > getPaddingLeft() && x + w > width - getPaddingRight()) {
				x = getPaddingLeft();
				y += lineHeight + mSpacing;
				lineHeight = 0;
			}
			if (layout) {
				child.layout(x, y, x + w, y + h);
			}
			// The spacing is added after each chip, so the line's last chip leaves a trailing gap
			// that the wrap test ignores.
			x += w + mSpacing;
			lineHeight = Math.max(lineHeight, h);
		}
		// With no chips this is the top and bottom padding only.
		return y + lineHeight + getPaddingBottom();
	}
}
