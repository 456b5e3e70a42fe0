/*
 * Stand-in for the Umeng push SDK's PushAgent, which no registry serves: the calls this app makes,
 * registering nothing and delivering no messages.
 */
package com.umeng.message;

import android.content.Context;

public class PushAgent {

	private static final PushAgent INSTANCE = new PushAgent();

	public static PushAgent getInstance(Context context) {
		return INSTANCE;
	}

	public void onAppStart() {
	}

	public void enable() {
	}
}
