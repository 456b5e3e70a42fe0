/*
 * Posts a comment save request and exposes the server status through mStatus. The callback runs
 * BaseModel's callback, parses the reply, stores the status and then calls OnMessageResponse, so a
 * listener reading mStatus there sees the new value.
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

public class SubmitCommentModel extends BaseModel {
	/**
	 * Starts as an empty STATUS so it is non-null before the first reply. Each reply replaces the
	 * reference instead of changing this object, so a copy of the old reference does not see later
	 * results.
	 */
	public STATUS mStatus = new STATUS();

	public SubmitCommentModel(Context context) {
		super(context);
	}

	/**
	 * sign becomes the sign query value and params is sent as the request params. Only the status
	 * of the AddAddressRespone parse is read.
	 */
	public void submit(String sign, Map<String, Object> params) {
		BeeCallback<JSONObject> cb = new BeeCallback<JSONObject>() {
			@Override
			public void callback(String url, JSONObject jo, AjaxStatus status) {
				SubmitCommentModel.this.callback(url, jo, status);
				AddAddressRespone temp = new AddAddressRespone();
				try {
					temp.fromJSON(jo);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// 状态
				mStatus = temp.status;
				try {
					SubmitCommentModel.this.OnMessageResponse(url, jo, status);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};
		cb.url("app=comment&act=save&version=v2&sign=" + sign)
				.type(JSONObject.class).params(params);
		this.aq.ajax(cb);
	}
}
