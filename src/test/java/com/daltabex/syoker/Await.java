/*
 * Test helpers that block the test thread while Robolectric's paused main looper is stepped, so
 * that replies from background requests get delivered. until is the polling loop the rest build
 * on. reply registers a listener before sending; viewWithText polls a view tree through collect;
 * next checks and launches the next started screen. texts and viewWithText walk only visible
 * views, depth first.
 */
package com.daltabex.syoker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltabex.beeframework.model.BaseModel;

import org.junit.Assert;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The shop server's replies arrive on the main looper: idle it until they are there.
 */
public final class Await {

	private Await() {
	}

	/** Runs the main looper, its clock going on with the real one, until the condition holds; fails after 10 s. */
	public static void until(BooleanSupplier condition) {
		// The deadline is wall-clock time, since the looper's clock is moved by hand.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) throw new AssertionError("no reply within 10 s");
			// Moves the looper's clock on 10 ms and runs what has come due, including replies
			// posted from other threads.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			try {
				// Gives the real background threads time to finish their requests.
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Sends the model's request and waits until its listeners have the reply. */
	public static <T extends BaseModel> T reply(T model, Runnable send) {
		// An array so that the lambda, which may only capture effectively final locals, can set
		// it.
		boolean[] answered = {false};
		// Added before send runs, so a quick reply is not missed. Every call adds another listener
		// to the model, and older ones only set their own flags.
		model.addResponseListener((url, jo, status) -> answered[0] = true);
		send.run();
		until(() -> answered[0]);
		return model;
	}

	/** Opens the screen that from started last, with its intent; fails if it is another one. */
	public static <T extends Activity> T next(Activity from, Class<T> screen) {
		// getNextStartedActivity consumes the intent, so a second call sees the next one.
		Intent intent = shadowOf(from).getNextStartedActivity();
		// With no started activity, the failure shows the expected name against null.
		Assert.assertEquals(screen.getName(), intent == null ? null : intent.getComponent().getClassName());
		// setup runs create, start, post-create, resume and visible.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** The texts of the shown text views under view, in layout order. */
	public static List<String> texts(View view) {
		List<String> texts = new ArrayList<String>();
		// Without wanted, collect only gathers texts.
		collect(view, texts, null);
		return texts;
	}

	/** Waits until a shown view under root has this text, and returns it. */
	public static View viewWithText(View root, String text) {
		List<View> found = new ArrayList<View>();
		until(() -> {
			// Each poll walks the whole tree again. With a null text nothing is wanted, so this
			// waits the full 10 s and fails.
			collect(root, new ArrayList<String>(), text == null ? null : new Object[] {text, found});
			return !found.isEmpty();
		});
		// found holds every match from the first successful poll; this is the first one in layout
		// order.
		return found.get(0);
	}

	@SuppressWarnings("unchecked")
	private static void collect(View view, List<String> texts, Object[] wanted) {
		// An invisible or gone view hides its whole subtree, even children marked visible.
		if (view.getVisibility() != View.VISIBLE) return;
		// Buttons and EditTexts are TextViews too, so their texts count.
		if (view instanceof TextView) {
			String text = ((TextView) view).getText().toString();
			texts.add(text);
			if (wanted != null && text.equals(wanted[0])) ((List<View>) wanted[1]).add(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), texts, wanted);
			}
		}
	}
}
