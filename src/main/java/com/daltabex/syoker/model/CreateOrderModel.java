/*
 * Places an order through the cart place_order action and keeps the identifiers the server
 * returns. The callback parses the status straight into the model's own mStatus object. On error 0
 * it then reads order_id, totalprice and ordernum from the reply's data object. OnMessageResponse
 * runs after those fields are set.
 */
package com.daltabex.syoker.model;

import android.content.Context;

import com.external.androidquery.callback.AjaxStatus;
import com.daltabex.beeframework.model.BaseModel;
import com.daltabex.beeframework.model.BeeCallback;
import com.daltabex.beeframework.protocol.STATUS;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateOrderModel extends BaseModel {

	public STATUS		mStatus	= new STATUS();
	public String		orderId;
	public String		totalPrice;
	public String		orderNum;

	public CreateOrderModel() {
		super();
	}

	public CreateOrderModel(Context context) {
		super(context);
	}
	/**
	 * 提交订单
	 */
	public void submit(String sign,Map<String, Object> params) {

		BeeCallback<JSONObject> callback = new BeeCallback<JSONObject>() {
			public void callback(String url, JSONObject jo, AjaxStatus status) {
				// A null body (the request failed) is dropped: no status update and no listener call.
				if (jo == null) return;
				CreateOrderModel.this.callback(url, jo, status);
				try {
					// mStatus is filled through its own fromJson rather than reassigned, so the
					// model keeps one STATUS instance across calls.
					mStatus.fromJson(jo);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				if (mStatus.error == 0) {
					// All three values are read with optString, so a missing key inside data gives
					// an empty string.
					orderId = jo.optJSONObject("data").optString("order_id");
					totalPrice = jo.optJSONObject("data").optString("totalprice");
					orderNum = jo.optJSONObject("data").optString("ordernum");
				}
				try {
					OnMessageResponse(url, jo, status);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};

		String url = "app=cart&act=place_order&version=v2&sign="+sign;
		callback.url(url).type(JSONObject.class).params(params);
		aq.ajax(callback);
	}

}
