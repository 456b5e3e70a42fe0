/*
 * Reads one product listing from a JSON object via fromJSON; BRAND also fills three of these from
 * its "goods" array. Missing keys give empty strings, NaN for the two prices and 0 for the int
 * fields.
 */
package com.daltabex.syoker.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class GOODS extends Model {
    public String goods_id;
    public String num_iid;
    public String title;
    public String pic_url;
    public double price;
    public String click_url;
    public int volume;
    public double coupon_price;
    public String shop_type;
    public String add_time;
    public int today_new;
    public int score;

    public void fromJSON(JSONObject json) throws JSONException {
        goods_id = json.optString("id");
        num_iid = json.optString("num_iid");
        title = json.optString("title");
        pic_url = json.optString("pic_url");
        // optDouble gives NaN here, not 0, when "price" is missing or not a number.
        price = json.optDouble("price");
        click_url = json.optString("click_url");
        volume = json.optInt("volume");
        coupon_price = json.optDouble("coupon_price");
        shop_type = json.optString("shop_type");
        add_time = json.optString("add_time");
        today_new = json.optInt("today_new");
        score = json.optInt("score");
    }
}
