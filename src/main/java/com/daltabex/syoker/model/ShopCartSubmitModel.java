/*
 * Loads checkout data for the cart jiesuan action: the available coupons and the address. get
 * flattens params into the query with STUtils.mapToString, appended right after version=v2, and
 * queues the request on aq. The callback parses a ShopCartSubmitRespone and, if error is 0,
 * updates address and coupons before calling OnMessageResponse.
 */
package com.daltabex.syoker.model;

import android.content.Context;

import com.external.androidquery.callback.AjaxStatus;
import com.daltabex.beeframework.model.BaseModel;
import com.daltabex.beeframework.model.BeeCallback;
import com.daltabex.beeframework.protocol.STATUS;
import com.daltabex.syoker.bean.ADDRESS;
import com.daltabex.syoker.bean.COUPON;
import com.daltabex.syoker.protocol.ShopCartSubmitRespone;
import com.daltabex.syoker.util.STUtils;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopCartSubmitModel extends BaseModel
{
	/**
	 * Starts as null, and the callback below does not assign it.
	 */
	public STATUS mStatus;

	public ArrayList<COUPON> coupons = new ArrayList<COUPON>();
	public ADDRESS address;

	public ShopCartSubmitModel(Context p_BaseContext)
	{
		super(p_BaseContext);

	}

	public void get(Map<String, Object> params)
	{
		BeeCallback<JSONObject> cb = new BeeCallback<JSONObject>()
		{
            @Override
            public void callback(String url, JSONObject object,
					AjaxStatus status) {
				
				// A null body (the request failed) is dropped: no status update and no listener call.
				if (object == null) return;
				ShopCartSubmitModel.this.callback(url, object, status);
				
				ShopCartSubmitRespone respone = new ShopCartSubmitRespone();
				try {
					respone.fromJSON(object);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				if(respone.status.error==0){
					ArrayList<COUPON> tempCoupons = respone.coupons;
					// address is taken from every reply with error 0, even when it is null.
					// coupons change only when the new list is non-empty, so an empty or null
					// coupon list leaves the previous coupons in place.
					address=respone.address;
					if(tempCoupons!=null&&tempCoupons.size()>0){
						coupons.clear();
						coupons.addAll(tempCoupons);
					}
				}
				

				try {
					OnMessageResponse(url, object, status);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

		};

		String paramsStr = STUtils.getInstance().mapToString(params);
		cb.url("app=cart&act=jiesuan&version=v2"+paramsStr).type(JSONObject.class);
		aq.ajax(cb);
	}	

}
