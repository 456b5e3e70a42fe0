/*
 * Fetches one product's detail into data, with the reply's status in mStatus. getGoodsDetail picks
 * the endpoint by type, builds the URL with sign and id, and queues the request on aq. The
 * callback runs the base callback, parses a GoodsDetailRespone, and sets mStatus before
 * OnMessageResponse runs.
 */
package com.daltabex.syoker.model;

import android.content.Context;

import com.external.androidquery.callback.AjaxStatus;
import com.daltabex.beeframework.model.BaseModel;
import com.daltabex.beeframework.model.BeeCallback;
import com.daltabex.beeframework.protocol.STATUS;
import com.daltabex.syoker.bean.GOODS_DETAIL;
import com.daltabex.syoker.protocol.GoodsDetailRespone;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsDetailModel extends BaseModel
{
	public STATUS mStatus = new STATUS();

	public GOODS_DETAIL data;
	String pkName;
	public String rootpath;

	public GoodsDetailModel(Context p_BaseContext)
	{
		super(p_BaseContext);

	}

	public void getGoodsDetail(String sign,String goodsId,String type)
	{
		BeeCallback<JSONObject> cb = new BeeCallback<JSONObject>()
		{

			@Override
			public void callback(String url, JSONObject object,
					AjaxStatus status) {

				GoodsDetailModel.this.callback(url, object, status);
				
				GoodsDetailRespone respone = new GoodsDetailRespone();
				try {
					respone.fromJSON(object);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				mStatus=respone.status;
				// data is replaced only when error is 0, so a failed lookup leaves the previous
				// product in place.
				if(respone.status.error==0){
					data=respone.goodsDetail;
				}
				try {
					OnMessageResponse(url, object, status);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};
		// A type of "jifen" selects the jf_detail action and any other value uses detail. type
		// must not be null, because equals is called on it.
		if(type.equals("jifen")){
			cb.url("app=product&act=jf_detail&version=v2&sign="+sign+"&id="+goodsId).type(JSONObject.class);
		}else{
			cb.url("app=product&act=detail&version=v2&sign="+sign+"&id="+goodsId).type(JSONObject.class);
		}
		aq.ajax(cb);
	}

}
