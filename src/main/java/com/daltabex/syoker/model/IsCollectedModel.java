/*
 * Asks the index favorited action whether an item is a favorite and keeps the reply's isFavorite
 * string. isFavorite builds the query from params and queues the request on aq. The callback
 * parses an IsCollectedRespone and sets mStatus. It copies isFavorite only when error is 0, and
 * then calls OnMessageResponse.
 */
package com.daltabex.syoker.model;

import android.content.Context;

import com.external.androidquery.callback.AjaxStatus;
import com.daltabex.beeframework.model.BaseModel;
import com.daltabex.beeframework.model.BeeCallback;
import com.daltabex.beeframework.protocol.STATUS;
import com.daltabex.syoker.protocol.IsCollectedRespone;
import com.daltabex.syoker.util.STUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class IsCollectedModel extends BaseModel
{
	public STATUS mStatus = new STATUS();
	public String isFavorite;
	String pkName;
	public String rootpath;

	public IsCollectedModel(Context p_BaseContext)
	{
		super(p_BaseContext);

	}

	public void isFavorite(Map<String,Object> params)
	{
		BeeCallback<JSONObject> cb = new BeeCallback<JSONObject>()
		{

			@Override
			public void callback(String url, JSONObject object,
					AjaxStatus status) {

				IsCollectedModel.this.callback(url, object, status);
				
				IsCollectedRespone respone = new IsCollectedRespone();
				try {
					respone.fromJSON(object);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				mStatus=respone.status;
				if(respone.status.error==0){
					isFavorite=respone.isFavorite;
				}
				try {
					OnMessageResponse(url, object, status);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};
		// With null params the URL carries no version=v2. Otherwise the mapToString output is
		// concatenated right after version=v2, with no separator added here.
		if(params==null){
			cb.url("app=index&act=favorited").type(JSONObject.class);
		}else{
			String param = STUtils.getInstance().mapToString(params);
			cb.url("app=index&act=favorited&version=v2"+param).type(JSONObject.class);
		}
		aq.ajax(cb);
	}

}
