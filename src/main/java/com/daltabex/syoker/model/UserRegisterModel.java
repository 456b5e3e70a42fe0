/*
 * Sends the mobile registration request and parses the reply with the same UserLoginRespone used
 * for login. The status is stored on every reply, and the returned user is stored only on success.
 * BaseModel's callback runs before the fields change and OnMessageResponse after, so listeners
 * read the new status and user.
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

public class UserRegisterModel extends BaseModel {

	String pkName;// 包名
	public String rootpath;// 当前APK的SD卡根路径

	public USER user;// 用户详情，注册成功后才有
	public STATUS mStatus = new STATUS();// 注册状态

	public UserRegisterModel(Context context) {
		super(context);
	}

	/**
	 * The params map is sent as the request params of the mobile_register action, with version v2.
	 */
	public void registe(final Map<String, Object> params) {
		BeeCallback<JSONObject> cb = new BeeCallback<JSONObject>() {
			@Override
			public void callback(String url, JSONObject jo, AjaxStatus status) {
				UserRegisterModel.this.callback(url, jo, status);
				UserLoginRespone temp = new UserLoginRespone();
				try {
					temp.fromJSON(jo);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// 状态
				mStatus = temp.status;
				// user is set only on success; after a failed registration it stays null (or the
				// user of an earlier success) and only mStatus changes.
				if (temp.status.error == 0) {
					user = temp.user;// 有数据的话才赋值
				}
				try {
					UserRegisterModel.this.OnMessageResponse(url, jo, status);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};
		// The URL and params are set only when params is not null; the callback is passed to
		// aq.ajax regardless.
		if (params != null) {
			cb.url("app=passport&act=mobile_register&version=v2").type(JSONObject.class).params(params);
		}

		this.aq.ajax(cb);
	}

}
