/*
 * Drives the member centre reached from MainActivity's side menu against a freshly reset
 * ShopServer. It checks where each entry leads when logged out and when logged in, then the
 * profile screen's phone, email and logout flows. Every test starts from a reset shop and cleared
 * prefs, and either opens the centre at once or first logs in through LoginTest's helpers. Screens
 * are reached by clicking and then taking the activity the clicked one started, so each click's
 * target is read exactly once.
 */
package com.daltabex.syoker.ui;

import static com.daltabex.syoker.Await.next;
import static com.daltabex.syoker.Await.texts;
import static com.daltabex.syoker.Await.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.daltabex.syoker.R;
import com.daltabex.syoker.ui.activity.*;
import com.daltabex.syoker.util.SyokerPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import shopserver.ShopServer;

/** The member centre from the side menu, and the profile behind its avatar row. */
@RunWith(RobolectricTestRunner.class)
public class MemberCentreTest {

	/**
	 * Entries that lead to UserLoginActivity when logged out. The logged-in test pairs them by
	 * index with their own screens, so the order here must match its class array.
	 */
	private static final int[] GATED = {R.id.my_order, R.id.my_address, R.id.jp_user_noti, R.id.jp_user_score_info, R.id.score_order};
	private final SyokerPrefs prefs = SyokerPrefs.getInstance(RuntimeEnvironment.getApplication());

	@Before
	public void startShop() throws Exception {
		ShopServer.ensureStarted();
		ShopServer.reset();
		prefs.clearUserInfo();
	}

	/**
	 * Builds MainActivity, taps the side-menu user row and returns the member centre that row
	 * starts; RegisterTest reuses this to start from the same place.
	 */
	static MemberCenterAcitivity memberCentre() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.jp_left_user).performClick();
		return next(main, MemberCenterAcitivity.class);
	}

	private static String opens(Activity screen, int entry) {
		screen.findViewById(entry).performClick();
		// getNextStartedActivity consumes the intent, so each call sees only the activity started
		// by its own click and not one left over from an earlier entry.
		return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
	}

	/** Types text into the screen's one field and tells whether its submit button is enabled. */
	private static boolean accepts(Activity screen, String text) {
		((EditText) screen.findViewById(R.id.findpass_email)).setText(text);
		// ChangePhoneActivity and ChangeEmailActivity share the same field and button ids, so one
		// helper checks both.
		return screen.findViewById(R.id.findpass_submit).isEnabled();
	}

	@Test
	public void loggedOutTheGatedEntriesOpenTheLoginScreenAndTheOthersTheirOwn() {
		MemberCenterAcitivity centre = memberCentre();
		// Logged out, the centre shows "登录" and "注册" where the member's name would go.
		assertTrue(texts(centre.getWindow().getDecorView()).containsAll(List.of("登录", "注册")));
		for (int entry : GATED) {
			assertEquals(UserLoginActivity.class.getName(), opens(centre, entry));
		}
		// The ungated entries, paired by index with the classes below; three of them land on
		// CommonWebAcitvity.
		int[] open = {R.id.score_store, R.id.jp_user_cart, R.id.jp_user_logistics, R.id.jp_user_olist, R.id.jp_title_rightLy};
		Class<?>[] opened = {CouponStoreActivity.class, CommonWebAcitvity.class, CommonWebAcitvity.class,
				CommonWebAcitvity.class, SettingActivity.class};
		for (int i = 0; i < open.length; i++) {
			assertEquals(opened[i].getName(), opens(centre, open[i]));
		}
	}

	@Test
	public void loggedInTheCentreShowsTheNameAndOpensTheGatedScreens() {
		LoginTest.logIn(LoginTest.loginScreen());
		MemberCenterAcitivity centre = memberCentre();
		List<String> shown = texts(centre.getWindow().getDecorView());
		assertTrue(shown.contains("test"));
		assertFalse(shown.contains("登录") || shown.contains("注册"));
		Class<?>[] gated = {MyOrderActivity.class, AddressListActivity.class, FavoriteListActivity.class,
				STScoreActivity.class, JifenOrderActivity.class};
		for (int i = 0; i < GATED.length; i++) {
			assertEquals(gated[i].getName(), opens(centre, GATED[i]));
		}
	}

	@Test
	public void profileShowsTheUserChangesPhoneAndEmailAndLogsOut() {
		LoginTest.logIn(LoginTest.loginScreen());
		MemberCenterAcitivity centre = memberCentre();
		centre.findViewById(R.id.jp_user_loginView).performClick();
		UserInfoActivity info = next(centre, UserInfoActivity.class);
		assertTrue(texts(info.getWindow().getDecorView()).containsAll(List.of("test", "13800000000", "test@shop.example")));

		info.findViewById(R.id.mobile_row).performClick();
		ChangePhoneActivity phone = next(info, ChangePhoneActivity.class);
		assertTrue(accepts(phone, "13912345678"));
		phone.findViewById(R.id.findpass_submit).performClick();
		// The screen finishes only once the change is accepted, so waiting for it puts the prefs
		// check after the shop's reply.
		until(phone::isFinishing);
		assertEquals("13912345678", prefs.getMobile());

		info.findViewById(R.id.email_row).performClick();
		ChangeEmailActivity email = next(info, ChangeEmailActivity.class);
		assertTrue(accepts(email, "xm@shop.example"));
		email.findViewById(R.id.findpass_submit).performClick();
		until(email::isFinishing);
		assertEquals("xm@shop.example", prefs.getEmail());

		// Logout is checked on the centre left behind. Its labels must come back, the profile must
		// finish, and the stored sign must be emptied.
		info.findViewById(R.id.logout_btn).performClick();
		View root = centre.getWindow().getDecorView();
		until(() -> texts(root).containsAll(List.of("登录", "注册")));
		assertTrue(info.isFinishing());
		assertFalse(prefs.isLogin() || texts(root).contains("test"));
		assertEquals("", prefs.getSign());
	}

	@Test
	public void onlyValidPhoneAndEmailAreSentAndARefusedPhoneIsNotStored() {
		LoginTest.logIn(LoginTest.loginScreen());
		ChangeEmailActivity email = Robolectric.buildActivity(ChangeEmailActivity.class).setup().get();
		// Neither a domain without a dot nor a missing @ enables submit.
		assertFalse(accepts(email, "xm@shop"));
		assertFalse(accepts(email, "xm shop.example"));
		ChangePhoneActivity phone = Robolectric.buildActivity(ChangePhoneActivity.class).setup().get();
		// Ten digits keep submit disabled. The member's current number is well formed and gets
		// sent, but the shop refuses it with 手机号码修改失败, so the screen stays open and the stored
		// number is unchanged.
		assertFalse(accepts(phone, "1391234567"));
		assertTrue(accepts(phone, "13800000000"));
		phone.findViewById(R.id.findpass_submit).performClick();
		until(() -> "手机号码修改失败".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(phone.isFinishing());
		assertEquals("13800000000", prefs.getMobile());
	}
}
