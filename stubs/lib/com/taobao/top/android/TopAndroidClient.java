/*
 * Stand-in for the Taobao TOP Android SDK's TopAndroidClient, which no registry serves: only the
 * members this app calls. There is no shop-account server: authorize() answers a refusal, unless
 * a test has given an account with testAccount, which then signs in with the keys the app reads.
 */
package com.taobao.top.android;

import android.net.Uri;

import com.taobao.top.android.auth.AccessToken;

import java.util.Date;

public class TopAndroidClient {

	private static String testUserId;
	private static String testUserNick;

	public static TopAndroidClient getAndroidClientByAppKey(String appKey) {
		return new TopAndroidClient();
	}

	/** For tests only: the account authorize() signs in with from now on; a null id removes it. */
	public static void testAccount(String userId, String userNick) {
		testUserId = userId;
		testUserNick = userNick;
	}

	/** Where the sign-in page would send its answer: the fragment holds the token's values. */
	public String getRedirectURI() {
		return "toplogin://authorize/callback";
	}

	/** The server's time; the stand-in has no server, so it is this device's. */
	public Date getTime() {
		return new Date();
	}

	/** The stand-in calls no shop API, so it keeps no token. */
	public void addAccessToken(AccessToken token) {
	}

	/**
	 * The answer of the sign-in page: getRedirectURI() with the error in its query when refused,
	 * else with the token's values in its fragment. The caller hands it to the screen that
	 * handles getRedirectURI(), as a browser would.
	 */
	public String authorize() {
		Uri.Builder answer = Uri.parse(getRedirectURI()).buildUpon();
		if (testUserId == null) {
			answer.appendQueryParameter("error", "access_denied");
			answer.appendQueryParameter("error_description", "authorization refused");
		} else {
			answer.fragment("access_token=token-" + testUserId + "&taobao_user_id=" + testUserId
					+ "&taobao_user_nick=" + testUserNick);
		}
		return answer.build().toString();
	}
}
