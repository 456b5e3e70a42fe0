/*
 * Reads one order record, together with its product details, from a single flat JSON object via
 * fromJSON. Order keys and product keys sit side by side in that object. Every field except status
 * is read as a string, so a numeric value arrives as its text.
 */
package com.daltabex.syoker.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class JIFEN_ORDER extends Model {
    public String order_id;
    public String uid;
    public String item_id;
    public String realname;
    public String mobile;
    public String qq;
    public String address;
    public String email;
    public String order_score;
    public String ems_name;
    public String ems_id;
    public int status;
    public String addtime;
    public String remark;
    public String ordernum;
    public String yunfei;
    public String paystatus;

    //商品详情
    public String product_id;
    /**
     * The product's id comes from "product_id", which is separate from the order's own "id".
     */
    public String title;
    public String pic_url;
    public String score;
    public String price;

    public void fromJSON(JSONObject json) throws JSONException {
        order_id = json.optString("id");
        uid = json.optString("uid");
        item_id = json.optString("item_id");
        realname = json.optString("realname");
        mobile = json.optString("mobile");
        qq = json.optString("qq");
        address = json.optString("address");
        email = json.optString("email");
        order_score = json.optString("order_score");
        ems_name = json.optString("ems_name");
        ems_id = json.optString("ems_id");
        // status is the only int here; optInt gives 0 when the key is missing or not a number, so
        // 0 cannot be told apart from absent.
        status = json.optInt("status");
        addtime = json.optString("addtime");
        remark = json.optString("remark");
        ordernum = json.optString("ordernum");
        yunfei = json.optString("yunfei");
        paystatus = json.optString("paystatus");
        product_id = json.optString("product_id");
        title = json.optString("title");
        pic_url = json.optString("pic_url");
        score = json.optString("score");
        price = json.optString("price");
    }
}
