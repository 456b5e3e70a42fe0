/*
 * Lists a member's score records, one row per SCORE showing its action, time and score, all read
 * from the list given to the three-argument constructor.
 */
package com.daltabex.syoker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.daltabex.syoker.R;
import com.daltabex.syoker.bean.SCORE;

import java.util.List;

/**
 * 会员签到的积分列表
 *
 */
public class ScoreItemAdapter extends ArrayAdapter {
	private Context mContext;
	private List<SCORE> data;
	/**
	 * Leaves data null, while getCount and getView both read it.
	 */
	public ScoreItemAdapter(Context context, int resource) {
		super(context, resource);
		mContext = context;
	}

	public ScoreItemAdapter(Context context,
			int resource, List<SCORE> objects) {
		super(context, resource, objects);
		// The same list is kept for getCount and getView, which read it directly instead of going
		// through ArrayAdapter's own accessors.
		data = objects;
		mContext = context;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Every row is inflated anew; the recycled view is not reused.
		HolderView holder = new HolderView();
		convertView = LayoutInflater.from(mContext).inflate(R.layout.jp_score_item, null);
		holder.source = (TextView) convertView.findViewById(R.id.jp_score_source);
		holder.date = (TextView) convertView.findViewById(R.id.jp_score_date);
		holder.score = (TextView) convertView.findViewById(R.id.jp_score_num);
		holder.act = (TextView) convertView.findViewById(R.id.jp_score_act);
		SCORE s = data.get(position);
		holder.source.setText(s.action);
		holder.date.setText(s.addTime);
		// Concatenating with "" turns score into a String whatever its type.
		holder.score.setText(""+s.score);
		return convertView;
	}
	private final class HolderView{
		private TextView source;
		private TextView date;
		private TextView score;
		private TextView act;
	}

}
