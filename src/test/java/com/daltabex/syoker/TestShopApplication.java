package com.daltabex.syoker;

import android.app.Application;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;

/**
 * The application under Robolectric (robolectric.properties). A shop reply still on its way when a test
 * ends would reach the main looper while the next test sets up and lay out the last test's screens
 * there, before any application exists; a short wait at each test's end lets it arrive while
 * Robolectric can still clear it.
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
		try {
			Thread.sleep(200);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
