/*
 * Shows the items of the cart saved in prefs above a logistics list, whose adapter is given no
 * data here.
 */
package com.daltabex.syoker.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.daltabex.syoker.R;
import com.daltabex.syoker.adapter.LogisticsListAdapter;
import com.daltabex.syoker.adapter.OrderConfirmAdapter;
import com.daltabex.syoker.bean.SHOP_CART;

import java.util.ArrayList;

public class LogisticsActivity extends BaseActivity {

	private ListView listView;
	private ProgressBar progressBar;

	ListView logisticsListView;

	private ArrayList<SHOP_CART> shop_carts;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_logistics);

		listView = (ListView) findViewById(R.id.listview);
		progressBar = (ProgressBar) findViewById(R.id.loading_pb);
		logisticsListView = (ListView) findViewById(R.id.logistics_listview);

		shop_carts = prefs.getShopCarts(this);
		OrderConfirmAdapter adapter = new OrderConfirmAdapter(this, shop_carts);
		// With more than one item, the list is sized to count times the first row's height, e.g. 3
		// rows of 120px give 360px, so every row shows without the list scrolling; one item or
		// none keeps the layout's height.
		if (adapter.getCount() > 1) {
			View item = adapter.getView(0, null, listView);
			item.measure(0, 0);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, adapter.getCount()
							* item.getMeasuredHeight());
			listView.setLayoutParams(lp);
		}
		listView.setAdapter(adapter);

		LogisticsListAdapter logisticsAdapter = new LogisticsListAdapter(this, null);
		logisticsListView.setAdapter(logisticsAdapter);
	}
}
