/*
 * Covers the member's order list and the order detail against ShopServer, with orders placed
 * straight through OrderTest's helpers rather than through checkout. The list screen is a
 * ViewPager of OrderListFragment tabs. Tests switch tabs through the pager, read rows from each
 * tab's inner ListView, and page on by calling onLastItemVisible. Button and status checks read
 * only shown views, so rows recycled after a cancel are caught if they keep stale visibility. The
 * detail test also follows the tracking link into CommonWebAcitvity and confirms delivery from
 * there.
 */
package com.daltabex.syoker.ui;

import static com.daltabex.syoker.Await.texts;
import static com.daltabex.syoker.Await.until;
import static com.daltabex.syoker.Await.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.daltabex.syoker.R;
import com.daltabex.syoker.ui.activity.CommonWebAcitvity;
import com.daltabex.syoker.ui.activity.MyOrderActivity;
import com.daltabex.syoker.ui.activity.OrderDetailActivity;
import com.daltabex.syoker.ui.fragment.OrderListFragment;
import com.daltabex.syoker.view.STListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import shopserver.ShopServer;

/** My orders (tabs, paging, cancel, confirm delivery) and the order detail with its tracking page. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderTest {

	@Before
	public void startShop() throws Exception {
		// OrderTest.signIn resets the shop and stores a fresh sign, so every test starts with no
		// orders.
		OrderTest.signIn();
	}

	/**
	 * Setting the current item makes the pager attach that page. Its fragment is then found by the
	 * "android:switcher:<pager id>:<position>" tag that FragmentPagerAdapter gives it. The
	 * positions used are 0 for all, 1 unpaid, 2 paid and 4 cancelled.
	 */
	static OrderListFragment tab(MyOrderActivity orders, int position) {
		((ViewPager) orders.findViewById(R.id.pagerFragment)).setCurrentItem(position);
		return (OrderListFragment) orders.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pagerFragment + ":" + position);
	}

	static ListView rows(OrderListFragment tab) {
		// STListView wraps the real ListView, so rows and counts are read from the inner one.
		return ((STListView) tab.getView().findViewById(R.id.list_view)).getRefreshableView();
	}

	/** What the shown row i shows in the view id, "" if the view is hidden. */
	static String shown(ListView rows, int i, int id) {
		TextView view = rows.getChildAt(i).findViewById(id);
		return view.isShown() ? view.getText().toString() : "";
	}

	@Test
	public void pagesGoOnAfterComingBackAndAfterACancelAndRowsKeepTheirButtons() {
		for (int i = 0; i < 10; i++) OrderTest.placeOrder();
		ActivityController<MyOrderActivity> screen = Robolectric.buildActivity(MyOrderActivity.class).setup();
		OrderListFragment all = tab(screen.get(), 0);
		ListView rows = rows(all);
		// Ten orders with a page of 8: the first load shows 8, and reaching the last row loads the
		// remaining 2.
		until(() -> rows.getCount() == 8);
		all.onLastItemVisible();
		until(() -> rows.getCount() == 10);
		// Pausing and resuming reloads only the first page, so the count drops back to 8, and
		// paging must still reach 10.
		screen.pause().resume();
		until(() -> rows.getCount() == 8);
		all.onLastItemVisible();
		until(() -> rows.getCount() == 10);

		viewWithText(rows, "未支付");
		viewWithText(rows, "取消订单").performClick();
		// Cancelling reloads the first page, so the count drops to 8 before the list is paged
		// again.
		until(() -> "订单取消成功".equals(ShadowToast.getTextOfLatestToast()) && rows.getCount() == 8);
		all.onLastItemVisible();
		// After the reload the cancelled order is row 0, and it shows neither button.
		until(() -> rows.getCount() == 10 && shown(rows, 0, R.id.button1).isEmpty());
		// scrolling down hands the cancelled order's row, buttons hidden, to unpaid ones
		for (int at = 1; at <= 9; at++) {
			rows.setSelection(at);
			// Once the list can scroll no further, the first visible position stops at 10 minus
			// the rows shown. For example, with 6 rows shown, setSelection(9) leaves position 4
			// first.
			int first = Math.min(at, 10 - rows.getChildCount());
			until(() -> rows.getFirstVisiblePosition() == first);
		}
		// The rows now showing are all unpaid, and they must have got back both buttons that the
		// cancelled row hid.
		until(() -> {
			String shown = "";
			for (int i = 0; i < rows.getChildCount(); i++) shown += shown(rows, i, R.id.order_status_view);
			return shown.equals("未支付".repeat(rows.getChildCount()));
		});
		for (int i = 0; i < rows.getChildCount(); i++) {
			assertEquals("取消订单去支付", shown(rows, i, R.id.button1) + shown(rows, i, R.id.button2));
		}
	}

	@Test
	public void cancelAndConfirmDeliveryMoveOrdersBetweenTabs() {
		OrderTest.placeOrder();
		ShopServer.markPaid(OrderTest.placeOrder());
		MyOrderActivity screen = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
		// Each step gives a tab position, a status to find, a button to press and the expected
		// toast. Afterwards the tab shows 暂无订单, because the order has left it.
		for (String[] step : new String[][] {{"1", "未支付", "取消订单", "订单取消成功"}, {"2", "已支付", "确认收货", "收货成功"}}) {
			OrderListFragment tab = tab(screen, Integer.parseInt(step[0]));
			viewWithText(rows(tab), step[1]);
			viewWithText(rows(tab), step[2]).performClick();
			until(() -> step[3].equals(ShadowToast.getTextOfLatestToast()));
			viewWithText(tab.getView(), "暂无订单");
		}
		// The cancelled order moves to tab 4, and the all tab holds both the completed order and
		// the cancelled one.
		viewWithText(rows(tab(screen, 4)), "已取消");
		ListView all = rows(tab(screen, 0));
		viewWithText(all, "已完成");
		viewWithText(all, "已取消");
	}

	static Activity detail(String orderId) {
		return Robolectric.buildActivity(OrderDetailActivity.class,
				new Intent(OrderTest.app(), OrderDetailActivity.class).putExtra("order_id", orderId)).setup().get();
	}

	@Test
	public void paidOrderDetailOpensItsTrackingPageAndConfirmsDelivery() {
		String id = OrderTest.placeOrder();
		ShopServer.markPaid(id);
		Activity detail = detail(id);
		View root = detail.getWindow().getDecorView();
		viewWithText(root, "已支付");
		assertTrue(texts(root).containsAll(Arrays.asList("张三", "13700000000", "上海市长宁路1号", "雪纺碎花连衣裙", "￥99.0")));

		viewWithText(root, "查看物流").performClick();
		Activity page = Robolectric.buildActivity(CommonWebAcitvity.class, OrderTest.next(detail, CommonWebAcitvity.class)).setup().get();
		viewWithText(page.getWindow().getDecorView(), "查看物流");
		String url = shadowOf((WebView) page.findViewById(R.id.jp_tbinfo_body)).getLastLoadedUrl();
		// The tracking URL must end with type=shunfeng followed by SF and the detail's third shown
		// text minus its first four characters.
		assertTrue(url, url.endsWith("type=shunfeng&postid=SF" + texts(root).get(2).substring(4)));

		viewWithText(root, "确认收货").performClick();
		until(() -> "收货成功".equals(ShadowToast.getTextOfLatestToast()));
		// A new detail screen for the same id must load the order again as 已完成.
		viewWithText(detail(id).getWindow().getDecorView(), "已完成");
	}
}
