/*
 * Loads the jifen order list into the shared data list and keeps the reply's status in mStatus.
 * get flattens params into the query after sign and queues the request on aq. The callback parses
 * a JifenOrderListRespone and refreshes data if error is 0. It then calls OnMessageResponse.
 */
package com.daltabex.syoker.model;

import android.content.Context;

import com.external.androidquery.callback.AjaxStatus;
import com.daltabex.beeframework.model.BaseModel;
import com.daltabex.beeframework.model.BeeCallback;
import com.daltabex.beeframework.protocol.STATUS;
import com.daltabex.syoker.bean.JIFEN_ORDER;
import com.daltabex.syoker.protocol.JifenOrderListRespone;
import com.daltabex.syoker.util.STUtils;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JifenOrderListModel extends BaseModel
{
	public ArrayList<JIFEN_ORDER> data = new ArrayList<JIFEN_ORDER>();
	public STATUS mStatus = new STATUS();

	public JifenOrderListModel()
	{
      
	}
	public JifenOrderListModel(Context p_BaseContext){
        super(p_BaseContext);   
	}

	public void get(String sign,Map<String, Object> params)
	{
		BeeCallback<JSONObject> cb = new BeeCallback<JSONObject>()
		{
            @Override
            public void callback(String url, JSONObject object,
					AjaxStatus status) {
				
				JifenOrderListModel.this.callback(url, object, status);
				
				JifenOrderListRespone respone = new JifenOrderListRespone();
				try {
					respone.fromJSON(object);
					// mStatus is set inside the try. If fromJSON throws, mStatus keeps the status
					// from the previous reply, while the error check below reads the new
					// response's status.
					mStatus=respone.status;
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
				if(respone.status.error==0){
					ArrayList<JIFEN_ORDER> temp = respone.orders;
					
					// A non-empty list replaces data's contents, an empty one clears it, and a
					// null one leaves data as is. The list object itself stays the same.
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
		String paramsStr = STUtils.getInstance().mapToString(params);
		cb.url("app=member&act=jifen_order&version=v2&sign="+sign+paramsStr).type(JSONObject.class);
		aq.ajax(cb);
	}

}
