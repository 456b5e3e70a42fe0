/*
 * Covers the shop's own goods 1: the detail page's options and adding to the cart, cart rows with
 * quantity changes, swipe deletion and totals, the checkout guards, and comment paging and
 * posting. Setup signs in and empties the locally stored cart, so cart(n) always starts from
 * nothing. main, tap and icon are static and are also used by FavoriteTest. detail opens goods 1's
 * page directly, cart fills PREFS with made-up lines, and line reads a row's texts at fixed
 * positions.
 */
package com.daltabex.syoker.ui;

import static com.daltabex.syoker.Await.reply;
import static com.daltabex.syoker.Await.texts;
import static com.daltabex.syoker.Await.until;
import static com.daltabex.syoker.Await.viewWithText;
import static com.daltabex.syoker.ui.OrderTest.PREFS;
import static com.daltabex.syoker.ui.OrderTest.app;
import static com.daltabex.syoker.ui.OrderTest.form;
import static com.daltabex.syoker.ui.OrderTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;

import com.daltabex.syoker.Await;
import com.daltabex.syoker.R;
import com.daltabex.syoker.bean.COMMENT;
import com.daltabex.syoker.bean.SHOP_CART;
import com.daltabex.syoker.model.SubmitCommentModel;
import com.daltabex.syoker.ui.activity.CommentListActivity;
import com.daltabex.syoker.ui.activity.MainActivity;
import com.daltabex.syoker.ui.activity.NewCommentActivity;
import com.daltabex.syoker.ui.activity.OrderConfirmActivity;
import com.daltabex.syoker.ui.activity.ShopCartActivity;
import com.daltabex.syoker.ui.activity.SiteShopingActivity;
import com.daltabex.syoker.ui.activity.UserLoginActivity;
import com.daltabex.syoker.view.STListView;
import com.daltabex.syoker.view.SwipeListView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The own goods (goods 1, MainActivity's first card): detail, cart, comments. */
@RunWith(RobolectricTestRunner.class)
public class GoodsTest {

	@Before
	public void startShop() throws Exception {
		OrderTest.signIn();
		// The cart lives in local preferences, not on the server, so it is emptied here on every
		// test.
		PREFS.emptyShopCart(app());
	}

	/** Taps the view, or the first one above it that takes taps. */
	static void tap(View view) {
		while (!view.isClickable()) view = (View) view.getParent();
		// Walking up the parents lets a caller name a text inside a button or card and still reach
		// the view with the click handler.
		view.performClick();
	}

	/** MainActivity, its first tab shown. */
	static MainActivity main() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Returns only once the first tab's first goods title is shown.
		viewWithText(main.getWindow().getDecorView(), "雪纺碎花连衣裙");
		return main;
	}

	/** Taps an icon of the bar under the goods list by its word. */
	static void icon(Activity main, String word) {
		((ViewGroup) viewWithText(main.getWindow().getDecorView(), word).getParent()).getChildAt(0).performClick();
	}

	static SiteShopingActivity detail() {
		// The detail screen is built straight from an intent for goods 1, without going through
		// the home list.
		Intent intent = new Intent(app(), SiteShopingActivity.class).putExtra("goods_id", "1").putExtra("type", "detail");
		return Robolectric.buildActivity(SiteShopingActivity.class, intent).setup().get();
	}

	/** Cart lines 商品1…商品n, line i at price i, one each. */
	static void cart(int lines) {
		// Line i costs i, so six lines total 1 + 2 + … + 6 = 21, the ￥21.00 that the cart test
		// waits for.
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

	/** A cart row's title, price and quantity. */
	static List<String> line(View row) {
		List<String> texts = texts(row);
		// Positions 0, 5 and 7 of the row's texts, taken in depth-first order, are the title,
		// price and quantity; a change to the row layout shifts them.
		return List.of(texts.get(0), texts.get(5), texts.get(7));
	}

	@Test
	public void detailShowsTheGoodsPutsTheChosenOnesInTheCartAndBuys() {
		MainActivity main = main();
		tap(viewWithText(main.getWindow().getDecorView(), "雪纺碎花连衣裙"));
		SiteShopingActivity detail = Await.next(main, SiteShopingActivity.class);
		View root = detail.getWindow().getDecorView();
		viewWithText(root, "红色");
		// Besides the chosen price, the page lists the options and a comment count of 2 for the
		// seeded comments.
		assertTrue(texts(root).containsAll(List.of("雪纺碎花连衣裙", "￥99.0", "￥199.0", "蓝色", "S", "M", "L", "评论(2)")));
		assertEquals(1, ((ViewPager) detail.findViewById(R.id.images_pager)).getAdapter().getCount());
		// Picks blue and size L, raises the quantity to 2, then adds the goods to the cart.
		for (String choice : new String[] {"蓝色", "L", "+", "加入购物车"}) tap(viewWithText(root, choice));
		assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast());
		SHOP_CART line = PREFS.getShopCarts(app()).get(0);
		assertEquals(List.of("1", "蓝色", "L", 2, 99.0), List.of(line.product_id, line.color, line.size, line.quantity, line.price));
		tap(viewWithText(root, "立即购买"));
		// Buying at once passes the goods id on to order confirmation.
		assertEquals("1", next(detail, OrderConfirmActivity.class).getStringExtra("goods_id"));
	}

	@Test
	public void cartRowsShowTheirOwnGoodsChangeAndGoByASwipe() {
		cart(6);
		MainActivity main = main();
		icon(main, "购物车");
		ShopCartActivity cart = Await.next(main, ShopCartActivity.class);
		View root = cart.getWindow().getDecorView();
		SwipeListView rows = cart.findViewById(R.id.listview);
		// Waits for the six-line total of 21.
		viewWithText(root, "￥21.00");
		while (rows.getLastVisiblePosition() < 5) rows.scrollListBy(40);
		for (int i = 0; i < rows.getChildCount(); i++) {
			// The 1-based line number shown by child i; child 0 at first visible position 2 shows
			// 商品3 priced at 3.
			int at = rows.getFirstVisiblePosition() + i + 1;
			assertEquals(List.of("商品" + at, "￥" + at + ".0", "1"), line(rows.getChildAt(i)));
		}
		View last = rows.getChildAt(rows.getChildCount() - 1);
		// On the last line, 商品6: plus, plus, minus takes its quantity from 1 to 2, so the total
		// grows by 6, from 21 to 27.
		for (String button : new String[] {"+", "+", "-"}) tap(viewWithText(last, button));
		viewWithText(root, "￥27.00");
		assertEquals(2, PREFS.getShopCarts(app()).get(5).quantity);

		rows.setSelection(0);
		until(() -> rows.getFirstVisiblePosition() == 0);
		View first = rows.getChildAt(0);
		// The vertical middle of the first row, where the swipe runs.
		int y = first.getTop() + first.getHeight() / 2;
		// A right-to-left drag from x 300 to 100 across that row, with all three events at time 0.
		for (int[] e : new int[][] {{MotionEvent.ACTION_DOWN, 300}, {MotionEvent.ACTION_MOVE, 250}, {MotionEvent.ACTION_UP, 100}}) {
			rows.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], e[1], y, 0));
		}
		// The swipe leaves the row scrolled by exactly the width of its hidden right-hand delete
		// button.
		assertEquals(rows.getRightViewWidth(), first.getScrollX());
		tap(viewWithText(first, "删除"));
		// Deleting 商品1, at price 1 and quantity 1, drops the total from 27 to 26.
		viewWithText(root, "￥26.00");
		assertEquals(5, PREFS.getShopCarts(app()).size());
		// Five rows are left, with 商品2 now first.
		until(() -> rows.getCount() == 5 && line(rows.getChildAt(0)).get(0).equals("商品2"));
		rows.setSelection(4);
		until(() -> rows.getLastVisiblePosition() == 4);
		// 商品6 keeps the quantity 2 set before the deletion.
		assertEquals(List.of("商品6", "￥6.0", "2"), line(rows.getChildAt(rows.getChildCount() - 1)));
		tap(viewWithText(root, "去结算"));
		next(cart, OrderConfirmActivity.class);
	}

	@Test
	public void checkoutLoggedOutOpensLoginAndAnEmptiedCartSaysSo() {
		PREFS.clearUserInfo();
		cart(1);
		ShopCartActivity cart = Robolectric.buildActivity(ShopCartActivity.class).setup().get();
		View root = cart.getWindow().getDecorView();
		tap(viewWithText(root, "去结算"));
		// Logged out, checkout opens the login screen instead of the order.
		next(cart, UserLoginActivity.class);
		// With any sign set, the login guard no longer stops checkout, so the empty-cart toast can
		// be reached.
		PREFS.setSign("x");
		tap(viewWithText(root, "删除"));
		viewWithText(root, "购物车还是空的");
		tap(viewWithText(root, "去结算"));
		assertEquals("购物车没有商品", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void commentsComeInPagesAndANewRatedOneAppearsFirst() {
		// Seven new comments on top of the two seeded ones make the 评论(9) count tapped below.
		for (int i = 1; i <= 7; i++) {
			SubmitCommentModel post = new SubmitCommentModel(app());
			String text = "第" + i + "条";
			reply(post, () -> post.submit(PREFS.getSign(), form("id", "1", "star", "3.0", "comment", text)));
		}
		SiteShopingActivity detail = detail();
		tap(viewWithText(detail.getWindow().getDecorView(), "评论(9)"));
		ActivityController<CommentListActivity> list = Robolectric.buildActivity(CommentListActivity.class,
				next(detail, CommentListActivity.class)).setup();
		ListView rows = ((STListView) list.get().findViewById(R.id.list_view)).getRefreshableView();
		// The first page shows 8 comments; reaching the end loads the ninth.
		until(() -> rows.getCount() == 8);
		list.get().onLastItemVisible();
		until(() -> rows.getCount() == 9);
		rows.setSelection(8);
		// The seeded comment appears on the ninth row.
		viewWithText(rows, "颜色比图片略深");

		tap(viewWithText(list.get().getWindow().getDecorView(), "发表评论"));
		NewCommentActivity form = Await.next(list.get(), NewCommentActivity.class);
		((RatingBar) form.findViewById(R.id.ratingBar)).setRating(4);
		((EditText) form.findViewById(R.id.content_view)).setText("版型很好");
		form.findViewById(R.id.submit_btn).performClick();
		until(() -> "评价成功".equals(ShadowToast.getTextOfLatestToast()));
		// Pausing and resuming reloads the list, after which the new comment is first and keeps
		// its 4-star rating.
		list.pause().resume();
		rows.setSelection(0);
		viewWithText(rows, "版型很好");
		assertEquals(4, ((COMMENT) rows.getItemAtPosition(0)).star);
		list.get().onLastItemVisible();
		// After the reload, reaching the end brings the count to 10 again, so the next page
		// follows on from the new first page.
		until(() -> rows.getCount() == 10);
	}

	@Test
	public void postingACommentNeedsALoginAndAText() {
		PREFS.clearUserInfo();
		SiteShopingActivity detail = detail();
		tap(viewWithText(detail.getWindow().getDecorView(), "评论(2)"));
		CommentListActivity list = Await.next(detail, CommentListActivity.class);
		tap(viewWithText(list.getWindow().getDecorView(), "发表评论"));
		// Logged out, 发表评论 opens the login screen instead of the comment form.
		next(list, UserLoginActivity.class);

		Intent intent = new Intent(app(), NewCommentActivity.class).putExtra("goods_id", "1");
		// The form is opened directly, so submitting with no text hits the empty-content check.
		NewCommentActivity form = Robolectric.buildActivity(NewCommentActivity.class, intent).setup().get();
		form.findViewById(R.id.submit_btn).performClick();
		assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
	}
}
