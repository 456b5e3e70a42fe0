/*
 * Holds the full detail of one product, filled by fromJSON from a single JSON object. Unlike the
 * other records here it does not extend Model, so callers invoke fromJSON on it directly. fromJSON
 * copies a subset of the declared fields, builds the picture list from the "pics" array, and
 * builds colors and sizes from the nested "specs" object. Unlike GOODS, volume and score are kept
 * as strings.
 */
package com.daltabex.syoker.bean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GOODS_DETAIL {
    public String goods_id;
    public String num_iid;
    public String cate_id;
    public String zc_id;
    public String brandName;
    public String brandPic;
    public String title;
    public double price;//原价
    public double coupon_price;//优惠价格
    public String pic_url;
    public String item_url;
    public String click_url;
    public int brandId;
    public String intro;
    public String likes;
    public String last_rate_time;
    public ArrayList<String> colors;
    public ArrayList<String> sizes;
    public ArrayList<String> pics;
    public String commission_rate;
    public String ordid;
    public String stock;
    public String orig_id;
    public String ptype;
    public String ems;
    public String fromCity;
    public String add_time;
    public String inventory;
    public String tags;
    public String volume;
    public String hits;
    public String score;
    public String nick;
    public String qq;
    public String sales;
    public String pic_urls;
    public String istp;
    public String realname;
    public String pass;
    public String fail_reason;
    public String isindex;
    public String status;
    public String uname;
    public String jianyou;
    public String dscpath;
    public String shop_type;
    public String seo_title;
    public String seo_desc;
    public String seo_keys;
    public String mobile;
    public String jifen;
    public String shQQ;
    public String sqQQ;
    public String sellerId;
    public String isshow;
    public String coupon_rate;
    public String commission;
    public String uid;
    public String is_collect_comments;
    public String coupon_start_time;
    public String coupon_end_time;
    public String jkylink;
    public int comments;

    public void fromJSON(JSONObject json) throws JSONException {
        int i;
        goods_id = json.optString("id");
        title = json.optString("title");
        // "pics" must be present as an array: optJSONArray returns null otherwise, and the length
        // call then throws NullPointerException. The list is created with that length as its
        // initial capacity.
        pics = new ArrayList<>(json.optJSONArray("pics").length());
        JSONArray picsJSON = json.optJSONArray("pics");
        // Each element must be an object, or optJSONObject returns null and the call on it throws;
        // a missing "pic" adds an empty string.
        for (i = 0; i < picsJSON.length(); i++)
            pics.add(picsJSON.optJSONObject(i).optString("pic"));
        // Both prices use optDouble and become NaN when the key is missing.
        coupon_price = json.optDouble("coupon_price");
        price = json.optDouble("price");
        intro = json.optString("intro");
        pic_url = json.optString("pic_url");
        volume = json.optString("volume");
        score = json.optString("score");
        sales = json.optString("sales");
        stock = json.optString("stock");
        // comments is 0 when the key is absent or not numeric.
        comments = json.optInt("comments");
        brandName = json.optString("brand_name");
        brandPic = json.optString("brand_pic");
        sqQQ = json.optString("sq_qq1");
        shQQ = json.optString("sh_qq1");
        fromCity = json.optString("fromcity");
        // "specs" is required too: if it is missing, the next line throws NullPointerException.
        JSONObject specs = json.optJSONObject("specs");
        JSONArray colorJSON = specs.optJSONArray("colors");
        // colors stays null when the array is missing or empty, so readers must check for null.
        // Every color string is kept, even an empty one.
        if (colorJSON != null && colorJSON.length() > 0) {
            colors = new ArrayList<>();
            for (i = 0; i < colorJSON.length(); i++)
                colors.add(colorJSON.optJSONObject(i).optString("color"));
        }
        // Reads "specs" from json again instead of reusing specs; the same null rules apply.
        JSONArray sizeJSON = json.optJSONObject("specs").optJSONArray("sizes");
        if (sizeJSON != null && sizeJSON.length() > 0) {
            sizes = new ArrayList<>();
            for (i = 0; i < sizeJSON.length(); i++) {
                String size = sizeJSON.optJSONObject(i).optString("mysize");
                // Empty sizes are skipped, so [{"mysize":"S"},{"mysize":""}] yields ["S"]. An
                // array holding only empty sizes leaves an empty, non-null list.
                if (!size.isEmpty())
                    sizes.add(size);
            }
        }

    }
}
