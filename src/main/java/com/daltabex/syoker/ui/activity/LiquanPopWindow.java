/*
 * Bottom popup that lists coupons from an OrderCouponsAdapter. Tapping a row marks it selected in
 * the adapter and remembers its position. The confirm button hands that position to the
 * OnConfirmListener and then closes the popup. The constructor fixes the list height from the
 * first row's measured height.
 */
package com.daltabex.syoker.ui.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.daltabex.syoker.R;
import com.daltabex.syoker.adapter.OrderCouponsAdapter;
import com.daltabex.syoker.util.STUtils;

public class LiquanPopWindow extends PopupWindow {

	private Context mContext;

	private View mainview;
	private ListView liquanView;
	private Button confirmBtn;

	/**
	 * Starts at 0, so confirming without tapping a row reports the first row.
	 */
	private int currentPosion;
	private String currrentContent;

	private OnConfirmListener listener;

	public LiquanPopWindow(Context context, final OrderCouponsAdapter adapter,
			View.OnClickListener itemclick) {
		super(context);
		mContext = context;

		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mainview = mInflater.inflate(R.layout.pop_window_liquan, null);

		liquanView = (ListView) mainview.findViewById(R.id.listview);
		liquanView.setAdapter(adapter);
		liquanView
				.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// The tapped row's background changes at once, and the adapter is given
						// the selection and invalidated so every row redraws from it.
						view.setBackgroundResource(R.drawable.order_coupon_selected_bg);
						adapter.setSelectedItem(position);
						adapter.notifyDataSetInvalidated();
						currentPosion = position;

					}
				});

		// Height is rows shown times the first row's height plus 30dp. With rows 80px tall, 2
		// coupons give 160px + 30dp, while 5 coupons cap at 3 rows, 240px + 30dp, and the rest
		// scroll.
		if (adapter.getCount() < 3) {
			View item = adapter.getView(0, null, liquanView);
			item.measure(0, 0);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, adapter.getCount()
							* item.getMeasuredHeight()
							+ STUtils.getInstance().dip2px(mContext, 30));
			liquanView.setLayoutParams(lp);
		} else {
			View item = adapter.getView(0, null, liquanView);
			item.measure(0, 0);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, item
							.getMeasuredHeight()
							* 3
							+ STUtils.getInstance().dip2px(mContext, 30));
			liquanView.setLayoutParams(lp);
		}

		this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
		this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
		this.setContentView(mainview);
		this.setFocusable(true);
		this.setAnimationStyle(R.style.AnimBottom);

		confirmBtn = (Button) mainview.findViewById(R.id.confirm_btn);
		confirmBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// With no listener set, the button does nothing and the popup stays open; the type
				// argument passed is always an empty string.
				if (listener != null) {
					listener.onConfirm(currentPosion, "");
					dismiss();
				}
			}
		});
	}

	public void setListener(OnConfirmListener listener) {
		this.listener = listener;
	}

	public interface OnConfirmListener {

		public void onConfirm(int poision, String cType);
	}

}
