/*
 * Stand-in for the Umeng analytics SDK's MobclickAgent, which no registry serves: the calls this
 * app makes, recording nothing.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

	public static void onPageStart(String page) {
	}

	public static void onResume(Context context) {
	}
}
