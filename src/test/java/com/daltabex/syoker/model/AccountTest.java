/*
 * Drives the account models against a local ShopServer that is started once and reset before each
 * test; each request blocks through Await.reply. form turns alternating key and value strings into
 * the parameter map the models take, and login is shared with MemberTest for its setup.
 */
package com.daltabex.syoker.model;

import static com.daltabex.syoker.Await.reply;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.daltabex.syoker.model.address.AddressListModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import shopserver.ShopServer;

/** Login, registration and the sign token, with the params the login and registration screens send. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void startShop() throws Exception {
		// Starts the server only if it is not running yet.
		ShopServer.ensureStarted();
		// Brings back the seeded data so that no test sees accounts or codes from another.
		ShopServer.reset();
	}

	/**
	 * Keys and values alternate: form("a", "1", "b", "2") gives {a=1, b=2}. A repeated key keeps
	 * its last value, and an odd count throws on the last key.
	 */
	static Map<String, Object> form(String... pairs) {
		Map<String, Object> form = new HashMap<String, Object>();
		for (int i = 0; i < pairs.length; i += 2) {
			form.put(pairs[i], pairs[i + 1]);
		}
		return form;
	}

	static UserLoginModel login(Context context, String name, String password) {
		UserLoginModel login = new UserLoginModel(context);
		return reply(login, () -> login.login(form("name", name, "password", password)));
	}

	@Test
	public void wrongPasswordAndMissingOrUnknownSignAreRefused() {
		// The seeded member "test", with a password other than its own.
		UserLoginModel login = login(context, "test", "654321");
		assertEquals(1, login.mStatus.error);
		assertEquals("用户名或密码错误", login.mStatus.msg);

		// Both an empty sign and a well-formed but unknown one must give error 1 and msg_type
		// -100.
		for (String sign : new String[] {"", "0123456789abcdef"}) {
			AddressListModel addresses = new AddressListModel(context);
			reply(addresses, () -> addresses.get(sign));
			assertEquals(1, addresses.mStatus.error);
			assertEquals(-100, addresses.mStatus.msg_type);
		}
	}

	@Test
	public void registeredNumberLogsInAndCannotRegisterAgain() {
		String mobile = "13912345678";
		IsPhoneRegistedModel check = new IsPhoneRegistedModel(context);
		// The server must report a new number as free with "ok".
		reply(check, () -> check.change("", form("mobile", mobile)));
		assertEquals("ok", check.canRegiste);

		SendValidateCodeModel code = new SendValidateCodeModel(context);
		reply(code, () -> code.get(form("mobile", mobile)));
		// The server keeps a 4-character code for this mobile.
		assertEquals(4, ShopServer.codeFor(mobile).length());
		// The code the model holds must not be the server's code.
		assertNotEquals(ShopServer.codeFor(mobile), code.validateCode);

		UserRegisterModel register = new UserRegisterModel(context);
		// Registers with the code the server keeps for this mobile.
		reply(register, () -> register.registe(form("name", "xiaoming", "password", "secret1", "mobile", mobile,
				"code", ShopServer.codeFor(mobile))));
		assertEquals(0, register.mStatus.error);
		// Registering returns a sign at once.
		assertTrue(register.user.sign.length() > 0);

		UserLoginModel login = login(context, "xiaoming", "secret1");
		assertEquals(0, login.mStatus.error);
		assertEquals(mobile, login.data.mobile);
		// Logging in issues a sign that differs from the registration's.
		assertNotEquals(register.user.sign, login.data.sign);

		// The same check model, asked again, must no longer answer "ok" for this mobile.
		reply(check, () -> check.change("", form("mobile", mobile)));
		assertNotEquals("ok", check.canRegiste);
		UserRegisterModel again = new UserRegisterModel(context);
		// Registers the same mobile again under another name, without a code, and expects error 1.
		reply(again, () -> again.registe(form("name", "xiaohong", "password", "secret2", "mobile", mobile)));
		assertEquals(1, again.mStatus.error);
	}
}
