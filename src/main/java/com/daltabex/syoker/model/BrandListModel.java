/*
 * Requests one page of brands, with the caller's params turned into text by STUtils.mapToString.
 * The reply is parsed with BrandListRespone, and its brands are copied into data before the
 * listeners run.
 */
package com.daltabex.syoker.model;

import android.content.Context;

import com.external.androidquery.callback.AjaxStatus;
import com.daltabex.beeframework.model.BaseModel;
import com.daltabex.beeframework.model.BeeCallback;
import com.daltabex.syoker.bean.BRAND;
import com.daltabex.syoker.protocol.BrandListRespone;
import com.daltabex.syoker.util.STUtils;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads one page of brands, each with its goods.
 */
public class BrandListModel extends BaseModel {

	public ArrayList<BRAND> data = new ArrayList<BRAND>();

	public BrandListModel(Context context) {
		super(context);
	}

	public void fetchBrandListData(Map<String, Object> params) {
		BeeCallback<JSONObject> callback = new BeeCallback<JSONObject>() {
			public void callback(String url, JSONObject jo, AjaxStatus status) {
				// The hook runs before any parsing, while data still holds the previous page.
				BrandListModel.this.callback(url, jo, status);
				BrandListRespone respone = new BrandListRespone();
				try {
					// A parse failure is only logged, and the callback goes on with whatever
					// respone holds.
					respone.fromJSON(jo);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// data holds the latest page only; the screen appends it to its own list.
				data.clear();
				// data was already emptied above, so after an error status the listeners see no
				// brands.
				if (respone.status.error == 0) {
					data.addAll(respone.brandList);
				}
				try {
					OnMessageResponse(url, jo, status);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};
		// The params text is appended directly after version=v2 with no separator added here.
		// BeeQuery later puts the server address in front.
		String url = "app=index&act=brand&version=v2" + STUtils.getInstance().mapToString(params);
		callback.url(url).type(JSONObject.class);
		aq.ajax(callback);
	}
}
