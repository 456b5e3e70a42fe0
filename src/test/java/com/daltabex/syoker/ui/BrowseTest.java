/*
 * Drives MainActivity under Robolectric against a freshly reset ShopServer and checks the home
 * screen by reading its live view tree: the tab pages, the two-card goods rows, the banner pager
 * with its dots, and the sliding side menu. Each test begins from what startShop leaves: the home
 * layout is in place, the list holds goods, and the list is scrolled to row 0. The static helpers
 * titles, row, drag and tap turn view lookups and synthetic touches into plain values. Any step
 * that depends on loaded data waits through until rather than asserting at once.
 */
package com.daltabex.syoker.ui;

import static com.daltabex.syoker.Await.next;
import static com.daltabex.syoker.Await.texts;
import static com.daltabex.syoker.Await.until;
import static com.daltabex.syoker.Await.viewWithText;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.daltabex.syoker.R;
import com.daltabex.syoker.ui.activity.CommonWebAcitvity;
import com.daltabex.syoker.ui.activity.MainActivity;
import com.daltabex.syoker.view.STListView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import shopserver.ShopServer;

/** Jobs 1-3: the home tabs and their goods, the banners, the side menu. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

	/**
	 * Kept as well as the activity so a test can drive the lifecycle after setup, as
	 * bannersStopTurningWhenTheScreenIsGone does with pause, stop and destroy.
	 */
	private ActivityController<MainActivity> screen;
	private MainActivity main;
	private View root;
	/**
	 * The plain ListView inside the STListView wrapper: rows, headers and adapter counts are read
	 * from it, and drags on it scroll, while drags on the wrapper pull to refresh.
	 */
	private ListView list;

	@Before
	public void startShop() throws Exception {
		// Started once, then reset every time, so each test sees the same seeded goods whatever an
		// earlier test changed.
		ShopServer.ensureStarted();
		ShopServer.reset();
		screen = Robolectric.buildActivity(MainActivity.class).setup();
		main = screen.get();
		root = main.getWindow().getDecorView();
		// The list is looked up only once the banner dots exist, and then the wait continues until
		// at least one goods title is shown.
		until(() -> root.findViewById(R.id.jp_banner_dots) != null);
		list = ((STListView) root.findViewById(R.id.jp_list)).getRefreshableView();
		until(() -> !titles(list).isEmpty());
		// The banner on top: out of touch mode, a header added under shown goods stays above them.
		row(list, 0);
	}

	@Test
	public void homeTabsShowTheirGoodsPageReloadAndGoBackToTop() {
		// The wrapper itself, kept apart from list because a drag on it starts a pull-to-refresh
		// instead of a scroll.
		STListView pull = (STListView) root.findViewById(R.id.jp_list);
		// Child 1 is the first goods row, because child 0 is the banner header held on top by the
		// row(list, 0) in setup; each row holds two cards.
		assertEquals(asList("雪纺碎花连衣裙", "女士针织开衫"), titles(list.getChildAt(1)));
		ViewGroup pages = (ViewGroup) root.findViewById(R.id.moretab_viewPager);
		// The other tab pages fill in on their own, so their titles are awaited with until instead
		// of being asserted at once.
		until(() -> titles(pages.getChildAt(1)).equals(asList("补水面膜10片", "不锈钢保温杯")));
		until(() -> texts(pages.getChildAt(3)).contains("花语"));

		// Each pass drags the finger up from 370 to 10, scrolling the list down, and stops as soon
		// as the last seeded goods is shown, so the scroll-to-top button is checked from that far
		// position.
		until(() -> {
			drag(list, 370, 10);
			return titles(list).contains("男士双肩背包");
		});
		View toTop = root.findViewById(R.id.scroll_to_top_btn);
		assertTrue(toTop.isShown());
		toTop.performClick();
		until(() -> root.findViewById(R.id.jp_banner).isShown()); // at the list's next layout

		drag(list, 10, 370); // up to the first row, then a pull down from there
		// The first drag brings the list to its first row; only from there does a downward drag on
		// the wrapper count as a pull.
		drag(pull, 10, 370);
		// Right after the pull, both the adapter and the list report no rows past the headers: the
		// refresh empties the goods before it reloads them.
		assertEquals(0, list.getAdapter().getCount() - list.getHeaderViewsCount());
		assertEquals(0, list.getCount() - list.getHeaderViewsCount()); // the list is told at once
		// The reload then brings back five rows past the headers.
		until(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() == 5);
	}

	@Test
	@Config(qualifiers = "h900dp") // four row views in use: the first row's comes back for the fifth
	public void onlyNewGoodsCarryTheNewBadgeAlsoInReusedRows() {
		// The only goods that may carry the new badge; every other card must have it hidden.
		List<String> fresh = asList("雪纺碎花连衣裙", "婴儿纯棉连体衣", "滋润口红");
		until(() -> {
			drag(list, 370, 10);
			for (int i = 0; i < list.getChildCount(); i++) {
				// Each row has a left and a right card slot; a missing slot or one whose title is
				// not shown is skipped, since titles returns nothing for hidden views.
				for (int side : new int[] {R.id.jp_doublelist_left, R.id.jp_doublelist_right}) {
					View card = list.getChildAt(i).findViewById(side);
					if (card == null || titles(card).isEmpty()) continue;
					// Checked on every scroll pass, so a row view reused for a later position
					// fails if it keeps the badge state of the goods it showed before.
					assertEquals(fresh.contains(titles(card).get(0)), card.findViewById(R.id.jp_zhe_goods_isNew).isShown());
				}
			}
			return titles(list).contains("男士双肩背包");
		});
	}

	@Test
	public void bannersOpenTheirTargetsAndTheDotMarksTheShownOne() {
		ViewPager banner = (ViewPager) root.findViewById(R.id.jp_banner);
		ViewGroup dots = (ViewGroup) root.findViewById(R.id.jp_banner_dots);
		// One entry per banner position: a single string is the url the web screen must get; a
		// longer entry is the title of the list screen it opens, followed by the goods titles that
		// screen shows in layout order.
		String[][] targets = { {"http://www.shop.example/act/winter"}, {"女装折扣", "雪纺碎花连衣裙", "女士针织开衫"},
				{"花语专场", "雪纺碎花连衣裙", "女士针织开衫", "补水面膜10片", "滋润口红"}, {"连衣裙", "雪纺碎花连衣裙"},
				{"http://www.shop.example/h5/gift"}, {"母婴特惠", "婴儿纯棉连体衣"} };
		for (int shown = 0; shown < 6; shown++) {
			// Without the smooth scroll the page changes at once, so the dots can be checked right
			// away.
			banner.setCurrentItem(shown, false);
			// Only the shown page's dot is disabled; for shown = 2, dots 0, 1, 3, 4 and 5 are
			// enabled and dot 2 is not.
			for (int dot = 0; dot < 6; dot++) assertEquals(dot != shown, dots.getChildAt(dot).isEnabled());
			// A real touch dispatched through the window, not performClick, so the pager's own tap
			// handling is what opens the target.
			tap(banner);
			String[] target = targets[shown];
			if (target.length == 1) {
				// Robolectric records started intents instead of launching them; this takes the
				// one the tap just started.
				Intent web = shadowOf(main).getNextStartedActivity();
				assertEquals(CommonWebAcitvity.class.getName(), web.getComponent().getClassName());
				assertEquals(target[0], web.getStringExtra("url"));
				continue;
			}
			// A list target opens inside MainActivity's own window: the title view must show
			// target[0], and the shown goods must be exactly the rest of the entry.
			viewWithText(root.findViewById(R.id.title), target[0]);
			until(() -> titles(root).equals(asList(target).subList(1, target.length)));
			// Back to the home tab; the next round waits for the banner to be shown before it
			// changes the page.
			root.findViewById(R.id.jp_left_home).performClick();
			until(() -> banner.isShown());
		}
	}

	@Test
	public void bannersStopTurningWhenTheScreenIsGone() {
		ViewPager banner = (ViewPager) root.findViewById(R.id.jp_banner);
		screen.pause().stop().destroy();
		// The page is read only after destroy, so any page change from now on could only come from
		// turning that outlived the screen.
		int shown = banner.getCurrentItem();
		// Runs every post scheduled within the next 30 seconds of looper time, which would include
		// any automatic banner turn.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		assertEquals(shown, banner.getCurrentItem());
	}

	@Test
	public void sideMenuShowsCategoriesHomeAndAbout() {
		// The title bar's back button opens the sliding menu rather than leaving the screen.
		root.findViewById(R.id.jp_title_back).performClick();
		assertTrue(main.getSlidingMenu().isMenuShowing());
		// Lets the opened menu lay out its list before its rows are read.
		shadowOf(Looper.getMainLooper()).idle();
		ListView menu = (ListView) root.findViewById(R.id.listview);
		// Row 3 is the fourth menu entry; its icon is checked by the drawable resource it was
		// created from.
		View last = row(menu, 3);
		assertEquals(R.drawable.left_menu_funiture,
				shadowOf(((ImageView) last.findViewById(R.id.menu_icon)).getDrawable()).getCreatedFromResId());

		// Performs the item click with position 3 and id 3, as a tap on that row would, which
		// closes the menu and opens the category inside the main window.
		menu.performItemClick(last, 3, 3);
		assertFalse(main.getSlidingMenu().isMenuShowing());
		viewWithText(root.findViewById(R.id.title), "居家折扣");
		until(() -> titles(root).equals(asList("纯棉四件套", "不锈钢保温杯")));

		root.findViewById(R.id.jp_left_home).performClick();
		viewWithText(root, "品牌特卖");
		root.findViewById(R.id.jp_left_about).performClick();
		// The about button starts a CommonWebAcitvity, whose WebView must have loaded exactly the
		// url passed in its intent.
		CommonWebAcitvity page = next(main, CommonWebAcitvity.class);
		viewWithText(page.getWindow().getDecorView(), "关于");
		assertEquals(page.getIntent().getStringExtra("url"), shadowOf((WebView) page.findViewById(R.id.jp_tbinfo_body)).getLastLoadedUrl());
	}

	/** The titles of the goods cards shown under view, in layout order. */
	static List<String> titles(View view) {
		// Recursive and depth-first, visiting children in index order; since isShown also covers
		// every ancestor, hidden pager pages and hidden cards add nothing. Only views with the
		// goods title id contribute their text.
		List<String> titles = new ArrayList<String>();
		if (!view.isShown()) return titles;
		if (view.getId() == R.id.jp_zhe_goods_title) titles.add(((TextView) view).getText().toString());
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			titles.addAll(titles(((ViewGroup) view).getChildAt(i)));
		}
		return titles;
	}

	/** The view of the list's row at position, scrolled into sight. */
	static View row(ListView list, int position) {
		// setSelection only asks for the position; idling the main looper lets the list lay out
		// before its children are read. The child index is the position minus the first visible
		// one: position 3 with row 1 on top is child 2.
		list.setSelection(position);
		shadowOf(Looper.getMainLooper()).idle();
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	/** A finger drag from y from to y to, slow enough to stop where it is let go. */
	static void drag(View view, float from, float to) {
		// One down, ten moves and one up, all sharing down time t. From 370 to 10 each move goes
		// 36 px, through 334, 298 and so on to 10. The moves are 1000 ms apart, so the speed at
		// release is too low for a fling. The x stays at 100 throughout.
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
		for (int i = 1; i <= 10; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 1000, MotionEvent.ACTION_MOVE, 100, from + (to - from) * i / 10, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 11000, MotionEvent.ACTION_UP, 100, to, 0));
	}

	/** A finger tap on the middle of view. */
	static void tap(View view) {
		// Idling first settles any pending layout, so the location and size read next are current.
		shadowOf(Looper.getMainLooper()).idle();
		int[] at = new int[2];
		view.getLocationInWindow(at);
		// The middle of the view in window coordinates, from its top-left corner plus half its
		// width and height.
		float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		// Sent to the root view so the event takes the normal hit-test path down to whatever child
		// lies under the point.
		view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// Released 50 ms after the down, so it counts as a tap rather than a long press.
		view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		// Idles again so click handlers that post their work have run before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
