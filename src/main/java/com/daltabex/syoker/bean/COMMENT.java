/*
 * Reads one user review from a JSON object via fromJSON. star is an int that optInt sets to 0 when
 * absent, while the text fields fall back to empty strings.
 */
package com.daltabex.syoker.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class COMMENT extends Model {
    public String commentId;
    public String comment;
    public String userName;
    public int star;
    public String cTime;

    public void fromJSON(JSONObject json) throws JSONException {
        commentId = json.optString("id");
        userName = json.optString("username");
        star = json.optInt("star");
        comment = json.optString("comment");
        cTime = json.optString("ctime");
    }
}
