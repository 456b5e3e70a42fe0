/*
 * Checks favourites of the signed-in member against the server's stored state: the detail page of
 * external goods 5 with its favourite button, the social login on the favourite login screen, the
 * favourites list with editing and deletion, login redirection, and reloads from the list's end.
 * Setup signs in through OrderTest.signIn, and the social test account is cleared after every
 * test. favourites() reads the server's list through MyFavoriteModel, so the asserts check what
 * was stored and not only what a screen shows. The screen helpers come from OrderTest and
 * GoodsTest.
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
import static com.daltabex.syoker.ui.GoodsTest.icon;
import static com.daltabex.syoker.ui.GoodsTest.main;
import static com.daltabex.syoker.ui.GoodsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DataSetObserver;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListAdapter;

import com.daltabex.syoker.Await;
import com.daltabex.syoker.R;
import com.daltabex.syoker.model.AddFavoritedModel;
import com.daltabex.syoker.model.MyFavoriteModel;
import com.daltabex.syoker.ui.activity.FavoriteListActivity;
import com.daltabex.syoker.ui.activity.JPUserLoginActivity;
import com.daltabex.syoker.ui.activity.MainActivity;
import com.daltabex.syoker.ui.activity.TaobaoInfoActivity;
import com.daltabex.syoker.ui.activity.UserLoginActivity;
import com.daltabex.syoker.view.STListView;
import com.umeng.socialize.controller.UMServiceFactory;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** External goods (the 补水面膜10片 card, goods 5) with their favourite button, and the favourites list. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteTest {

	@Before
	public void startShop() throws Exception {
		OrderTest.signIn();
	}

	@After
	public void noSocialAccount() {
		// Clears the stubbed social account so that a test which set one leaves no account behind
		// for the next.
		UMServiceFactory.testAccount(null, null, null);
	}

	/** The server's favourites of the signed-in member. */
	static List<String> favourites() {
		MyFavoriteModel list = new MyFavoriteModel(app());
		// list.data is read only after reply has run the fetch with the member's sign.
		reply(list, () -> list.fetchFavoriteListData(form("sign", PREFS.getSign())));
		List<String> ids = new ArrayList<String>();
		// The goods ids, kept in the order the server returned them.
		list.data.forEach(goods -> ids.add(goods.goods_id));
		return ids;
	}

	@Test
	public void externalGoodsShowTheirPageAndTheFavouriteButtonLogsInAddsAndRemoves() {
		// Starts logged out, so the favourite button has to go through the login screen first.
		PREFS.clearUserInfo();
		MainActivity main = main();
		tap(viewWithText(main.getWindow().getDecorView(), "补水面膜10片"));
		// Only the intent is taken, and the detail screen is built from it by hand, because the
		// started activity is not created on its own.
		Intent page = next(main, TaobaoInfoActivity.class);
		ActivityController<TaobaoInfoActivity> info = Robolectric.buildActivity(TaobaoInfoActivity.class, page).setup();
		// The page loads the goods' own address, checked by its id query.
		assertTrue(shadowOf((WebView) info.get().findViewById(R.id.jp_tbinfo_body)).getLastLoadedUrl().endsWith("?id=520005"));
		info.get().findViewById(R.id.jp_tbinfo_favor).performClick();
		JPUserLoginActivity login = Await.next(info.get(), JPUserLoginActivity.class);
		((EditText) login.findViewById(R.id.login_inputAccount)).setText("test");
		((EditText) login.findViewById(R.id.login_inputPass)).setText("123456");
		login.findViewById(R.id.login_submit).performClick();
		until(login::isFinishing);
		assertEquals("test", PREFS.getUserName());

		// Pausing and resuming lets the detail screen pick up the login that just happened before
		// the button is tapped again.
		info.pause().resume();
		info.get().findViewById(R.id.jp_tbinfo_favor).performClick();
		View root = info.get().getWindow().getDecorView();
		viewWithText(root, "已收藏");
		// After the add, the server holds exactly goods 5.
		assertEquals(List.of("5"), favourites());
		// A fresh screen built from the same intent must already show the favourite state read
		// from the server; tapping it removes the favourite.
		root = Robolectric.buildActivity(TaobaoInfoActivity.class, page).setup().get().getWindow().getDecorView();
		tap(viewWithText(root, "已收藏"));
		viewWithText(root, "收藏");
		assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
		assertEquals(List.of(), favourites());
	}

	@Test
	public void theFavouriteLoginScreenAlsoSignsInWithASocialAccount() {
		PREFS.clearUserInfo();
		// Stubs the account that the social button signs in with.
		UMServiceFactory.testAccount("qq-1", "token-1", "小明");
		JPUserLoginActivity login = Robolectric.buildActivity(JPUserLoginActivity.class).setup().get();
		login.findViewById(R.id.login_qq).performClick();
		until(login::isFinishing);
		assertEquals("小明", PREFS.getUserName());
		// A member who has just signed in socially has no favourites.
		assertEquals(List.of(), favourites());
	}

	@Test
	public void favouritesAreListedAndOneIsDeleted() {
		// Stored on the server in this order: 1, 5, 3.
		for (String goods : new String[] {"1", "5", "3"}) {
			AddFavoritedModel add = new AddFavoritedModel(app());
			reply(add, () -> add.add(PREFS.getSign(), form("goods_id", goods)));
		}
		MainActivity main = main();
		icon(main, "收藏");
		FavoriteListActivity list = Await.next(main, FavoriteListActivity.class);
		View root = list.getWindow().getDecorView();
		// Waits for one title to be shown before the others are checked together.
		viewWithText(root, "纯棉四件套");
		assertTrue(texts(root).containsAll(List.of("雪纺碎花连衣裙", "补水面膜10片")));
		tap(viewWithText(root, "编辑"));
		// With goods 1, 5 and 3 laid two to a row, the first row's right card is goods 5, so
		// deleting it leaves 1 and 3 on the server.
		until(() -> deleteMark(root).isShown());
		deleteMark(root).performClick();
		until(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(texts(root).contains("补水面膜10片"));
		assertEquals(List.of("1", "3"), favourites());
	}

	/** The delete mark on the first row's right card. */
	static View deleteMark(View root) {
		// findViewById returns the first match in depth-first order, which is the first row's
		// right card.
		return root.findViewById(R.id.jp_doublelist_right).findViewById(R.id.del_image);
	}

	@Test
	public void favouritesOpenLoginWhenLoggedOutOrTheSignExpired() {
		PREFS.clearUserInfo();
		MainActivity main = main();
		icon(main, "收藏");
		// Logged out, the favourites icon leads to the login screen rather than the list.
		next(main, UserLoginActivity.class);

		// A sign the server does not accept: the list then opens login and shows the toast.
		PREFS.setSign("expired");
		FavoriteListActivity list = Robolectric.buildActivity(FavoriteListActivity.class).setup().get();
		next(list, UserLoginActivity.class);
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		for (int pull = 0; pull < 2; pull++) { // each pull asks again, the last one's indicator done
			((STListView) list.findViewById(R.id.jp_list)).setRefreshing();
			next(list, UserLoginActivity.class);
		}
	}

	@Test
	public void theListsEndReloadsTheFavouritesAlsoWhileAPullIsOnItsWay() {
		AddFavoritedModel add = new AddFavoritedModel(app());
		reply(add, () -> add.add(PREFS.getSign(), form("goods_id", "5")));
		FavoriteListActivity list = Robolectric.buildActivity(FavoriteListActivity.class).setup().get();
		View root = list.getWindow().getDecorView();
		viewWithText(root, "补水面膜10片");
		// Added on the server after the list has loaded, so only a reload can show it.
		reply(add, () -> add.add(PREFS.getSign(), form("goods_id", "1")));
		list.onLastItemVisible();
		viewWithText(root, "雪纺碎花连衣裙");

		STListView pull = (STListView) list.findViewById(R.id.jp_list);
		ListAdapter rows = pull.getRefreshableView().getAdapter();
		List<Integer> shown = new ArrayList<Integer>();
		// Records the row count at every change the adapter reports.
		rows.registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				shown.add(rows.getCount());
			}
		});
		// A pull-to-refresh and an end-of-list reload are started back to back, so both requests
		// are in flight at once.
		pull.setRefreshing();
		list.onLastItemVisible();
		until(() -> shown.size() == 2);
		assertEquals(List.of(1, 1), shown); // one row of two cards after each reply, never emptied
	}
}
