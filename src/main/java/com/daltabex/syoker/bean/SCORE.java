/*
 * Reads one points-history entry from JSON via fromJSON, which, unlike the base method, declares
 * no checked exception.
 */
package com.daltabex.syoker.bean;

import org.json.JSONObject;

public class SCORE extends Model {

    public String action;
    public int score;
    public String addTime;

    public void fromJSON(JSONObject json) {
        action = json.optString("action");
        score = json.optInt("score");
        addTime = json.optString("add_time");
    }
}
