/*
 * Binds each COMMENT to a comment_list_cell through CellListAdapter. The root of the layout must
 * be a CommentListCell, or the cast in bind fails.
 */
package com.daltabex.syoker.adapter;

import android.content.Context;
import android.view.View;

import com.daltabex.syoker.R;
import com.daltabex.syoker.bean.COMMENT;
import com.daltabex.syoker.view.CommentListCell;

import java.util.ArrayList;

/**
 * 评论列表：每行一个 CommentListCell
 */
public class CommentListAdapter extends CellListAdapter<COMMENT> {

	public CommentListAdapter(Context context, ArrayList<COMMENT> list) {
		super(context, list, R.layout.comment_list_cell);
	}

	@Override
	protected void bind(View cell, int position) {
		((CommentListCell) cell).bindData(list.get(position));
	}
}
