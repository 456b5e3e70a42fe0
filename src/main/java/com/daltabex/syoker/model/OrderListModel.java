/*
 * Loads the list for the member order action into the shared data list, with the reply's status in
 * mStatus. get turns params into a query string with STUtils.mapToString, appends it after
 * version=v2, and queues the request on aq. The callback parses an OrderListRespone, refreshes
 * data when error is 0, and calls OnMessageResponse last.
 */
package com.daltabex.syoker.model;

import android.content.Context;

import com.external.androidquery.callback.AjaxStatus;
import com.daltabex.beeframework.model.BaseModel;
import com.daltabex.beeframework.model.BeeCallback;
import com.daltabex.beeframework.protocol.STATUS;
import com.daltabex.syoker.bean.ORDER_DETAIL;
import com.daltabex.syoker.protocol.OrderListRespone;
import com.daltabex.syoker.util.STUtils;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderListModel extends BaseModel
{
	public ArrayList<ORDER_DETAIL> data = new ArrayList<ORDER_DETAIL>();
	public STATUS mStatus = new STATUS();

	public OrderListModel()
	{
      
	}
	public OrderListModel(Context p_BaseContext){
        super(p_BaseContext);   
	}

	public void get(Map<String, Object> params)
	{
		BeeCallback<JSONObject> cb = new BeeCallback<JSONObject>()
		{
            @Override
            public void callback(String url, JSONObject object,
					AjaxStatus status) {
				
				OrderListModel.this.callback(url, object, status);
				
				OrderListRespone respone = new OrderListRespone();
				try {
					respone.fromJSON(object);
					// mStatus is assigned only if fromJSON does not throw. A parse failure leaves
					// mStatus from the previous reply, while the check below still reads the new
					// response.
					mStatus=respone.status;
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
				if(respone.status.error==0){
					ArrayList<ORDER_DETAIL> temp = respone.orders;
					
					// data keeps its identity: it is refilled on a non-empty list, emptied on an
					// empty one, and left unchanged on null.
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
		String param = STUtils.getInstance().mapToString(params);
		cb.url("app=member&act=order&version=v2"+param).type(JSONObject.class);
		aq.ajax(cb);
	}

}
