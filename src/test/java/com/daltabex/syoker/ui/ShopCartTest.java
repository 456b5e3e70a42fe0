package com.daltabex.syoker.ui;

import static com.daltabex.syoker.Await.texts;
import static com.daltabex.syoker.Await.until;
import static com.daltabex.syoker.Await.viewWithText;
import static com.daltabex.syoker.ui.OrderTest.PREFS;
import static com.daltabex.syoker.ui.OrderTest.app;
import static com.daltabex.syoker.ui.OrderTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.daltabex.syoker.R;
import com.daltabex.syoker.bean.SHOP_CART;
import com.daltabex.syoker.ui.activity.MainActivity;
import com.daltabex.syoker.ui.activity.OrderConfirmActivity;
import com.daltabex.syoker.ui.activity.ShopCartActivity;
import com.daltabex.syoker.ui.activity.SiteShopingActivity;
import com.daltabex.syoker.ui.activity.UserLoginActivity;
import com.daltabex.syoker.view.SwipeListView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The own goods' detail (MainActivity's first card, goods 1) and the cart. */
@RunWith(RobolectricTestRunner.class)
public class ShopCartTest {

	@Before
	public void startShop() throws Exception {
		OrderTest.signIn();
		PREFS.emptyShopCart(app());
	}

	/** Taps the view, or the first one above it that takes taps. */
	static void tap(View view) {
		while (!view.isClickable()) view = (View) view.getParent();
		view.performClick();
	}

	/** MainActivity, with its first tab shown. */
	static MainActivity main() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		viewWithText(main.getWindow().getDecorView(), "雪纺碎花连衣裙");
		return main;
	}

	/** Taps a button of the bar under the goods list (an icon with its word on it). */
	static void icon(View root, String word) {
		((ViewGroup) viewWithText(root, word).getParent()).getChildAt(0).performClick();
	}

	static <T extends Activity> T open(Class<T> screen, Activity from) {
		return Robolectric.buildActivity(screen, next(from, screen)).setup().get();
	}

	static void cart(int lines) {
		for (int i = 1; i <= lines; i++) {
			SHOP_CART line = new SHOP_CART();
			line.product_id = "" + i;
			line.goodsName = "商品" + i;
			line.price = i;
			line.quantity = 1;
			line.color = line.size = "均码";
			PREFS.addShopCart(app(), line);
		}
	}

	@Test
	public void detailShowsTheGoodsAddsTheChosenOnesToTheCartAndBuys() {
		MainActivity main = main();
		tap(viewWithText(main.getWindow().getDecorView(), "雪纺碎花连衣裙"));
		SiteShopingActivity detail = open(SiteShopingActivity.class, main);
		View root = detail.getWindow().getDecorView();
		viewWithText(root, "红色");
		assertTrue(texts(root).containsAll(List.of("雪纺碎花连衣裙", "￥99.0", "￥199.0", "蓝色", "S", "M", "L", "评论(2)")));
		assertEquals(1, ((ViewPager) detail.findViewById(R.id.images_pager)).getAdapter().getCount());
		tap(viewWithText(root, "蓝色"));
		tap(viewWithText(root, "L"));
		tap(viewWithText(root, "+"));
		tap(viewWithText(root, "加入购物车"));
		assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast());
		SHOP_CART line = PREFS.getShopCarts(app()).get(0);
		assertEquals(List.of("1", "蓝色", "L", 2, 99.0), List.of(line.product_id, line.color, line.size, line.quantity, line.price));
		tap(viewWithText(root, "立即购买"));
		assertEquals("1", next(detail, OrderConfirmActivity.class).getStringExtra("goods_id"));
	}

	@Test
	public void cartRowsShowTheirOwnGoodsChangeDeleteAndCheckOut() {
		cart(6);
		MainActivity main = main();
		icon(main.getWindow().getDecorView(), "购物车");
		ShopCartActivity cart = open(ShopCartActivity.class, main);
		View root = cart.getWindow().getDecorView();
		SwipeListView rows = cart.findViewById(R.id.listview);
		viewWithText(root, "￥21.00");
		while (rows.getLastVisiblePosition() < 5) rows.scrollListBy(40);
		for (int i = 0; i < rows.getChildCount(); i++) {
			int at = rows.getFirstVisiblePosition() + i;
			assertEquals(List.of("商品" + (at + 1), "￥" + (at + 1.0), "1"), line(rows.getChildAt(i)));
		}
		View last = rows.getChildAt(rows.getChildCount() - 1);
		tap(viewWithText(last, "+"));
		tap(viewWithText(last, "+"));
		tap(viewWithText(last, "-"));
		viewWithText(root, "￥27.00");
		assertEquals(2, PREFS.getShopCarts(app()).get(5).quantity);

		rows.setSelection(0);
		until(() -> rows.getFirstVisiblePosition() == 0);
		View first = rows.getChildAt(0);
		swipeLeft(rows, first);
		assertEquals(rows.getRightViewWidth(), first.getScrollX());
		tap(viewWithText(first, "删除"));
		viewWithText(root, "￥26.00");
		assertEquals(5, PREFS.getShopCarts(app()).size());
		assertEquals(5, rows.getAdapter().getCount());
		until(() -> rows.getCount() == 5);
		assertEquals("商品2", texts(rows.getChildAt(0)).get(0));
		rows.setSelection(4);
		until(() -> rows.getLastVisiblePosition() == 4);
		assertEquals(List.of("商品6", "￥6.0", "2"), line(rows.getChildAt(rows.getChildCount() - 1)));
		tap(viewWithText(root, "去结算"));
		next(cart, OrderConfirmActivity.class);
	}

	/** A cart row's title, price and quantity. */
	static List<String> line(View row) {
		List<String> texts = texts(row);
		return List.of(texts.get(0), texts.get(5), texts.get(7));
	}

	static void swipeLeft(View list, View row) {
		int y = row.getTop() + row.getHeight() / 2;
		for (int[] e : new int[][] {{MotionEvent.ACTION_DOWN, 300}, {MotionEvent.ACTION_MOVE, 250}, {MotionEvent.ACTION_UP, 100}}) {
			list.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], e[1], y, 0));
		}
	}

	@Test
	public void loggedOutBuyAndCheckoutOpenLoginAndAnEmptiedCartSaysSo() {
		PREFS.clearUserInfo();
		cart(1);
		Intent detail = new Intent(app(), SiteShopingActivity.class).putExtra("goods_id", "2").putExtra("type", "detail");
		SiteShopingActivity screen = Robolectric.buildActivity(SiteShopingActivity.class, detail).setup().get();
		tap(viewWithText(screen.getWindow().getDecorView(), "米白"));
		tap(viewWithText(screen.getWindow().getDecorView(), "立即购买"));
		next(screen, UserLoginActivity.class);

		ShopCartActivity cart = Robolectric.buildActivity(ShopCartActivity.class).setup().get();
		View root = cart.getWindow().getDecorView();
		tap(viewWithText(root, "去结算"));
		next(cart, UserLoginActivity.class);
		PREFS.setSign("x");
		tap(viewWithText(root, "删除"));
		viewWithText(root, "购物车还是空的");
		tap(viewWithText(root, "去结算"));
		assertEquals("购物车没有商品", ShadowToast.getTextOfLatestToast());
	}
}
