/*
 * Shows the shopping cart saved in prefs and lets the user change quantities, delete items and go
 * on to checkout. onCreate loads the saved list and wires the checkout button, which checks login
 * and a non-empty cart. It also builds a Handler that the adapter messages on quantity changes,
 * and shows either the list or the empty view. The Handler saves the change, sums price times
 * quantity across the list and shows the total. onResume reloads the list and shows the stored
 * cart total.
 */
package com.daltabex.syoker.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltabex.syoker.R;
import com.daltabex.syoker.adapter.ShopCartAdapter;
import com.daltabex.syoker.bean.SHOP_CART;
import com.daltabex.syoker.view.SwipeListView;
import com.daltabex.syoker.view.widget.LZToast;

import java.util.ArrayList;

public class ShopCartActivity extends BaseActivity {

	private ShopCartAdapter adapter;
	ArrayList<SHOP_CART> shop_carts;
	private LinearLayout emptyLayout;
	private RelativeLayout checkout_rl;
	private TextView totalPriceView,confirmBtn;
	/**
	 * Rebuilt from zero on every handler message, never adjusted step by step.
	 */
	private float totalPrice;
	SwipeListView mListView;
	Handler mHandler;
	private RelativeLayout shopcartRL;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_cart);
		getTitleBar().showCenterText("购物车");
		if(prefs.getShopCarts(this) != null){
			shop_carts = prefs.getShopCarts(this);
		}
		checkout_rl = (RelativeLayout)findViewById(R.id.checkout_rl);
		totalPriceView = (TextView)findViewById(R.id.total_price);
		confirmBtn = (TextView)findViewById(R.id.confirm_order);
		confirmBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Reads the cart again from prefs so the check sees the saved state, not the list
				// held here.
				shop_carts = prefs.getShopCarts(mContext);
				//当前用户未登录则弹出登录页面
				if(TextUtils.isEmpty(prefs.getSign())){
					Intent intent = new Intent(mContext, UserLoginActivity.class);
					startActivity(intent);
				}else if(shop_carts != null && shop_carts.size() > 0){
					Intent intent = new Intent(ShopCartActivity.this, OrderConfirmActivity.class);
					intent.putExtra("type","detail");
					//跳转到订单确认页面
					startActivity(intent);
				}else{
					LZToast.getInstance(mContext).showToast("购物车没有商品");
				}
			}
		});
		mHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// Only what == 1 changes data: arg1 is the list position and arg2 the new
				// quantity. Any message still reaches the total below.
				int type = msg.what;
				switch (type) {
				case 1:
					int postion = msg.arg1;
					int number = msg.arg2;
					shop_carts.get(postion).quantity = number;
					// Saves the whole list, so prefs always holds the latest quantities.
					prefs.saveShopCart(mContext, shop_carts);
					break;

				default:
					break;
				}
				// 计算购物车的总价
				totalPrice = 0;
				for (int i = 0; i < shop_carts.size(); i++) {
					totalPrice += (shop_carts.get(i).price * shop_carts.get(i).quantity);
				}
				// For example, 2 at 2.50 plus 1 at 10.00 gives 15.0, shown as "￥15.00".
				String priceStr = String.format("%.02f", totalPrice);
				totalPriceView.setText("￥" + priceStr);
				// A zero total shows the empty view; nothing here switches back to the list.
				if (totalPrice == 0) {
					emptyLayout.setVisibility(View.VISIBLE);
					mListView.setVisibility(View.GONE);
				}
			}
		};
		// The handler uses emptyLayout and mListView, set here; it only runs once the adapter
		// sends it a message, and the adapter gets it after these lines.
		shopcartRL = (RelativeLayout)findViewById(R.id.shopcart_rl);
		emptyLayout = (LinearLayout) findViewById(R.id.empty_shopcart_ll);
		mListView = (SwipeListView) findViewById(R.id.listview);
		if (shop_carts != null && shop_carts.size() > 0) {
			emptyLayout.setVisibility(View.GONE);
			mListView.setVisibility(View.VISIBLE);
			shopcartRL.setVisibility(View.VISIBLE);
			// Passes the list's swipe-area width so the adapter can size each row's right-hand
			// delete view.
			adapter = new ShopCartAdapter(this,mListView.getRightViewWidth(),shop_carts);
			adapter.setmListener(new ShopCartAdapter.IOnItemRightClickListener() {

				@Override
				public void onRightClick(View v, int position) {
					prefs.removeShopCartByIndex(mContext, position);
					// Removes the same index from prefs and from memory so the two lists stay
					// aligned; setting the adapter again redraws the rows.
					shop_carts.remove(position);
					mListView.setAdapter(adapter);
				}
			});
			adapter.setmHandler(mHandler);
			mListView.setAdapter(adapter);
		} else {
			emptyLayout.setVisibility(View.VISIBLE);
			mListView.setVisibility(View.GONE);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if(prefs.getShopCarts(this) != null){
		shop_carts = prefs.getShopCarts(this);
		}else{
			mListView.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
			totalPriceView.setText("￥0.00");
		}
		
		if(shop_carts != null && shop_carts.size() != 0){
			// Uses the total kept in prefs, not one summed here.
			String priceStr = String.format("%.02f", prefs.getShopCartMoney(this));
			totalPriceView.setText("￥" + priceStr);
		}
		
		
	}

}
