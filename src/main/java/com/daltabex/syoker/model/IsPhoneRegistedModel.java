/*
 * Asks the passport check_mobile action about a phone number and keeps the reply's "data" string
 * in canRegiste. The callback drops a null reply. Otherwise it runs the base callback, reads data
 * with optString, and then calls OnMessageResponse.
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

public class IsPhoneRegistedModel extends BaseModel
{
	public STATUS mStatus = new STATUS();
	public String canRegiste;
	String pkName;
	public String rootpath;

	public IsPhoneRegistedModel(Context p_BaseContext)
	{
		super(p_BaseContext);

	}

	public void change(String sign,Map<String,Object> params)
	{
		BeeCallback<JSONObject> cb = new BeeCallback<JSONObject>()
		{

			@Override
			public void callback(String url, JSONObject object,
					AjaxStatus status) {

				if(object!=null){
					IsPhoneRegistedModel.this.callback(url, object, status);
					canRegiste=object.optString("data");
					try {
						OnMessageResponse(url, object, status);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		};
		// sign is appended as is, with no &sign= key added here, so the caller passes it ready to
		// follow version=v2. params, when present, are attached as request parameters.
		cb.url("app=passport&act=check_mobile&version=v2"+sign).type(JSONObject.class);
		if(params!=null){
			cb.params(params);
		}
		
		aq.ajax(cb);
	}

}
