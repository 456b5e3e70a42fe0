/*
 * A coupon chooser that builds plain TextViews in code instead of inflating a layout. The caller
 * picks a row with setSelectedItem, and getView draws that row with the highlight background.
 */
package com.daltabex.syoker.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daltabex.syoker.R;
import com.daltabex.syoker.util.STUtils;

/**
 * 礼券选择列表：每行一条礼券说明，选中的一行高亮
 */
public class OrderCouponsAdapter extends BaseAdapter {

	private Context mContext;
	private String[] coupons;
	/**
	 * -1 matches no position, so no row is highlighted until setSelectedItem is called.
	 */
	private int selectedItem = -1;

	public OrderCouponsAdapter(Context context, String[] coupons) {
		this.mContext = context;
		this.coupons = coupons;
	}

	/**
	 * Only stores the index. Rows already shown change only after the caller calls
	 * notifyDataSetChanged.
	 */
	public void setSelectedItem(int position) {
		this.selectedItem = position;
	}

	@Override
	public int getCount() {
		return coupons.length;
	}

	@Override
	public Object getItem(int position) {
		return coupons[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView textView = convertView != null ? (TextView) convertView : new TextView(mContext);
		// Converts 12 dp to pixels for the screen density, giving the same padding on all four
		// sides.
		int padding = STUtils.getInstance().dip2px(mContext, 12);
		textView.setPadding(padding, padding, padding, padding);
		textView.setText(coupons[position]);
		// Resource 0 clears the background, so a recycled view that was highlighted loses the
		// highlight when it is reused for another row.
		textView.setBackgroundResource(position == selectedItem ? R.drawable.order_coupon_selected_bg : 0);
		return textView;
	}
}
