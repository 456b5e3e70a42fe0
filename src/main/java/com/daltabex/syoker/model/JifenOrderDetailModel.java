/*
 * Fetches the detail of one jifen order into data, with the reply's status in mStatus.
 * getOrderDetail flattens params with STUtils.mapToString, appends them after the sign, and queues
 * the request on aq. The callback parses a JifenOrderDetailRespone and sets mStatus. It replaces
 * data only when error is 0, and then calls OnMessageResponse.
 */
package com.daltabex.syoker.model;

import android.content.Context;

import com.external.androidquery.callback.AjaxStatus;
import com.daltabex.beeframework.model.BaseModel;
import com.daltabex.beeframework.model.BeeCallback;
import com.daltabex.beeframework.protocol.STATUS;
import com.daltabex.syoker.bean.JIFEN_ORDER;
import com.daltabex.syoker.protocol.JifenOrderDetailRespone;
import com.daltabex.syoker.util.STUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JifenOrderDetailModel extends BaseModel
{
	public STATUS mStatus = new STATUS();

	public JIFEN_ORDER data;
	String pkName;
	public String rootpath;

	public JifenOrderDetailModel(Context p_BaseContext)
	{
		super(p_BaseContext);

	}

	public void getOrderDetail(String sign,Map<String, Object> params)
	{
		BeeCallback<JSONObject> cb = new BeeCallback<JSONObject>()
		{

			@Override
			public void callback(String url, JSONObject object,
					AjaxStatus status) {

				JifenOrderDetailModel.this.callback(url, object, status);
				
				JifenOrderDetailRespone respone = new JifenOrderDetailRespone();
				try {
					respone.fromJSON(object);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				mStatus=respone.status;
				if(respone.status.error==0){
					data=respone.orderDetail;
				}
				try {
					OnMessageResponse(url, object, status);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};
		// params goes into the URL query rather than being attached as request parameters. Its
		// string is concatenated straight after the sign value, with no separator added here.
		String paramsStr = STUtils.getInstance().mapToString(params);
		cb.url("app=member&act=jifen_order_detail&version=v2&sign="+sign+paramsStr).type(JSONObject.class);
		aq.ajax(cb);
	}

}
