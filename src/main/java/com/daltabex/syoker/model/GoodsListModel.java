/*
 * The shared goods-page loader. fetch builds the request for a given act, parses the reply with
 * CouponGoodsListRespone, keeps its status in mStatus and the page's goods in data, then notifies
 * listeners. Subclasses such as MyFavoriteModel call fetch with another act and reuse all of this.
 */
package com.daltabex.syoker.model;

import android.content.Context;

import com.external.androidquery.callback.AjaxStatus;
import com.daltabex.beeframework.model.BaseModel;
import com.daltabex.beeframework.model.BeeCallback;
import com.daltabex.beeframework.protocol.STATUS;
import com.daltabex.syoker.bean.GOODS;
import com.daltabex.syoker.protocol.CouponGoodsListRespone;
import com.daltabex.syoker.util.STUtils;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads one page of goods, filtered by type, category, brand or keyword.
 */
public class GoodsListModel extends BaseModel {

	/**
	 * Replaced by the status of each reply, so screens read error and msg here once they are
	 * notified.
	 */
	public STATUS mStatus = new STATUS();
	public ArrayList<GOODS> data = new ArrayList<GOODS>();

	public GoodsListModel(Context context) {
		super(context);
	}

	public void fetchGoodsListData(Map<String, Object> params) {
		// Uses act goods, so the request is "app=index&act=goods&version=v2" followed by the
		// params text.
		fetch("goods", params);
	}

	/** One page of goods from app=index&act=<act>. */
	protected void fetch(String act, Map<String, Object> params) {
		BeeCallback<JSONObject> callback = new BeeCallback<JSONObject>() {
			public void callback(String url, JSONObject jo, AjaxStatus status) {
				// The hook runs first, while mStatus and data still hold the previous reply.
				GoodsListModel.this.callback(url, jo, status);
				CouponGoodsListRespone respone = new CouponGoodsListRespone();
				try {
					respone.fromJSON(jo);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// This reassigns the field rather than updating it, so a reference to the old
				// STATUS taken earlier keeps the old values.
				mStatus = respone.status;
				// data holds the latest page only; the screens append it to their own lists.
				data.clear();
				// On an error status, data stays empty.
				if (mStatus.error == 0) {
					data.addAll(respone.goodsList);
				}
				try {
					OnMessageResponse(url, jo, status);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};
		// For example, act "favorites" gives "app=index&act=favorites&version=v2" followed
		// directly by the params text. BeeQuery then adds the server address.
		String url = "app=index&act=" + act + "&version=v2" + STUtils.getInstance().mapToString(params);
		callback.url(url).type(JSONObject.class);
		aq.ajax(callback);
	}
}
