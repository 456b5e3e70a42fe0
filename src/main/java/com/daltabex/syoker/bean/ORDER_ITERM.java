/*
 * Reads one line of an order from a JSON object via fromJSON; ORDER_DETAIL builds one per element
 * of its "products" array. quantity is kept as text, while stocks is an int that is 0 when absent.
 */
package com.daltabex.syoker.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class ORDER_ITERM extends Model {
    public String goodsId;
    public String title;
    public String picUrl;
    public double price;
    public String color;
    public String size;
    public String quantity;
    public String score;
    public String sales;
    public int stocks;

    public void fromJSON(JSONObject json) throws JSONException {
        goodsId = json.optString("id");
        title = json.optString("title");
        picUrl = json.optString("pic_url");
        // price is taken from the "coupon_price" key, not from "price".
        price = json.optDouble("coupon_price");
        color = json.optString("color");
        size = json.optString("size");
        quantity = json.optString("quantity");
        score = json.optString("score");
        sales = json.optString("sales");
        stocks = json.optInt("stock");
    }
}
