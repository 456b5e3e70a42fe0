/*
 * Parses an order-submission reply. It always reads the status. Unless the error code is 1, it
 * also reads from the "data" object the order id, score, order number and total price, the goods,
 * the selectable addresses and the coupons. Goods arrive either as a "products" array, which fills
 * orders, or as a single "product" object, which fills the preset order. The lists are only
 * created with the instance, so parsing twice appends.
 */
package com.daltabex.syoker.protocol;

import com.daltabex.beeframework.protocol.STATUS;
import com.daltabex.syoker.bean.ADDRESS;
import com.daltabex.syoker.bean.COUPON;
import com.daltabex.syoker.bean.Model;
import com.daltabex.syoker.bean.ORDER_ITERM;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderSubmitRespone extends Model {
    public STATUS status;
    public String orderId;
    public ArrayList<COUPON> coupons = new ArrayList<COUPON>();
    public ArrayList<ORDER_ITERM> orders = new ArrayList<ORDER_ITERM>();
    public ORDER_ITERM order = new ORDER_ITERM();
    public ArrayList<ADDRESS> addresses = new ArrayList<ADDRESS>();
    public String totalPrice;
    public String orderNum;
    public int score;

    public OrderSubmitRespone() {
    }

    public void fromJSON(JSONObject jsonObject) throws JSONException {
        if (jsonObject != null) {

            // 解析Status
            STATUS status = new STATUS();
            status.fromJson(jsonObject);
            this.status = status;
            // Only error code 1 skips the body; any other code, not just 0, goes on to read
            // "data".
            if (status.error != 1) {
                JSONObject jsonData = jsonObject.optJSONObject("data");

                // 解析ITEMS
                orderId = jsonData.optString("order_id");
                // optInt gives 0 when "score" is missing or not numeric, and the optString calls
                // give empty strings for missing keys.
                score = jsonData.optInt("score");
                orderNum = jsonData.optString("ordernum");
                totalPrice = jsonData.optString("totalprice");
                JSONArray productsArray = jsonData.optJSONArray("products");

                JSONArray addressArray = jsonData.optJSONArray("addresses");

                JSONArray couponsArray = jsonData.optJSONArray("coupons");
                // The two goods forms exclude each other. Given {"products":[a,b]}, orders gets
                // two items and order stays the blank ORDER_ITERM. Given only {"product":{...}},
                // orders stays empty and order is filled.
                if (productsArray != null) {
                    for (int i = 0; i < productsArray.length(); i++) {
                        JSONObject subItemObject = productsArray.getJSONObject(i);
                        ORDER_ITERM subItem = new ORDER_ITERM();
                        subItem.fromJSON(subItemObject);
                        orders.add(subItem);
                    }
                } else {
                    // If neither "products" nor "product" is present, optJSONObject returns null,
                    // and that null reaches order.fromJSON.
                    JSONObject goods = jsonData.optJSONObject("product");
                    order.fromJSON(goods);
                }
                // A missing "addresses" array leaves addresses empty; getJSONObject throws on any
                // non-object element.
                if (addressArray != null) {
                    for (int i = 0; i < addressArray.length(); i++) {
                        JSONObject addressObject = addressArray.getJSONObject(i);
                        ADDRESS subItem = new ADDRESS();
                        subItem.fromJSON(addressObject);
                        addresses.add(subItem);
                    }
                }

                // Coupons follow the same rule: absent array means an empty list, and a non-object
                // element makes getJSONObject throw.
                if (couponsArray != null) {
                    for (int i = 0; i < couponsArray.length(); i++) {
                        JSONObject couponObject = couponsArray.getJSONObject(i);
                        COUPON subItem = new COUPON();
                        subItem.fromJSON(couponObject);
                        coupons.add(subItem);
                    }
                }
            }

        }
    }
}
