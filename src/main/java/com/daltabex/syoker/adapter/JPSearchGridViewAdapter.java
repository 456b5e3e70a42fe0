/*
 * Shows LEFT_MENU entries as square grid tiles, each a third of STUtils' getWidth value on a side,
 * with the entry's pic loaded through the shared ImageLoader and its name followed by a fixed
 * suffix. getView builds a ListItemView holder once for each inflated tile and takes it back from
 * the tag when a view is recycled.
 */
package com.daltabex.syoker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.daltabex.syoker.R;
import com.daltabex.syoker.bean.LEFT_MENU;
import com.daltabex.syoker.util.STUtils;

import java.util.ArrayList;

public class JPSearchGridViewAdapter extends ArrayAdapter {
	protected Context mContext;
	protected ArrayList<LEFT_MENU> list;
	protected ImageLoader mImageLoader;
	protected LayoutInflater layoutInflater;
	protected DisplayImageOptions options;
	protected int width,height;
	protected boolean paddingTopAndBottom = true;

	public JPSearchGridViewAdapter(Context context, int resource,
			int textViewResourceId, ArrayList<LEFT_MENU> menus) {
		super(context, resource, textViewResourceId, menus);
		this.mContext = context;
		this.list = menus;
		layoutInflater = LayoutInflater.from(mContext);
		mImageLoader = ImageLoader.getInstance();
		// Initialises the shared ImageLoader singleton with the library's default configuration
		// before any image is shown. displayImage below passes no options, so that configuration's
		// defaults apply.
		mImageLoader.init(ImageLoaderConfiguration.createDefault(mContext));
		width = STUtils.getInstance().getWidth(context)/3;
		height = width;
	}

	@Override
	public int getCount() {
		// Reports one fewer than the list holds, so the entry at the last index is never bound: 10
		// menus show 9 tiles, and an empty list gives -1.
		return list.size()-1;
	}

	@Override
	public  View getView(int position, View convertView, ViewGroup parent) {
		ListItemView listItemView ;
		if(convertView==null){
			listItemView=new ListItemView();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.jp_search_item, null);
			listItemView.ly = (RelativeLayout)convertView.findViewById(R.id.jp_brand_item_ly);
			// The cast requires jp_brand_item_ly to sit inside a LinearLayout in jp_search_item.
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)listItemView.ly.getLayoutParams();
			// Makes the tile square: both sides are set to width, for example 1080 / 3 = 360.
			lp.width=width;
			lp.height=width;
			listItemView.ly.setLayoutParams(lp);
			listItemView.img =(ImageView)convertView.findViewById(R.id.jp_brand_logo);
			listItemView.discount =(TextView)convertView.findViewById(R.id.jp_brand_discount);
			convertView.setTag(listItemView);
		}else{
			listItemView=(ListItemView)convertView.getTag();
		}
		mImageLoader.displayImage(list.get(position).pic, listItemView.img);
		// Overwrites whatever text the recycled tile showed with the entry's name plus the suffix.
		listItemView.discount.setText(list.get(position).name+"折扣");
		return convertView;
	}

	private final class ListItemView {
		RelativeLayout ly;
		ImageView img;
		TextView discount;
	}
}
