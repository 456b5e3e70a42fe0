/*
 * Reuses GoodsListModel.fetch with act favorites, so replies fill the same mStatus and data fields
 * and notify the same way.
 */
package com.daltabex.syoker.model;

import android.content.Context;

import java.util.Map;

/**
 * Loads the signed-in user's favourite goods.
 */
public class MyFavoriteModel extends GoodsListModel {

	public MyFavoriteModel(Context context) {
		super(context);
	}

	public void fetchFavoriteListData(Map<String, Object> params) {
		fetch("favorites", params);
	}
}
