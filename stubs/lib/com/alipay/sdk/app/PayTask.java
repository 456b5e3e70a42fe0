/*
 * Stand-in for the Alipay SDK's PayTask, which no registry serves. No one pays: pay() answers
 * resultStatus 6001 (cancelled by the user), unless a test has set another status with
 * testResultStatus (9000 paid, 8000 being confirmed, 4000 failed).
 */
package com.alipay.sdk.app;

import android.content.Context;

public class PayTask {

	private static String resultStatus = "6001";

	public PayTask(Context context) {
	}

	/** For tests only: the resultStatus every payment answers from now on. */
	public static void testResultStatus(String status) {
		resultStatus = status;
	}

	/**
	 * Pays the order that orderInfo describes; call it off the UI thread. The answer reads
	 * resultStatus={code};memo={text};result={the order info}.
	 */
	public String pay(String orderInfo) {
		String memo = "9000".equals(resultStatus) ? "" : "unpaid";
		return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + orderInfo + "}";
	}
}
