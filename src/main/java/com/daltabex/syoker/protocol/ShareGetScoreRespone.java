/*
 * Parses a share reward reply: the status plus the "data" value kept as the score string.
 */
package com.daltabex.syoker.protocol;

import com.daltabex.beeframework.protocol.STATUS;
import com.daltabex.syoker.bean.Model;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareGetScoreRespone extends Model {
    public STATUS status;
    public String score;

    public ShareGetScoreRespone() {
    }

    public void fromJSON(JSONObject jsonObject) throws JSONException {
        if (jsonObject != null) {

            // 解析Status
            STATUS status = new STATUS();
            status.fromJson(jsonObject);
            this.status = status;

            // optString turns a number such as 10 into "10" and returns an empty string when
            // "data" is absent, so score is always assigned.
            String score = jsonObject.optString("data");
            if (score != null) {
                this.score = score;
            }
        }

    }

}
