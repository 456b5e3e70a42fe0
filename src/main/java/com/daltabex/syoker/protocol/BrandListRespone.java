/*
 * Parses a brand-list reply: status first, then every object in the "data" array becomes a BRAND
 * appended to brandList. Entries from repeated calls pile up, because the list is only created
 * with the instance.
 */
package com.daltabex.syoker.protocol;

import com.daltabex.beeframework.protocol.STATUS;
import com.daltabex.syoker.bean.BRAND;
import com.daltabex.syoker.bean.Model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BrandListRespone extends Model {


    public ArrayList<BRAND> brandList = new ArrayList<BRAND>();
    public STATUS status;

    public BrandListRespone() {
    }

    public void fromJSON(JSONObject jsonObject) throws JSONException {
        if (jsonObject != null) {
            // 解析Status
            STATUS status = new STATUS();
            status.fromJson(jsonObject);
            this.status = status;

            // 解析ITEMS
            JSONArray subItemArray = jsonObject.optJSONArray("data");
            // A missing or non-array "data" leaves brandList empty while keeping the status.
            if (subItemArray != null) {
                for (int i = 0; i < subItemArray.length(); i++) {
                    // A non-object element makes getJSONObject throw, so the brands before it stay
                    // in the list and the rest are dropped.
                    JSONObject subItemObject = subItemArray.getJSONObject(i);
                    BRAND subItem = new BRAND();
                    subItem.fromJSON(subItemObject);
                    brandList.add(subItem);
                }
            }
        }
    }
}
