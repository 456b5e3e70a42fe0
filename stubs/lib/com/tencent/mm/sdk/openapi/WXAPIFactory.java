/*
 * Stand-in for the WeChat SDK's WXAPIFactory, which no registry serves. No one pays: every
 * payment answers -2 (cancelled by the user), unless a test has set another code with
 * testErrCode (0 paid, -1 failed).
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {

	private static int errCode = -2;

	public static IWXAPI createWXAPI(Context context, String appId) {
		return (tradeNo, totalFee, body) -> errCode;
	}

	/** For tests only: the code every payment answers from now on. */
	public static void testErrCode(int code) {
		errCode = code;
	}
}
