/*
 * Parses an order-detail reply into a status and an ORDER_DETAIL built from the "data" object
 * itself, not from a nested "order" key.
 */
package com.daltabex.syoker.protocol;

import com.daltabex.beeframework.protocol.STATUS;
import com.daltabex.syoker.bean.Model;
import com.daltabex.syoker.bean.ORDER_DETAIL;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailRespone extends Model {
    public ORDER_DETAIL orderDetail;
    public STATUS status;

    public OrderDetailRespone() {
    }

    public void fromJSON(JSONObject jsonObject) throws JSONException {
        if (jsonObject != null) {

            // 解析Status
            STATUS status = new STATUS();
            status.fromJson(jsonObject);
            this.status = status;

            // 解析ITEMS
            JSONObject orderJson = jsonObject.optJSONObject("data");
            ORDER_DETAIL orderDetailModel = new ORDER_DETAIL();
            orderDetailModel.fromJSON(orderJson);

            // orderDetail is replaced whenever the input is non-null, even for an error reply;
            // OrderDetailModel copies it only when the error code is 0.
            orderDetail = orderDetailModel;
        }

    }
}
