package com.daltabex.syoker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltabex.syoker.R;
import com.daltabex.syoker.bean.COMMENT;
import com.daltabex.syoker.view.CommentListCell;

import java.util.ArrayList;

/**
 * 评论列表：每行一个 CommentListCell
 */
public class CommentListAdapter extends BaseAdapter {

	private Context mContext;
	private ArrayList<COMMENT> list;

	public CommentListAdapter(Context context, ArrayList<COMMENT> list) {
		this.mContext = context;
		this.list = list;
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
		CommentListCell cell = (CommentListCell) (convertView != null ? convertView
				: LayoutInflater.from(mContext).inflate(R.layout.comment_list_cell, parent, false));
		cell.bindData(list.get(position));
		return cell;
	}
}
