/*
 * Submits an email change to the index email action and keeps the raw data field of the reply in
 * changeSuccess. Null reply bodies are ignored. No status is parsed here, so changeSuccess is set
 * whether or not the server reported an error.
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

public class ChangeEmailModel extends BaseModel {

	public STATUS		mStatus	= new STATUS();
	public String		changeSuccess;
	String				pkName;
	public String		rootpath;

	public ChangeEmailModel(Context context) {
		super(context);
	}

	public void change(String sign, Map<String, Object> params) {
		BeeCallback<JSONObject> callback = new BeeCallback<JSONObject>() {
			public void callback(String url, JSONObject jo, AjaxStatus status) {
				if (jo != null) {
					ChangeEmailModel.this.callback(url, jo, status);
					// optString yields an empty string when data is absent, and turns a non-string
					// value into its string form.
					changeSuccess = jo.optString("data");
					try {
						OnMessageResponse(url, jo, status);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		};
		if (params != null) {
			String url = "app=index&act=email&version=v2&sign="+sign;
			callback.url(url).type(JSONObject.class).params(params);
		}
		aq.ajax(callback);
	}
}
