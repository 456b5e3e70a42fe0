/*
 * Drives checkout from a cart seeded with goods 1 ×2 at 99 and goods 2 ×1 at 69, through address,
 * voucher, coupon and payment, to the placed order's detail and list. The helpers do several jobs:
 * they sign in by calling UserLoginModel directly, place orders through CreateOrderModel, add
 * addresses through AddressTest's form, and register an Alipay package with the shadow package
 * manager. The payment outcome comes from PayTask.testResultStatus, which @After resets after
 * every test. MyOrderTest reuses signIn, placeOrder, app and next, so changes to them reach its
 * tests as well.
 */
package com.daltabex.syoker.ui;

import static com.daltabex.syoker.Await.reply;
import static com.daltabex.syoker.Await.texts;
import static com.daltabex.syoker.Await.until;
import static com.daltabex.syoker.Await.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alipay.sdk.app.PayTask;
import com.daltabex.syoker.R;
import com.daltabex.syoker.bean.SHOP_CART;
import com.daltabex.syoker.model.CreateOrderModel;
import com.daltabex.syoker.model.UserLoginModel;
import com.daltabex.syoker.ui.activity.AddressListActivity;
import com.daltabex.syoker.ui.activity.MyOrderActivity;
import com.daltabex.syoker.ui.activity.NewAddressActivity;
import com.daltabex.syoker.ui.activity.OrderConfirmActivity;
import com.daltabex.syoker.ui.activity.OrderDetailActivity;
import com.daltabex.syoker.ui.activity.OrderResultActivity;
import com.daltabex.syoker.ui.activity.ShopCartActivity;
import com.daltabex.syoker.ui.fragment.OrderListFragment;
import com.daltabex.syoker.util.SyokerPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import shopserver.ShopServer;

/** From the cart's checkout to a placed order, and its payment (goods 1 ×2 at 99 and 2 ×1 at 69 in the cart). */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

	static final SyokerPrefs PREFS = SyokerPrefs.getInstance(app());

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	@Before
	public void startShop() throws Exception {
		signIn();
		// With the cart emptied first, the two lines added below are its only contents: 2 × 99 + 1
		// × 69 = 267, the total the checkout tests expect.
		PREFS.emptyShopCart(app());
		for (String[] line : new String[][] {{"1", "雪纺碎花连衣裙", "99", "2"}, {"2", "女士针织开衫", "69", "1"}}) {
			SHOP_CART goods = new SHOP_CART();
			goods.product_id = line[0];
			goods.goodsName = line[1];
			goods.price = Double.parseDouble(line[2]);
			goods.quantity = Integer.parseInt(line[3]);
			goods.color = goods.size = "";
			PREFS.addShopCart(app(), goods);
		}
	}

	@After
	public void noOnePays() {
		// After every test PayTask answers 6001. A test that needs a completed payment sets 9000
		// itself before paying.
		PayTask.testResultStatus("6001");
	}

	/** Starts the shop afresh and logs the seeded member in, keeping the sign as UserLoginActivity does. */
	static void signIn() throws Exception {
		ShopServer.ensureStarted();
		ShopServer.reset();
		UserLoginModel login = new UserLoginModel(app());
		// The sign is read from login.data after reply returns. Only the sign is stored here, not
		// the login flag that PointsTest also sets.
		reply(login, () -> login.login(form("name", "test", "password", "123456")));
		PREFS.setSign(login.data.sign);
	}

	static Map<String, Object> form(String... pairs) {
		Map<String, Object> form = new HashMap<String, Object>();
		// Arguments alternate key and value; an odd count would make pairs[i + 1] throw
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < pairs.length; i += 2) form.put(pairs[i], pairs[i + 1]);
		return form;
	}

	/** An unpaid order of one goods 1, as OrderConfirmActivity places it; returns its id. */
	static String placeOrder() {
		CreateOrderModel order = new CreateOrderModel(app());
		// products is JSON naming goods 1 once, so the order totals 99; MyOrderTest's detail
		// expects ￥99.0.
		reply(order, () -> order.submit(PREFS.getSign(), form("contactman", "张三", "mobile", "13700000000",
				"address", "上海市长宁路1号", "products", "{\"products\":[{\"product_id\":\"1\",\"quantity\":1}]}")));
		return order.orderId;
	}

	static void address(String name) {
		// The address line is the name plus 家, which checkout later shows after 上海市上海市黄浦区, as in
		// "上海市上海市黄浦区张三家". Waiting for the form to finish makes sure the save happens before
		// checkout.
		until(AddressTest.fill(new Intent(app(), NewAddressActivity.class), name, "13700000000", name + "家")::isFinishing);
	}

	static void installAlipay() {
		// Only the package name is set. Checkout needs this package to be present before it pays,
		// and without it only toasts 请先安装支付宝.
		PackageInfo alipay = new PackageInfo();
		alipay.packageName = "com.eg.android.AlipayGphone";
		shadowOf(app().getPackageManager()).installPackage(alipay);
	}

	/** The cart's checkout, as ShopCartActivity starts it. */
	static OrderConfirmActivity checkout() {
		ShopCartActivity cart = Robolectric.buildActivity(ShopCartActivity.class).setup().get();
		cart.findViewById(R.id.confirm_order).performClick();
		// The intent the cart started is replayed into a built OrderConfirmActivity, so checkout
		// sees the cart's extras.
		return Robolectric.buildActivity(OrderConfirmActivity.class, shadowOf(cart).getNextStartedActivity()).setup().get();
	}

	static void voucher(OrderConfirmActivity confirm, String code) {
		confirm.findViewById(R.id.djq_view).performClick();
		// The voucher popup is the application's latest popup window; the code goes into its
		// content field, and its submit button applies it.
		View popup = shadowOf(app()).getLatestPopupWindow().getContentView();
		((EditText) popup.findViewById(R.id.content)).setText(code);
		popup.findViewById(R.id.submit_btn).performClick();
	}

	/** The activity the given one starts next, once it has. */
	static Intent next(Activity activity, Class<?> expected) {
		// Polls with peek, which leaves the intent in place, then consumes it with get. A
		// different class fails the assertion instead of being waited past.
		until(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return intent;
	}

	@Test
	public void voucherAndCouponLowerTheTotalAndThePaidOrderLeadsToMyOrders() {
		address("张三");
		OrderConfirmActivity confirm = checkout();
		View root = confirm.getWindow().getDecorView();
		viewWithText(root, "上海市上海市黄浦区张三家");
		viewWithText(root, "女士针织开衫");
		// 267 less the DJQ10 voucher gives 257. DJQ99 is unknown and brings back 267, and entering
		// DJQ10 again returns to 257.
		viewWithText(root, "￥267.00");
		voucher(confirm, "DJQ10");
		viewWithText(root, "￥257.00");
		voucher(confirm, "DJQ99");
		viewWithText(root, "￥267.00");
		voucher(confirm, "DJQ10");
		viewWithText(root, "￥257.00");
		confirm.findViewById(R.id.liquan_view).performClick();
		View coupons = shadowOf(app()).getLatestPopupWindow().getContentView();
		ListView list = coupons.findViewById(R.id.listview);
		// Two coupons are listed, and choosing the one at position 1 takes a further 20 off, from
		// 257 to 237.
		until(() -> list.getChildCount() == 2);
		shadowOf(list).performItemClick(1);
		coupons.findViewById(R.id.confirm_btn).performClick();
		viewWithText(root, "￥237.00");

		installAlipay();
		// With the app installed and status 9000 the payment completes, and the result screen
		// repeats the 237 that was paid.
		PayTask.testResultStatus("9000");
		confirm.findViewById(R.id.submit_btn).performClick();
		Activity result = Robolectric.buildActivity(OrderResultActivity.class, next(confirm, OrderResultActivity.class)).setup().get();
		viewWithText(result.getWindow().getDecorView(), "￥237.00");
		result.findViewById(R.id.confirm_btn).performClick();
		next(result, MyOrderActivity.class);
	}

	@Test
	public void theChosenAddressGoesOnTheUnpaidOrderThatIsPaidFromItsDetailAndFromTheList() {
		address("张三");
		address("李四");
		installAlipay();
		OrderConfirmActivity confirm = checkout();
		View root = confirm.getWindow().getDecorView();
		// The most recently added address, 李四, is the one preselected.
		viewWithText(root, "上海市上海市黄浦区李四家");
		confirm.findViewById(R.id.address_info_ll).performClick();
		Intent choose = shadowOf(confirm).getNextStartedActivity();
		Activity list = Robolectric.buildActivity(AddressListActivity.class, choose).setup().get();
		ListView rows = list.findViewById(R.id.list_view);
		viewWithText(rows, "上海市上海市黄浦区张三家");
		shadowOf(rows).performItemClick(0);
		// Robolectric does not route results between separately built activities, so the address
		// list's result is handed to the confirm screen by hand.
		shadowOf(confirm).receiveResult(choose, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
		viewWithText(root, "上海市上海市黄浦区张三家");
		confirm.findViewById(R.id.submit_btn).performClick();
		Intent order = next(confirm, OrderDetailActivity.class);
		Activity detail = Robolectric.buildActivity(OrderDetailActivity.class, order).setup().get();
		for (String text : new String[] {"未支付", "上海市上海市黄浦区张三家", "￥267.0"}) {
			viewWithText(detail.getWindow().getDecorView(), text);
		}
		PayTask.testResultStatus("9000");
		detail.findViewById(R.id.button2).performClick();
		// Paying from the detail passes the unpaid total, 267.0, to the result screen. The order
		// is then marked paid on the shop side so it leaves the unpaid tab.
		assertEquals("267.0", next(detail, OrderResultActivity.class).getStringExtra("price"));
		ShopServer.markPaid(order.getStringExtra("order_id"));

		String second = placeOrder();
		OrderListFragment unpaid = MyOrderTest.tab(Robolectric.buildActivity(MyOrderActivity.class).setup().get(), 1);
		viewWithText(MyOrderTest.rows(unpaid), "未支付");
		// The second order is marked paid on the shop before 去支付 is pressed. The row's payment
		// therefore ends in 支付成功, and the unpaid tab empties.
		ShopServer.markPaid(second);
		viewWithText(MyOrderTest.rows(unpaid), "去支付").performClick();
		until(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
		viewWithText(unpaid.getView(), "暂无订单");
	}

	/** The texts of the list's row at position when the list hands it the first row's view to reuse. */
	static List<String> reused(ListView rows, int position) {
		// Passing row 0's view as the view to reuse for another position checks that the adapter
		// rebinds every text instead of keeping the first line's.
		return texts(rows.getAdapter().getView(position, rows.getChildAt(0), rows));
	}

	@Test
	public void goodsRowsReusedForAnotherLineShowThatLine() {
		address("张三");
		installAlipay();
		OrderConfirmActivity confirm = checkout();
		viewWithText(confirm.getWindow().getDecorView(), "上海市上海市黄浦区张三家");
		ListView rows = confirm.findViewById(R.id.listview);
		// Position 1 is goods 2, one item at 69, with its colour and size left empty.
		assertEquals(List.of("女士针织开衫", "规格 ", "", "", "￥69.0", "×1"), reused(rows, 1));
		confirm.findViewById(R.id.submit_btn).performClick();
		Activity detail = Robolectric.buildActivity(OrderDetailActivity.class, next(confirm, OrderDetailActivity.class)).setup().get();
		ListView goods = detail.findViewById(R.id.listview);
		viewWithText(goods, "女士针织开衫");
		assertEquals(List.of("女士针织开衫", "规格 ", "", "", "￥69.0", "×1"), reused(goods, 1));
	}

	@Test
	public void checkoutAsksForAnAddressAKnownVoucherAndThePaymentApp() {
		OrderConfirmActivity confirm = checkout();
		View root = confirm.getWindow().getDecorView();
		viewWithText(root, "添加收货地址");
		confirm.findViewById(R.id.submit_btn).performClick();
		// With no address, submitting only shows a toast and starts nothing.
		assertEquals("请填写收货地址", ShadowToast.getTextOfLatestToast());
		voucher(confirm, "DJQ99");
		// The shop refuses DJQ99 with 代金券不存在, so the total stays at 267.
		until(() -> "代金券不存在".equals(ShadowToast.getTextOfLatestToast()));

		confirm.findViewById(R.id.add_address_btn).performClick();
		Intent add = shadowOf(confirm).getNextStartedActivity();
		Activity form = AddressTest.fill(add, "张三", "13700000000", "长宁路1号");
		until(form::isFinishing);
		// The address form's result is delivered by hand, as with the list, after which the new
		// address and the unchanged 267 appear.
		shadowOf(confirm).receiveResult(add, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
		viewWithText(root, "上海市上海市黄浦区长宁路1号");
		viewWithText(root, "￥267.00");
		confirm.findViewById(R.id.submit_btn).performClick();
		assertEquals("请先安装支付宝", ShadowToast.getTextOfLatestToast());
		installAlipay();
		confirm.findViewById(R.id.doc_view).performClick();
		confirm.findViewById(R.id.submit_btn).performClick();
		// No status is set in this test, so payment takes PayTask's current test status, which
		// every test's @After leaves at 6001. The screen must toast 支付失败 and finish.
		until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()) && confirm.isFinishing());
	}
}
