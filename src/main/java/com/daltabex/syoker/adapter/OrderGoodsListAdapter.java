/*
 * Binds a list of ORDER_ITERM entries to rows of the same order_confirm_item layout, writing each
 * entry's picture, title, quantity, color and size specs and price. Images go through the shared
 * ImageLoader taken once in the constructor. Child views are cached in a ViewHolder stored in each
 * row's tag, so recycled rows skip the lookups.
 */
package com.daltabex.syoker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.daltabex.syoker.R;
import com.daltabex.syoker.bean.ORDER_ITERM;
import com.daltabex.syoker.view.NumberView;

import java.util.ArrayList;

public class OrderGoodsListAdapter extends BaseAdapter {

	/**
	 * Stored as passed in; getCount and getView index into it directly, so it must be non-null and
	 * match what the list view last counted.
	 */
	ArrayList<ORDER_ITERM> shop_carts;
	private Context mContext = null;
	protected ImageLoader mImageLoader;

	public OrderGoodsListAdapter(Context ctx,
			ArrayList<ORDER_ITERM> shop_carts) {
		mContext = ctx;
		this.shop_carts = shop_carts;
		// The library's single shared loader; displayImage needs it initialised with a
		// configuration first.
		mImageLoader = ImageLoader.getInstance();
	}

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
		// Position doubles as the id, so ids shift when entries are inserted or removed.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder item;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.order_confirm_item, parent, false);
			item = new ViewHolder();
			item.imageView = (ImageView) convertView
					.findViewById(R.id.goods_image);
			item.priceView = (TextView) convertView.findViewById(R.id.price);
			item.titileView = (TextView) convertView
					.findViewById(R.id.goods_name);
			item.spec1View = (TextView) convertView.findViewById(R.id.spec1);
			item.spec2View = (TextView) convertView.findViewById(R.id.spec2);
			item.spec1NameView = (TextView) convertView
					.findViewById(R.id.spec1_name_view);
			item.spec2NameView = (TextView) convertView
					.findViewById(R.id.spec2_name_view);
			item.quantityView = (TextView) convertView
					.findViewById(R.id.quantity);

			convertView.setTag(item);
		} else {
			item = (ViewHolder) convertView.getTag();
		}

			// All fields are rewritten on each call, as a reused row still carries the last
			// entry's values.
			mImageLoader.displayImage(shop_carts.get(position).picUrl,
					item.imageView);
			item.titileView.setText(shop_carts.get(position).title);
			item.quantityView.setText("×" + shop_carts.get(position).quantity);
			// If either color or size is empty, only the first spec line is used. It is labelled
			// "规格 " and filled with whichever of the two is set, and the second label is hidden.
			if (shop_carts.get(position).color.isEmpty()
					|| shop_carts.get(position).size.isEmpty()) {
				item.spec1NameView.setText("规格 ");
				item.spec1View.setText(shop_carts.get(position).color + shop_carts.get(position).size);
				item.spec2NameView.setVisibility(View.GONE);
				// Clearing the second value stops a reused row from showing an earlier entry's
				// size; with color "" and size "XL", "XL" goes on the first line.
				item.spec2View.setText("");
			} else {
				item.spec1NameView.setText("颜色 ");
				item.spec2NameView.setVisibility(View.VISIBLE);
				item.spec1View.setText(shop_carts.get(position).color);
				item.spec2View.setText(shop_carts.get(position).size);
			}
			item.priceView.setText("￥" + shop_carts.get(position).price);

		return convertView;
	}

	private class ViewHolder {
		ImageView imageView;
		TextView priceView, titileView;
		TextView spec1View, spec2View, spec1NameView, spec2NameView,
				quantityView;
		TextView item_right_txt;
		NumberView numberView;
		View item_left;
		View item_right;
	}
}
