/*
 * Collects order fields through setters. pay() then quotes each one into key="value" pairs joined
 * by &. It runs the Alipay PayTask on a new thread, because that call blocks, and posts the
 * outcome to the main thread through a Handler on the main looper. Every setter should be called
 * before pay(), since an unset field appears in the string as the text null.
 */
package com.daltabex.syoker.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

/**
 * 支付宝支付：由订单字段拼出订单信息，在后台线程调用支付，结果在主线程交给 PayCallBack
 */
public class AlipayHelper {

	public enum PAY_STATUS {
		SUCCESS, FAIL, CONFIRMING
	}

	public interface PayCallBack {
		void onPayBack(String price, PAY_STATUS status);
	}

	private Context mContext;
	private String seller, price, tradeNo, partnerId, notifyURL, orderTitle, discription;
	private PayCallBack payCallBack;

	public AlipayHelper(Context context) {
		mContext = context;
	}

	public void setSeller(String seller) {
		this.seller = seller;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setTradeNo(String tradeNo) {
		this.tradeNo = tradeNo;
	}

	public void setPartnerId(String partnerId) {
		this.partnerId = partnerId;
	}

	public void setNotifyURL(String notifyURL) {
		this.notifyURL = notifyURL;
	}

	public void setOrderTitle(String orderTitle) {
		this.orderTitle = orderTitle;
	}

	public void setDiscription(String discription) {
		this.discription = discription;
	}

	public void setPayCallBack(PayCallBack payCallBack) {
		this.payCallBack = payCallBack;
	}

	public void pay() {
		final String orderInfo = "partner=\"" + partnerId + "\"&seller_id=\"" + seller
				+ "\"&out_trade_no=\"" + tradeNo + "\"&subject=\"" + orderTitle
				+ "\"&body=\"" + discription + "\"&total_fee=\"" + price
				+ "\"&notify_url=\"" + notifyURL + "\"";
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				String result = new PayTask(mContext).pay(orderInfo);
				// Only the start of the result is read: resultStatus={9000} gives SUCCESS, {8000}
				// gives CONFIRMING, and anything else gives FAIL.
				final PAY_STATUS status = result.startsWith("resultStatus={9000}") ? PAY_STATUS.SUCCESS
						: result.startsWith("resultStatus={8000}") ? PAY_STATUS.CONFIRMING : PAY_STATUS.FAIL;
				handler.post(new Runnable() {
					@Override
					public void run() {
						// Without a callback the result is dropped.
						if (payCallBack != null) {
							// price is read from the field when the result arrives, so a setPrice
							// call made after pay() changes what the callback receives.
							payCallBack.onPayBack(price, status);
						}
					}
				});
			}
		}).start();
	}
}
