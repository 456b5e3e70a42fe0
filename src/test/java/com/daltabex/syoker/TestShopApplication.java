/*
 * Robolectric calls the three TestLifecycleApplication hooks around each test, and only afterTest
 * does any work. It polls every thread's stack for frames of the request or image-loading classes,
 * and returns once none are left or 10 s have passed.
 */
package com.daltabex.syoker;

import android.app.Application;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * The application under Robolectric (robolectric.properties). A shop reply still on its way when a test
 * ends would reach the main looper while the next test sets up and lay out the last test's screens
 * there, before any application exists; each test's end waits until no request is on its way, so
 * that every reply arrives while Robolectric can still clear it.
 */
public class TestShopApplication extends Application implements TestLifecycleApplication {

	@Override
	public void beforeTest(Method method) {
	}

	@Override
	public void prepareTest(Object test) {
	}

	@Override
	public void afterTest(Method method) {
		// After 10 s the test ends anyway, even with a request still running.
		long end = System.currentTimeMillis() + 10000;
		while (requestOnItsWay() && System.currentTimeMillis() < end) {
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				// Sets the interrupt flag again for the caller and stops waiting.
				Thread.currentThread().interrupt();
				return;
			}
		}
	}

	/** Whether a shop request (AQuery stand-in) or an image load is still on its way to the main looper. */
	private static boolean requestOnItsWay() {
		// A snapshot of every live thread's stack. A thread counts while any of its frames is in
		// one of these classes.
		for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
			for (StackTraceElement frame : thread.getValue()) {
				String name = frame.getClassName();
				// A prefix match also covers inner and anonymous classes of AQuery.
				if (name.startsWith("com.external.androidquery.AQuery")
						|| name.startsWith("com.nostra13.universalimageloader.core.LoadAndDisplayImageTask")) return true;
			}
		}
		return false;
	}
}
