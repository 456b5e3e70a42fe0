/*
 * Fetches the index point action's figures into score, sign, times and soreHistory, with the
 * status in mStatus. get adds params to the query when given and queues the request on aq. The
 * callback parses a ScoreRespone and sets mStatus. It copies all four values only when error is 0,
 * and then calls OnMessageResponse.
 */
package com.daltabex.syoker.model;

import android.content.Context;

import com.external.androidquery.callback.AjaxStatus;
import com.daltabex.beeframework.model.BaseModel;
import com.daltabex.beeframework.model.BeeCallback;
import com.daltabex.beeframework.protocol.STATUS;
import com.daltabex.syoker.bean.SCORE;
import com.daltabex.syoker.protocol.ScoreRespone;
import com.daltabex.syoker.util.STUtils;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ScoreModel extends BaseModel
{
	public STATUS mStatus = new STATUS();
	public int score;
	/**
	 * sign holds an int from the reply, not the request sign string that the other models put in
	 * their URLs.
	 */
	public int sign;
	public int times;
	public ArrayList<SCORE> soreHistory;
	String pkName;
	public String rootpath;

	public ScoreModel(Context p_BaseContext)
	{
		super(p_BaseContext);

	}

	public void get(Map<String,Object> params)
	{
		BeeCallback<JSONObject> cb = new BeeCallback<JSONObject>()
		{

			@Override
			public void callback(String url, JSONObject object,
					AjaxStatus status) {

				ScoreModel.this.callback(url, object, status);
				
				ScoreRespone respone = new ScoreRespone();
				try {
					respone.fromJSON(object);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				mStatus=respone.status;
				if(respone.status.error==0){
					score=respone.score;
					sign=respone.sign;
					times=respone.times;
					// soreHistory is pointed at the response's list object rather than refilled in
					// place.
					soreHistory=respone.scoreHistory;
				}
				try {
					OnMessageResponse(url, object, status);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};
		if(params==null){
			cb.url("app=index&act=point&version=v2").type(JSONObject.class);
		}else{
			String param = STUtils.getInstance().mapToString(params);
			cb.url("app=index&act=point&version=v2"+param).type(JSONObject.class);
		}
		aq.ajax(cb);
	}

}
