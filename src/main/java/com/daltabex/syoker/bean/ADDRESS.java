/*
 * Holds one address record filled by fromJSON, which overrides Model's no-op. All nine fields are
 * strings read with optString, so any key the JSON object lacks leaves its field as an empty
 * string rather than null.
 */
package com.daltabex.syoker.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class ADDRESS extends Model {
    public String uid;
    public String address_id;
    public String contactman;
    public String phone;
    public String postcode;
    public String address;
    public String mobile;
    public String flag;
    public String sttime;

    public void fromJSON(JSONObject json) throws JSONException {
        // The record's own key is "id", stored here as address_id.
        address_id = json.optString("id");
        uid = json.optString("uid");
        contactman = json.optString("contactman");
        address = json.optString("address");
        phone = json.optString("phone");
        postcode = json.optString("postcode");
        mobile = json.optString("mobile");
        sttime = json.optString("sttime");
        flag = json.optString("flag");
    }
}
