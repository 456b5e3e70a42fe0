/*
 * Loads a list of comments from the comment index action, with the query built from params by
 * STUtils.mapToString. The reply is parsed into CommentListRespone. On error 0 the data list is
 * replaced in place with its comments, so anyone holding a reference to data sees the new
 * contents. OnMessageResponse is called after the list update.
 */
package com.daltabex.syoker.model;

import android.content.Context;

import com.external.androidquery.callback.AjaxStatus;
import com.daltabex.beeframework.model.BaseModel;
import com.daltabex.beeframework.model.BeeCallback;
import com.daltabex.beeframework.protocol.STATUS;
import com.daltabex.syoker.bean.COMMENT;
import com.daltabex.syoker.protocol.CommentListRespone;
import com.daltabex.syoker.util.STUtils;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentListModel extends BaseModel {

	public STATUS mStatus = new STATUS();
	public ArrayList<COMMENT> data = new ArrayList<COMMENT>();
	public CommentListModel() {
		super();
	}

	public CommentListModel(Context context) {
		super(context);
	} 

	public void get(Map<String, Object> params) {
		BeeCallback<JSONObject> callback = new BeeCallback<JSONObject>() {
			public void callback(String url, JSONObject jo, AjaxStatus status) {
				CommentListModel.this.callback(url, jo, status);
				CommentListRespone respone = new CommentListRespone();
				try {
					respone.fromJSON(jo);
					// mStatus is set inside the try, so if parsing throws it keeps the previous
					// status.
					mStatus = respone.status;
				} catch (JSONException e) {
					e.printStackTrace();
				}
				if (respone.status.error == 0) {
					ArrayList<COMMENT> temp = respone.comments;
					// Example: data holds 5 comments. A reply with 3 leaves exactly those 3, and a
					// reply with no list or an empty one leaves data empty. An error reply leaves
					// the 5 untouched.
					if (temp != null && temp.size() > 0){
						data.clear();
						data.addAll(temp);
					}else if (temp == null || temp.size() == 0){
						data.clear();
					}
				}
				try {
					OnMessageResponse(url, jo, status);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};

		String param = STUtils.getInstance(). mapToString(params);
		String url = "app=comment&act=index&version=v2" + param;
		callback.url(url).type(JSONObject.class);
		aq.ajax(callback);
	}
}
