/*
 * Reports a share to the member share action and keeps the score string from the reply. getScore
 * sends sign in the URL and params as request parameters, then queues the call on aq. The callback
 * parses a ShareGetScoreRespone and sets mStatus. It copies score only when error is 0, and calls
 * OnMessageResponse afterwards.
 */
package com.daltabex.syoker.model;

import android.content.Context;

import com.external.androidquery.callback.AjaxStatus;
import com.daltabex.beeframework.model.BaseModel;
import com.daltabex.beeframework.model.BeeCallback;
import com.daltabex.beeframework.protocol.STATUS;
import com.daltabex.syoker.protocol.ShareGetScoreRespone;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareModel extends BaseModel
{
	public STATUS mStatus = new STATUS();
	public String score;
	String pkName;
	public String rootpath;

	public ShareModel(Context p_BaseContext)
	{
		super(p_BaseContext);

	}

	public void getScore(String sign,Map<String,Object> params)
	{
		BeeCallback<JSONObject> cb = new BeeCallback<JSONObject>()
		{

			@Override
			public void callback(String url, JSONObject object,
					AjaxStatus status) {

				ShareModel.this.callback(url, object, status);
				
				ShareGetScoreRespone respone = new ShareGetScoreRespone();
				try {
					respone.fromJSON(object);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// mStatus is set before the error check, so a failed reply still updates it while
				// score keeps its previous value.
				mStatus=respone.status;
				if(respone.status.error==0){
					score=respone.score;
				}
				try {
					OnMessageResponse(url, object, status);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};
		cb.url("app=member&act=share&version=v2&sign="+sign).type(JSONObject.class).params(params);
		aq.ajax(cb);
	}

}
