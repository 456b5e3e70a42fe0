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
    /**
     * paystadus and orderstadus are filled from the keys "paystatus" and "orderstatus".
     */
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
     * Initialised here, so calling fromJSON twice on one instance appends the products a second
     * time.
     */
    public ArrayList<ORDER_ITERM> goodsList = new ArrayList<>();

    public void fromJSON(JSONObject json) throws JSONException {

        // the order fields are either nested under "order" or sit at the top level
        JSONObject oredr = json.optJSONObject("order");
        if (oredr != null) {
            order_id = oredr.optString("id");
            ordernum = oredr.optString("ordernum");
            realname = oredr.optString("realname");
            // totalprice is NaN when absent, and the int fields fall back to 0.
            totalprice = oredr.optDouble("totalprice");
            paymethod = oredr.optInt("paymethod");
            paystadus = oredr.optInt("paystatus");
            orderstadus = oredr.optInt("orderstatus");
            addtime = oredr.optString("addtime");
            uid = oredr.optString("uid");
            address = oredr.optString("address");
            phone = oredr.optString("phone");
            mobile = oredr.optString("mobile");
            postcode = oredr.optString("postcode");
            kdcompany = oredr.optString("kdcompany");
            kdnum = oredr.optString("kdnum");
            modtime = oredr.optString("modtime");
            ygid = oredr.optString("ygid");
            mess = oredr.optString("mess");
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

        // "products" is always read from the top level, even when the order fields are nested
        // under "order".
        JSONArray goodsListJOSN = json.optJSONArray("products");
        // A missing "products" array leaves goodsList empty.
        if (goodsListJOSN != null)
            for (int i = 0; i < goodsListJOSN.length(); i++) {
                ORDER_ITERM item = new ORDER_ITERM();
                // getJSONObject throws JSONException when an entry is not an object. The parse
                // then stops, with earlier items already added.
                item.fromJSON(goodsListJOSN.getJSONObject(i));
                goodsList.add(item);
            }
    }
}
