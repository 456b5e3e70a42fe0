/*
 * Loads one order's details, chosen by sign and orderId, and exposes the result through mStatus
 * and data. getOrderDetail queues the request. Its callback passes the reply to the base-class
 * callback, parses it with OrderDetailRespone, records the status, and replaces data only when the
 * error code is 0. OnMessageResponse runs last, after both fields are set.
 */
package com.daltabex.syoker.model.address;

import android.content.Context;

import com.external.androidquery.callback.AjaxStatus;
import com.daltabex.beeframework.model.BaseModel;
import com.daltabex.beeframework.model.BeeCallback;
import com.daltabex.beeframework.protocol.STATUS;
import com.daltabex.syoker.bean.ORDER_DETAIL;
import com.daltabex.syoker.protocol.OrderDetailRespone;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailModel extends BaseModel {
    public STATUS mStatus = new STATUS();

    public ORDER_DETAIL data;

    public OrderDetailModel(Context context) {
        super(context);
    }

    public void getOrderDetail(String sign, String orderId) {
        BeeCallback<JSONObject> cb = new BeeCallback<JSONObject>() {
            public void callback(String url, JSONObject object, AjaxStatus status) {
                OrderDetailModel.this.callback(url, object, status);

                OrderDetailRespone response = new OrderDetailRespone();
                try {
                    response.fromJSON(object);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Unlike AddressListModel, the status is copied even when fromJSON threw, because
                // the response sets its status before reading "data".
                OrderDetailModel.this.mStatus = response.status;
                // On any non-zero error code, data keeps the order from the previous successful
                // call, or null if there has been none.
                if (response.status.error == 0) {
                    OrderDetailModel.this.data = response.orderDetail;
                }
                try {
                    OnMessageResponse(url, object, status);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

        cb.url("app=member&act=order_detail&version=v2&sign=" + sign + "&id=" + orderId)
                .type(JSONObject.class);
        aq.ajax(cb);

    }

}
