/*
 * Parses a cart-submission reply: the status, then, unless the error code is 1, a default address
 * and a coupon list from the "data" object. The address instance exists from construction and is
 * filled in place.
 */
package com.daltabex.syoker.protocol;

import com.daltabex.beeframework.protocol.STATUS;
import com.daltabex.syoker.bean.ADDRESS;
import com.daltabex.syoker.bean.COUPON;
import com.daltabex.syoker.bean.Model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopCartSubmitRespone extends Model {
    public STATUS status;
    public ADDRESS address = new ADDRESS();
    public ArrayList<COUPON> coupons = new ArrayList<COUPON>();

    public ShopCartSubmitRespone() {
    }

    public void fromJSON(JSONObject jsonObject) throws JSONException {
        if (jsonObject != null) {

            // 解析Status
            STATUS status = new STATUS();
            status.fromJson(jsonObject);
            this.status = status;

            // Any error code other than 1 reads "data", so replies with other non-zero codes are
            // parsed as well.
            if (this.status.error != 1) {
                JSONObject jsonData = jsonObject.optJSONObject("data");

                // 解析Address
                JSONObject addressObject = jsonData.optJSONObject("address");
                // When "address" is absent, address stays the blank ADDRESS created with the
                // object rather than becoming null.
                if (addressObject != null) {
                    address.fromJSON(addressObject);
                }

                // 解析Coupons
                JSONArray couponsArray = jsonData.optJSONArray("liquan");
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
