package com.daltabex.syoker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltabex.syoker.R;
import com.daltabex.syoker.bean.ORDER_ITERM;
import com.daltabex.syoker.view.LogisticsListCell;

import java.util.List;

/**
 * 物流进度：第一行为当前进度；没有数据时为空
 */
public class LogisticsListAdapter extends BaseAdapter {

	private Context mContext;
	private List<ORDER_ITERM> list;

	public LogisticsListAdapter(Context context, List<ORDER_ITERM> list) {
		this.mContext = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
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
		LogisticsListCell cell = (LogisticsListCell) (convertView != null ? convertView
				: LayoutInflater.from(mContext).inflate(R.layout.logistics_list_cell, parent, false));
		cell.bindData(list.get(position), position == 0);
		return cell;
	}
}
