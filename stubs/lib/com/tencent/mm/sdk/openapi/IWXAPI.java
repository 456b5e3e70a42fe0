/*
 * Stand-in for the WeChat SDK's IWXAPI, which no registry serves, cut down to one plain payment
 * call (see WXAPIFactory for its answers).
 */
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {

	/** Pays totalFee (in fen) for the order tradeNo; returns 0 paid, -1 failed, -2 cancelled. */
	int pay(String tradeNo, int totalFee, String body);
}
