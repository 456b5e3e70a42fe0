package com.daltabex.syoker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltabex.syoker.R;
import com.daltabex.syoker.bean.ADDRESS;
import com.daltabex.syoker.view.AddressListCell;

import java.util.ArrayList;

/**
 * 收货地址列表：每行一个 AddressListCell，按列表顺序
 */
public class AddressListAdapter extends BaseAdapter {

	private Context mContext;
	private ArrayList<ADDRESS> list;
	private AddressListCell.DelInterface delInterface;

	public AddressListAdapter(Context context, ArrayList<ADDRESS> list, AddressListCell.DelInterface delInterface) {
		this.mContext = context;
		this.list = list;
		this.delInterface = delInterface;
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
		AddressListCell cell = (AddressListCell) (convertView != null ? convertView
				: LayoutInflater.from(mContext).inflate(R.layout.address_list_cell, parent, false));
		cell.bindData(list.get(position), delInterface, position);
		return cell;
	}
}
