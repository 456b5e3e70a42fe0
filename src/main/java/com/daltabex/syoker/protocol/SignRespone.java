/*
 * Parses a check-in reply: the status plus the integer under "data", stored as score.
 */
package com.daltabex.syoker.protocol;

import com.daltabex.beeframework.protocol.STATUS;
import com.daltabex.syoker.bean.Model;

import org.json.JSONException;
import org.json.JSONObject;

public class SignRespone extends Model {
    public int score;
    public STATUS status;

    public SignRespone() {
    }

    public void fromJSON(JSONObject jsonObject) throws JSONException {
        if (jsonObject != null) {

            // 解析Status
            STATUS status = new STATUS();
            status.fromJson(jsonObject);
            this.status = status;

            // optInt returns 0 when "data" is missing or not numeric, and it also converts a
            // numeric string such as "5" to 5.
            score = jsonObject.optInt("data");

        }
    }

}
