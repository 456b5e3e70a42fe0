/*
 * Reads one category menu entry from a JSON object via fromJSON. localIcon is not set there, so it
 * stays 0 unless other code assigns it.
 */
package com.daltabex.syoker.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class LEFT_MENU extends Model {
    public String categoryId;
    public String name;
    public String pic;
    public String icon;
    public int localIcon;

    public void fromJSON(JSONObject json) throws JSONException {
        categoryId = json.optString("id");
        name = json.optString("name");
        pic = json.optString("pic");
        icon = json.optString("icon");
    }
}
