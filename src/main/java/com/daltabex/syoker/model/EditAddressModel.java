/*
 * Sends an address edit to the member edit_address action and keeps the reply's status in mStatus.
 * edit builds a one-shot callback, gives it a URL carrying the sign plus the params, and queues it
 * on aq. When the reply arrives, the callback runs the base callback, parses the reply into an
 * AddAddressRespone, and calls OnMessageResponse last, so mStatus is already set when that runs.
 */
package com.daltabex.syoker.model;

import android.content.Context;

import com.external.androidquery.callback.AjaxStatus;
import com.daltabex.beeframework.model.BaseModel;
import com.daltabex.beeframework.model.BeeCallback;
import com.daltabex.beeframework.protocol.STATUS;
import com.daltabex.syoker.protocol.AddAddressRespone;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EditAddressModel extends BaseModel
{
	public STATUS mStatus = new STATUS();

	public EditAddressModel(Context p_BaseContext)
	{
		super(p_BaseContext);

	}

	public void edit(String sign,Map<String,Object> params)
	{
		BeeCallback<JSONObject> cb = new BeeCallback<JSONObject>()
		{

			@Override
			public void callback(String url, JSONObject object,
					AjaxStatus status) {

				EditAddressModel.this.callback(url, object, status);

				AddAddressRespone respone = new AddAddressRespone();
				try {
					respone.fromJSON(object);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// mStatus takes whatever status the response object holds after parsing, even when
				// fromJSON threw.
				mStatus=respone.status;
				try {
					OnMessageResponse(url, object, status);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};
		cb.url("app=member&act=edit_address&version=v2&sign="+sign).type(JSONObject.class).params(params);
		aq.ajax(cb);
	}

}
