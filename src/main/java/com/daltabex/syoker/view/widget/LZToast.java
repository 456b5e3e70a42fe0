/*
 * Keeps one static instance. Each getInstance call swaps in a new Toast made from the application
 * context, so showToast must come after getInstance.
 */
package com.daltabex.syoker.view.widget;

import android.content.Context;
import android.widget.Toast;

/**
 * 单例提示：新提示替换正在显示的那条
 */
public class LZToast {

	private static LZToast instance;
	private Toast toast;

	public static LZToast getInstance(Context context) {
		if (instance == null) {
			instance = new LZToast();
		}
		instance.toast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
		return instance;
	}

	public void showToast(String text) {
		toast.setText(text);
		toast.show();
	}
}
