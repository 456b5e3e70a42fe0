package com.daltabex.syoker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltabex.syoker.R;
import com.daltabex.syoker.bean.ORDER_DETAIL;
import com.daltabex.syoker.view.OrderListCell;
import com.daltabex.syoker.view.OrderListCell;

import java.util.ArrayList;

/**
 * 订单列表：每行一个 OrderListCell，状态变化转给监听者
 */
public class OrderListAdapter extends BaseAdapter {

	private Context mContext;
	private ArrayList<ORDER_DETAIL> list;
	private OrderListCell.OnOrderStatusChangeListener listener;

	public OrderListAdapter(Context context, ArrayList<ORDER_DETAIL> list, OrderListCell.OnOrderStatusChangeListener listener) {
		this.mContext = context;
		this.list = list;
		this.listener = listener;
	}

	public void setOnOrderStatusChangeListener(OrderListCell.OnOrderStatusChangeListener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderListCell cell = (OrderListCell) (convertView != null ? convertView
				: LayoutInflater.from(mContext).inflate(R.layout.order_list_cell, parent, false));
		cell.setOnStatusChangeListener(listener);
		cell.bindData(list.get(position));
		return cell;
	}
}
