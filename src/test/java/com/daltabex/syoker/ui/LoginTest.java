/*
 * Checks the login screen: name and password against ShopServer, the three social buttons through
 * the stubbed UMServiceFactory.testAccount, and the shop account through a redirect via
 * ThirdLoginActivity with a stubbed TopAndroidClient account. Every test starts logged out on a
 * reset server, and both stubs are cleared afterwards. Success is read from prefs: isLogin, a
 * non-empty sign and the user name. loginScreen and logIn are static so that other tests can reuse
 * them.
 */
package com.daltabex.syoker.ui;

import static com.daltabex.syoker.Await.next;
import static com.daltabex.syoker.Await.texts;
import static com.daltabex.syoker.Await.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.daltabex.syoker.R;
import com.daltabex.syoker.ui.activity.*;
import com.daltabex.syoker.util.SyokerPrefs;
import com.taobao.top.android.TopAndroidClient;
import com.umeng.socialize.controller.UMServiceFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** Login with name and password, and through QQ, WeChat, Weibo and the shop account. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	/**
	 * The three social buttons, all of which sign in through the one stubbed account.
	 */
	private static final int[] SOCIAL = {R.id.login_qq, R.id.login_wx, R.id.login_sina};
	/**
	 * The same preference store that the screens write the login into.
	 */
	private final SyokerPrefs prefs = SyokerPrefs.getInstance(RuntimeEnvironment.getApplication());

	@Before
	public void startShop() throws Exception {
		ShopServer.ensureStarted();
		ShopServer.reset();
		// Clears any login left by an earlier test, so isLogin only turns true through this test's
		// steps.
		prefs.clearUserInfo();
	}

	@After
	public void noThirdAccounts() {
		UMServiceFactory.testAccount(null, null, null);
		TopAndroidClient.testAccount(null, null);
	}

	static UserLoginActivity loginScreen() {
		return Robolectric.buildActivity(UserLoginActivity.class).setup().get();
	}

	/** Logs the seeded member in on this login screen; the LOGIN broadcast closes it. */
	static void logIn(UserLoginActivity login) {
		((EditText) login.findViewById(R.id.login_inputAccount)).setText("test");
		((EditText) login.findViewById(R.id.login_inputPass)).setText("123456");
		// The seeded member's name and password; a successful login finishes the screen, which is
		// what is awaited next.
		login.findViewById(R.id.login_submit).performClick();
		until(login::isFinishing);
	}

	@Test
	public void rightPairLogsInAndTheMemberCentreShowsTheUser() {
		// The member centre's login button opens the login screen; once that closes, the centre
		// must show the user name and no longer offer 登录.
		MemberCenterAcitivity centre = MemberCentreTest.memberCentre();
		centre.findViewById(R.id.login_btn).performClick();
		logIn(next(centre, UserLoginActivity.class));
		assertTrue(prefs.isLogin() && !prefs.getSign().isEmpty());
		View root = centre.getWindow().getDecorView();
		assertTrue(texts(root).contains("test"));
		assertFalse(texts(root).contains("登录"));
	}

	@Test
	public void buttonWaitsForBothFieldsAndAWrongPairShowsTheServersMessage() {
		UserLoginActivity login = loginScreen();
		View submit = login.findViewById(R.id.login_submit);
		EditText name = login.findViewById(R.id.login_inputAccount), pass = login.findViewById(R.id.login_inputPass);
		name.setText("test");
		// Submit stays disabled until both fields have text, and goes back to disabled as soon as
		// either is emptied.
		assertFalse(submit.isEnabled());
		pass.setText("654321");
		assertTrue(submit.isEnabled());
		name.setText("");
		assertFalse(submit.isEnabled());
		name.setText("test");
		submit.performClick();
		// A wrong password leaves the screen open and shows the server's message as a toast.
		until(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(login.isFinishing() || prefs.isLogin());
		login.findViewById(R.id.login_findpass).performClick(); // 忘记密码
		assertTrue(texts(next(login, JPUserRegisterPhoneActivity.class).getWindow().getDecorView()).contains("找回密码"));
	}

	@Test
	public void eachSocialPlatformLogsItsAccountIn() {
		// One stubbed account serves all three buttons; prefs are cleared at each round, so the
		// wait is for that button's own login.
		UMServiceFactory.testAccount("10001", "token-10001", "小明");
		for (int button : SOCIAL) {
			prefs.clearUserInfo();
			loginScreen().findViewById(button).performClick();
			until(prefs::isLogin);
			// The stored name only has to begin with the stubbed nickname.
			assertTrue(prefs.getUserName().startsWith("小明"));
			assertFalse(prefs.getSign().isEmpty());
		}
	}

	@Test
	public void shopAccountLogsInThroughTheRedirectAndClosesTheLoginScreen() {
		TopAndroidClient.testAccount("tb-9", "淘气");
		UserLoginActivity login = loginScreen();
		login.findViewById(R.id.login_tb).performClick();
		// The shop-account button opens ThirdLoginActivity, which then starts UserLoginActivity
		// again, and the original login screen finishes.
		next(next(login, ThirdLoginActivity.class), UserLoginActivity.class);
		until(login::isFinishing);
		assertEquals("淘气", prefs.getUserName());
		assertFalse(prefs.getSign().isEmpty());
	}

	@Test
	public void withoutAThirdAccountNobodyIsLoggedIn() throws Exception {
		UserLoginActivity login = loginScreen();
		for (int button : SOCIAL) {
			login.findViewById(button).performClick();
		}
		login.findViewById(R.id.login_tb).performClick();
		next(next(login, ThirdLoginActivity.class), UserLoginActivity.class);
		// With no stubbed accounts, twenty rounds of idling and 10 ms sleeps give any late reply
		// time to arrive before the check that nobody was logged in.
		for (int i = 0; i < 20; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertFalse(prefs.isLogin() || login.isFinishing());
	}
}
