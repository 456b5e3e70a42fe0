/*
 * Sends a check_djq request to the cart app, with the sign in the query and the fields in params.
 * The reply is parsed as CommonRespone. Its status always replaces mStatus, and its data string is
 * copied into price only when error is 0, before OnMessageResponse is called.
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

public class DaijinquanModel extends BaseModel {

	public STATUS		mStatus	= new STATUS();
	public String		price;
	String				pkName;
	public String		rootpath;

	public DaijinquanModel(Context context) {
		super(context);
	}

	public void commit(String sign, Map<String, Object> params) {
		BeeCallback<JSONObject> callback = new BeeCallback<JSONObject>() {
			public void callback(String url, JSONObject jo, AjaxStatus status) {
				DaijinquanModel.this.callback(url, jo, status);
				CommonRespone respone = new CommonRespone();
				try {
					respone.fromJSON(jo);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				mStatus = respone.status;
				// A failed check leaves price at its previous value, which is null until a call
				// succeeds.
				if (respone.status.error == 0) {
					price = respone.data;
				}
				try {
					OnMessageResponse(url, jo, status);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};
		String url = "app=cart&act=check_djq&version=v2&sign=" + sign;
		callback.url(url).type(JSONObject.class).params(params);
		aq.ajax(callback);
	}
}
