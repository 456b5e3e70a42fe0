/*
 * Binds each ORDER_ITERM to a logistics_list_cell. It passes true only for position 0 and false
 * for every other row, so order in the list decides which row is marked.
 */
package com.daltabex.syoker.adapter;

import android.content.Context;
import android.view.View;

import com.daltabex.syoker.R;
import com.daltabex.syoker.bean.ORDER_ITERM;
import com.daltabex.syoker.view.LogisticsListCell;

import java.util.List;

/**
 * 物流进度：第一行为当前进度；没有数据时为空
 */
public class LogisticsListAdapter extends CellListAdapter<ORDER_ITERM> {

	public LogisticsListAdapter(Context context, List<ORDER_ITERM> list) {
		super(context, list, R.layout.logistics_list_cell);
	}

	@Override
	protected void bind(View cell, int position) {
		((LogisticsListCell) cell).bindData(list.get(position), position == 0);
	}
}
