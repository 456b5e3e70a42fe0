package com.daltabex.syoker;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.daltabex.beeframework.model.BaseModel;

import java.util.function.BooleanSupplier;

/**
 * The shop server's replies arrive on the main looper: idle it until they are there.
 */
public final class Await {

	private Await() {
	}

	/** Idles the main looper until the condition holds; fails after 10 s. */
	public static void until(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) throw new AssertionError("no reply within 10 s");
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Sends the model's request and waits until its listeners have the reply. */
	public static <T extends BaseModel> T reply(T model, Runnable send) {
		boolean[] answered = {false};
		model.addResponseListener((url, jo, status) -> answered[0] = true);
		send.run();
		until(() -> answered[0]);
		return model;
	}
}
