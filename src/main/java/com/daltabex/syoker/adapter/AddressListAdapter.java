/*
 * Binds each ADDRESS to an address_list_cell through CellListAdapter. Every cell gets the same
 * delete callback plus its own row position.
 */
package com.daltabex.syoker.adapter;

import android.content.Context;
import android.view.View;

import com.daltabex.syoker.R;
import com.daltabex.syoker.bean.ADDRESS;
import com.daltabex.syoker.view.AddressListCell;

import java.util.ArrayList;

/**
 * 收货地址列表：每行一个 AddressListCell，按列表顺序
 */
public class AddressListAdapter extends CellListAdapter<ADDRESS> {

	private AddressListCell.DelInterface delInterface;

	public AddressListAdapter(Context context, ArrayList<ADDRESS> list, AddressListCell.DelInterface delInterface) {
		super(context, list, R.layout.address_list_cell);
		this.delInterface = delInterface;
	}

	/**
	 * The root of the inflated layout must be an AddressListCell, or this cast fails.
	 */
	@Override
	protected void bind(View cell, int position) {
		((AddressListCell) cell).bindData(list.get(position), delInterface, position);
	}
}
