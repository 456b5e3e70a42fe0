/*
 * Parses a reply that says whether an item is favorited: the status plus the raw "data" value kept
 * as the string isFavorite.
 */
package com.daltabex.syoker.protocol;

import com.daltabex.beeframework.protocol.STATUS;
import com.daltabex.syoker.bean.Model;

import org.json.JSONException;
import org.json.JSONObject;

public class IsCollectedRespone extends Model {

    public String isFavorite;//是否收藏 1是收藏
    public STATUS status;

    public IsCollectedRespone() {
    }

    public void fromJSON(JSONObject jsonObject) throws JSONException {

        if (jsonObject != null) {
            // 解析Status
            STATUS status = new STATUS();
            status.fromJson(jsonObject);
            this.status = status;

            //判断是否收藏该商品
            String favorite = jsonObject.optString("data");
            if (favorite != null) {
                isFavorite = favorite;
            }
        }
    }
}
