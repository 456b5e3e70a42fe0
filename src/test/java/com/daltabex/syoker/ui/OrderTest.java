package com.daltabex.syoker.ui;

import static com.daltabex.syoker.Await.reply;

import com.daltabex.syoker.model.UserLoginModel;
import com.daltabex.syoker.util.SyokerPrefs;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {

	/** Logs the seeded member in and keeps the sign as UserLoginActivity does. */
	static void signIn() {
		UserLoginModel login = new UserLoginModel(RuntimeEnvironment.getApplication());
		Map<String, Object> form = new HashMap<String, Object>();
		form.put("name", "test");
		form.put("password", "123456");
		reply(login, () -> login.login(form));
		SyokerPrefs.getInstance(RuntimeEnvironment.getApplication()).setSign(login.data.sign);
	}
}
