/*
 * Parses a goods-detail reply: the status plus a GOODS_DETAIL built from the "data" object.
 */
package com.daltabex.syoker.protocol;

import com.daltabex.beeframework.protocol.STATUS;
import com.daltabex.syoker.bean.GOODS_DETAIL;
import com.daltabex.syoker.bean.Model;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsDetailRespone extends Model {
    public GOODS_DETAIL goodsDetail;
    public STATUS status;

    public GoodsDetailRespone() {
    }

    public void fromJSON(JSONObject jsonObject) throws JSONException {
        if (jsonObject != null) {

            // 解析Status
            STATUS status = new STATUS();
            status.fromJson(jsonObject);
            this.status = status;

            // 解析ITEMS
            JSONObject goodsDetailJson = jsonObject.optJSONObject("data");
            GOODS_DETAIL goodsDetailModel = new GOODS_DETAIL();
            goodsDetailModel.fromJSON(goodsDetailJson);

            // goodsDetail is replaced on every non-null input, whatever the error code, so an
            // error reply still yields a fresh GOODS_DETAIL.
            goodsDetail = goodsDetailModel;
        }
    }
}
