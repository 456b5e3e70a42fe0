/*
 * Parses a hot-keyword reply: status first, then every object in the "data" array becomes a
 * HOT_KEYWORD appended to hot_keywords. Because the list is never cleared, parsing two replies
 * into the same instance concatenates their keywords.
 */
package com.daltabex.syoker.protocol;

import com.daltabex.beeframework.protocol.STATUS;
import com.daltabex.syoker.bean.HOT_KEYWORD;
import com.daltabex.syoker.bean.Model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HotKeywordListRespone extends Model {
    public ArrayList<HOT_KEYWORD> hot_keywords = new ArrayList<HOT_KEYWORD>();
    public STATUS status;

    public HotKeywordListRespone() {
    }

    public void fromJSON(JSONObject jsonObject) throws JSONException {
        if (jsonObject != null) {
            STATUS status = new STATUS();
            status.fromJson(jsonObject);
            this.status = status;

            JSONArray subItemArray = jsonObject.optJSONArray("data");
            // Without a "data" array the keyword list stays empty, but status is still set.
            if (subItemArray != null) {
                for (int i = 0; i < subItemArray.length(); i++) {
                    // An element that is not an object makes getJSONObject throw, leaving the
                    // keywords parsed before it in place.
                    JSONObject subItemObject = subItemArray.getJSONObject(i);
                    HOT_KEYWORD subItem = new HOT_KEYWORD();
                    subItem.fromJSON(subItemObject);
                    hot_keywords.add(subItem);
                }
            }
        }
    }


}
