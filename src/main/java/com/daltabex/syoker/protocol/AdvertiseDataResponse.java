/*
 * Parses an advertisement reply into a status and the ADVERTISE instance created with the object.
 * Its parse method is spelled fromJson, unlike the fromJSON of its siblings.
 */
package com.daltabex.syoker.protocol;

import com.daltabex.beeframework.protocol.STATUS;
import com.daltabex.syoker.bean.ADVERTISE;
import com.daltabex.syoker.bean.Model;

import org.json.JSONException;
import org.json.JSONObject;

public class AdvertiseDataResponse extends Model {

    public STATUS status;
    public ADVERTISE advertise = new ADVERTISE();

    public AdvertiseDataResponse() {

    }

    public void fromJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject != null) {
            // 解析Status
            STATUS status = new STATUS();
            status.fromJson(jsonObject);
            this.status = status;

            // getJSONObject throws if "data" is missing or not an object; by then status is
            // already set. The advertise object is filled in place, not replaced.
            advertise.fromJSON(jsonObject.getJSONObject("data"));
        }
    }
}
