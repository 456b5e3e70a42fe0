/*
 * Sends user feedback to the index feedback action and keeps the reply's "data" string in
 * feedSuccess. The callback ignores a null reply entirely. Otherwise it runs the base callback and
 * reads data with optString, which gives an empty string when the key is absent. It then calls
 * OnMessageResponse, so feedSuccess is already set when that runs.
 */
package com.daltabex.syoker.model;

import android.content.Context;

import com.external.androidquery.callback.AjaxStatus;
import com.daltabex.beeframework.model.BaseModel;
import com.daltabex.beeframework.model.BeeCallback;
import com.daltabex.beeframework.protocol.STATUS;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedBackModel extends BaseModel
{
	public STATUS mStatus = new STATUS();
	public String feedSuccess;
	String pkName;
	public String rootpath;

	public FeedBackModel(Context p_BaseContext)
	{
		super(p_BaseContext);

	}

	public void feed(Map<String,Object> params)
	{
		BeeCallback<JSONObject> cb = new BeeCallback<JSONObject>()
		{

			@Override
			public void callback(String url, JSONObject object,
					AjaxStatus status) {

				if(object!=null){
					FeedBackModel.this.callback(url, object, status);
					feedSuccess=object.optString("data");
					try {
						OnMessageResponse(url, object, status);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		};
		if(params!=null){
			cb.url("app=index&act=feedback&version=v2").type(JSONObject.class).params(params);
		}
		
		aq.ajax(cb);
	}

}
