/*
 * Shows shopping-cart entries as rows whose left part holds the image, name, specs, price and a
 * quantity stepper, and whose right part has the fixed width mRightWidth. Stepper presses and
 * right-part taps change the shared list and report to the Handler set with setmHandler: what 1
 * with position and new quantity, what 2 with position. A tap on the row body opens
 * SiteShopingActivity for that entry's product.
 */
package com.daltabex.syoker.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.daltabex.syoker.R;
import com.daltabex.syoker.bean.SHOP_CART;
import com.daltabex.syoker.ui.activity.SiteShopingActivity;
import com.daltabex.syoker.view.NumberView;

import java.util.ArrayList;

public class ShopCartAdapter extends BaseAdapter {

	ArrayList<SHOP_CART> shop_carts;
	private Context mContext = null;
	private int mRightWidth = 0;
	private IOnItemRightClickListener mListener = null;
	private TextView priceView;
	private int totalPrice;

	ImageLoader imageLoader;

	public ShopCartAdapter(Context ctx, int rightWidth, 
			ArrayList<SHOP_CART> shop_carts) {
		mContext = ctx;
		mRightWidth = rightWidth;
		this.shop_carts = shop_carts;
		imageLoader = ImageLoader.getInstance();
	}

	public void setmListener(IOnItemRightClickListener mListener) {
		this.mListener = mListener;
	}

	public void setmHandler(Handler mHandler) {
		this.mHandler = mHandler;
	}

	/**
	 * Must be set through setmHandler before a stepper button is pressed or, when a listener is
	 * set, the right part is tapped, since those paths call obtainMessage on it.
	 */
	private Handler mHandler;

	@Override
	public int getCount() {
		return shop_carts.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder item;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.shop_cart_item, parent, false);
			item = new ViewHolder();
			item.imageView = (ImageView) convertView
					.findViewById(R.id.goods_image);
			item.priceView = (TextView) convertView.findViewById(R.id.price);
			item.item_left = convertView.findViewById(R.id.item_left);
			item.item_right = convertView.findViewById(R.id.item_right);
			item.titileView = (TextView) convertView.findViewById(R.id.title);
			item.specView1 = (TextView) convertView.findViewById(R.id.spec1);
			item.specView2 = (TextView) convertView.findViewById(R.id.spec2);
			item.spec1NameView = (TextView) convertView
					.findViewById(R.id.spec1_name_view);
			item.spec2NameView = (TextView) convertView
					.findViewById(R.id.spec2_name_view);
			item.item_right_txt = (TextView) convertView
					.findViewById(R.id.item_right_txt);
			item.numberView = (NumberView) item.item_left
					.findViewById(R.id.number_view);

			convertView.setTag(item);
		} else {
			item = (ViewHolder) convertView.getTag();

		}
			// Listeners are rebuilt on every bind so they capture this call's position; a recycled
			// row would otherwise report the position it first showed.
			item.numberView.setListener(new NumberView.OnNumberButtonClickListener() {
				@Override
				public void onIncreaseButtonClick(View view, int number) {
					// The new count goes into the shared entry, then handleMessage is called
					// directly rather than through sendMessage, so it runs at once on this thread.
					// Tapping + from 1 on row 2 gives what=1, arg1=2, arg2=2.
					shop_carts.get(position).quantity = number;
					Message msg = mHandler.obtainMessage();
					msg.what = 1;
					msg.arg1 = position;
					msg.arg2 = number;
					mHandler.handleMessage(msg);
				}

				@Override
				public void onDecreaseButtonClick(View view, int number) {
					shop_carts.get(position).quantity = number;
					Message msg = mHandler.obtainMessage();
					msg.what = 1;
					msg.arg1 = position;
					msg.arg2 = number;
					mHandler.handleMessage(msg);
				}
			});

			 
			 imageLoader.displayImage(shop_carts.get(position).imageURL, item.imageView);	
			item.titileView.setText(shop_carts.get(position).goodsName);
			if (shop_carts.get(position).color.isEmpty()
					|| shop_carts.get(position).size.isEmpty()) {
				item.spec1NameView.setText("规格 ");
				item.specView1.setText(shop_carts.get(position).color + shop_carts.get(position).size);
				item.spec2NameView.setVisibility(View.GONE);
				item.specView2.setText("");
			} else {
				item.spec1NameView.setText("颜色 ");
				item.spec2NameView.setVisibility(View.VISIBLE);
				item.specView1.setText(shop_carts.get(position).color);
				item.specView2.setText(shop_carts.get(position).size);
			}
			item.priceView.setText("￥" + shop_carts.get(position).price);
			// Puts the stored quantity back on a reused stepper.
			item.numberView.setNumber(shop_carts.get(position).quantity);

		LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		// The left part takes the parent's full width and height, the right part mRightWidth by
		// full height; these are LinearLayout params, so both views must sit in a LinearLayout.
		item.item_left.setLayoutParams(lp1);
		LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(
				mRightWidth, LinearLayout.LayoutParams.FILL_PARENT);
		item.item_right.setLayoutParams(lp2);
		item.item_right.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The callback and the what=2 message run only when a listener is set, and both
				// come before the removal, so they still find the entry at position.
				if (mListener != null) {
					mListener.onRightClick(v, position);
					Message msg = mHandler.obtainMessage();
					msg.what = 2;
					msg.arg1 = position;
					mHandler.handleMessage(msg);
				}
				// Removal happens whether or not a listener is set; this adapter does not call
				// notifyDataSetChanged, so the refresh is left to whoever handles the callback.
				shop_carts.remove(position);
			}
		});
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, SiteShopingActivity.class);
				intent.putExtra("goods_id", shop_carts.get(position).product_id);
				intent.putExtra("type", "detail");
				// With FLAG_ACTIVITY_SINGLE_TOP an instance already on top receives the intent in
				// onNewIntent instead of a new copy being stacked.
				intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				mContext.startActivity(intent);
			}
		});

		return convertView;
	}

	private class ViewHolder {
		ImageView imageView;
		TextView priceView, titileView;
		TextView specView1, specView2, spec1NameView, spec2NameView;
		TextView item_right_txt;
		NumberView numberView;
		View item_left;
		View item_right;
	}

	/**
	 * Told of a tap on a row's right part, with the tapped view and the row position, before the
	 * entry is removed.
	 */
	public interface IOnItemRightClickListener {
		void onRightClick(View v, int position);
	}
}
