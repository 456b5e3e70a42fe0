/*
 * Walks the settings, feedback, about and advert screens under Robolectric, each test starting
 * from its own freshly set-up activity. Most checks end at a CommonWebAcitvity, where assertPage
 * compares the title bar and the url its WebView was told to load. The advert tests first wait for
 * main's AdvertisePopWindow. The shop setup before each test is borrowed from PointsTest.
 */
package com.daltabex.syoker.ui;

import static com.daltabex.syoker.Await.texts;
import static com.daltabex.syoker.Await.until;
import static com.daltabex.syoker.Await.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.daltabex.syoker.R;
import com.daltabex.syoker.ui.activity.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

/** Settings, feedback, the web-page screen (CommonWebAcitvity) and the start-up advert. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@Before
	public void startShop() throws Exception {
		new PointsTest().startShop();
	}

	/** The page shows just its title and has loaded its url (Robolectric's WebView fetches nothing). */
	private static void assertPage(CommonWebAcitvity page, String title, String url) {
		// singletonList makes the title bar's texts match exactly: the title and no other text
		// beside it.
		assertEquals(Collections.singletonList(title), texts(page.findViewById(R.id.title)));
		// getLastLoadedUrl records what loadUrl was given, which is all that can be checked here.
		assertEquals(url, shadowOf((WebView) page.findViewById(R.id.jp_tbinfo_body)).getLastLoadedUrl());
	}

	@Test
	public void settingsRows() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.jp_left_user).performClick();
		MemberCenterAcitivity member = next(main, MemberCenterAcitivity.class);
		member.findViewById(R.id.jp_title_rightLy).performClick();
		SettingActivity settings = next(member, SettingActivity.class);
		settings.findViewById(R.id.jp_setting_clearData).performClick();
		assertEquals("缓存已清理", ShadowToast.getTextOfLatestToast());
		settings.findViewById(R.id.update_check).performClick(); // the update stand-in offers nothing
		settings.findViewById(R.id.jp_setting_help).performClick();
		assertPage(next(settings, CommonWebAcitvity.class), "帮助中心", "http://www.help-center.example/help.html");
		settings.findViewById(R.id.feed_back).performClick();
		next(settings, FeedBackActivity.class);
	}

	@Test
	public void feedbackIsSentUnlessBlank() {
		FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
		EditText content = feedback.findViewById(R.id.feedback_content);
		content.setText("  ");
		feedback.findViewById(R.id.feedback_submit).performClick();
		// Twenty 10 ms steps give 200 ms of main-looper time, so a toast from a request sent
		// despite the blank text would have replaced this one.
		for (int i = 0; i < 20; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast()); // the shop's refusal would read 反馈提交失败
		// A blank text is refused on the screen itself, so the screen stays open.
		assertFalse(feedback.isFinishing());
		content.setText("希望多一些积分商品");
		feedback.findViewById(R.id.feedback_submit).performClick();
		// Once real text is sent, the screen finishes and the latest toast is the thanks.
		until(feedback::isFinishing);
		assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aboutAndTheMemberCentresPages() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.jp_left_about).performClick();
		assertPage(next(main, CommonWebAcitvity.class), "关于", "http://www.shop.example/aboutus.html");
		MemberCenterAcitivity member = Robolectric.buildActivity(MemberCenterAcitivity.class).setup().get();
		member.findViewById(R.id.jp_user_logistics).performClick();
		// The logistics row opens an outside Taobao page in the same web screen.
		assertPage(next(member, CommonWebAcitvity.class), "物流信息", "http://tm.m.taobao.com/order_list.htm?statusId=5");
	}

	@Test
	public void aPageFollowsALinkOnceHandsATelephoneLinkOnAndGoesWithItsScreen() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.jp_left_about).performClick();
		ActivityController<CommonWebAcitvity> page = Robolectric.buildActivity(CommonWebAcitvity.class,
				shadowOf(main).getNextStartedActivity()).setup();
		WebView web = page.get().findViewById(R.id.jp_tbinfo_body);
		WebViewClient client = shadowOf(web).getWebViewClient();
		// false hands the link back to the WebView to load by itself, so the last url given to
		// loadUrl stays the about page.
		assertFalse(client.shouldOverrideUrlLoading(web, "http://www.shop.example/faq.html")); // the WebView goes on itself
		assertEquals("http://www.shop.example/aboutus.html", shadowOf(web).getLastLoadedUrl());
		// A tel: link is taken over: the call returns true, and a VIEW intent for the same tel:
		// uri is started instead.
		assertTrue(client.shouldOverrideUrlLoading(web, "tel:4008001234"));
		Intent dial = shadowOf(page.get()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW + " tel:4008001234", dial.getAction() + " " + dial.getDataString());
		// Destroying the activity must also destroy its WebView.
		page.destroy();
		assertTrue(shadowOf(web).wasDestroyCalled());
	}

	/** The advert main shows once the popupad reply is in. */
	private static PopupWindow advert(MainActivity main) {
		// The check passes only once the latest popup window the application saw is an
		// AdvertisePopWindow, and that same window is then returned.
		until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof AdvertisePopWindow);
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	@Test
	public void tappingTheAdvertOpensItsPage() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		PopupWindow advert = advert(main);
		ImageView picture = advert.getContentView().findViewById(R.id.imageview);
		// The picture must hold the decoded bitmap, checked by its width, before it is tapped.
		until(() -> picture.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() == 240); // the shop's ad.png, 240x160
		picture.performClick();
		// A tap on the picture dismisses the advert and opens its page, titled 新人礼包.
		assertFalse(advert.isShowing());
		assertPage(next(main, CommonWebAcitvity.class), "新人礼包", "http://www.shop.example/h5/gift");
	}

	@Test
	public void tappingBesideTheAdvertClosesIt() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		PopupWindow advert = advert(main);
		// A click on the content view itself, outside the picture, dismisses the advert and starts
		// no activity.
		advert.getContentView().performClick();
		assertFalse(advert.isShowing());
		assertNull(shadowOf(main).getNextStartedActivity());
	}
}
