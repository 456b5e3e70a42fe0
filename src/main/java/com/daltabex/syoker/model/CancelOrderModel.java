/*
 * Sends an order cancellation to the member order_cancel action, with the sign in the query string
 * and the request fields in params. The reply is parsed as CommonRespone. Its status always
 * replaces mStatus, and its data string is kept in data only when error is 0. OnMessageResponse
 * runs last, after both fields are set.
 */
package com.daltabex.syoker.model;

import android.content.Context;

import com.external.androidquery.callback.AjaxStatus;
import com.daltabex.beeframework.model.BaseModel;
import com.daltabex.beeframework.model.BeeCallback;
import com.daltabex.beeframework.protocol.STATUS;
import com.daltabex.syoker.protocol.CommonRespone;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CancelOrderModel extends BaseModel {

	public STATUS		mStatus	= new STATUS();
	public String		data;
	String				pkName;
	public String		rootpath;

	public CancelOrderModel(Context context) {
		super(context);
	}

	public void cancel(String sign, Map<String, Object> params) {
		BeeCallback<JSONObject> callback = new BeeCallback<JSONObject>() {
			public void callback(String url, JSONObject jo, AjaxStatus status) {
				CancelOrderModel.this.callback(url, jo, status);
				CommonRespone respone = new CommonRespone();
				try {
					respone.fromJSON(jo);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				mStatus = respone.status;
				// On failure, data keeps the value from any earlier call.
				if (respone.status.error == 0) {
					data = respone.data;
				}
				try {
					OnMessageResponse(url, jo, status);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};
		String url = "app=member&act=order_cancel&version=v2&sign=" + sign;
		callback.url(url).type(JSONObject.class).params(params);
		aq.ajax(callback);
	}
}
