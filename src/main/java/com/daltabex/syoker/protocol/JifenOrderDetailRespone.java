/*
 * Parses one points-order reply. The order sits one level down, at data.order, and is read into a
 * JIFEN_ORDER only when that nested object exists.
 */
package com.daltabex.syoker.protocol;

import com.daltabex.beeframework.protocol.STATUS;
import com.daltabex.syoker.bean.JIFEN_ORDER;
import com.daltabex.syoker.bean.Model;

import org.json.JSONException;
import org.json.JSONObject;

public class JifenOrderDetailRespone extends Model {
    public JIFEN_ORDER orderDetail;
    public STATUS status;

    public JifenOrderDetailRespone() {
    }

    public void fromJSON(JSONObject jsonObject) throws JSONException {
        if (jsonObject != null) {

            // 解析Status
            STATUS status = new STATUS();
            status.fromJson(jsonObject);
            this.status = status;

            // 解析ITEMS; an error reply has no "data" object, and then no order
            JSONObject dataJson = jsonObject.optJSONObject("data");
            // Both lookups use optJSONObject, so a missing or non-object "data" or "order" yields
            // null instead of throwing.
            JSONObject orderJson = dataJson == null ? null : dataJson.optJSONObject("order");
            // The early return keeps orderDetail at its old value, null on a fresh instance, while
            // the status just parsed is already stored.
            if (orderJson == null) return;
            JIFEN_ORDER orderDetailModel = new JIFEN_ORDER();
            orderDetailModel.fromJSON(orderJson);

            orderDetail = orderDetailModel;
        }

    }
}
