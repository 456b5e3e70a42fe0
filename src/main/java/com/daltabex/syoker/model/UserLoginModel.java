/*
 * Sends the passport login request with the given params. The reply's status is kept in mStatus,
 * and the parsed user is kept in data only when error is 0. BaseModel's callback runs first and
 * OnMessageResponse last, so listeners see the updated fields.
 */
package com.daltabex.syoker.model;

import android.content.Context;

import com.external.androidquery.callback.AjaxStatus;
import com.daltabex.beeframework.model.BaseModel;
import com.daltabex.beeframework.model.BeeCallback;
import com.daltabex.beeframework.protocol.STATUS;
import com.daltabex.syoker.bean.USER;
import com.daltabex.syoker.protocol.UserLoginRespone;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserLoginModel extends BaseModel {

	String pkName;// 包名
	public String rootpath;// 当前APK的SD卡根路径

	/**
	 * After a failed login this still holds the previous user, or the initial empty USER, so read
	 * mStatus first.
	 */
	public USER data = new USER();// 用户详情
	public STATUS mStatus = new STATUS();// 登录状态


	public UserLoginModel(Context context) {
		super(context);
	}

	public void login(final Map<String, Object> params) {
		BeeCallback<JSONObject> cb = new BeeCallback<JSONObject>() {
			@Override
			public void callback(String url, JSONObject jo, AjaxStatus status) {
				UserLoginModel.this.callback(url, jo, status);
				UserLoginRespone temp = new UserLoginRespone();
				try {
					temp.fromJSON(jo);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// 状态
				mStatus = temp.status;
				if (temp.status.error == 0) {
					data = temp.user;// 有数据的话才赋值
				}
				try {
					UserLoginModel.this.OnMessageResponse(url, jo, status);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};
		// The URL and params are set only when params is not null; aq.ajax is called in both
		// cases.
		if (params != null) {
			cb.url("app=passport&act=login&&version=v2").type(JSONObject.class)
					.params(params);
		}

		this.aq.ajax(cb);
	}

}
