/*
 * Parses a points-order list: status first, then each object in the "data" array becomes a
 * JIFEN_ORDER appended to orders. Repeated calls on one instance add to the same list rather than
 * replacing it.
 */
package com.daltabex.syoker.protocol;

import com.daltabex.beeframework.protocol.STATUS;
import com.daltabex.syoker.bean.JIFEN_ORDER;
import com.daltabex.syoker.bean.Model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JifenOrderListRespone extends Model {
    public ArrayList<JIFEN_ORDER> orders = new ArrayList<JIFEN_ORDER>();
    public STATUS status;

    public JifenOrderListRespone() {
    }

    public void fromJSON(JSONObject jsonObject) throws JSONException {
        if (jsonObject != null) {
            STATUS status = new STATUS();
            status.fromJson(jsonObject);
            this.status = status;

            JSONArray jsonData = jsonObject.optJSONArray("data");
            // A missing or non-array "data" leaves orders empty but keeps the status.
            if (jsonData != null) {
                for (int i = 0; i < jsonData.length(); i++) {
                    // getJSONObject throws on a non-object element, so parsing stops there and
                    // earlier orders remain.
                    JSONObject subItemObject = jsonData.getJSONObject(i);
                    JIFEN_ORDER subItem = new JIFEN_ORDER();
                    subItem.fromJSON(subItemObject);
                    orders.add(subItem);
                }
            }
        }

    }


}
