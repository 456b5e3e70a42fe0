/*
 * Reads one advertisement entry from a JSON object through the Model fromJSON override. Its "id"
 * lands in adId, and missing keys leave the four string fields empty.
 */
package com.daltabex.syoker.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class ADVERTISE extends Model{
    public String content;
    public String adId;
    public String url;
    public String name;

    public void fromJSON(JSONObject json) throws JSONException {
        adId = json.optString("id");
        url = json.optString("url");
        content = json.optString("content");
        name = json.optString("name");
    }
}
