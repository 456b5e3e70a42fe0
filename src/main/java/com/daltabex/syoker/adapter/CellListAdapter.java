/*
 * The shared adapter base. getView reuses the recycled row or inflates the layout without
 * attaching it, then calls the subclass's bind to fill that row.
 */
package com.daltabex.syoker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表：每行一个由 layout 生成的单元格，按列表顺序绑定；持有调用者的列表本身，没有列表时为空
 */
public abstract class CellListAdapter<T> extends BaseAdapter {

	protected Context mContext;
	protected List<T> list;
	private int layout;

	public CellListAdapter(Context context, List<T> list, int layout) {
		this.mContext = context;
		this.list = list;
		this.layout = layout;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so the list view shows nothing and never asks getItem
		// for a row.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the row position, so ids shift when items are added or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// With attachToRoot false, the ListView adds the row itself. A reused row keeps what the
		// last bind set, so bind must set every field it shows.
		View cell = convertView != null ? convertView
				: LayoutInflater.from(mContext).inflate(layout, parent, false);
		bind(cell, position);
		return cell;
	}

	protected abstract void bind(View cell, int position);
}
