/*
 * Parses a points-summary reply: the status, then, unless the error code is 1, the total, signed
 * and times integers from "data" and a "history" array turned into SCORE entries.
 */
package com.daltabex.syoker.protocol;

import com.daltabex.beeframework.protocol.STATUS;
import com.daltabex.syoker.bean.Model;
import com.daltabex.syoker.bean.SCORE;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScoreRespone extends Model {
    public int score;
    public int sign;
    public int times;
    public ArrayList<SCORE> scoreHistory = new ArrayList<SCORE>();
    public STATUS status;

    public ScoreRespone() {
    }

    public void fromJSON(JSONObject jsonObject) throws JSONException {
        if (jsonObject != null) {

            // 解析Status
            STATUS status = new STATUS();
            status.fromJson(jsonObject);
            this.status = status;
            if (status.error != 1) {

                JSONObject jsonObj = jsonObject.optJSONObject("data");

                // The JSON keys differ from the field names: "total" fills score and "signed"
                // fills sign. optInt returns 0 for a missing or non-numeric value.
                this.score = jsonObj.optInt("total");
                this.sign = jsonObj.optInt("signed");
                this.times = jsonObj.optInt("times");
                JSONArray history = jsonObj.optJSONArray("history");
                for (int i = 0; i < history.length(); i++) {
                    SCORE scoreModel = new SCORE();
                    // optJSONObject(i) returns null for a non-object element instead of throwing,
                    // so such an entry still yields a SCORE, built from null.
                    scoreModel.fromJSON(history.optJSONObject(i));
                    scoreHistory.add(scoreModel);
                }
            }
        }
    }

}
