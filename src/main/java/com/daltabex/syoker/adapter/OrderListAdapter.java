/*
 * An order list built on CellListAdapter. Every order_list_cell gets the adapter's current
 * OnOrderStatusChangeListener before its ORDER_DETAIL is bound.
 */
package com.daltabex.syoker.adapter;

import android.content.Context;
import android.view.View;

import com.daltabex.syoker.R;
import com.daltabex.syoker.bean.ORDER_DETAIL;
import com.daltabex.syoker.view.OrderListCell;

import java.util.ArrayList;

/**
 * 订单列表：每行一个 OrderListCell，状态变化转给监听者
 */
public class OrderListAdapter extends CellListAdapter<ORDER_DETAIL> {

	/**
	 * May be null. It is handed to each cell unchanged.
	 */
	private OrderListCell.OnOrderStatusChangeListener listener;

	public OrderListAdapter(Context context, ArrayList<ORDER_DETAIL> list, OrderListCell.OnOrderStatusChangeListener listener) {
		super(context, list, R.layout.order_list_cell);
		this.listener = listener;
	}

	/**
	 * Applies to rows bound after the call. Refresh the list so that cells already shown pick it
	 * up.
	 */
	public void setOnOrderStatusChangeListener(OrderListCell.OnOrderStatusChangeListener listener) {
		this.listener = listener;
	}

	@Override
	protected void bind(View cell, int position) {
		((OrderListCell) cell).setOnStatusChangeListener(listener);
		((OrderListCell) cell).bindData(list.get(position));
	}
}
