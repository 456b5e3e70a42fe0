/*
 * Parses a comment-list reply: status first, then each element of the "data" array becomes a
 * COMMENT appended to comments. The list is never cleared, so reusing one instance for a second
 * reply merges both sets.
 */
package com.daltabex.syoker.protocol;

import com.daltabex.beeframework.protocol.STATUS;
import com.daltabex.syoker.bean.COMMENT;
import com.daltabex.syoker.bean.Model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentListRespone extends Model {
    public ArrayList<COMMENT> comments = new ArrayList<COMMENT>();
    public STATUS status;

    public CommentListRespone() {
    }

    public void fromJSON(JSONObject jsonObject) throws JSONException {
        if (jsonObject != null) {
            STATUS status = new STATUS();
            status.fromJson(jsonObject);
            this.status = status;

            JSONArray jsonData = jsonObject.optJSONArray("data");
            // When "data" is absent or not an array, comments stays as it was and only the status
            // changes.
            if (jsonData != null) {
                for (int i = 0; i < jsonData.length(); i++) {
                    // getJSONObject throws JSONException on a non-object element, which stops the
                    // loop with partial results kept.
                    JSONObject subItemObject = jsonData.getJSONObject(i);
                    COMMENT subItem = new COMMENT();
                    subItem.fromJSON(subItemObject);
                    comments.add(subItem);
                }
            }
        }

    }


}
