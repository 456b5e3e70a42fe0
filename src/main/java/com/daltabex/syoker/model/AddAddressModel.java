/*
 * Posts a new address to the member add_address action and keeps the parsed status of the reply.
 * The callback first runs the base callback, then parses the body into AddAddressRespone and
 * stores its status in mStatus. Only after that does it call OnMessageResponse, so code reacting
 * there already sees the new status.
 */
package com.daltabex.syoker.model;

import android.content.Context;

import com.external.androidquery.callback.AjaxStatus;
import com.daltabex.beeframework.model.BaseModel;
import com.daltabex.beeframework.model.BeeCallback;
import com.daltabex.beeframework.protocol.STATUS;
import com.daltabex.syoker.protocol.AddAddressRespone;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddAddressModel extends BaseModel {

	public STATUS mStatus = new STATUS();
	public AddAddressModel(Context context) {
		super(context);
	}

	public void add(String sign, Map<String, Object> params) {
		BeeCallback<JSONObject> callback = new BeeCallback<JSONObject>() {
			public void callback(String url, JSONObject jo, AjaxStatus status) {
				AddAddressModel.this.callback(url, jo, status);
				AddAddressRespone respone = new AddAddressRespone();
				try {
					respone.fromJSON(jo);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				mStatus = respone.status;
				try {
					OnMessageResponse(url, jo, status);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};
		// The sign goes in the query string, while the address fields are attached separately
		// through params().
		String url = "app=member&act=add_address&version=v2&sign="+sign;
		callback.url(url).type(JSONObject.class).params(params);
		aq.ajax(callback);
	}
}
