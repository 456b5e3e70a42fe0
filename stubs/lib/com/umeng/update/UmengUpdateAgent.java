/*
 * Stand-in for the Umeng update SDK's UmengUpdateAgent, which no registry serves: the calls this
 * app makes; no update is ever looked for or offered.
 */
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {

	public static void update(Context context) {
	}

	public static void forceUpdate(Context context) {
	}
}
