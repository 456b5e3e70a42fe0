/*
 * Stand-in for the Umeng social SDK's UMServiceFactory, which no registry serves. There is no
 * platform to sign in to: every sign-in is cancelled, unless a test has given an account with
 * testAccount, which the service then reports as each platform would.
 */
package com.umeng.socialize.controller;

public class UMServiceFactory {

	static String uid;
	static String accessToken;
	static String nickname;

	public static UMSocialService getUMSocialService(String descriptor) {
		return new UMSocialService();
	}

	/** For tests only: the account every platform signs in with from now on; a null uid removes it. */
	public static void testAccount(String uid, String accessToken, String nickname) {
		UMServiceFactory.uid = uid;
		UMServiceFactory.accessToken = accessToken;
		UMServiceFactory.nickname = nickname;
	}
}
