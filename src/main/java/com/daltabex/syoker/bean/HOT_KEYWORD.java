/*
 * Reads one search keyword and its count from a JSON object via fromJSON; times is 0 when the
 * count is absent.
 */
package com.daltabex.syoker.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class HOT_KEYWORD extends Model {
    public String keyword_id;
    public String word;
    public int times;

    public void fromJSON(JSONObject json) throws JSONException {
        keyword_id = json.optString("id");
        word = json.optString("word");
        times = json.optInt("times");
    }
}
