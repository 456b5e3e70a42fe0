/*
 * Against a freshly reset ShopServer, MainActivity must come to show its tab names and the first
 * goods title; until keeps checking because the goods arrive after setup returns.
 */
package com.daltabex.syoker.ui;

import static com.daltabex.syoker.Await.texts;
import static com.daltabex.syoker.Await.until;

import android.view.View;

import com.daltabex.syoker.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Before
	public void startShop() throws Exception {
		ShopServer.ensureStarted();
		ShopServer.reset();
	}

	@Test
	public void startShowsTheShopsTabsAndGoods() {
		View root = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
		until(() -> texts(root).containsAll(java.util.Arrays.asList("精选", "品牌特卖", "雪纺碎花连衣裙")));
	}
}
