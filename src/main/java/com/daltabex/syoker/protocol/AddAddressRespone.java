/*
 * Reads only the status block from a reply. A null JSONObject leaves status null, so callers must
 * check it before reading error.
 */
package com.daltabex.syoker.protocol;

import com.daltabex.beeframework.protocol.STATUS;
import com.daltabex.syoker.bean.Model;

import org.json.JSONException;
import org.json.JSONObject;

public class AddAddressRespone extends Model {
    public STATUS status;


    public AddAddressRespone() {
    }

    public void fromJSON(JSONObject jsonObject) throws JSONException {
        if (jsonObject != null) {

            // 解析Status
            STATUS status = new STATUS();
            status.fromJson(jsonObject);
            this.status = status;

        }
    }


}
