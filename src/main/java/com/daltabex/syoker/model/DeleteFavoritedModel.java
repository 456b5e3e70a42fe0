/*
 * Removes a favorite through the index delete_favorite action, although its method is named add. A
 * null reply is ignored. Otherwise the reply is parsed as IsCollectedRespone and its status
 * replaces mStatus. On error 0 its isFavorite value is stored in delSuccess, and then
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

public class DeleteFavoritedModel extends BaseModel {

	public STATUS		mStatus	= new STATUS();
	public String		delSuccess;
	String				pkName;
	public String		rootpath;

	public DeleteFavoritedModel(Context context) {
		super(context);
	}

	public void add(String sign, Map<String, Object> params) {
		BeeCallback<JSONObject> callback = new BeeCallback<JSONObject>() {
			public void callback(String url, JSONObject jo, AjaxStatus status) {
				if (jo != null) {
					DeleteFavoritedModel.this.callback(url, jo, status);
					IsCollectedRespone respone = new IsCollectedRespone();
					try {
						respone.fromJSON(jo);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					mStatus = respone.status;
					// delSuccess holds the server's isFavorite string, not a boolean, and on error
					// it keeps its previous value.
					if (respone.status.error == 0) {
						delSuccess = respone.isFavorite;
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
			String url = "app=index&act=delete_favorite&version=v2&sign="+sign;
			callback.url(url).type(JSONObject.class).params(params);
		}
		aq.ajax(callback);
	}
}
