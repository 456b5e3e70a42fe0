/*
 * Loads a goods list from the index jifen action, with the query string built from params by
 * STUtils.mapToString and no sign. The reply is parsed as CouponGoodsListRespone. On error 0 the
 * data list is replaced in place by goodsList, and OnMessageResponse follows. The model keeps no
 * status field of its own, so only the list shows what a reply changed.
 */
package com.daltabex.syoker.model;

import android.content.Context;

import com.external.androidquery.callback.AjaxStatus;
import com.daltabex.beeframework.model.BaseModel;
import com.daltabex.beeframework.model.BeeCallback;
import com.daltabex.syoker.bean.GOODS;
import com.daltabex.syoker.protocol.CouponGoodsListRespone;
import com.daltabex.syoker.util.STUtils;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CouponStoreListModel extends BaseModel {

	public ArrayList<GOODS>data  = new ArrayList<GOODS>(); 
	public CouponStoreListModel(Context context) {
		super(context);
	}
	public CouponStoreListModel() {
		super();
	}

	public void get(Map<String, Object> params) {
		BeeCallback<JSONObject> callback = new BeeCallback<JSONObject>() {
			public void callback(String url, JSONObject jo, AjaxStatus status) {
				CouponStoreListModel.this.callback(url, jo, status);
				CouponGoodsListRespone respone = new CouponGoodsListRespone();
				try {
					respone.fromJSON(jo);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				if (respone.status.error == 0) {
					ArrayList<GOODS> temp = respone.goodsList;
					// A non-empty list replaces the contents, and a null or empty one clears data.
					// For example, 4 goods followed by an empty reply leaves 0.
					if (temp != null && temp.size() > 0){
						data.clear();
						data.addAll(temp);
					}else if (temp == null || temp.size() == 0){
						data.clear();
					}
				}
				try {
					OnMessageResponse(url, jo, status);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};

		String param = STUtils.getInstance(). mapToString(params);
		String url = "app=index&act=jifen&version=v2" + param;
		callback.url(url).type(JSONObject.class);
		aq.ajax(callback);
	}
}
