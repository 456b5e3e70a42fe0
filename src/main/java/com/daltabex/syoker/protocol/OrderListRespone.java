/*
 * Parses an order-list reply: status first, then each object in the "data" array becomes an
 * ORDER_DETAIL appended to orders. The list is not reset between calls, so one instance parsing
 * two pages holds the orders of both.
 */
package com.daltabex.syoker.protocol;

import com.daltabex.beeframework.protocol.STATUS;
import com.daltabex.syoker.bean.Model;
import com.daltabex.syoker.bean.ORDER_DETAIL;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderListRespone extends Model {
    public ArrayList<ORDER_DETAIL> orders = new ArrayList<ORDER_DETAIL>();
    public STATUS status;

    public OrderListRespone() {
    }

    public void fromJSON(JSONObject jsonObject) throws JSONException {
        if (jsonObject != null) {
            STATUS status = new STATUS();
            status.fromJson(jsonObject);
            this.status = status;

            JSONArray jsonData = jsonObject.optJSONArray("data");
            // A missing or non-array "data" leaves orders empty while the status is still set.
            if (jsonData != null) {
                for (int i = 0; i < jsonData.length(); i++) {
                    // getJSONObject throws on a non-object element, which abandons the remaining
                    // entries and keeps those already parsed.
                    JSONObject subItemObject = jsonData.getJSONObject(i);
                    ORDER_DETAIL subItem = new ORDER_DETAIL();
                    subItem.fromJSON(subItemObject);
                    orders.add(subItem);
                }
            }
        }

    }


}
