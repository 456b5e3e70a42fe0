/*
 * Carries the app and act parameters of a banner request; it reads them from JSON and writes them
 * back out as a map.
 */
package com.daltabex.syoker.protocol;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BannerDataRequest {
    public String app;
    public String act;


    public BannerDataRequest() {
    }


    public void fromJSON(JSONObject jsonObject) throws JSONException {
        if (jsonObject != null) {

            // optString yields an empty string for a missing key, so neither field ends up null
            // after parsing.
            app = jsonObject.optString("app");
            act = jsonObject.optString("act");


        }
    }

    public Map<String, Object> toHashMap() throws JSONException {
        Map<String, Object> map = new HashMap<String, Object>();

        // Both keys are always put, even when fromJSON was never called and the values are still
        // null, which HashMap accepts.
        map.put("app", app);
        map.put("act", act);
        return map;
    }
}
