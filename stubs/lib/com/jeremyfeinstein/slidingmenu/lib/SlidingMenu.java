/*
 * Stand-in for the SlidingMenu library's SlidingMenu, which no registry serves: only the members
 * this app calls. A frame holding the menu (behind) and the content (above); showMenu() shows the
 * menu and slides the content right, leaving behindOffset of it in sight, and a tap on that part
 * or showContent() closes it again. Shadow, fade, scroll scale and touch modes are not drawn.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

	public static final int TOUCHMODE_MARGIN = 0;

	private final FrameLayout behind;
	private final FrameLayout above;
	private int behindOffset;
	private boolean menuShowing;

	public SlidingMenu(Context context) {
		super(context);
		behind = new FrameLayout(context);
		above = new FrameLayout(context);
		TypedArray a = context.obtainStyledAttributes(new int[] { android.R.attr.windowBackground });
		above.setBackground(a.getDrawable(0));
		a.recycle();
		addView(behind, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		addView(above, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		place();
	}

	public void setMenu(View view) {
		behind.removeAllViews();
		behind.addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	public void setContent(View view) {
		above.removeAllViews();
		above.addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	public void showMenu() {
		menuShowing = true;
		place();
	}

	/**
	 * animate is ignored and the content jumps back, where the library slides it when animate is
	 * true.
	 */
	public void showContent(boolean animate) {
		menuShowing = false;
		place();
	}

	public boolean isMenuShowing() {
		return menuShowing;
	}

	/** The width of the content that stays in sight while the menu shows. */
	public void setBehindOffset(int offset) {
		behindOffset = offset;
		behind.setPadding(0, 0, offset, 0);
		place();
	}

	public void setShadowWidthRes(int resId) {
	}

	public void setShadowDrawable(int resId) {
	}

	public void setFadeEnabled(boolean enabled) {
	}

	public void setBehindScrollScale(float scale) {
	}

	public void setTouchModeAbove(int mode) {
	}

	public void setTouchModeBehind(int mode) {
	}

	private void place() {
		behind.setVisibility(menuShowing ? VISIBLE : GONE);
		above.setTranslationX(menuShowing ? Math.max(0, getWidth() - behindOffset) : 0);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		place();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// Only a touch on the part of the content still in sight is taken. The library also lets a
		// drag on the content open and close the menu.
		return menuShowing && event.getX() >= above.getTranslationX();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (menuShowing && event.getActionMasked() == MotionEvent.ACTION_UP) {
			showContent(true);
			return true;
		}
		return menuShowing;
	}
}
