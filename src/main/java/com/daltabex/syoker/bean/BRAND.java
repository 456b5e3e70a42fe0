package com.daltabex.syoker.bean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BRAND extends Model {
    public String brandId;
    public String brandpic;
    public String brand;
    public double disCount;
    public GOODS bigGoods, topGoods, bottomGoods;

    public void fromJSON(JSONObject json) throws JSONException {
        brandId = json.optString("id");
        brand = json.optString("brand");
        brandpic = json.optString("sadpic");
        // disCount is NaN when "dis" is absent.
        disCount = json.optDouble("dis");
        JSONArray jsonArray = json.optJSONArray("goods");
        // A non-empty goods array fills the three GOODS fields from indexes 0, 1 and 2; one that
        // holds fewer leaves the missing ones empty GOODS. With no array or an empty one, all
        // three GOODS fields stay null.
        if (jsonArray != null && jsonArray.length() != 0) {
            GOODS goods = new GOODS();
            goods.fromJSON(jsonArray.optJSONObject(0));
            bigGoods = goods;
            goods = new GOODS();
            if (jsonArray.length() > 1) goods.fromJSON(jsonArray.optJSONObject(1));
            topGoods = goods;
            goods = new GOODS();
            if (jsonArray.length() > 2) goods.fromJSON(jsonArray.optJSONObject(2));
            bottomGoods = goods;
        }

    }
}
