/*
 * Sends an order_shouhuo request to the member app, with the sign in the query and the fields in
 * params. A null reply is ignored. Otherwise the reply is parsed as IsCollectedRespone and its
 * status replaces mStatus. On error 0 its isFavorite value is stored in addSuccess, after which
 * OnMessageResponse runs.
 */
package com.daltabex.syoker.model;

import android.content.Context;

import com.external.androidquery.callback.AjaxStatus;
import com.daltabex.beeframework.model.BaseModel;
import com.daltabex.beeframework.model.BeeCallback;
import com.daltabex.beeframework.protocol.STATUS;
import com.daltabex.syoker.protocol.IsCollectedRespone;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmDeliveryModel extends BaseModel {

	public STATUS		mStatus	= new STATUS();
	public String		addSuccess;
	String				pkName;
	public String		rootpath;

	public ConfirmDeliveryModel(Context context) {
		super(context);
	}

	public void confirm(String sign, Map<String, Object> params) {
		BeeCallback<JSONObject> callback = new BeeCallback<JSONObject>() {
			public void callback(String url, JSONObject jo, AjaxStatus status) {
				if (jo != null) {
					ConfirmDeliveryModel.this.callback(url, jo, status);
					IsCollectedRespone respone = new IsCollectedRespone();
					try {
						respone.fromJSON(jo);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					mStatus = respone.status;
					// addSuccess is overwritten only on success, so a failed request leaves the
					// prior value in place.
					if (respone.status.error == 0) {
						addSuccess = respone.isFavorite;
					}
					try {
						OnMessageResponse(url, jo, status);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		};
		if (params != null) {
			String url = "app=member&version=v2&act=order_shouhuo&sign=" + sign;
			callback.url(url).type(JSONObject.class).params(params);
		}
		aq.ajax(callback);
	}
}
