/*
 * A points-order list built on CellListAdapter. Each jifen_order_list_cell receives the adapter's
 * current status listener, then its JIFEN_ORDER.
 */
package com.daltabex.syoker.adapter;

import android.content.Context;
import android.view.View;

import com.daltabex.syoker.R;
import com.daltabex.syoker.bean.JIFEN_ORDER;
import com.daltabex.syoker.view.JifenOrderListCell;
import com.daltabex.syoker.view.OrderListCell;

import java.util.ArrayList;

/**
 * 积分订单列表：每行一个 JifenOrderListCell，状态变化转给监听者
 */
public class JifenOrderListAdapter extends CellListAdapter<JIFEN_ORDER> {

	private OrderListCell.OnOrderStatusChangeListener listener;

	public JifenOrderListAdapter(Context context, ArrayList<JIFEN_ORDER> list, OrderListCell.OnOrderStatusChangeListener listener) {
		super(context, list, R.layout.jifen_order_list_cell);
		this.listener = listener;
	}

	/**
	 * Only rows bound after this call get the new listener. Cells already on screen keep the old
	 * one until they are bound again, for example after notifyDataSetChanged.
	 */
	public void setOnOrderStatusChangeListener(OrderListCell.OnOrderStatusChangeListener listener) {
		this.listener = listener;
	}

	/**
	 * The listener is set before bindData on every bind, so a recycled cell always carries the
	 * adapter's current listener.
	 */
	@Override
	protected void bind(View cell, int position) {
		((JifenOrderListCell) cell).setOnStatusChangeListener(listener);
		((JifenOrderListCell) cell).bindData(list.get(position));
	}
}
