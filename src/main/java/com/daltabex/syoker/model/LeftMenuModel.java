/*
 * Requests the category list and parses it with LeftMenuDataResponse. Only on success does it
 * replace the contents of leftMenus, and listeners are always notified afterwards.
 */
package com.daltabex.syoker.model;

import android.content.Context;

import com.external.androidquery.callback.AjaxStatus;
import com.daltabex.beeframework.model.BaseModel;
import com.daltabex.beeframework.model.BeeCallback;
import com.daltabex.syoker.bean.LEFT_MENU;
import com.daltabex.syoker.protocol.LeftMenuDataResponse;
import com.daltabex.syoker.util.STUtils;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the categories; leftMenus is refilled in place, as the adapters hold this list.
 */
public class LeftMenuModel extends BaseModel {

	public ArrayList<LEFT_MENU> leftMenus = new ArrayList<LEFT_MENU>();

	public LeftMenuModel(Context context) {
		super(context);
	}

	public void fetchMenuData(Map<String, Object> params) {
		BeeCallback<JSONObject> callback = new BeeCallback<JSONObject>() {
			public void callback(String url, JSONObject jo, AjaxStatus status) {
				// The hook runs before parsing, while leftMenus still holds the previous
				// categories.
				LeftMenuModel.this.callback(url, jo, status);
				LeftMenuDataResponse respone = new LeftMenuDataResponse();
				try {
					respone.fromJson(jo);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// A failed reply keeps the previous categories; unlike the goods and brand models,
				// the list is not emptied.
				if (respone.status.error == 0) {
					// clear and addAll work on the same list object, so references to it held
					// elsewhere stay valid. Assigning a new list would leave those holders on the
					// old one.
					leftMenus.clear();
					leftMenus.addAll(respone.data);
				}
				try {
					OnMessageResponse(url, jo, status);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};
		// The params text is appended directly after version=v2, with no separator added here.
		String url = "app=index&act=category&version=v2" + STUtils.getInstance().mapToString(params);
		callback.url(url).type(JSONObject.class);
		aq.ajax(callback);
	}
}
