/*
 * Submits an order and, on success, copies the order id, total price, order number, remaining
 * score, coupons, single order, and the order and address lists from OrderSubmitRespone into
 * public fields. The type argument picks one of two cart actions. The callback updates BaseModel
 * first, then these fields, then calls OnMessageResponse, so listeners read the new values. The
 * orders and addresses lists stay the same objects and are refilled in place, while coupons and
 * order are replaced by reference.
 */
package com.daltabex.syoker.model;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.external.androidquery.callback.AjaxStatus;
import com.daltabex.beeframework.model.BaseModel;
import com.daltabex.beeframework.model.BeeCallback;
import com.daltabex.beeframework.protocol.STATUS;
import com.daltabex.syoker.bean.ADDRESS;
import com.daltabex.syoker.bean.COUPON;
import com.daltabex.syoker.bean.ORDER_ITERM;
import com.daltabex.syoker.protocol.OrderSubmitRespone;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SubmitOrderModel extends BaseModel {

	String pkName;// 包名
	public String rootpath;// 当前APK的SD卡根路径
	public ArrayList<ORDER_ITERM> orders = new ArrayList<ORDER_ITERM>();// 订单列表
	public ArrayList<ADDRESS> addresses = new ArrayList<ADDRESS>();
	public ArrayList<COUPON> coupons = new ArrayList<COUPON>();
	public String orderId;// 订单id
	public ORDER_ITERM order = new ORDER_ITERM();// 订单
	public String totalPrice;// 总费用
	public STATUS mStatus = new STATUS();
	public String orderNum;
	public int score;// 剩余积分

	public SubmitOrderModel() {
		super();
	}

	/**
	 * pkName and rootpath are filled only by this constructor; the no-arg constructor leaves both
	 * null. rootpath falls back to the data directory when the external storage path is empty.
	 */
	public SubmitOrderModel(Context context) {
		super(context);
		pkName = context.getPackageName();
		rootpath = Environment.getExternalStorageDirectory().getPath();
		if (TextUtils.isEmpty(rootpath)) {
			rootpath = Environment.getDataDirectory().getPath();
		}

	}

	public void submit(String sign, Map<String, Object> params,
                       String type) {
		BeeCallback<JSONObject> cb = new BeeCallback<JSONObject>() {
			@Override
			public void callback(String url, JSONObject jo, AjaxStatus status) {
				SubmitOrderModel.this.callback(url, jo, status);
				OrderSubmitRespone temp = new OrderSubmitRespone();
				try {
					temp.fromJSON(jo);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// 请求状态
				mStatus = temp.status;
				// 是否请求成功
				if (temp.status.error == 0) {
					orderId = temp.orderId;
					totalPrice = temp.totalPrice;
					orderNum = temp.orderNum;
					score = temp.score;
					coupons = temp.coupons;// 赋值

					// orders is cleared and refilled rather than reassigned, so code holding this
					// list sees the new contents. For example, a reply with 2 items leaves exactly
					// those 2, and an empty reply list leaves it empty.
					ArrayList<ORDER_ITERM> temp_orders = temp.orders;// 有数据的话才赋值
					if (temp_orders != null && temp_orders.size() > 0) {
						orders.clear();
						orders.addAll(temp_orders);
					} else if (temp_orders.size() == 0) {
						orders.clear();
					}

					order = temp.order;

					// Same in-place refill as orders, so a held reference to addresses stays
					// current.
					ArrayList<ADDRESS> temp_addresses = temp.addresses;// 有数据的话才赋值
					if (temp_addresses != null && temp_addresses.size() > 0) {
						addresses.clear();
						addresses.addAll(temp_addresses);
					} else if (temp_addresses.size() == 0) {
						addresses.clear();
					}
				}
				try {
					SubmitOrderModel.this.OnMessageResponse(url, jo, status);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};
		// Only the exact string "jifen" selects the jifen_order action; any other value, including
		// one in different case, uses the plain order action. type must not be null, since equals
		// is called on it.
		if (type.equals("jifen")) {
			cb.url("app=cart&act=jifen_order&version=v2&sign=" + sign)
					.type(JSONObject.class).params(params);
		} else {
			cb.url("app=cart&act=order&version=v2&sign=" + sign)
					.type(JSONObject.class).params(params);
		}
		this.aq.ajax(cb);
	}
}
