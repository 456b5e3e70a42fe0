/*
 * Each test starts from a reset server and a fresh sign from logging in the seeded member. It then
 * drives one flow through the models with Await.reply and checks the fields the models parsed from
 * the replies. Later steps in a test depend on earlier ones, such as the order id used for
 * cancelling and the points added by signing in.
 */
package com.daltabex.syoker.model;

import static com.daltabex.syoker.Await.reply;
import static com.daltabex.syoker.model.AccountTest.form;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.daltabex.syoker.bean.ADDRESS;
import com.daltabex.syoker.bean.SHOP_CART;
import com.daltabex.syoker.model.address.AddressListModel;
import com.google.gson.GsonBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Map;

import shopserver.ShopServer;

/** Addresses, orders and points of the seeded member (test / 123456, 300 points), as the screens send them. */
@RunWith(RobolectricTestRunner.class)
public class MemberTest {

	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * A fresh sign for each test, set in signIn.
	 */
	private String sign;

	@Before
	public void signIn() throws Exception {
		ShopServer.ensureStarted();
		ShopServer.reset();
		// Every model call below sends this sign, so each test runs as the seeded member.
		sign = AccountTest.login(context, "test", "123456").data.sign;
	}

	@Test
	public void theLastAddressAddedAsDefaultIsTheOnlyDefault() {
		// Both addresses are added with is_default "1".
		for (String man : new String[] {"张三", "李四"}) {
			AddAddressModel add = new AddAddressModel(context);
			reply(add, () -> add.add(sign, form("contactman", man, "mobile", "13700000000",
					"address", "上海市长宁路1号", "is_default", "1")));
			assertEquals(0, add.mStatus.error);
		}
		AddressListModel list = new AddressListModel(context);
		reply(list, () -> list.get(sign));
		assertEquals(2, list.data.size());
		for (ADDRESS address : list.data) {
			// Only the address added last may keep flag "1"; the earlier one must have been set
			// back to "0".
			assertEquals(address.contactman.equals("李四") ? "1" : "0", address.flag);
		}
	}

	@Test
	public void orderWithVoucherCostsLessAndCanBeCancelledOnce() {
		DaijinquanModel voucher = new DaijinquanModel(context);
		// The voucher code DJQ10 must be worth 10.
		reply(voucher, () -> voucher.commit(sign, form("djq", "DJQ10")));
		assertEquals(10, Double.parseDouble(voucher.price), 0);

		// One cart line: two of product 1 at 99 each.
		SHOP_CART line = new SHOP_CART();
		line.product_id = "1";
		line.goodsName = "雪纺碎花连衣裙";
		line.price = 99;
		line.quantity = 2;
		line.color = "红色";
		line.size = "M";
		ArrayList<SHOP_CART> cart = new ArrayList<SHOP_CART>();
		cart.add(line);
		// The same voucher, no gift voucher, and pay_method "0".
		Map<String, Object> params = form("daijinquan", "DJQ10", "liquan_id", "", "contactman", "张三",
				"address", "上海市长宁路1号", "mobile", "13700000000", "pay_method", "0");
		// products is a JSON object whose "products" key holds the cart lines as Gson writes them,
		// for example {"products":[{"product_id":"1",…}]}.
		params.put("products", "{\"products\":" + new GsonBuilder().create().toJsonTree(cart).getAsJsonArray() + "}");
		CreateOrderModel order = new CreateOrderModel(context);
		reply(order, () -> order.submit(sign, params));
		assertEquals(0, order.mStatus.error);
		// Two at 99 less the voucher's 10: 198 − 10 = 188.
		assertEquals(2 * 99 - 10, Double.parseDouble(order.totalPrice), 0.001);

		CancelOrderModel cancel = new CancelOrderModel(context);
		// The first cancel must succeed and the second, for the same order, must give error 1.
		reply(cancel, () -> cancel.cancel(sign, form("id", order.orderId)));
		assertEquals(0, cancel.mStatus.error);
		reply(cancel, () -> cancel.cancel(sign, form("id", order.orderId)));
		assertEquals(1, cancel.mStatus.error);

		OrderListModel cancelled = new OrderListModel(context);
		// Lists the orders with status "-1". The order just cancelled must come first, with
		// orderstadus -1.
		reply(cancelled, () -> cancelled.get(form("sign", sign, "status", "-1")));
		assertEquals(order.orderId, cancelled.data.get(0).order_id);
		assertEquals(-1, cancelled.data.get(0).orderstadus);
	}

	@Test
	public void signInOnceADayAndPointsPayForPointsGoods() {
		SignModel signIn = new SignModel(context);
		// The first sign-in of the day succeeds, and a second one is refused with its message.
		reply(signIn, () -> signIn.get(form("sign", sign)));
		assertEquals(0, signIn.mStatus.error);
		reply(signIn, () -> signIn.get(form("sign", sign)));
		assertEquals(1, signIn.mStatus.error);
		assertEquals("今天已经签到过了", signIn.mStatus.msg);

		ScoreModel score = new ScoreModel(context);
		reply(score, () -> score.get(form("sign", sign)));
		assertEquals(1, score.sign);
		// The seeded 300 points plus the 5 from signing in: 305.
		assertEquals(305, score.score);

		SubmitOrderModel tooDear = new SubmitOrderModel(context);
		// Product 103 costs more than the 305 points held, so the order is refused with a message
		// starting "积分不足".
		reply(tooDear, () -> tooDear.submit(sign, form("product_id", "103"), "jifen"));
		assertEquals(1, tooDear.mStatus.error);
		assertTrue(tooDear.mStatus.msg.startsWith("积分不足"));
		SubmitOrderModel bag = new SubmitOrderModel(context);
		reply(bag, () -> bag.submit(sign, form("product_id", "101"), "jifen"));
		assertEquals(0, bag.mStatus.error);
		// Product 101 must cost 20 points: 305 − 20 = 285 left.
		assertEquals(305 - 20, bag.score);
	}

	@Test
	public void aPointsOrderAskedForWithAnExpiredSignIsRefused() {
		JifenOrderDetailModel detail = new JifenOrderDetailModel(context);
		// The literal sign "expired" must be refused with msg_type -100.
		reply(detail, () -> detail.getOrderDetail("expired", form("id", "1")));
		assertEquals(-100, detail.mStatus.msg_type);
	}
}
