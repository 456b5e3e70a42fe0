/*
 * Walks registration by phone against a reset ShopServer: number screen, validation-code screen,
 * then name and password. The full flow starts at the member centre and passes each step's started
 * intent on to the next. The verification code is read from ShopServer rather than typed blind.
 * The other tests build a single step directly, carrying the mobile extra the previous step would
 * have passed, to check its validation and the shop's refusals. A successful registration must
 * close every step and leave the new member logged in.
 */
package com.daltabex.syoker.ui;

import static com.daltabex.syoker.Await.next;
import static com.daltabex.syoker.Await.texts;
import static com.daltabex.syoker.Await.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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

import shopserver.ShopServer;

/** Registration by phone: number, validation code, name and password. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

	/**
	 * A number the seed has not registered; the seeded member uses 13800000000.
	 */
	private static final String MOBILE = "13912345678";
	private final SyokerPrefs prefs = SyokerPrefs.getInstance(RuntimeEnvironment.getApplication());

	@Before
	public void startShop() throws Exception {
		ShopServer.ensureStarted();
		ShopServer.reset();
		prefs.clearUserInfo();
	}

	private static void type(Activity screen, int field, String text) {
		((EditText) screen.findViewById(field)).setText(text);
	}

	/**
	 * Opens a later step of the flow directly, with the mobile extra the previous step would pass.
	 */
	private static <T extends Activity> T withMobile(Class<T> screen) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("mobile", MOBILE);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	@Test
	public void newNumberRegistersAndTheMemberCentreShowsTheNewUser() {
		MemberCenterAcitivity centre = MemberCentreTest.memberCentre();
		centre.findViewById(R.id.register_btn).performClick();
		RegistePhoneActivity phone = next(centre, RegistePhoneActivity.class);
		type(phone, R.id.findpass_email, MOBILE);
		phone.findViewById(R.id.findpass_submit).performClick();
		until(() -> shadowOf(phone).peekNextStartedActivity() != null);
		PhoneValidateActivity code = next(phone, PhoneValidateActivity.class);
		// The code is read from ShopServer once it has recorded one for the number.
		until(() -> ShopServer.codeFor(MOBILE) != null);
		type(code, R.id.register_validate_code, ShopServer.codeFor(MOBILE));
		// Submit is clicked again on every poll until the screen starts the next one, so a click
		// made before the screen accepts it is simply repeated.
		until(() -> {
			code.findViewById(R.id.register_validate_submit).performClick();
			return shadowOf(code).peekNextStartedActivity() != null;
		});
		UserRegisterActivity info = next(code, UserRegisterActivity.class);
		type(info, R.id.register_name, "xiaoming");
		type(info, R.id.register_pass, "secret1");
		info.findViewById(R.id.register_submit).performClick();
		until(info::isFinishing);
		// Finishing registration closes the whole chain, phone and code screens included, and
		// stores the new user's name and number.
		assertTrue(phone.isFinishing() && code.isFinishing());
		assertEquals("xiaoming", prefs.getUserName());
		assertEquals(MOBILE, prefs.getMobile());
		assertTrue(texts(centre.getWindow().getDecorView()).contains("xiaoming"));
	}

	@Test
	public void nextNeedsAWellFormedNumberThatIsNotRegistered() {
		RegistePhoneActivity phone = Robolectric.buildActivity(RegistePhoneActivity.class).setup().get();
		View next = phone.findViewById(R.id.findpass_submit);
		type(phone, R.id.findpass_email, "15412345678");
		// A number starting 154 is rejected by the form. 13800000000 passes the form but is
		// already registered, so the shop refuses it and no next screen starts.
		assertFalse(next.isEnabled());
		type(phone, R.id.findpass_email, "13800000000");
		assertTrue(next.isEnabled());
		next.performClick();
		until(() -> "手机号码已注册".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(phone).getNextStartedActivity());
	}

	@Test
	public void resendWaitsSixtySecondsAndOnlyTheSentCodeGoesOn() {
		PhoneValidateActivity code = withMobile(PhoneValidateActivity.class);
		TextView resend = code.findViewById(R.id.register_validate_btn);
		View next = code.findViewById(R.id.register_validate_submit);
		// The countdown label must show 0 to 59 seconds left: an optional digit 1 to 5, then one
		// digit. The shop must also have issued a code.
		until(() -> resend.getText().toString().matches("[1-5]?\\ds后重新获取") && ShopServer.codeFor(MOBILE) != null);
		assertFalse(resend.isEnabled());
		String sent = ShopServer.codeFor(MOBILE);
		// A code one character short keeps next disabled.
		type(code, R.id.register_validate_code, sent.substring(1));
		assertFalse(next.isEnabled());
		// Picks a four-digit code that always differs from the sent one, so the shop answers
		// 验证码不正确.
		type(code, R.id.register_validate_code, sent.equals("0000") ? "1111" : "0000");
		next.performClick();
		until(() -> "验证码不正确".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(code).getNextStartedActivity());
	}

	@Test
	public void refusedRegistrationLogsNobodyIn() {
		UserRegisterActivity info = withMobile(UserRegisterActivity.class);
		View submit = info.findViewById(R.id.register_submit);
		type(info, R.id.register_name, "test");
		// A name alone keeps submit disabled; a password is needed too.
		assertFalse(submit.isEnabled());
		type(info, R.id.register_pass, "secret1");
		submit.performClick();
		// "test" is taken. With a new name the shop still refuses, since no code was sent for this
		// number in this test, and nobody is logged in.
		until(() -> "用户名已存在".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(prefs.isLogin() || info.isFinishing());
		type(info, R.id.register_name, "xiaoming");
		submit.performClick();
		until(() -> "验证码不正确".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(prefs.isLogin() || info.isFinishing());
	}

	@Test
	public void theRegisterFormsOpenThroughTheirOwnStarters() {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		// Each register screen has its own static starter that launches it from any activity.
		UserRegisterActivity.startUserRegisterAct(host);
		next(host, UserRegisterActivity.class);
		STUserRegisterActivity.startUserRegisterAct(host);
		next(host, STUserRegisterActivity.class);
	}
}
