package com.daltabex.syoker.ui;

import static com.daltabex.syoker.Await.texts;
import static com.daltabex.syoker.Await.until;
import static com.daltabex.syoker.Await.viewWithText;
import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.daltabex.syoker.R;
import com.daltabex.syoker.ui.activity.MyOrderActivity;
import com.daltabex.syoker.ui.fragment.OrderListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** My orders: the tabs, paging, cancel and confirm delivery. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderTest {

	@Before
	public void startShop() throws Exception {
		ShopServer.ensureStarted();
		ShopServer.reset();
		OrderTest.signIn();
	}

	static OrderListFragment tab(MyOrderActivity orders, int position) {
		ViewPager pager = orders.findViewById(R.id.pagerFragment);
		pager.setCurrentItem(position);
		return (OrderListFragment) orders.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pagerFragment + ":" + position);
	}

	static ListView rows(OrderListFragment tab) {
		return ((com.daltabex.syoker.view.STListView) tab.getView().findViewById(R.id.list_view)).getRefreshableView();
	}

	/** The text of a view in the row at index i of the shown rows, "" when it is not shown. */
	static String shown(ListView rows, int i, int id) {
		TextView view = rows.getChildAt(i).findViewById(id);
		return view.isShown() ? view.getText().toString() : "";
	}

	static String statuses(ListView rows) {
		String all = "";
		for (int i = 0; i < rows.getChildCount(); i++) all += shown(rows, i, R.id.order_status_view);
		return all;
	}

	@Test
	public void pagesGoOnAfterComingBackAndAfterACancel() {
		for (int i = 0; i < 10; i++) OrderTest.placeOrder();
		ActivityController<MyOrderActivity> screen = Robolectric.buildActivity(MyOrderActivity.class).setup();
		OrderListFragment all = tab(screen.get(), 0);
		ListView rows = rows(all);
		until(() -> rows.getCount() == 8);
		all.onLastItemVisible();
		until(() -> rows.getCount() == 10);
		screen.pause().resume();
		until(() -> rows.getCount() == 8);
		all.onLastItemVisible();
		until(() -> rows.getCount() == 10);

		viewWithText(rows, "未支付");
		viewWithText(rows, "取消订单").performClick();
		until(() -> "订单取消成功".equals(ShadowToast.getTextOfLatestToast()) && rows.getCount() == 8);
		all.onLastItemVisible();
		until(() -> rows.getCount() == 10);
		until(() -> shown(rows, 0, R.id.button1).isEmpty());
		for (int p = 1; p <= 9; p++) {
			int at = p;
			rows.setSelection(at);
			until(() -> rows.getFirstVisiblePosition() == Math.min(at, 10 - rows.getChildCount()));
		}
		until(() -> rows.getLastVisiblePosition() == 9 && statuses(rows).equals("未支付".repeat(rows.getChildCount())));
		for (int i = 0; i < rows.getChildCount(); i++) {
			assertEquals("取消订单去支付", shown(rows, i, R.id.button1) + shown(rows, i, R.id.button2));
		}
	}

	@Test
	public void cancelAndConfirmDeliveryMoveOrdersBetweenTabs() {
		OrderTest.placeOrder();
		ShopServer.markPaid(OrderTest.placeOrder());
		MyOrderActivity screen = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
		for (String[] step : new String[][] {{"1", "未支付", "取消订单", "订单取消成功"}, {"2", "已支付", "确认收货", "收货成功"}}) {
			OrderListFragment tab = tab(screen, Integer.parseInt(step[0]));
			ListView rows = rows(tab);
			viewWithText(rows, step[1]);
			viewWithText(rows, step[2]).performClick();
			until(() -> step[3].equals(ShadowToast.getTextOfLatestToast()));
			viewWithText(tab.getView(), "暂无订单");
		}
		viewWithText(rows(tab(screen, 4)), "已取消");
		ListView all = rows(tab(screen, 0));
		viewWithText(all, "已完成");
		viewWithText(all, "已取消");
	}
}
