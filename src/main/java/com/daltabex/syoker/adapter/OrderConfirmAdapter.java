/*
 * Fills rows of R.layout.order_confirm_item from a list of SHOP_CART entries, showing each item's
 * image, name, quantity, color and size specs and price, with no click handling. getView reads the
 * list on every bind, so the row count and content follow the list passed to the constructor.
 * Child views are looked up once per inflated row and kept in a ViewHolder stored in the row's
 * tag.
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
import com.daltabex.syoker.bean.SHOP_CART;
import com.daltabex.syoker.util.LZImageLoader;
import com.daltabex.syoker.view.NumberView;

import java.util.ArrayList;

public class OrderConfirmAdapter extends BaseAdapter {

	/**
	 * Kept as the caller's reference, not a copy, and it must be non-null because getCount calls
	 * size() on it.
	 */
	ArrayList<SHOP_CART> shop_carts;
	private Context mContext = null;
	protected ImageLoader mImageLoader;

	public OrderConfirmAdapter(Context ctx,
			ArrayList<SHOP_CART> shop_carts) {
		mContext = ctx;
		this.shop_carts = shop_carts;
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
		// The id is the position itself, so it does not stay with an item when items move.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder item;
		// Only a freshly inflated row looks up its child views; the holder goes into the tag so a
		// recycled row skips the lookups.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.order_confirm_item, parent, false);
			item = new ViewHolder();
			item.imageView = (ImageView) convertView
					.findViewById(R.id.goods_image);
			item.priceView = (TextView) convertView.findViewById(R.id.price);
			item.titileView = (TextView) convertView
					.findViewById(R.id.goods_name);
			item.specView1 = (TextView) convertView.findViewById(R.id.spec1);
			item.specView2 = (TextView) convertView.findViewById(R.id.spec2);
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

			// Every field is set on every bind, because a recycled row still shows whatever the
			// previous item wrote into it.
			LZImageLoader.getImageLoader(mContext).displayImage(
					shop_carts.get(position).imageURL, item.imageView);
			item.titileView.setText(shop_carts.get(position).goodsName);
			item.quantityView.setText("×" + shop_carts.get(position).quantity);
			// If either color or size is empty, only one spec line is shown. Its label becomes "规格
			// ", it takes whichever of the two is set, and the second label is hidden.
			if (shop_carts.get(position).color.isEmpty()
					|| shop_carts.get(position).size.isEmpty()) {
				item.spec1NameView.setText("规格 ");
				item.specView1.setText(shop_carts.get(position).color + shop_carts.get(position).size);
				item.spec2NameView.setVisibility(View.GONE);
				// Blanking the second value keeps a recycled row from showing a stale size; with
				// color "red" and size "" the row reads "规格 red".
				item.specView2.setText("");
			} else {
				item.spec1NameView.setText("颜色 ");
				// Visibility is restored here because this row may be reused from one where the
				// branch above hid the label.
				item.spec2NameView.setVisibility(View.VISIBLE);
				item.specView1.setText(shop_carts.get(position).color);
				item.specView2.setText(shop_carts.get(position).size);
			}
			item.priceView.setText("￥" + shop_carts.get(position).price);

		return convertView;
	}

	private class ViewHolder {
		ImageView imageView;
		TextView priceView, titileView;
		TextView specView1, specView2, spec1NameView, spec2NameView,
				quantityView;
		TextView item_right_txt;
		NumberView numberView;
		View item_left;
		View item_right;
	}
}
