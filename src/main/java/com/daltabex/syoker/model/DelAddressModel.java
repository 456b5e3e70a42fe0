/*
 * Deletes an address through the member delete_address action, with the sign in the query and the
 * address fields in params. The reply is read with the same AddAddressRespone parser used for
 * adding. Only its status is kept, replacing mStatus before OnMessageResponse is called.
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

public class DelAddressModel extends BaseModel {

	public STATUS mStatus = new STATUS();

	public DelAddressModel(Context context) {
		super(context);
	}

	public void del(String sign,Map<String, Object> params) {
		BeeCallback<JSONObject> callback = new BeeCallback<JSONObject>() {
			public void callback(String url, JSONObject jo, AjaxStatus status) {
				DelAddressModel.this.callback(url, jo, status);
				AddAddressRespone respone = new AddAddressRespone();
				try {
					respone.fromJSON(jo);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// mStatus is replaced even on failure, so after the call it reflects this reply's
				// error code.
				mStatus = respone.status;
				try {
					OnMessageResponse(url, jo, status);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};
		String url = "app=member&act=delete_address&version=v2&sign="+ sign;
		callback.url(url).type(JSONObject.class).params(params);
		aq.ajax(callback);
	}
}
