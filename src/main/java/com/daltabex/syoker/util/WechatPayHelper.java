/*
 * Singleton that keeps the trade number, product name and price between the setter calls and
 * pay(). pay takes a copy of them and converts the price from yuan to hundredths. It calls the
 * WeChat API off the main thread and reports the outcome as a PAY_SUCCESS or PAY_FAILED broadcast
 * posted on the main thread.
 */
package com.daltabex.syoker.util;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信支付（单例）：在后台线程调用支付，结果以 PAY_SUCCESS / PAY_FAILED 广播发出
 */
public class WechatPayHelper {

	private static WechatPayHelper instance;
	private Context mContext;
	private String tradeNo, productName;
	private float price;

	public static WechatPayHelper getInstance(Context context) {
		if (instance == null) {
			instance = new WechatPayHelper();
		}
		// Stores the application context, refreshed on every call, so the singleton never keeps an
		// activity alive.
		instance.mContext = context.getApplicationContext();
		return instance;
	}

	public void setTradeNo(String tradeNo) {
		this.tradeNo = tradeNo;
	}

	/** 价格，单位元 */
	public void setPrice(float price) {
		this.price = price;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void pay() {
		final Context context = mContext;
		// Copied into finals so that setter calls made after pay() cannot change a payment already
		// under way.
		final String tradeNo = this.tradeNo, body = productName;
		// Rounding instead of casting stops a float product just under a whole number, such as
		// 1233.9999, from dropping to 1233.
		final int totalFee = Math.round(price * 100);
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				final int errCode = WXAPIFactory.createWXAPI(context, "YOUR_WEIXIN_APP_ID").pay(tradeNo, totalFee, body);
				handler.post(new Runnable() {
					@Override
					public void run() {
						// Only errCode 0 counts as success, and any other value is broadcast as
						// failure.
						context.sendBroadcast(new Intent(errCode == 0 ? "PAY_SUCCESS" : "PAY_FAILED"));
					}
				});
			}
		}).start();
	}
}
