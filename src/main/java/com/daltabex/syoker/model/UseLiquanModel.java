/*
 * Sends the set_liquan cart request, parsing the reply with CommonRespone. The status is kept in
 * mStatus on every reply, and the data string is kept only when error is 0. BaseModel's callback
 * runs before the fields change and OnMessageResponse after, so listeners see current values.
 */
package com.daltabex.syoker.model;

import android.content.Context;

import com.external.androidquery.callback.AjaxStatus;
import com.daltabex.beeframework.model.BaseModel;
import com.daltabex.beeframework.model.BeeCallback;
import com.daltabex.beeframework.protocol.STATUS;
import com.daltabex.syoker.protocol.CommonRespone;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UseLiquanModel extends BaseModel {

	String pkName;// 包名
	public String rootpath;// 当前APK的SD卡根路径

	// 分别保存各自的解析内容
	public STATUS mStatus = new STATUS();// 状态
	/**
	 * Null until the first successful reply. A failed reply leaves the old value here, so check
	 * mStatus before using it.
	 */
	public String data;// 提交优惠劵信息

	public UseLiquanModel(Context context) {
		super(context);
	}

	/**
	 * With null params, sign is ignored and no params are sent. Otherwise sign becomes the sign
	 * value and params the request params.
	 */
	public void commit(String sign, Map<String, Object> params) {
		BeeCallback<JSONObject> cb = new BeeCallback<JSONObject>() {
			@Override
			public void callback(String url, JSONObject jo, AjaxStatus status) {
				UseLiquanModel.this.callback(url, jo, status);
				CommonRespone temp = new CommonRespone();
				try {
					temp.fromJSON(jo);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				mStatus = temp.status;
				if (temp.status.error == 0) {
					data = temp.data;
				}
				try {
					UseLiquanModel.this.OnMessageResponse(url, jo, status);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};
		// The null branch still ends the URL with an empty sign value and sends no request params.
		if (params == null) {
			cb.url("app=cart&act=set_liquan&version=v2&sign=").type(
					JSONObject.class);
		} else {
			cb.url("app=cart&act=set_liquan&version=v2&sign=" + sign).type(
					JSONObject.class).params(params);
		}
		this.aq.ajax(cb);
	}
}
