/*
 * Sends a third-party passport request with the given params. The parsed status is stored on every
 * reply, and the parsed user is stored in data only when error is 0. The callback runs BaseModel's
 * callback first and OnMessageResponse last, so listeners see both fields updated.
 */
package com.daltabex.syoker.model;

import android.content.Context;

import com.external.androidquery.callback.AjaxStatus;
import com.daltabex.beeframework.model.BaseModel;
import com.daltabex.beeframework.model.BeeCallback;
import com.daltabex.beeframework.protocol.STATUS;
import com.daltabex.syoker.bean.USER;
import com.daltabex.syoker.protocol.ThirdLoginRespone;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ThirdLoginModel extends BaseModel {

	String pkName;// 包名
	public String rootpath;// 当前APK的SD卡根路径

	/**
	 * Starts as an empty USER and is replaced by reference on each successful login, so a
	 * previously held reference does not see later logins.
	 */
	public USER data = new USER();// 用户详情
	public STATUS mStatus = new STATUS();

	public ThirdLoginModel(Context context) {
		super(context);
	}

	public void login(final Map<String, Object> params) {
		BeeCallback<JSONObject> cb = new BeeCallback<JSONObject>() {
			@Override
			public void callback(String url, JSONObject jo, AjaxStatus status) {
				ThirdLoginModel.this.callback(url, jo, status);
				ThirdLoginRespone temp = new ThirdLoginRespone();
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
					ThirdLoginModel.this.OnMessageResponse(url, jo, status);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};
		// The URL and params are set only when params is not null; aq.ajax is called in both
		// cases.
		if (params != null) {
			cb.url("app=passport&version=v2&act=third_passport").type(
					JSONObject.class).params(params);
		}

		this.aq.ajax(cb);
	}
}
