/*
 * Loads the hot search keywords into the shared data list. get reads the stored sign from
 * SyokerPrefs, asks for num=9 with type=new, and queues the request on aq. The callback runs the
 * base callback and parses a HotKeywordListRespone. If error is 0 it refreshes data, and only then
 * calls OnMessageResponse.
 */
package com.daltabex.syoker.model;

import android.content.Context;

import com.external.androidquery.callback.AjaxStatus;
import com.daltabex.beeframework.model.BaseModel;
import com.daltabex.beeframework.model.BeeCallback;
import com.daltabex.syoker.bean.HOT_KEYWORD;
import com.daltabex.syoker.protocol.HotKeywordListRespone;
import com.daltabex.syoker.util.SyokerPrefs;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class HotKeywordListModel extends BaseModel
{
	public ArrayList<HOT_KEYWORD> data = new ArrayList<HOT_KEYWORD>();

	public HotKeywordListModel()
	{
      
	}
	public HotKeywordListModel(Context p_BaseContext){
        super(p_BaseContext);   
	}

	public void get()
	{
		BeeCallback<JSONObject> cb = new BeeCallback<JSONObject>()
		{
            @Override
            public void callback(String url, JSONObject object,
					AjaxStatus status) {
				
			HotKeywordListModel.this.callback(url, object, status);
			
			HotKeywordListRespone respone = new HotKeywordListRespone();
			try {
				respone.fromJSON(object);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			if(respone.status.error==0){
				ArrayList<HOT_KEYWORD> temp = respone.hot_keywords;
				
				// A non-empty list replaces data's contents in place, an empty list clears it, and
				// a null list leaves it untouched. data itself is never reassigned, so any holder
				// of the reference sees the new contents.
				if(temp!=null&&temp.size()>0){
					data.clear();
					data.addAll(temp);

				}else if(temp!=null&&temp.size()==0){
					data.clear();
				}
			}
			try {
				OnMessageResponse(url, object, status);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}};
		String sign = SyokerPrefs.getInstance(mContext).getSign();
		cb.url("app=index&act=hot_keyword&num=9&type=new&sign="+sign).type(JSONObject.class);
		aq.ajax(cb);
	}

}
