/*
 * Lays out a list of GOODS two to a row for an Android list view: row p shows the good at index 2p
 * on the left and the good at 2p+1 on the right. getView inflates a row once, and initView looks
 * up and sizes both cells' views into a ListItemView holder kept as the row's tag. setItemVIew
 * then picks the row's two goods, fills them through setGoodsAttribute and attaches click
 * listeners. The list and the boolean flags are shared state changed through the setters; isJFList
 * switches both what a cell shows (a score instead of a price) and which activity a tap opens.
 */
package com.daltabex.syoker.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.daltabex.syoker.R;
import com.daltabex.syoker.bean.GOODS;
import com.daltabex.syoker.ui.activity.JifenGoodsDetailActivity;
import com.daltabex.syoker.ui.activity.SiteShopingActivity;
import com.daltabex.syoker.ui.activity.TaobaoInfoActivity;
import com.daltabex.syoker.util.STUtils;

import java.util.List;

public class JPListAdapter extends JPBaseAdapter {
	protected Activity mContext;
	protected List<GOODS> list;
	protected ImageLoader mImageLoader;
	protected LayoutInflater layoutInflater;
	protected DisplayImageOptions options;
	/**
	 * Side of the square image box in each cell: half of (getWidth minus dip2px of 24). For
	 * example, a width of 1080 and a dip2px result of 72 give (1080-72)/2 = 504.
	 */
	protected int imgwidth;
	/**
	 * Width given to each cell's border layout: half of (getWidth minus dip2px of 20). For
	 * example, 1080 and 60 give 510, slightly more than imgwidth.
	 */
	protected int width;
	
	protected boolean isFavorAllList = false;
	protected boolean isJPZheList=false;
	protected boolean isJiuList = false;
	protected boolean isRecommendList = false;
	protected boolean isSearchList = false;
	protected boolean isSortList = false;
	protected boolean isYGList = false;
	protected boolean isJFList = false;
	protected boolean paddingTopAndBottom = true;

	/**
	 * The list is stored by reference, so later changes made by the caller show on the next bind.
	 * With a null context only the context and the list are set; the inflater, loader and options
	 * stay null and both widths stay 0.
	 */
	public JPListAdapter(Activity context, List<GOODS> list, DisplayImageOptions options,
						 boolean paddingTopAndBottom) {
		this.mContext = context;
		this.list = list;
		if (context != null) {
			layoutInflater = LayoutInflater.from(mContext);
			this.options = options;
			mImageLoader = ImageLoader.getInstance();
			imgwidth = (STUtils.getInstance().getWidth(mContext)
					- STUtils.getInstance().dip2px(mContext, 24f)) / 2;
			width = (STUtils.getInstance().getWidth(mContext) - STUtils
					.getInstance().dip2px(mContext, 20f)) / 2;
		}
	}

	/**
	 * Only appends to the shared list; nothing here asks the attached view to redraw. A list that
	 * does not support add throws UnsupportedOperationException.
	 */
	public void addMore(GOODS goods) {
		list.add(goods);
	}

	// Two goods per row
	@Override
	public int getCount() {

		// Counts rows and rounds up: 4 goods give 2 rows, 5 give 3 (the last row half full), and 0
		// give 0.
		return list.size() % 2 == 0 ? list.size() / 2 : (list.size() / 2 + 1);
	}

	@Override
	public Object getItem(int position) {
		// Returns the row index boxed as an Integer, not a GOODS; a caller that needs a good must
		// index list at 2*position or 2*position+1.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ListItemView listItemView;
		if (convertView == null) {
			// Inflated without a parent, so the root's XML layout attributes are not applied; the
			// cell and image sizes are set in code in initView.
			convertView = layoutInflater
					.inflate(R.layout.jp_doublelist_item, null);
			listItemView = initView(convertView, position);
		} else {
			listItemView=(ListItemView)convertView.getTag();
		}
		setItemVIew(listItemView,convertView,position);
		return convertView;
	}
	
	
	/**
	 * Builds the holder for a new row by finding the same child ids once inside leftItem and once
	 * inside rightItem, so both cells share one item layout. It sizes the cells, strikes through
	 * the original price and stores the holder as the view's tag.
	 */
	protected ListItemView  initView(View convertView, int position){
		ListItemView listItemView = new ListItemView();
		listItemView.leftBorder = (LinearLayout) convertView
				.findViewById(R.id.jp_doublelist_leftLy);
		listItemView.rightBorder = (LinearLayout) convertView
				.findViewById(R.id.jp_doublelist_rightLy);
		listItemView.leftItem = convertView.findViewById(R.id.jp_doublelist_left);
		listItemView.rightItem = convertView
				.findViewById(R.id.jp_doublelist_right);
		LinearLayout.LayoutParams leftLp = (LinearLayout.LayoutParams) listItemView.leftBorder
				.getLayoutParams();
		// Fixes each cell at width pixels.
		leftLp.width = width;
		listItemView.leftBorder.setLayoutParams(leftLp);
		listItemView.layoutLeft = (RelativeLayout) listItemView.leftItem.findViewById(R.id.jp_layout);
		listItemView.imgLeftLy = (RelativeLayout) listItemView.leftItem.findViewById(R.id.jp_zhe_goods_imgLy);

		listItemView.moneyIconLeft=(TextView)listItemView.leftItem.findViewById(R.id.money_icon);
		listItemView.jifenLabelLeft=(TextView)listItemView.leftItem.findViewById(R.id.jifen_label);
		listItemView.imgLeft = (ImageView) listItemView.leftItem.findViewById(R.id.jp_zhe_goods_img);
		listItemView.titleLeft = (TextView) listItemView.leftItem
				.findViewById(R.id.jp_zhe_goods_title);
		listItemView.cpriceLeft = (TextView) listItemView.leftItem
				.findViewById(R.id.jp_zhe_goods_curprice);
		listItemView.opriceLeft = (TextView) listItemView.leftItem
				.findViewById(R.id.jp_zhe_goods_oprice);
		listItemView.toBuyLeft = (TextView) listItemView.leftItem
				.findViewById(R.id.jp_zhe_goods_toBuy);
		listItemView.isNewLeft = (ImageView) listItemView.leftItem.findViewById(R.id.jp_zhe_goods_isNew);
		listItemView.priceLyLeft = (LinearLayout) listItemView.leftItem.findViewById(R.id.jp_zhe_goods_priceLy);
		listItemView.ztDetailLeft = (TextView) listItemView.leftItem.findViewById(R.id.jp_zhuanti_title);
		// setFlags replaces all of the paint's flags with strike-through alone; the next line
		// turns anti-aliasing back on.
		listItemView.opriceLeft.getPaint().setFlags(
				Paint.STRIKE_THRU_TEXT_FLAG);
		listItemView.opriceLeft.getPaint().setAntiAlias(true);
		// One params object sized imgwidth by imgwidth; the same instance is later set on the
		// right image box as well.
		RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams) listItemView.imgLeftLy.getLayoutParams();
		imgParams.width = imgwidth;
		imgParams.height = imgwidth;
		listItemView.imgLeftLy.setLayoutParams(imgParams);

		// True for every real row, since 2p+1 <= size is the same as 2p < size. For example, with
		// 3 goods, row 1 gives 3 <= 3, so the right-hand views are bound even when that row has no
		// right good. setItemVIew sets a listener on layoutRight for every row, so that field must
		// be filled here.
		if (position * 2 + 1 <= list.size()) {
			listItemView.rightBorder.setVisibility(View.VISIBLE);
			LinearLayout.LayoutParams rightLp = (LinearLayout.LayoutParams) listItemView.rightBorder
					.getLayoutParams();
			rightLp.width = width;
			listItemView.rightBorder.setLayoutParams(rightLp);

			listItemView.layoutRight = (RelativeLayout) listItemView.rightItem.findViewById(R.id.jp_layout);
			listItemView.imgRightLy = (RelativeLayout) listItemView.rightItem.findViewById(R.id.jp_zhe_goods_imgLy);
			listItemView.moneyIconRight=(TextView)listItemView.rightItem.findViewById(R.id.money_icon);
			listItemView.jifenLabelRight=(TextView)listItemView.rightItem.findViewById(R.id.jifen_label);
			listItemView.imgRight = (ImageView) listItemView.rightItem.findViewById(R.id.jp_zhe_goods_img);
			listItemView.titleRight = (TextView) listItemView.rightItem
					.findViewById(R.id.jp_zhe_goods_title);

			listItemView.cpriceRight = (TextView) listItemView.rightItem
					.findViewById(R.id.jp_zhe_goods_curprice);
			listItemView.opriceRight = (TextView) listItemView.rightItem
					.findViewById(R.id.jp_zhe_goods_oprice);
			listItemView.toBuyRight = (TextView) listItemView.rightItem
					.findViewById(R.id.jp_zhe_goods_toBuy);
			listItemView.isNewRight = (ImageView) listItemView.rightItem.findViewById(R.id.jp_zhe_goods_isNew);
			listItemView.priceLyRight = (LinearLayout) listItemView.rightItem.findViewById(R.id.jp_zhe_goods_priceLy);
			listItemView.ztDetailRight = (TextView) listItemView.rightItem.findViewById(R.id.jp_zhuanti_title);

			listItemView.opriceRight.getPaint().setFlags(
					Paint.STRIKE_THRU_TEXT_FLAG);
			listItemView.opriceRight.getPaint().setAntiAlias(true);

			listItemView.imgRightLy.setLayoutParams(imgParams);
		}
		// The tag is how getView finds this holder when the view comes back recycled.
		convertView.setTag(listItemView);
		return listItemView;
	}
	public void setFavorAllList(boolean isFavorAllList) {
		this.isFavorAllList = isFavorAllList;
	}
	/**
	 * Fills the left cell only when isLeft is true and leftGoods is non-null, and fills the right
	 * cell whenever rightGoods is non-null. A null good leaves its cell as the recycled row had
	 * it. Outside points mode, shop_type must be non-null, since equals is called on it.
	 */
	protected void setGoodsAttribute(boolean isLeft, ListItemView listItemView,
									 View convertView, GOODS leftGoods, GOODS rightGoods){
		if(isLeft){
			if(leftGoods!=null){
				listItemView.priceLyLeft.setVisibility(View.VISIBLE);
				listItemView.ztDetailLeft.setVisibility(View.GONE);
				if(isJFList){
					// Points mode shows the good's score in the price slot instead of a money
					// amount.
					listItemView.cpriceLeft.setText(""+leftGoods.score);
				}else {
					// Rounds to two decimals and prints the result as a float. For example, 12.345
					// gives round(1234.5) = 1235, then 1235/100f = 12.35; a whole 12 prints as
					// 12.0.
					listItemView.cpriceLeft.setText("" + Math.round(leftGoods.coupon_price * 100.0) / 100f);
				}
				listItemView.opriceLeft.setText("￥"+Math.round(leftGoods.price * 100.0) / 100f);
				listItemView.toBuyLeft.setVisibility(View.VISIBLE);
				listItemView.titleLeft.setText(leftGoods.title);
				listItemView.layoutLeft.setBackgroundResource(R.drawable.jp_item_green_bg);
				
				// Button label: points mode takes priority over shop_type; otherwise B and C each
				// get their own label, and any other type gets the third.
				if(isJFList){
					listItemView.moneyIconLeft.setVisibility(View.GONE);
					listItemView.jifenLabelLeft.setVisibility(View.VISIBLE);
					listItemView.toBuyLeft.setText("积分兑换");
				}else if(leftGoods.shop_type.equals("B")){
					listItemView.toBuyLeft.setText("天猫抢购");
				}else if(leftGoods.shop_type.equals("C")){
					listItemView.toBuyLeft.setText("淘宝抢购");
				}else{
					listItemView.toBuyLeft.setText("闪优特卖");
				}
				
				listItemView.toBuyLeft.setTextColor(mContext.getResources().getColor(R.color.common_orange));
				// Shown for a new good and hidden otherwise, whatever the recycled row showed.
				listItemView.isNewLeft.setVisibility(1 == leftGoods.today_new ? View.VISIBLE : View.GONE);
				// Set after the green background above, so this is the background the left cell
				// keeps.
				listItemView.layoutLeft.setBackgroundResource(R.drawable.jp_item_bg);
				mImageLoader.displayImage(leftGoods.pic_url,
						listItemView.imgLeft, options, STUtils
						.getInstance()
						.defaultImageLoadingListener()); 
			}
		}
		// Not guarded by isLeft, so the right cell is filled on every call that passes a right
		// good.
		if(rightGoods!=null){
			listItemView.priceLyRight.setVisibility(View.VISIBLE);
			listItemView.ztDetailRight.setVisibility(View.GONE);
			if(isJFList){
				listItemView.cpriceRight.setText("" + rightGoods.score);
			}else {
				listItemView.cpriceRight.setText("" + Math.round(rightGoods.coupon_price * 100.0) / 100f);
			}
			listItemView.opriceRight.setText("￥"+Math.round(rightGoods.price * 100.0) / 100f);
			listItemView.titleRight.setText(rightGoods.title);
			listItemView.toBuyRight.setVisibility(View.VISIBLE);
			if(isJFList){
				listItemView.moneyIconRight.setVisibility(View.GONE);
				listItemView.jifenLabelRight.setVisibility(View.VISIBLE);
				listItemView.toBuyRight.setText("积分兑换");
			}else if(rightGoods.shop_type.equals("B")){
				listItemView.toBuyRight.setText("天猫抢购");
			}else if(rightGoods.shop_type.equals("C")){
				listItemView.toBuyRight.setText("淘宝抢购");
			}else{
				listItemView.toBuyRight.setText("闪优特卖");
			}
			listItemView.toBuyRight.setTextColor(mContext.getResources().getColor(R.color.common_orange));
			// A new right good gets the green background here, but jp_item_bg is set after the
			// image load, so the right cell ends with that background in both cases.
			if (rightGoods.today_new == 1){
				listItemView.layoutRight.setBackgroundResource(R.drawable.jp_item_green_bg);
				listItemView.isNewRight.setVisibility(View.VISIBLE);
			} else {
				listItemView.isNewRight.setVisibility(View.GONE);
			}
			mImageLoader.displayImage(
					rightGoods.pic_url,
					listItemView.imgRight, options, STUtils
							.getInstance()
							.defaultImageLoadingListener());
			listItemView.layoutRight.setBackgroundResource(R.drawable.jp_item_bg);
		}
	}
	protected void setGoodsOtherClickEvent(View convertView, GOODS goods){
		// Removes any click listener from the row view itself.
		convertView.setOnClickListener(null);
	}
	protected void setItemVIew(ListItemView listItemView, View convertView, int position){
		// Assumes position < getCount(); a row outside that range makes list.get throw
		// IndexOutOfBoundsException.
		final GOODS leftGoods = list.get(position *2);
		GOODS right = null;
		// For example, with 5 goods, row 2 has its left good at index 4, and 5 < 5 fails, so right
		// stays null.
		if (position * 2 + 1 < list.size()) {
			right = list.get(position * 2 + 1);
		}
		final GOODS rightGoods = right;
		// The empty half of an odd last row shows no card, whatever the recycled row showed.
		listItemView.rightBorder.setVisibility(rightGoods == null ? View.INVISIBLE : View.VISIBLE);
		// A null element at 2p leaves the whole row, listeners included, as the recycled view had
		// it.
		if (leftGoods != null) {
			// Always true here, so one call to setGoodsAttribute fills both cells.
			boolean isLeft = true;
			setGoodsAttribute(isLeft,listItemView,convertView,leftGoods,rightGoods);

			// Listeners are replaced on every bind and capture this row's final goods, so a
			// recycled view never opens a good from an earlier bind.
			listItemView.layoutLeft.setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// isJFList is read at tap time, not at bind time, so calling
							// setIsJFList after binding changes where an already shown cell leads.
							if (isJFList){
								Intent intent = new Intent(mContext,JifenGoodsDetailActivity.class);
								intent.putExtra("goods_id", leftGoods.goods_id);
								intent.putExtra("type", "jifen");
								intent.putExtra("title", leftGoods.title);
								intent.putExtra("pic", leftGoods.pic_url);
								mContext.startActivity(intent);
								return;
							}
							// Only type A opens SiteShopingActivity; every other type, B and C
							// included, opens TaobaoInfoActivity. That activity gets the id under
							// goodsId and num_iid under taobaoId, unlike the goods_id key the
							// other two targets use.
							if (leftGoods.shop_type.equals("A")){
								Intent intent = new Intent(mContext,SiteShopingActivity.class);
								intent.putExtra("goods_id", leftGoods.goods_id);
								intent.putExtra("type", "detail");
								intent.putExtra("title", leftGoods.title);
								intent.putExtra("pic", leftGoods.pic_url);
								mContext.startActivity(intent);
							}else {
								Intent intent = new Intent(mContext,
										TaobaoInfoActivity.class);
								intent.putExtra("goodsId",
										leftGoods.goods_id);
								intent.putExtra("taobaoId",
										leftGoods.num_iid);
								intent.putExtra("title", leftGoods.title);
								intent.putExtra("pic", leftGoods.pic_url);
								mContext.startActivity(intent);
							}
						}
					}
			);

			// Same routing as the left cell, for the right good; no right good, no listener.
			listItemView.layoutRight.setOnClickListener(rightGoods == null ? null :
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (isJFList){
								Intent intent = new Intent(mContext,JifenGoodsDetailActivity.class);
								intent.putExtra("goods_id", rightGoods.goods_id);
								intent.putExtra("type", "jifen");
								intent.putExtra("title", rightGoods.title);
								intent.putExtra("pic", rightGoods.pic_url);
								mContext.startActivity(intent);
								return;
							}
							if (rightGoods.shop_type.equals("A")){
								Intent intent = new Intent(mContext,SiteShopingActivity.class);
								intent.putExtra("goods_id", rightGoods.goods_id);
								intent.putExtra("type", "detail");
								intent.putExtra("title", rightGoods.title);
								intent.putExtra("pic", rightGoods.pic_url);
								mContext.startActivity(intent);
							}else {
								Intent intent = new Intent(mContext,
								TaobaoInfoActivity.class);
								intent.putExtra("goodsId",
										rightGoods.goods_id);
								intent.putExtra("taobaoId",
										rightGoods.num_iid);
								intent.putExtra("title", rightGoods.title);
								intent.putExtra("pic", rightGoods.pic_url);
								mContext.startActivity(intent);
							}
						}
					}
			);
		}
	}
	public void setJPZheList(boolean isJPZheList) {
		this.isJPZheList = isJPZheList;
	}

	public void setJiuList(boolean isJiuList) {
		this.isJiuList = isJiuList;
	}

	/**
	 * Swaps in a whole new list, which getCount and later binds read; the caller must still tell
	 * the view to refresh.
	 */
	public void setList(List<GOODS> list) {
		this.list = list;
	}

	public void setRecommendList(boolean isRecommendList) {
		this.isRecommendList = isRecommendList;
	}

	public void setSearchList(boolean isSearchList) {
		this.isSearchList = isSearchList;
	}

	public void setSortList(boolean isSortList) {
		this.isSortList = isSortList;
	}

	public void setYGList(boolean isYGList) {
		this.isYGList = isYGList;
	}

	/**
	 * This is the only flag the class itself reads, both in setGoodsAttribute and in the click
	 * listeners.
	 */
	public void setIsJFList(boolean isJFList) {
		this.isJFList = isJFList;
	}

	/**
	 * Per-row view holder created by initView and stored as the row's tag. Fields ending in Left
	 * and Right point at the same ids inside the two cells.
	 */
	protected final class ListItemView {
		protected LinearLayout leftBorder;
		protected LinearLayout rightBorder;
		protected View leftItem;
		protected View rightItem;
		protected RelativeLayout layoutLeft;
		protected RelativeLayout layoutRight;
		protected RelativeLayout imgLeftLy;
		protected RelativeLayout imgRightLy;
		protected ImageView imgLeft;
		protected ImageView imgRight;
		protected TextView titleLeft, titleRight;
		protected TextView cpriceLeft, cpriceRight;
		protected TextView opriceLeft, opriceRight;
		protected TextView toBuyLeft, toBuyRight;
		protected TextView moneyIconLeft,moneyIconRight;
		protected TextView jifenLabelLeft,jifenLabelRight;
		protected ImageView isNewLeft, isNewRight;
		protected LinearLayout priceLyLeft, priceLyRight;
		protected TextView ztDetailLeft, ztDetailRight;
	}
}
