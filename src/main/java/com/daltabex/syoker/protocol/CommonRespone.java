/*
 * Parses a reply whose payload is a single value, stored as the data string alongside the status.
 */
package com.daltabex.syoker.protocol;

import com.daltabex.beeframework.protocol.STATUS;
import com.daltabex.syoker.bean.Model;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonRespone extends Model {

    public String data;
    public STATUS status;

    public CommonRespone() {
    }

    public void fromJSON(JSONObject jsonObject) throws JSONException {

        if (jsonObject != null) {
            // 解析Status
            STATUS status = new STATUS();
            status.fromJson(jsonObject);
            this.status = status;

            // optString converts a number or nested object under "data" into its string form and
            // returns an empty string when the key is missing, so data is overwritten either way.
            String value = jsonObject.optString("data");

            if (value != null) {
                data = value;
            }
        }
    }
}
