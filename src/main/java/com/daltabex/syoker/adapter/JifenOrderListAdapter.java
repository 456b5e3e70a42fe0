package com.daltabex.syoker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltabex.syoker.R;
import com.daltabex.syoker.bean.JIFEN_ORDER;
import com.daltabex.syoker.view.JifenOrderListCell;
import com.daltabex.syoker.view.OrderListCell;

import java.util.ArrayList;

/**
 * 积分订单列表：每行一个 JifenOrderListCell，状态变化转给监听者
 */
public class JifenOrderListAdapter extends BaseAdapter {

	private Context mContext;
	private ArrayList<JIFEN_ORDER> list;
	private OrderListCell.OnOrderStatusChangeListener listener;

	public JifenOrderListAdapter(Context context, ArrayList<JIFEN_ORDER> list, OrderListCell.OnOrderStatusChangeListener listener) {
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
		JifenOrderListCell cell = (JifenOrderListCell) (convertView != null ? convertView
				: LayoutInflater.from(mContext).inflate(R.layout.jifen_order_list_cell, parent, false));
		cell.setOnStatusChangeListener(listener);
		cell.bindData(list.get(position));
		return cell;
	}
}
