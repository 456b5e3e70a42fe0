/*
 * Parses a goods reply: the status keys go into status, and each object of the data array becomes
 * a GOODS.
 */
package com.daltabex.syoker.protocol;

import com.daltabex.beeframework.protocol.STATUS;
import com.daltabex.syoker.bean.GOODS;
import com.daltabex.syoker.bean.Model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A reply whose "data" array holds goods; one GOODS per element, in order.
 */
public class CouponGoodsListRespone extends Model {

	/**
	 * Set only when fromJSON receives a non-null object; otherwise it stays null.
	 */
	public STATUS status;
	/**
	 * Never cleared, so calling fromJSON twice on one instance appends the second reply's goods
	 * after the first.
	 */
	public ArrayList<GOODS> goodsList = new ArrayList<GOODS>();

	public void fromJSON(JSONObject jsonObject) throws JSONException {
		if (jsonObject != null) {
			STATUS status = new STATUS();
			status.fromJson(jsonObject);
			this.status = status;
			JSONArray array = jsonObject.optJSONArray("data");
			if (array != null) {
				for (int i = 0; i < array.length(); i++) {
					GOODS goods = new GOODS();
					// getJSONObject throws if an element is not an object, which leaves goodsList
					// holding the elements parsed so far.
					goods.fromJSON(array.getJSONObject(i));
					goodsList.add(goods);
				}
			}
		}
	}
}
