/*
 * Fetches the popup advertisement from the index popupad action, with no parameters or sign. The
 * reply is parsed with AdvertiseDataResponse.fromJson. Only on error 0 are both advertise and
 * mStatus updated, and OnMessageResponse is called afterwards whatever the error code.
 */
package com.daltabex.syoker.model;

import android.content.Context;

import com.external.androidquery.callback.AjaxStatus;
import com.daltabex.beeframework.model.BaseModel;
import com.daltabex.beeframework.model.BeeCallback;
import com.daltabex.beeframework.protocol.STATUS;
import com.daltabex.syoker.bean.ADVERTISE;
import com.daltabex.syoker.protocol.AdvertiseDataResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class AdvertiseModel extends BaseModel {

	public STATUS mStatus = new STATUS();
	public ADVERTISE advertise;

	public AdvertiseModel(Context context) {
		super(context);
	}

	public void fetchData() {

		BeeCallback<JSONObject> callback = new BeeCallback<JSONObject>() {
			public void callback(String url, JSONObject jo, AjaxStatus status) {
				AdvertiseModel.this.callback(url, jo, status);
				AdvertiseDataResponse respone = new AdvertiseDataResponse();
				try {
					respone.fromJson(jo);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Unlike most models here, mStatus is not touched on failure. After an error it
				// still holds the last successful status, which starts as a fresh STATUS.
				if (respone.status.error == 0) {
					advertise = respone.advertise;
					mStatus = respone.status;
				}
				try {
					OnMessageResponse(url, jo, status);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};
		String url = "app=index&act=popupad&version=v2";
		callback.url(url).type(JSONObject.class);
		aq.ajax(callback);
	}
}
