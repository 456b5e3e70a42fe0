/*
 * Fetches the tab list from the index tabs endpoint and keeps it in data. On a reply with error 0
 * the list is refilled in place with the parsed tabs; on any other reply data keeps its previous
 * contents. The callback updates BaseModel, then data, then calls OnMessageResponse. No status
 * field is stored in this model.
 */
package com.daltabex.syoker.model;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.external.androidquery.callback.AjaxStatus;
import com.daltabex.beeframework.model.BaseModel;
import com.daltabex.beeframework.model.BeeCallback;
import com.daltabex.syoker.bean.TAB;
import com.daltabex.syoker.protocol.TabListRespone;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class TabListModel extends BaseModel {

	String pkName;// 包名
	public String rootpath;// 当前APK的SD卡根路径

	public ArrayList<TAB> data = new ArrayList<TAB>();// 标签列表

	public TabListModel() {
		super();
	}

	/**
	 * pkName and rootpath are set only by this constructor. rootpath is the external storage path
	 * or, when that is empty, the data directory path.
	 */
	public TabListModel(Context context) {
		super(context);
		pkName = context.getPackageName();
		rootpath = Environment.getExternalStorageDirectory().getPath();
		if (TextUtils.isEmpty(rootpath)) {
			rootpath = Environment.getDataDirectory().getPath();
		}

	}

	public void fetchTabListData() {
		BeeCallback<JSONObject> cb = new BeeCallback<JSONObject>() {
			@Override
			public void callback(String url, JSONObject jo, AjaxStatus status) {
				TabListModel.this.callback(url, jo, status);
				TabListRespone temp = new TabListRespone();
				try {
					temp.fromJSON(jo);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				if (temp.status.error == 0) {
					ArrayList<TAB> temp_data = temp.tabs;// 有数据的话才赋值
					// data is cleared and refilled so references to it stay valid. For example, a
					// reply with 3 tabs leaves exactly those 3, and an empty tabs list leaves data
					// empty.
					if (temp_data != null && temp_data.size() > 0) {
						data.clear();
						data.addAll(temp_data);
					} else if (temp_data.size() == 0) {
						data.clear();
					}
				}
				try {
					TabListModel.this.OnMessageResponse(url, jo, status);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};
		cb.url("app=index&act=tabs&version=v2").type(JSONObject.class);
		this.aq.ajax(cb);
	}
}
