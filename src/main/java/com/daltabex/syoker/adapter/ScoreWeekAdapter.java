/*
 * Draws a fixed set of seven day cells for weekly sign-in, filling the first times cells and
 * drawing the rest as empty circles in a pale color. Each cell shows its day label and the value
 * (position+1)*5, so 5, 10 and so on up to 35.
 */
package com.daltabex.syoker.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daltabex.syoker.R;
import com.daltabex.syoker.view.widget.CircleView;

/**
 * 一周签到的界面
 *
 */
public class ScoreWeekAdapter extends BaseAdapter {

	private Context context;
	private int times;

	public ScoreWeekAdapter(Context context, int times) {
		super();
		this.context = context;
		this.times = times;
	}

	@Override
	public int getCount() {
		// Always seven cells; times of 3 fills days one to three, 0 or less fills none and 7 or
		// more fills all.
		return 7;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int id) {
		// Every cell shares the id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = (LayoutInflater) context
		.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new view is inflated on each call, so no colors or empty state carry over and the
		// filled branch needs no reset.
		View itemView =  inflater.inflate(R.layout.week_sign_circle_item, null);
		CircleView cview = (CircleView) itemView.findViewById(R.id.circle_view);
		TextView tv = (TextView)itemView.findViewById(R.id.text);
		switch (position){
		case 0:
			tv.setText("第一天");
			break;
		case 1:
			tv.setText("第二天");
			break;
		case 2:
			tv.setText("第三天");
			break;
		case 3:
			tv.setText("第四天");
			break;
		case 4:
			tv.setText("第五天");
			break;
		case 5:
			tv.setText("第六天");
			break;
		case 6:
			tv.setText("第七天");
			break;
		}
		if(position<times){
			cview.setEmpty(false);
		}else{
			cview.setEmpty(true);
			cview.setTextColor(Color.parseColor("#ead2dc"));
			cview.setStrokeColor(Color.parseColor("#ead2dc"));
		}
		cview.setText(""+(position+1)*5);
		return itemView;
		
	}

}
