/*
 * Covers daily signing, the sign-days screen, the points shop and points orders against a reset
 * ShopServer. Tests log in by calling UserLoginModel directly and storing the flag and sign in the
 * prefs singleton, then open screens either from MainActivity's side menu or by building them.
 * Points orders are created through SubmitOrderModel and viewed in JifenOrderActivity, whose tabs
 * are pager fragments found by tag. Row contents bind after a short delay, so row checks advance
 * the main looper on each poll before reading texts.
 */
package com.daltabex.syoker.ui;

import static com.daltabex.syoker.Await.next;
import static com.daltabex.syoker.Await.texts;
import static com.daltabex.syoker.Await.until;
import static com.daltabex.syoker.Await.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.daltabex.syoker.Await;
import com.daltabex.syoker.R;
import com.daltabex.syoker.model.SubmitOrderModel;
import com.daltabex.syoker.model.UserLoginModel;
import com.daltabex.syoker.ui.activity.*;
import com.daltabex.syoker.util.SyokerPrefs;
import com.daltabex.syoker.view.STListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import shopserver.ShopServer;

/**
 * Points (STScoreActivity), the points shop and its orders. The seeded member test has 300
 * points and no address; points goods 101 (20 points), 102 (200), 103 (1000).
 */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {

	/** The shop back to its seed, and nobody logged in (the prefs singleton outlives a test). */
	@Before
	public void startShop() throws Exception {
		ShopServer.ensureStarted();
		ShopServer.reset();
		// Clearing the prefs matters because the singleton outlives each test.
		prefs().clearUserInfo();
	}

	private static SyokerPrefs prefs() {
		return SyokerPrefs.getInstance(RuntimeEnvironment.getApplication());
	}

	/** Logs test in and stores the login the way UserLoginActivity.setPrefs does. */
	private static void signIn() {
		UserLoginModel login = new UserLoginModel(RuntimeEnvironment.getApplication());
		Map<String, Object> form = new HashMap<String, Object>();
		form.put("name", "test");
		form.put("password", "123456");
		Await.reply(login, () -> login.login(form));
		// Unlike OrderTest.signIn, this also sets the login flag, which the screens here check
		// before they open.
		prefs().setIsLogin(true);
		prefs().setSign(login.data.sign);
	}

	@Test
	public void theSignScreenCountsItsDaysAndPointsFromTheStoredSignDays() {
		prefs().setSigndays("7");
		Activity sign = Robolectric.buildActivity(SignActivity.class).setup().get();
		// With 7 stored sign days, the row covers days 4 to 10. The rewards climb by 5 from +20
		// and hold at +40 from day 8 on.
		assertEquals(Arrays.asList("4天", "5天", "6天", "7天", "8天", "9天", "10天"), texts(sign.findViewById(R.id.jp_sign_days)));
		assertEquals(Arrays.asList("+20", "+25", "+30", "+35", "+40", "+40", "+40"), texts(sign.findViewById(R.id.jp_sign_score)));
		// Puts the stored sign days back so later tests start from 0.
		prefs().setSigndays("0");
	}

	@Test
	public void signInOnceADayFromTheSideMenu() {
		signIn();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.jp_left_sign).performClick();
		STScoreActivity score = next(main, STScoreActivity.class);
		View root = score.getWindow().getDecorView();
		// The member starts with the seeded 300 points. Signing adds 5, making 305, and puts 每日签到
		// at the top of the points list.
		until(() -> texts(root).contains("立即签到拿积分总积分300"));
		score.findViewById(R.id.sign_btn).performClick();
		until(() -> texts(root).contains("今天已经签到\n总积分 305"));
		assertEquals("每日签到", texts(score.findViewById(R.id.jp_score_list)).get(0));
		score.findViewById(R.id.sign_btn).performClick();
		// A second sign on the same day is refused with a toast.
		until(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void loggedOutOrAnExpiredSignOpensTheLoginScreen() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.jp_left_sign).performClick();
		// Logged out, the side-menu entry goes straight to the login screen.
		assertEquals(UserLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		prefs().setIsLogin(true);
		prefs().setSign("expired");
		// Logged in with a sign the shop does not accept, the score screen sends the member to
		// login itself once the reply arrives, along with 请先登录.
		STScoreActivity score = Robolectric.buildActivity(STScoreActivity.class).setup().get();
		until(() -> shadowOf(score).peekNextStartedActivity() != null);
		assertEquals(UserLoginActivity.class.getName(), shadowOf(score).getNextStartedActivity().getComponent().getClassName());
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
	}

	/** Taps the goods card with this title in the points shop and builds the detail screen it opens. */
	private static JifenGoodsDetailActivity openGoods(Activity store, String title) {
		// Finds the title's view, then the loop climbs its parents to the enclosing jp_layout
		// card, which is the view that gets clicked.
		View card = viewWithText(store.getWindow().getDecorView(), title);
		while (card.getId() != R.id.jp_layout) card = (View) card.getParent();
		card.performClick();
		return next(store, JifenGoodsDetailActivity.class);
	}

	@Test
	public void redeemWithANewAddress() {
		signIn();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.jp_left_jifen_store).performClick();
		JifenGoodsDetailActivity detail = openGoods(next(main, CouponStoreActivity.class), "保温饭盒");
		// 保温饭盒 is goods 102 at 200 points, within the member's 300.
		viewWithText(detail.getWindow().getDecorView(), "200积分");
		detail.findViewById(R.id.exchange_btn).performClick();
		JifenOrderConfirmActivity confirm = next(detail, JifenOrderConfirmActivity.class);
		viewWithText(confirm.getWindow().getDecorView(), "保温饭盒");
		confirm.findViewById(R.id.add_address_btn).performClick();
		// The add-address button starts its screen for a result, so the intent is taken from the
		// for-result record.
		Intent add = shadowOf(confirm).getNextStartedActivityForResult().intent;
		NewAddressActivity address = Robolectric.buildActivity(NewAddressActivity.class, add).setup().get();
		((EditText) address.findViewById(R.id.user_name_view)).setText("张三");
		((EditText) address.findViewById(R.id.mobile_view)).setText("13700000000");
		((EditText) address.findViewById(R.id.district_view)).setText("上海市长宁路1号");
		address.findViewById(R.id.jp_title_right_text).performClick();
		until(address::isFinishing);
		ShadowActivity added = shadowOf(address);
		shadowOf(confirm).receiveResult(add, added.getResultCode(), added.getResultIntent());
		// Waits until the main looper has a message queued before submitting.
		until(() -> !shadowOf(Looper.getMainLooper()).isIdle()); // the set_address reply
		confirm.findViewById(R.id.submit_btn).performClick();
		View order = next(confirm, JifenOrderDetailActivity.class).getWindow().getDecorView();
		// The points order detail shows the new address and the 200 points spent.
		until(() -> texts(order).containsAll(Arrays.asList("张三", "13700000000", "上海市长宁路1号", "保温饭盒", "200")));
	}

	@Test
	public void anUnknownPointsOrderLeavesItsDetailScreenOpen() {
		signIn();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), JifenOrderDetailActivity.class).putExtra("order_id", "999");
		JifenOrderDetailActivity detail = Robolectric.buildActivity(JifenOrderDetailActivity.class, intent).setup().get();
		// Waits a fixed second rather than for a condition, because the check is that nothing
		// happens: the detail must not finish after the refusal.
		long replied = System.currentTimeMillis() + 1000;
		until(() -> System.currentTimeMillis() > replied); // the refusal, 订单不存在, arrives meanwhile
		assertFalse(detail.isFinishing());
	}

	@Test
	public void redeemingNeedsALoginAndEnoughPoints() {
		JifenGoodsDetailActivity detail = openGoods(Robolectric.buildActivity(CouponStoreActivity.class).setup().get(), "蓝牙耳机");
		detail.findViewById(R.id.exchange_btn).performClick();
		// Logged out, redeeming goes to login and leaves the detail open, so the same button can
		// be pressed again after signing in.
		assertEquals(UserLoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
		signIn();
		detail.findViewById(R.id.exchange_btn).performClick();
		JifenOrderConfirmActivity confirm = next(detail, JifenOrderConfirmActivity.class);
		until(confirm::isFinishing);
		// The confirm screen closes itself. 蓝牙耳机 costs 1000 points against the member's 300, and
		// the toast names the 700 missing.
		assertEquals("积分不足，还差700积分", ShadowToast.getTextOfLatestToast());
	}

	/** Signs in and redeems goods 101 this many times; each points order starts shipped. */
	private static JifenOrderActivity pointsOrders(int count) {
		signIn();
		for (int i = 0; i < count; i++) {
			SubmitOrderModel order = new SubmitOrderModel(RuntimeEnvironment.getApplication());
			Map<String, Object> goods = new HashMap<String, Object>();
			goods.put("product_id", "101");
			// Each order is submitted with the "jifen" type for goods 101 at 20 points, so nine
			// orders cost 180 of the 300 and never run short.
			Await.reply(order, () -> order.submit(prefs().getSign(), goods, "jifen"));
		}
		MemberCenterAcitivity member = Robolectric.buildActivity(MemberCenterAcitivity.class).setup().get();
		// The orders screen is reached from the member centre's points-orders entry rather than
		// built directly.
		member.findViewById(R.id.score_order).performClick();
		return next(member, JifenOrderActivity.class);
	}

	private static View page(JifenOrderActivity orders, int position) {
		// Pages are found by the FragmentPagerAdapter tag, as in MyOrderTest.tab. The page is not
		// selected here, so it must already be attached.
		return orders.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pagerFragment + ":" + position).getView();
	}

	/** A shown view with this text, once the rows have bound their order (30 ms after getView). */
	private static View shown(View root, String text) {
		until(() -> {
			// Each poll advances the main looper 50 ms, past the 30 ms bind delay, so delayed row
			// binds run before the texts are read.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			return texts(root).contains(text);
		});
		return viewWithText(root, text);
	}

	@Test
	public void confirmDeliveryMovesAPointsOrder() {
		JifenOrderActivity orders = pointsOrders(2);
		// With two shipped orders, confirming one leaves exactly one 确认收货 on the all page, and the
		// other order shows 已完成.
		shown(page(orders, 0), "确认收货").performClick();
		shown(page(orders, 0), "已完成");
		assertEquals(1, Collections.frequency(texts(page(orders, 0)), "确认收货"));
		// The 已发货 tab is page 2. Confirming its last order empties it to 暂无订单 alone.
		viewWithText(orders.findViewById(R.id.tabs), "已发货").performClick();
		shown(page(orders, 2), "确认收货").performClick();
		until(() -> texts(page(orders, 2)).equals(Collections.singletonList("暂无订单")));
	}

	@Test
	public void confirmingAfterTheSecondPageKeepsTheFirstPage() {
		JifenOrderActivity orders = pointsOrders(9);
		ListView rows = ((STListView) page(orders, 0).findViewById(R.id.list_view)).getRefreshableView();
		until(() -> rows.getCount() == 8);
		long t = SystemClock.uptimeMillis();
		for (int i = 0; i < 4; i++) { // a fling up to the last row loads the next page
			// Four events 10 ms apart: down at y 300, moves to 200 and 100, then up at 100,
			// because max stops 300 - 300 from reaching 0. This makes an upward drag of 200
			// pixels.
			rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, i == 0 ? MotionEvent.ACTION_DOWN
					: i == 3 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, 100, Math.max(100, 300 - 100 * i), 0));
		}
		// Nine orders with a page of 8, so the fling loads the ninth.
		until(() -> rows.getCount() == 9);
		rows.setSelection(0);
		shown(page(orders, 0), "确认收货").performClick();
		shown(page(orders, 0), "已完成");
		// Confirming reloads only the first page, so the list holds 8 rows again instead of 9.
		assertEquals(8, rows.getCount());
	}
}
