/*
 * Reads one order and its line items from a JSON object via fromJSON. The order fields come from a
 * nested "order" object when one is present, and otherwise from the top level. The line items
 * always come from the top-level "products" array; each is parsed by ORDER_ITERM and appended to
 * goodsList.
 */
package com.daltabex.syoker.bean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ORDER_DETAIL extends Model {
    public String order_id;
    public String ordernum;
    public String realname;
    public double totalprice;
    public int paymethod;
    public int paystadus;
    public int orderstadus;
    public String addtime;
    public String uid;
    public String address;
    public String phone;
    public String mobile;
    public String postcode;
    public String kdcompany;
    public String kdnum;
    public String modtime;
    public String ygid;
    public String mess;
    /**
     * Created along with the object, so goodsList is non-null from the start. A second fromJSON
     * call on the same object appends to the list instead of replacing it.
     */
    public ArrayList<ORDER_ITERM> goodsList = new ArrayList<>();

    public void fromJSON(JSONObject json) throws JSONException {

        // the order fields are either nested under "order" or sit at the top level
        JSONObject order = json.optJSONObject("order");
        // A nested "order" object wins even if the top level also has order keys. A value that is
        // missing, or is not an object, selects the top-level branch.
        if (order != null) {
            order_id = order.optString("id");
            ordernum = order.optString("ordernum");
            realname = order.optString("realname");
            // totalprice is NaN when absent; paymethod and the two status ints are 0.
            totalprice = order.optDouble("totalprice");
            paymethod = order.optInt("paymethod");
            paystadus = order.optInt("paystatus");
            orderstadus = order.optInt("orderstatus");
            addtime = order.optString("addtime");
            uid = order.optString("uid");
            address = order.optString("address");
            phone = order.optString("phone");
            mobile = order.optString("mobile");
            postcode = order.optString("postcode");
            kdcompany = order.optString("kdcompany");
            kdnum = order.optString("kdnum");
            modtime = order.optString("modtime");
            ygid = order.optString("ygid");
            mess = order.optString("mess");
        } else {
            order_id = json.optString("id");
            ordernum = json.optString("ordernum");
            realname = json.optString("realname");
            totalprice = json.optDouble("totalprice");
            paymethod = json.optInt("paymethod");
            paystadus = json.optInt("paystatus");
            orderstadus = json.optInt("orderstatus");
            addtime = json.optString("addtime");
            uid = json.optString("uid");
            address = json.optString("address");
            phone = json.optString("phone");
            mobile = json.optString("mobile");
            postcode = json.optString("postcode");
            kdcompany = json.optString("kdcompany");
            kdnum = json.optString("kdnum");
            modtime = json.optString("modtime");
            ygid = json.optString("ygid");
            mess = json.optString("mess");
        }

        JSONArray goodsListJson = json.optJSONArray("products");
        // With no "products" array the list stays as it was, which is empty for a new object.
        if (goodsListJson != null)
            for (int i = 0; i < goodsListJson.length(); i++) {
                ORDER_ITERM item = new ORDER_ITERM();
                // getJSONObject throws JSONException when an element is not an object, and
                // fromJSON stops there. Items added before that point stay in goodsList, so [obj,
                // 5, obj] leaves one item.
                item.fromJSON(goodsListJson.getJSONObject(i));
                goodsList.add(item);
            }
    }
}
