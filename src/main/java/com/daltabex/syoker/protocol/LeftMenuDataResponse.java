/*
 * Parses left-menu entries: status first, then each object in the "data" array becomes a LEFT_MENU
 * appended to the list field, which is also called data. Like its sibling AdvertiseDataResponse,
 * the method is named fromJson.
 */
package com.daltabex.syoker.protocol;

import com.daltabex.beeframework.protocol.STATUS;
import com.daltabex.syoker.bean.LEFT_MENU;
import com.daltabex.syoker.bean.Model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LeftMenuDataResponse extends Model {

    public ArrayList<LEFT_MENU> data = new ArrayList<LEFT_MENU>();
    public STATUS status;


    public LeftMenuDataResponse() {
    }

    public void fromJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject != null) {

            // 解析Status
            STATUS status = new STATUS();
            status.fromJson(jsonObject);
            this.status = status;


            // 解析ITEMS
            JSONArray subItemArray = jsonObject.optJSONArray("data");
            // Without a "data" array the menu list stays empty; the status is still recorded.
            if (subItemArray != null) {
                for (int i = 0; i < subItemArray.length(); i++) {
                    // An element that is not an object makes getJSONObject throw, ending the loop
                    // and keeping the items added so far.
                    JSONObject subItemObject = subItemArray.getJSONObject(i);
                    LEFT_MENU subItem = new LEFT_MENU();
                    subItem.fromJSON(subItemObject);
                    data.add(subItem);
                }
            }
        }
    }


}
