package com.daltabex.syoker.model;

import android.content.Context;

import com.external.androidquery.callback.AjaxStatus;
import com.daltabex.beeframework.model.BaseModel;
import com.daltabex.beeframework.model.BeeCallback;
import com.daltabex.beeframework.protocol.STATUS;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SendValidateCodeModel extends BaseModel
{
	public STATUS mStatus = new STATUS();
	public String validateCode;
	String pkName;
	public String rootpath;

	public SendValidateCodeModel(Context p_BaseContext)
	{
		super(p_BaseContext);

	}

	/**
	 * Requests a validation code, or with "code" in params has the server check that code, and keeps
	 * the reply's "data" string in validateCode ("ok" for a code that the server sent).
	 */
	public void get(Map<String,Object> params)
	{
		BeeCallback<JSONObject> cb = new BeeCallback<JSONObject>()
		{

			@Override
			public void callback(String url, JSONObject object,
					AjaxStatus status) {

				// A null reply skips both the base callback and OnMessageResponse.
				if(object!=null){
					SendValidateCodeModel.this.callback(url, object, status);
					validateCode=object.optString("data");
					try {
						OnMessageResponse(url, object, status);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		};
		cb.url("app=passport&act=verify_mobile&version=v2").type(JSONObject.class);
		if(params!=null){
			// The phone number and other fields go through params(), not the query string.
			cb.params(params);
		}
		
		aq.ajax(cb);
	}

}
