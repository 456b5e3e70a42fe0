/*
 * Binds LEFT_MENU entries to rows that each show a drawable icon and the entry's name. Unlike the
 * search grid, getCount covers the whole list. getView keeps no holder and looks up both child
 * views on every bind, whether the row was just inflated or recycled.
 */
package com.daltabex.syoker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.daltabex.syoker.R;
import com.daltabex.syoker.bean.LEFT_MENU;
import com.daltabex.syoker.util.STUtils;

import java.util.List;

public class LeftMenuListAdapter extends ArrayAdapter {
	protected Context mContext;
	protected List<LEFT_MENU> list;
	protected ImageLoader mImageLoader;
	protected LayoutInflater layoutInflater;
	protected DisplayImageOptions options;
	protected int imgwidth;
	protected int width;
	protected boolean paddingTopAndBottom = true;

	public LeftMenuListAdapter(Context context, int resource,
							   int textViewResourceId, List<LEFT_MENU> menus) {
		super(context, resource, textViewResourceId, menus);
		this.mContext = context;
		this.list = menus;
		// A null context skips all setup, leaving the inflater and loader null and both widths 0.
		if (mContext != null) {
			layoutInflater = LayoutInflater.from(mContext);
			mImageLoader = ImageLoader.getInstance();
			mImageLoader.init(ImageLoaderConfiguration.createDefault(mContext));
			// Same formulas as in JPListAdapter: half of getWidth less dip2px of 24 for imgwidth,
			// and less dip2px of 20 for width.
			imgwidth = (STUtils.getInstance().getWidth(mContext)
					- STUtils.getInstance().dip2px(mContext, 24f)) / 2;
			width = (STUtils.getInstance().getWidth(mContext) - STUtils
					.getInstance().dip2px(mContext, 20f)) / 2;
		}
	}

	public int getCount() {
		return list.size();
	}

	public View getView(int position, View view, final ViewGroup parent) {

		if (view == null) {
			// Inflated only for a new row; a recycled view is reused as it is, and the lookups
			// below find its children again on each bind.
			view = layoutInflater.inflate(R.layout.item_left_menu, null);
		}

		TextView tv = (TextView) view.findViewById(R.id.menu_item);
		ImageView iv = (ImageView) view.findViewById(R.id.menu_icon);

		// Every entry, the last one too, shows its own localIcon, used as a drawable resource id.
		iv.setImageDrawable(mContext.getResources().getDrawable(list.get(position).localIcon));
		// Overwrites the recycled row's text, just as the icon above is replaced.
		tv.setText(list.get(position).name);

		return view;
	}

}
