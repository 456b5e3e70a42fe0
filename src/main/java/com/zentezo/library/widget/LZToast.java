/*
 * Wraps the app's LZToast. Each getInstance call refreshes the wrapped instance, and showToast
 * forwards the text, so texts from both classes go through the app's latest Toast.
 */
package com.zentezo.library.widget;

import android.content.Context;

/**
 * The library's toast, the same as the app's.
 */
public class LZToast {

	private static LZToast instance;
	private com.daltabex.syoker.view.widget.LZToast toast;

	public static LZToast getInstance(Context context) {
		if (instance == null) {
			instance = new LZToast();
		}
		instance.toast = com.daltabex.syoker.view.widget.LZToast.getInstance(context);
		return instance;
	}

	public void showToast(String text) {
		toast.showToast(text);
	}
}
