/*
 * Submits an address to the cart set_address action and keeps the reply's data string. commit
 * builds the URL with sign, attaches params when they are non-null, and queues the request on aq.
 * The callback parses a CommonRespone and sets mStatus. It copies data only when error is 0, and
 * then calls OnMessageResponse.
 */
package com.daltabex.syoker.model;

import android.content.Context;

import com.external.androidquery.callback.AjaxStatus;
import com.daltabex.beeframework.model.BaseModel;
import com.daltabex.beeframework.model.BeeCallback;
import com.daltabex.beeframework.protocol.STATUS;
import com.daltabex.syoker.protocol.CommonRespone;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SetAddressModel extends BaseModel
{
	public STATUS mStatus = new STATUS();

	public String data;
	String pkName;
	public String rootpath;

	public SetAddressModel(Context p_BaseContext)
	{
		super(p_BaseContext);

	}

	public void commit(String sign,Map<String,Object> params)
	{
		BeeCallback<JSONObject> cb = new BeeCallback<JSONObject>()
		{

			@Override
			public void callback(String url, JSONObject object,
					AjaxStatus status) {

				// A null body (the request failed) is dropped: no status update and no listener call.
				if (object == null) return;
				SetAddressModel.this.callback(url, object, status);
				
				CommonRespone respone = new CommonRespone();
				try {
					respone.fromJSON(object);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				mStatus=respone.status;
				if(respone.status.error==0){
					data=respone.data;
				}
				try {
					OnMessageResponse(url, object, status);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};
		// Both branches use the same URL and differ only in whether params is attached, so a null
		// map is never passed to params().
		if(params==null){
			cb.url("app=cart&act=set_address&version=v2&sign="+sign).type(JSONObject.class);
		}else{
			cb.url("app=cart&act=set_address&version=v2&sign="+sign).type(JSONObject.class).params(params);
		}
		
		aq.ajax(cb);
	}

}
