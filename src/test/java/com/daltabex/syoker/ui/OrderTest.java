package com.daltabex.syoker.ui;

import static com.daltabex.syoker.Await.reply;
import static com.daltabex.syoker.Await.until;
import static com.daltabex.syoker.Await.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.daltabex.syoker.R;
import com.daltabex.syoker.bean.SHOP_CART;
import com.daltabex.syoker.model.CreateOrderModel;
import com.daltabex.syoker.model.UserLoginModel;
import com.alipay.sdk.app.PayTask;
import com.daltabex.syoker.ui.activity.AddressListActivity;
import com.daltabex.syoker.ui.activity.MyOrderActivity;
import com.daltabex.syoker.ui.activity.NewAddressActivity;
import com.daltabex.syoker.ui.activity.OrderResultActivity;
import com.daltabex.syoker.ui.fragment.OrderListFragment;
import com.daltabex.syoker.ui.activity.OrderConfirmActivity;
import com.daltabex.syoker.ui.activity.OrderDetailActivity;
import com.daltabex.syoker.ui.activity.ShopCartActivity;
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
import java.util.Map;

import shopserver.ShopServer;

/** From the cart to a placed order: address, voucher, coupon, payment. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

	static final Context APP = RuntimeEnvironment.getApplication();

	@Before
	public void startShop() throws Exception {
		ShopServer.ensureStarted();
		ShopServer.reset();
		signIn();
		SyokerPrefs.getInstance(APP).emptyShopCart(APP);
		for (String[] line : new String[][] {{"1", "雪纺碎花连衣裙", "99", "2", "红色"}, {"2", "女士针织开衫", "69", "1", "米白"}}) {
			SHOP_CART goods = new SHOP_CART();
			goods.product_id = line[0];
			goods.goodsName = line[1];
			goods.price = Double.parseDouble(line[2]);
			goods.quantity = Integer.parseInt(line[3]);
			goods.color = line[4];
			goods.size = "M";
			SyokerPrefs.getInstance(APP).addShopCart(APP, goods);
		}
	}

	/** Logs the seeded member in and keeps the sign as UserLoginActivity does. */
	static void signIn() {
		UserLoginModel login = new UserLoginModel(APP);
		Map<String, Object> form = new HashMap<String, Object>();
		form.put("name", "test");
		form.put("password", "123456");
		reply(login, () -> login.login(form));
		SyokerPrefs.getInstance(APP).setSign(login.data.sign);
	}

	/** An unpaid order of one goods 1, placed as OrderConfirmActivity places it; returns its id. */
	static String placeOrder() {
		CreateOrderModel order = new CreateOrderModel(APP);
		Map<String, Object> form = new HashMap<String, Object>();
		form.put("contactman", "张三");
		form.put("mobile", "13700000000");
		form.put("address", "上海市长宁路1号");
		form.put("products", "{\"products\":[{\"product_id\":\"1\",\"quantity\":1}]}");
		reply(order, () -> order.submit(SyokerPrefs.getInstance(APP).getSign(), form));
		return order.orderId;
	}

	static void installAlipay() {
		PackageInfo alipay = new PackageInfo();
		alipay.packageName = "com.eg.android.AlipayGphone";
		shadowOf(APP.getPackageManager()).installPackage(alipay);
	}

	/** The cart's checkout, as ShopCartActivity starts it. */
	static OrderConfirmActivity checkout() {
		ShopCartActivity cart = Robolectric.buildActivity(ShopCartActivity.class).setup().get();
		cart.findViewById(R.id.confirm_order).performClick();
		return Robolectric.buildActivity(OrderConfirmActivity.class, shadowOf(cart).getNextStartedActivity()).setup().get();
	}

	static Intent next(Activity activity) {
		until(() -> shadowOf(activity).peekNextStartedActivity() != null);
		return shadowOf(activity).getNextStartedActivity();
	}

	static void voucher(OrderConfirmActivity confirm, String code) {
		confirm.findViewById(R.id.djq_view).performClick();
		View voucher = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		((EditText) voucher.findViewById(R.id.content)).setText(code);
		voucher.findViewById(R.id.submit_btn).performClick();
	}

	static void address(String name) {
		until(AddressTest.fill(new Intent(APP, NewAddressActivity.class), name, "13700000000", name + "家")::isFinishing);
	}

	@After
	public void noOnePays() {
		PayTask.testResultStatus("6001");
	}

	@Test
	public void voucherAndCouponLowerTheTotalAndTheUnpaidOrderShows() {
		address("张三");
		OrderConfirmActivity confirm = checkout();
		View root = confirm.getWindow().getDecorView();
		viewWithText(root, "上海市上海市黄浦区张三家");
		viewWithText(root, "女士针织开衫");
		viewWithText(root, "￥267.00");

		voucher(confirm, "DJQ10");
		viewWithText(root, "￥257.00");
		confirm.findViewById(R.id.liquan_view).performClick();
		View coupons = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		ListView list = coupons.findViewById(R.id.listview);
		until(() -> list.getChildCount() == 2);
		shadowOf(list).performItemClick(1);
		coupons.findViewById(R.id.confirm_btn).performClick();
		viewWithText(root, "￥237.00");

		installAlipay();
		confirm.findViewById(R.id.submit_btn).performClick();
		Intent detail = next(confirm);
		assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
		View shown = Robolectric.buildActivity(OrderDetailActivity.class, detail).setup().get().getWindow().getDecorView();
		viewWithText(shown, "未支付");
		viewWithText(shown, "￥237.0");
	}

	@Test
	public void checkoutAsksForAnAddressAKnownVoucherAndThePaymentApp() {
		OrderConfirmActivity confirm = checkout();
		View root = confirm.getWindow().getDecorView();
		viewWithText(root, "添加收货地址");
		confirm.findViewById(R.id.submit_btn).performClick();
		assertEquals("请填写收货地址", ShadowToast.getTextOfLatestToast());
		voucher(confirm, "DJQ99");
		until(() -> "代金券不存在".equals(ShadowToast.getTextOfLatestToast()));
		viewWithText(root, "￥267.00");

		confirm.findViewById(R.id.add_address_btn).performClick();
		Intent add = shadowOf(confirm).getNextStartedActivityForResult().intent;
		Activity form = AddressTest.fill(add, "张三", "13700000000", "长宁路1号");
		until(form::isFinishing);
		shadowOf(confirm).receiveResult(add, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
		viewWithText(root, "上海市上海市黄浦区长宁路1号");
		confirm.findViewById(R.id.submit_btn).performClick();
		assertEquals("请先安装支付宝", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void checkoutShowsTheDefaultAddressAndTakesTheChosenOne() {
		address("张三");
		address("李四");
		OrderConfirmActivity confirm = checkout();
		View root = confirm.getWindow().getDecorView();
		viewWithText(root, "上海市上海市黄浦区李四家");
		confirm.findViewById(R.id.address_info_ll).performClick();
		Intent choose = shadowOf(confirm).getNextStartedActivityForResult().intent;
		AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class, choose).setup().get();
		ListView rows = list.findViewById(R.id.list_view);
		viewWithText(rows, "上海市上海市黄浦区张三家");
		shadowOf(rows).performItemClick(0);
		shadowOf(confirm).receiveResult(choose, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
		viewWithText(root, "上海市上海市黄浦区张三家");
	}

	@Test
	public void aPaidOrderShowsWhatWasPaidAndLeadsToMyOrders() {
		address("张三");
		OrderConfirmActivity confirm = checkout();
		voucher(confirm, "DJQ10");
		viewWithText(confirm.getWindow().getDecorView(), "￥257.00");
		installAlipay();
		PayTask.testResultStatus("9000");
		confirm.findViewById(R.id.submit_btn).performClick();
		Activity result = Robolectric.buildActivity(OrderResultActivity.class, next(confirm)).setup().get();
		viewWithText(result.getWindow().getDecorView(), "￥257.00");
		result.findViewById(R.id.confirm_btn).performClick();
		assertEquals(MyOrderActivity.class.getName(), next(result).getComponent().getClassName());
	}

	@Test
	public void anUnpaidOrderIsPaidFromItsDetailAndFromTheList() {
		installAlipay();
		PayTask.testResultStatus("9000");
		String first = placeOrder();
		Activity detail = Robolectric.buildActivity(OrderDetailActivity.class,
				new Intent(APP, OrderDetailActivity.class).putExtra("order_id", first)).setup().get();
		viewWithText(detail.getWindow().getDecorView(), "未支付");
		detail.findViewById(R.id.button2).performClick();
		Intent result = next(detail);
		assertEquals(OrderResultActivity.class.getName(), result.getComponent().getClassName());
		assertEquals("99.0", result.getStringExtra("price"));
		ShopServer.markPaid(first);

		String second = placeOrder();
		MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
		OrderListFragment unpaid = MyOrderTest.tab(orders, 1);
		viewWithText(MyOrderTest.rows(unpaid), "未支付");
		ShopServer.markPaid(second);
		viewWithText(MyOrderTest.rows(unpaid), "去支付").performClick();
		until(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
		viewWithText(unpaid.getView(), "暂无订单");
	}
}
