/*
 * Requests the banner list, turns each element of the reply's data array into a BANNER, then
 * notifies listeners through BaseModel.
 */
package com.daltabex.syoker.model;

import android.content.Context;

import com.external.androidquery.callback.AjaxStatus;
import com.daltabex.beeframework.model.BaseModel;
import com.daltabex.beeframework.model.BeeCallback;
import com.daltabex.beeframework.protocol.STATUS;
import com.daltabex.syoker.bean.BANNER;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the home banners; banners is refilled in place.
 */
public class BannerModel extends BaseModel {

	public ArrayList<BANNER> banners = new ArrayList<BANNER>();

	public BannerModel(Context context) {
		super(context);
	}

	public void fetchBannerData() {
		BeeCallback<JSONObject> callback = new BeeCallback<JSONObject>() {
			public void callback(String url, JSONObject jo, AjaxStatus status) {
				// The hook runs before parsing, so it sees the raw reply while banners still holds
				// the previous result.
				BannerModel.this.callback(url, jo, status);
				try {
					STATUS mStatus = new STATUS();
					mStatus.fromJson(jo);
					JSONArray array = jo.optJSONArray("data");
					// On an error status, or with no data array, the old banners stay, but
					// listeners are still notified.
					if (mStatus.error == 0 && array != null) {
						// The same list object is emptied and refilled, so anything that holds
						// this reference sees the new items.
						banners.clear();
						for (int i = 0; i < array.length(); i++) {
							BANNER banner = new BANNER();
							banner.fromJSON(array.getJSONObject(i));
							banners.add(banner);
						}
					}
					OnMessageResponse(url, jo, status);
				} catch (JSONException e) {
					// A JSONException while parsing leaves banners partly filled and skips
					// OnMessageResponse.
					e.printStackTrace();
				}
			}
		};
		// BeeQuery makes this relative URL absolute. The reply is requested as a JSONObject.
		callback.url("app=index&act=flash&version=v2").type(JSONObject.class);
		aq.ajax(callback);
	}
}
