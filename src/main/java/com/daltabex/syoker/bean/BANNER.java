/*
 * Reads one banner from a JSON object via fromJSON. type comes from the "mytype" key, and optInt
 * leaves it 0 when that key is missing or not numeric.
 */
package com.daltabex.syoker.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class BANNER  extends Model{
    public String bannner_id;
    public String url;
    public String content;
    public int type;
    public String name;

    public void fromJSON(JSONObject json) throws JSONException {
        bannner_id = json.optString("id");
        url = json.optString("url");
        content = json.optString("content");
        type = json.optInt("mytype");
        name = json.optString("name");
    }
}
