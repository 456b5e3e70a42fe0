/*
 * Reads one coupon record from a JSON object via fromJSON. mianzhi and yue are doubles read with
 * optDouble, so a missing or non-numeric value yields NaN rather than 0, and any sum or comparison
 * built on them then gives NaN or false.
 */
package com.daltabex.syoker.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class COUPON extends Model {
    public String coupon_id;
    public String uid;
    public String bianhao;
    public double mianzhi;
    public String kstime;
    public double yue;
    public String shouming;
    public String usetime;
    public String flag;

    public void fromJSON(JSONObject json) throws JSONException {

        coupon_id = json.optString("id");
        bianhao = json.optString("bianhao");
        mianzhi = json.optDouble("mianzhi");
        yue = json.optDouble("yue");
        kstime = json.optString("kstime");
        shouming = json.optString("shuoming");
        uid = json.optString("uid");
        flag = json.optString("flag");
        usetime = json.optString("usetime");
    }
}
