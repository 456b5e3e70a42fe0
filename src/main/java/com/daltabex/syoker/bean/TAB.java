/*
 * Reads one tab entry from a JSON object via fromJSON. type and brand are ints that default to 0
 * when absent.
 */
package com.daltabex.syoker.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class TAB extends Model {
    public String categoryId;
    public String name;
    public int type;
    public int brand;

    public void fromJSON(JSONObject json) throws JSONException {
        categoryId = json.optString("id");
        type = json.optInt("type");
        name = json.optString("name");
        brand = json.optInt("brand");
    }
}
