/*
 * Renders each BRAND as a square card with the brand logo, name and discount plus three of its
 * goods, each with a picture and a rounded price. getView inflates item_brand only when no
 * recycled row is given, sizes the card once in initView and caches its views in a ListItemView
 * tag, then setItemVIew and setGoodsAttribute fill in the data. These steps are protected so
 * subclasses can change layout or binding. The list is replaced with setList or grown with
 * addMore, and the caller refreshes the view after either.
 */
package com.daltabex.syoker.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.daltabex.syoker.R;
import com.daltabex.syoker.bean.BRAND;
import com.daltabex.syoker.util.STUtils;

import java.util.List;

/**
 * 品牌list
 *
 */
public class STBrandListAdapter extends JPBaseAdapter {

	protected List<BRAND> list;
	protected LayoutInflater layoutInflater;
	protected Activity mContext;
	protected boolean isFavorAllList = false;
	protected DisplayImageOptions options;
	protected boolean isRecommendList = false, isJPZheList = false, isYGList = false, isSortList = false, isSearchList = false,
			isJiuList = false;

	protected boolean paddingTopAndBottom = true;

	protected ImageLoader mImageLoader;

	protected int width;
	protected int imgwidth;

	public STBrandListAdapter(Activity mContext, List<BRAND> list, DisplayImageOptions options, boolean isYG) {
		this.mContext = mContext;
		this.list = list;
		layoutInflater = LayoutInflater.from(mContext);
		this.options = options;
		mImageLoader = ImageLoader.getInstance();


		// The card side is the screen width from STUtils less dip2px(mContext, 10); with a width
		// of 1080 and dip2px giving 30, cards are 1050 square. width gets the same value.
		this.imgwidth = STUtils.getInstance().getWidth(mContext) - STUtils.getInstance().dip2px(mContext, 10);
		this.width = STUtils.getInstance().getWidth(mContext) - STUtils.getInstance().dip2px(mContext, 10);

	}

	/**
	 * 设置显示的品牌数据
	 */

	public void setList(List<BRAND> list) {
		// Swaps in the new list by reference; call notifyDataSetChanged afterwards so the list
		// view re-reads the count.
		this.list = list;
	}

	public void addMore(BRAND brand) {
		// Appends to the current list, which must therefore support add; an unmodifiable list
		// throws UnsupportedOperationException.
		this.list.add(brand);
	}

	@Override
	public int getCount() {
		return this.list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the boxed position, not the BRAND.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ListItemView listItemView = null;
		if (convertView == null) {
			// Inflated without a parent, so the root's XML layout params are not applied; only the
			// card inside is sized, in initView.
			convertView = layoutInflater.inflate(R.layout.item_brand, null);
			listItemView = initView(convertView, position);
		} else {
			listItemView = (ListItemView) convertView.getTag();
		}
		setItemVIew(listItemView, convertView, position);
		return convertView;
	}

	protected void setItemVIew(ListItemView listItemView, View convertView, int position) {
		// A null entry binds nothing and leaves the row's views as they were.
		BRAND oBrand = list.get(position);
		if (oBrand != null) {
			setGoodsAttribute(true, listItemView, convertView, oBrand);
		}
	}

	protected ListItemView initView(View convertView, int position) {
		ListItemView view = new ListItemView();
		view.rl_content = (RelativeLayout) convertView.findViewById(R.id.rl_content);
		// The cast needs rl_content's parent to be a RelativeLayout; sizing happens only here
		// because a recycled row keeps its params.
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.rl_content.getLayoutParams();
		lp.width = imgwidth;
		lp.height = imgwidth;
		view.rl_content.setLayoutParams(lp);

		view.brandImageView = (ImageView) convertView.findViewById(R.id.brand_shop_img);
		view.brandName = (TextView) convertView.findViewById(R.id.brand_shop_text);
		view.brandDisc = (TextView) convertView.findViewById(R.id.brand_shop_discount);


		view.bigImageView = (ImageView) convertView.findViewById(R.id.brand_product_icon_left);
		view.bigPrice = (TextView) convertView.findViewById(R.id.brand_product_price_left1);

		view.topSmallImageView = (ImageView) convertView.findViewById(R.id.brand_product_icon_middle);
		view.topPrice = (TextView) convertView.findViewById(R.id.brand_product_price_right_top1);

		view.bottomSmallImageView = (ImageView) convertView.findViewById(R.id.brand_product_icon_right);
		view.bottomPrice = (TextView) convertView.findViewById(R.id.brand_product_price_right_bottom1);

		convertView.setTag(view);
		return view;
	}
	public void setFavorAllList(boolean favorAllList) {
		this.isFavorAllList = favorAllList;
	}

	protected void setGoodsAttribute(boolean noPic, ListItemView view, View convertView, BRAND mBrand) {
		mImageLoader.displayImage(mBrand.brandpic, view.brandImageView, options, STUtils.getInstance().defaultImageLoadingListener());
		view.brandName.setText(mBrand.brand);
		// Math.round gives a long and dividing by a float gives a float, so 8.456 becomes 845.6,
		// rounds to 846 and shows "8.46折起"; the prices below use the same two-place rounding.
		view.brandDisc.setText(Math.round(mBrand.disCount*100.0)/100.00f + "折起");

		// bigGoods, topGoods and bottomGoods are dereferenced without checks, so each must be
		// non-null.
		mImageLoader.displayImage(mBrand.bigGoods.pic_url, view.bigImageView, options, STUtils.getInstance().defaultImageLoadingListener());
		view.bigPrice.setText("￥" + Math.round(mBrand.bigGoods.price*100.0)/100.00f);

		mImageLoader.displayImage(mBrand.topGoods.pic_url, view.topSmallImageView, options, STUtils.getInstance().defaultImageLoadingListener());
		view.topPrice.setText("￥" + Math.round(mBrand.topGoods.price*100.0)/100.00f);

		mImageLoader.displayImage(mBrand.bottomGoods.pic_url, view.bottomSmallImageView, options, STUtils.getInstance().defaultImageLoadingListener());
		view.bottomPrice.setText("￥" + Math.round(mBrand.bottomGoods.price*100.0)/100.00f);
	}

	protected void setGoodsOtherClickEvent(View convertView, BRAND mBrand) {
		// This base version clears any click listener on the row; subclasses can override it.
		convertView.setOnClickListener(null);
	}

	/**
	 * Holds the card's views so initView's lookups run once per inflated row.
	 */
	protected final class ListItemView {
		protected RelativeLayout rl_content;

		protected ImageView brandImageView;
		protected TextView brandName;
		protected TextView brandDisc;

		protected ImageView bigImageView;
		protected TextView bigPrice;

		protected ImageView topSmallImageView;
		protected TextView topPrice;

		protected ImageView bottomSmallImageView;
		protected TextView bottomPrice;
		public void setOnClickListener(View.OnClickListener onClickListener) {

		}
	}

}
