/*
 * Parses an address-list reply: first the status, then each object in the "data" array as an
 * ADDRESS appended to addresses. The list is never cleared, so calling fromJSON twice on one
 * instance accumulates entries from both replies.
 */
package com.daltabex.syoker.protocol;

import com.daltabex.beeframework.protocol.STATUS;
import com.daltabex.syoker.bean.ADDRESS;
import com.daltabex.syoker.bean.Model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddressListRespone extends Model {

    public ArrayList<ADDRESS> addresses = new ArrayList<ADDRESS>();
    public STATUS status;


    public AddressListRespone() {
    }

    public void fromJSON(JSONObject jsonObject) throws JSONException {
        if (jsonObject != null) {
            // 解析Status
            STATUS status = new STATUS();
            status.fromJson(jsonObject);
            this.status = status;

            // 解析ITEMS
            JSONArray subItemArray = jsonObject.optJSONArray("data");
            // optJSONArray returns null when "data" is missing or is not an array; the status is
            // still kept and addresses stays empty.
            if (subItemArray != null) {
                for (int i = 0; i < subItemArray.length(); i++) {
                    // getJSONObject throws JSONException for an entry that is not an object, which
                    // ends parsing there and keeps the addresses already added.
                    JSONObject subItemObject = subItemArray.getJSONObject(i);
                    ADDRESS subItem = new ADDRESS();
                    subItem.fromJSON(subItemObject);
                    addresses.add(subItem);
                }
            }
        }
    }

}
