/*
 * Drives the search, brand and goods screens under Robolectric: each test clicks the real views,
 * takes the activity the click started with next, and checks what the lists show once the shop's
 * replies are in. The expected titles, prices and ids all come from the shop's data, which every
 * test starts from after ShopServer.reset. The list helpers row, titles and drag are shared with
 * BrowseTest.
 */
package com.daltabex.syoker.ui;

import static com.daltabex.syoker.Await.texts;
import static com.daltabex.syoker.Await.next;
import static com.daltabex.syoker.Await.until;
import static com.daltabex.syoker.Await.viewWithText;
import static com.daltabex.syoker.ui.BrowseTest.drag;
import static com.daltabex.syoker.ui.BrowseTest.row;
import static com.daltabex.syoker.ui.BrowseTest.titles;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;

import com.daltabex.syoker.R;
import com.daltabex.syoker.ui.activity.CouponStoreActivity;
import com.daltabex.syoker.ui.activity.JifenGoodsDetailActivity;
import com.daltabex.syoker.ui.activity.MainActivity;
import com.daltabex.syoker.ui.activity.OneBrandActivity;
import com.daltabex.syoker.ui.activity.SearchResultActivity;
import com.daltabex.syoker.ui.activity.SiteShopingActivity;
import com.daltabex.syoker.ui.activity.TaobaoInfoActivity;
import com.daltabex.syoker.ui.fragment.BrandFragment;
import com.daltabex.syoker.view.STListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInputMethodManager;

import java.time.Duration;

import shopserver.ShopServer;

/** Jobs 4-6: search, the brands, the goods cards. */
@RunWith(RobolectricTestRunner.class)
public class SearchBrandGoodsTest {

	private MainActivity main;

	@Before
	public void startShop() throws Exception {
		// The server is up and reset before MainActivity is set up, because setup runs onCreate
		// through onResume, and the main screen already asks the shop for data by then (see the
		// advert tests in SettingsTest).
		ShopServer.ensureStarted();
		ShopServer.reset();
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void searchShowsHotWordsAndTheGoodsOfAWord() {
		main.findViewById(R.id.jp_title_right_leftIcon).performClick();
		Activity search = next(main, SearchResultActivity.class);
		ShadowInputMethodManager keyboard = shadowOf((InputMethodManager) search.getSystemService(Context.INPUT_METHOD_SERVICE));
		// Runs the main looper 500 ms on, so any work the search screen queued, delayed or not,
		// has run before the keyboard is checked.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertTrue(keyboard.isSoftInputVisible()); // asked for on the box, on the main thread
		View root = search.getWindow().getDecorView();
		viewWithText(root, "面膜").performClick();
		until(() -> titles(root).equals(asList("补水面膜10片")));
		assertEquals(asList("连衣裙", "面膜", "四件套", "保温杯"), texts(root.findViewById(R.id.tagview)));

		EditText box = (EditText) root.findViewById(R.id.jp_search_result_edit);
		box.setText("四件套");
		// The keyboard's search action starts a search just as the button below does.
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		until(() -> titles(root).equals(asList("纯棉四件套")));
		box.setText("沙发");
		root.findViewById(R.id.jp_search_searchBtn).performClick();
		// A word without goods empties the list but leaves it shown.
		until(() -> titles(root).isEmpty() && root.findViewById(R.id.jp_list).isShown());
		viewWithText(root, "面膜").performClick();
		assertFalse(keyboard.isSoftInputVisible()); // each search hides it, shown or not
		until(() -> titles(root).equals(asList("补水面膜10片")));
	}

	@Test
	public void brandTabListsBrandsReloadsAndOpensABrandsGoods() {
		viewWithText(main.getWindow().getDecorView(), "品牌特卖").performClick();
		BrandFragment brands = null;
		// The brand tab is a child fragment of the fragment tagged 首页. If none of its children is
		// a BrandFragment, brands stays null and the next line fails.
		for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().findFragmentByTag("首页").getChildFragmentManager().getFragments()) {
			if (f instanceof BrandFragment) brands = (BrandFragment) f;
		}
		STListView pull = (STListView) brands.getView().findViewById(R.id.jp_list);
		ListView list = pull.getRefreshableView();
		until(() -> texts(list).containsAll(asList("花语", "3.5折起", "￥199.0", "￥159.0", "￥59.0")));
		for (String shown : asList("花语", "3.5折起")) { // within the width, not right of the screen-wide tile
			View text = viewWithText(list, shown);
			int[] at = new int[2], listAt = new int[2];
			text.getLocationInWindow(at);
			list.getLocationInWindow(listAt);
			// left is the text's x inside the list. For example, a list at x 0 that is 480 wide,
			// holding a text at x 20 that is 60 wide, gives left 20 and a right edge of 80, inside
			// 0..480, so the check passes.
			int left = at[0] - listAt[0];
			assertTrue(shown, text.getWidth() > 0 && left >= 0 && left + text.getWidth() <= list.getWidth());
		}
		// A second pull must start a refresh too, so the first refresh has to have ended once its
		// reply was in.
		for (int again = 0; again < 2; again++) {
			drag(pull, 10, 370);
			// Straight after a pull, the old rows are already gone from the adapter, before the
			// new reply arrives.
			assertEquals(0, list.getAdapter().getCount());
			assertEquals(0, list.getCount()); // the list is told at once
			until(() -> list.getAdapter().getCount() == 2);
		}

		View warm = row(list, 1);
		assertTrue(texts(warm).containsAll(asList("暖家", "5.0折起", "￥299.0", "￥89.0", "￥49.0")));
		list.performItemClick(warm, 1, 1);
		Activity brand = next(main, OneBrandActivity.class);
		View root = brand.getWindow().getDecorView();
		viewWithText(root.findViewById(R.id.title), "暖家");
		until(() -> titles(root).equals(asList("纯棉四件套", "婴儿纯棉连体衣", "不锈钢保温杯")));
	}

	@Test
	public void goodsCardsOpenTheirDetailAndAnEmptyHalfNothing() {
		Intent intent = new Intent(main, OneBrandActivity.class).putExtra("brandId", "2").putExtra("title", "暖家");
		Activity brand = Robolectric.buildActivity(OneBrandActivity.class, intent).setup().get();
		ListView list = ((STListView) brand.findViewById(R.id.jp_list)).getRefreshableView();
		until(() -> titles(list).size() == 3);
		// Three goods fill two rows of two: row 0 holds two cards, and row 1 holds one card and an
		// empty right half. Row 0's right card opens SiteShopingActivity showing ￥19.9.
		card(list, 0, R.id.jp_doublelist_right).performClick();
		viewWithText(next(brand, SiteShopingActivity.class).getWindow().getDecorView(), "￥19.9");
		card(list, 1, R.id.jp_doublelist_left).performClick();
		// The left card of row 1 starts TaobaoInfoActivity. getNextStartedActivity also takes that
		// intent off Robolectric's queue, so the null checked below means the empty card started
		// nothing new.
		Intent external = shadowOf(brand).getNextStartedActivity();
		assertEquals(TaobaoInfoActivity.class.getName(), external.getComponent().getClassName());
		assertEquals(asList("6", "520006"), asList(external.getStringExtra("goodsId"), external.getStringExtra("taobaoId")));
		View empty = card(list, 1, R.id.jp_doublelist_right);
		// The empty half stays in the row but is invisible. performClick still reaches its card,
		// and that card must start nothing.
		assertEquals(View.INVISIBLE, row(list, 1).findViewById(R.id.jp_doublelist_rightLy).getVisibility());
		empty.performClick();
		assertNull(shadowOf(brand).getNextStartedActivity());

		main.findViewById(R.id.jp_left_jifen_store).performClick();
		Activity store = next(main, CouponStoreActivity.class);
		ListView points = ((STListView) store.findViewById(R.id.jp_list)).getRefreshableView();
		until(() -> titles(points).size() == 3);
		card(points, 1, R.id.jp_doublelist_left).performClick();
		// In the points store, the third good (row 1's left card) shows 1000积分 on its detail
		// screen.
		viewWithText(next(store, JifenGoodsDetailActivity.class).getWindow().getDecorView(), "1000积分");
	}

	/** The clickable card on that side of the list's row. */
	private static View card(ListView list, int row, int side) {
		// side picks the row's left or right half by its id; jp_layout inside that half is the
		// card that takes clicks.
		return row(list, row).findViewById(side).findViewById(R.id.jp_layout);
	}
}
