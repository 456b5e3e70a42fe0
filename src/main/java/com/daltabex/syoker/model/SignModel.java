/*
 * Sends the sign request to the index endpoint and keeps the reply's status and score in public
 * fields for callers to read. The callback first passes the raw reply to BaseModel's callback. It
 * then parses the reply with SignRespone, copies the status and score, and only then calls
 * OnMessageResponse, so listeners see the updated fields.
 */
package com.daltabex.syoker.model;

import android.content.Context;

import com.external.androidquery.callback.AjaxStatus;
import com.daltabex.beeframework.model.BaseModel;
import com.daltabex.beeframework.model.BeeCallback;
import com.daltabex.beeframework.protocol.STATUS;
import com.daltabex.syoker.protocol.SignRespone;
import com.daltabex.syoker.util.STUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SignModel extends BaseModel {

	String pkName;// 包名
	public String rootpath;// 当前APK的SD卡根路径
	public STATUS mStatus;
	public String msg;
	public int score;

	public SignModel(Context context) {
		super(context);
	}

	/**
	 * With null params the URL carries only app and act. Otherwise the whole map is flattened by
	 * STUtils.mapToString into the sign value and version v2 is added, so nothing else in params
	 * is sent as separate request params.
	 */
	public void get(final Map<String, Object> params) {
		BeeCallback<JSONObject> cb = new BeeCallback<JSONObject>() {
			@Override
			public void callback(String url, JSONObject jo, AjaxStatus status) {
				SignModel.this.callback(url, jo, status);
				SignRespone temp = new SignRespone();
				try {
					temp.fromJSON(jo);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// 状态
				mStatus = temp.status;
				// Score is copied whether or not the status reports an error, unlike the
				// success-only copies in the other models.
				score = temp.score;
				try {
					SignModel.this.OnMessageResponse(url, jo, status);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

		};
		String valueString = "";
		if (params == null) {
			cb.url("app=index&act=sign").type(JSONObject.class);

		} else {
			valueString = STUtils.getInstance().mapToString(params);
			cb.url("app=index&act=sign&version=v2&sign=" + valueString)
					.type(JSONObject.class);
		}

		this.aq.ajax(cb);
	}

}
