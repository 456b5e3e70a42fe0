/*
 * Shows favorited goods two to a row in a list and lets the user open or unfavorite each one.
 * getCount turns the goods list into rows; getView builds each row through initView and then fills
 * it through setItemVIew and setGoodsAttribute. Row position p shows goods at indexes 2p and 2p+1
 * of the shared list. When delete mode is on, tapping a delete icon sends a request through
 * DeleteFavoritedModel and removes the item at once. OnMessageResponse later reports the server's
 * answer as a toast.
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
import android.widget.Toast;

import com.external.androidquery.callback.AjaxStatus;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.daltabex.beeframework.model.BusinessResponse;
import com.daltabex.syoker.R;
import com.daltabex.syoker.bean.GOODS;
import com.daltabex.syoker.model.DeleteFavoritedModel;
import com.daltabex.syoker.ui.activity.SiteShopingActivity;
import com.daltabex.syoker.ui.activity.TaobaoInfoActivity;
import com.daltabex.syoker.util.STUtils;
import com.daltabex.syoker.util.SyokerPrefs;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JPFavoriteAdapter extends JPBaseAdapter implements BusinessResponse{
	protected List<GOODS> list;
	protected LayoutInflater layoutInflater;
	protected DisplayImageOptions options;
	protected ImageLoader mImageLoader;
	protected Activity mContext;
	protected int imgwidth, width;
	protected boolean paddingTopAndBottom = true;
	protected boolean isJiuList=false;
	protected boolean isSearchList=false;
	protected boolean isRecommendList=false;
	protected boolean isSortList=false;
	protected boolean isJPZheList=false;
	protected boolean isYGList=false;
	protected boolean isFavorAllList=false;
	/**
	 * Sends unfavorite requests; this adapter is registered as its listener, so answers come back
	 * through OnMessageResponse.
	 */
	private DeleteFavoritedModel delFovariteModel;
	/**
	 * When true, getView shows a delete icon on both halves of each row; set through setDel.
	 */
	private boolean del;
	/**
	 * Inflater, image loader, sizes and delete model are set up only when context is non-null;
	 * otherwise only the list and context are stored. imgwidth is half of the screen width minus
	 * 24dp, and width is half of the screen width minus 20dp. For example, on a 1080px screen
	 * where dip2px turns 24dp into 72px, imgwidth = (1080 - 72) / 2 = 504.
	 */
	public JPFavoriteAdapter(Activity context,List<GOODS> list,DisplayImageOptions options,boolean listItemPaddingTopAndBottom){
		this.mContext=context;
		this.list=list;
		if(context != null){
			layoutInflater=LayoutInflater.from(context);
			this.options=options;
			mImageLoader=ImageLoader.getInstance();
			mImageLoader.init(ImageLoaderConfiguration.createDefault(mContext));
			imgwidth=(STUtils.getInstance().getWidth(context)-STUtils.getInstance().dip2px(context, 8*3))/2;
			width=(STUtils.getInstance().getWidth(context)-STUtils.getInstance().dip2px(context, 10*2))/2;
			delFovariteModel=new DeleteFavoritedModel(mContext);
			delFovariteModel.addResponseListener(this);
		}
	}
	
	/**
	 * Appends to the shared list, so the row count is recomputed from the new size.
	 */
	public void addMore(GOODS goods){
		list.add(goods);
	}
	
	// two goods per row
	@Override
	public int getCount() {
		// Rounds up so an odd last item still gets a row: 4 goods give 2 rows, 5 goods give 5 / 2
		// + 1 = 3.
		if(list.size()%2==0){
			return list.size()/2;
		}else{
			return list.size()/2+1;
		}
		
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on each call, so visibility and listeners start from the
		// layout's defaults every time.
		final View view=layoutInflater.inflate(R.layout.jp_doublelist_item, null);
		final ListItemView listItemView;
		listItemView = initView(view, position);
		if (del) {
			listItemView.delLeft =(ImageView) listItemView.leftItem.findViewById(R.id.del_image);
			listItemView.delLeft.setVisibility(View.VISIBLE);
			listItemView.delLeft.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					// The goods_id is read before the item is removed, because remove shifts later
					// items down one index.
					Map<String, Object> m=new HashMap<String, Object>();
					m.put("goods_id", list.get(position*2).goods_id);
					SyokerPrefs syokerPrefs=SyokerPrefs.getInstance(mContext);
					// The request carries the stored sign plus goods_id; the local list is changed
					// right away, without waiting for the server's reply.
					delFovariteModel.add(syokerPrefs.getSign(), m);
					list.remove(position*2);
					notifyDataSetChanged();
				}
			});
			
			listItemView.delRight =(ImageView) listItemView.rightItem.findViewById(R.id.del_image);
			listItemView.delRight.setVisibility(View.VISIBLE);
			listItemView.delRight.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					Map<String, Object> m=new HashMap<String, Object>();
					m.put("goods_id", list.get(position*2+1).goods_id);
					SyokerPrefs syokerPrefs=SyokerPrefs.getInstance(mContext);
					delFovariteModel.add(syokerPrefs.getSign(), m);
					list.remove(position*2+1);
					notifyDataSetChanged();
				}
			});
		}
		
		// The row is filled after the delete handlers are attached, using the same
		// position-to-index mapping.
		setItemVIew(listItemView,view,position);
		return view;
	}

	/**
	 * Caches all child views of the row in a ListItemView and sizes both halves to width and their
	 * image boxes to imgwidth squares. The right half starts hidden and is shown or hidden again
	 * by the checks below.
	 */
	protected ListItemView initView(View view,int position){
		ListItemView listItemView=new ListItemView();
		listItemView.leftBorder=(LinearLayout)view.findViewById(R.id.jp_doublelist_leftLy);
		listItemView.rightBorder=(LinearLayout)view.findViewById(R.id.jp_doublelist_rightLy);
		listItemView.rightBorder.setVisibility(LinearLayout.GONE);
		listItemView.leftItem=view.findViewById(R.id.jp_doublelist_left);
		listItemView.rightItem=view.findViewById(R.id.jp_doublelist_right);
		
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) listItemView.leftBorder.getLayoutParams();
		params.width = width;
		listItemView.leftBorder.setLayoutParams(params);

		listItemView.layoutLeft=(RelativeLayout) listItemView.leftItem.findViewById(R.id.jp_layout);
		listItemView.imgLeftLy=(RelativeLayout) listItemView.leftItem.findViewById(R.id.jp_zhe_goods_imgLy);
		listItemView.imgLeft=(ImageView) listItemView.leftItem.findViewById(R.id.jp_zhe_goods_img);
		listItemView.titleLeft=(TextView) listItemView.leftItem.findViewById(R.id.jp_zhe_goods_title);
		listItemView.cpriceLeft=(TextView) listItemView.leftItem.findViewById(R.id.jp_zhe_goods_curprice);
		listItemView.opriceLeft=(TextView) listItemView.leftItem.findViewById(R.id.jp_zhe_goods_oprice);
		listItemView.toBuyLeft=(TextView) listItemView.leftItem.findViewById(R.id.jp_zhe_goods_toBuy);
		listItemView.isNewLeft=(ImageView) listItemView.leftItem.findViewById(R.id.jp_zhe_goods_isNew);
		listItemView.priceLyLeft=(LinearLayout) listItemView.leftItem.findViewById(R.id.jp_zhe_goods_priceLy);
		listItemView.ztDetailLeft=(TextView) listItemView.leftItem.findViewById(R.id.jp_zhuanti_title);
		
		// Draws the original price with a line through it.
		listItemView.opriceLeft.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    	listItemView.opriceLeft.getPaint().setAntiAlias(true);
		
		// This one params object is also applied to the right image box, so both boxes get the
		// same square size.
		RelativeLayout.LayoutParams imgParams=(RelativeLayout.LayoutParams) listItemView.imgLeftLy.getLayoutParams();
		imgParams.width=imgwidth;
		imgParams.height=imgwidth;
		listItemView.imgLeftLy.setLayoutParams(imgParams);
		if(position*2+1<=list.size()){
			listItemView.rightBorder.setVisibility(LinearLayout.VISIBLE);
			LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) listItemView.rightBorder.getLayoutParams();
			params2.width = width;
			listItemView.rightBorder.setLayoutParams(params2);

			listItemView.layoutRight=(RelativeLayout) listItemView.rightItem.findViewById(R.id.jp_layout);
			listItemView.imgRightLy=(RelativeLayout) listItemView.rightItem.findViewById(R.id.jp_zhe_goods_imgLy);
			listItemView.imgRight=(ImageView) listItemView.rightItem.findViewById(R.id.jp_zhe_goods_img);
			listItemView.titleRight=(TextView) listItemView.rightItem.findViewById(R.id.jp_zhe_goods_title);
			listItemView.cpriceRight=(TextView) listItemView.rightItem.findViewById(R.id.jp_zhe_goods_curprice);
			listItemView.opriceRight=(TextView) listItemView.rightItem.findViewById(R.id.jp_zhe_goods_oprice);
			listItemView.toBuyRight=(TextView) listItemView.rightItem.findViewById(R.id.jp_zhe_goods_toBuy);
			listItemView.isNewRight=(ImageView) listItemView.rightItem.findViewById(R.id.jp_zhe_goods_isNew);
			listItemView.priceLyRight=(LinearLayout) listItemView.rightItem.findViewById(R.id.jp_zhe_goods_priceLy);
			listItemView.ztDetailRight=(TextView) listItemView.rightItem.findViewById(R.id.jp_zhuanti_title);
			
			listItemView.opriceRight.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			listItemView.opriceRight.getPaint().setAntiAlias(true);
			
			listItemView.imgRightLy.setLayoutParams(imgParams);
		}
		// Hides the right half on the last row of an odd-sized list. For example, with 5 goods and
		// position 2, the check above passes since 5 <= 5, but this test also matches (5 is odd
		// and 5 == 5), so the right half is hidden again.
		if(list.size()%2==1 && position*2+1==list.size()){
			listItemView.rightBorder.setVisibility(LinearLayout.GONE);
		}
		// Stores the holder on the row view as its tag.
		view.setTag(listItemView);
		return listItemView;
	}

	public void setFavorAllList(boolean flag){ isFavorAllList=flag; }
	
	/**
	 * Fills the left half only when showLeft is set and goods_left is non-null, and the right half
	 * only when goods_right is non-null. The buy label depends on shop_type: "B" and "C" each get
	 * their own label, and any other value gets a third.
	 */
	protected void setGoodsAttribute(boolean showLeft,ListItemView listItemView,View view,final GOODS goods_left,final GOODS goods_right){
		
		if(showLeft && goods_left!=null){
			listItemView.priceLyLeft.setVisibility(View.VISIBLE);
			listItemView.ztDetailLeft.setVisibility(View.GONE);
			
			// Rounds to two decimals through a long and then divides by a float; 19.987 gives
			// 1999, which shows as 19.99. A whole price such as 20 shows as 20.0.
			listItemView.cpriceLeft.setText(""+Math.round(goods_left.coupon_price*100.0)/100.0F);
			listItemView.opriceLeft.setText("￥"+Math.round(goods_left.price*100.0)/100.0F);
			
			listItemView.toBuyLeft.setVisibility(View.VISIBLE);
			listItemView.titleLeft.setText(goods_left.title);
			listItemView.layoutLeft.setBackgroundResource(R.drawable.jp_item_green_bg);
			
			if(goods_left.shop_type.equals("B")){
				listItemView.toBuyLeft.setText("天猫抢购");
				
			}else if(goods_left.shop_type.equals("C")){
				listItemView.toBuyLeft.setText("淘宝抢购");
			}else{
				listItemView.toBuyLeft.setText("闪优特卖");
			}
			listItemView.toBuyLeft.setTextColor(mContext.getResources().getColor(R.color.common_orange));
			
			// The new badge is made visible only when today_new is 1; nothing here hides it
			// otherwise.
			if(1==goods_left.today_new){
				listItemView.isNewLeft.setVisibility(View.VISIBLE);
			}
			listItemView.layoutLeft.setBackgroundResource(R.drawable.jp_item_bg);
			mImageLoader.displayImage(goods_left.pic_url, listItemView.imgLeft,options,STUtils.getInstance().defaultImageLoadingListener());
		}
		
		if(goods_right!=null){
			listItemView.priceLyRight.setVisibility(View.VISIBLE);
			listItemView.ztDetailRight.setVisibility(View.GONE);
			
			listItemView.cpriceRight.setText(""+Math.round(goods_right.coupon_price*100.0)/100.0F);
			listItemView.opriceRight.setText("￥"+Math.round(goods_right.price*100.0)/100.0F);
			
			listItemView.titleRight.setText(goods_right.title);
			
			listItemView.toBuyRight.setVisibility(View.VISIBLE);
			if(goods_right.shop_type.equals("B")){
				listItemView.toBuyRight.setText("天猫抢购");
				
			}else if(goods_right.shop_type.equals("C")){
				listItemView.toBuyRight.setText("淘宝抢购");
			}else{
				listItemView.toBuyRight.setText("闪优特卖");
			}
			listItemView.toBuyRight.setTextColor(mContext.getResources().getColor(R.color.common_orange));
			
			if(goods_right.today_new==1){
				listItemView.layoutRight.setBackgroundResource(R.drawable.jp_item_green_bg);
				listItemView.isNewRight.setVisibility(View.VISIBLE);
			}
			mImageLoader.displayImage(goods_right.pic_url, listItemView.imgRight,options,STUtils.getInstance().defaultImageLoadingListener());
			listItemView.layoutRight.setBackgroundResource(R.drawable.jp_item_bg);
		}
		
	}
	/**
	 * Removes any click listener from the given view; goodsDetail is not read.
	 */
	protected void setGoodsOtherClickEvent(View view,final GOODS goodsDetail){
		view.setOnClickListener(null);
	}
	
	/**
	 * Expects position*2 to be a valid index in the list. The right goods stays null on the last
	 * row of an odd-sized list.
	 */
	protected void setItemVIew(ListItemView listItemView,View view,int position){
		final GOODS leftgoods=list.get(position*2);
		GOODS rightGoods=null;
		if(position*2+1<list.size()){
			rightGoods=list.get(position*2+1);
		}
		
		if(leftgoods!=null){
			setGoodsAttribute(true, listItemView, view, leftgoods, rightGoods);
			// A final copy is made so the click listener below can use the right goods.
			final GOODS rightgoods=rightGoods;
			listItemView.layoutLeft.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Goods with shop_type "A" open SiteShopingActivity with goods_id and type
					// "detail". All other goods open TaobaoInfoActivity with goodsId, taobaoId
					// taken from num_iid, and a title.
					if(leftgoods.shop_type.equals("A")){
						Intent intent=new Intent(mContext,SiteShopingActivity.class);
						intent.putExtra("goods_id",leftgoods.goods_id);
						intent.putExtra("type", "detail");
						mContext.startActivity(intent);
					}else{
						
						Intent intent=new Intent(mContext,TaobaoInfoActivity.class);
						intent.putExtra("goodsId", leftgoods.goods_id);
						intent.putExtra("taobaoId", leftgoods.num_iid);
						intent.putExtra("title", "商品详情");
						mContext.startActivity(intent);
						
					}
				}
			});
			
			listItemView.layoutRight.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(rightgoods.shop_type.equals("A")){
						Intent intent=new Intent(mContext,SiteShopingActivity.class);
						intent.putExtra("goods_id",rightgoods.goods_id);
						intent.putExtra("type", "detail");
						mContext.startActivity(intent);
					}else{
						
						Intent intent=new Intent(mContext,TaobaoInfoActivity.class);
						intent.putExtra("goodsId", rightgoods.goods_id);
						intent.putExtra("taobaoId", rightgoods.num_iid);
						intent.putExtra("title", "商品详情");
						mContext.startActivity(intent);
						
					}
				}
			});
		}
	}
	
	public void setJPZheList(boolean flag){
		isJPZheList=flag;
	}
	public void setJiuList(boolean flag){
		isJiuList=flag;
	}
	/**
	 * Swaps the list that getCount, getView and the delete handlers read from.
	 */
	public void setList(List<GOODS> list){
		this.list=list;
	}
	public void setRecommendList(boolean flag){
		isRecommendList=flag;
	}
	public void setSearchList(boolean flag){
		isSearchList=flag;
	}
	public void setSortList(boolean flag){
		isSortList=flag;
	}
	public void setYGList(boolean flag){
		isYGList=flag;
	}
	/**
	 * Holds the views for both halves of one row so the fill step does not look them up again; it
	 * is attached to the row through setTag.
	 */
	protected final class ListItemView{
		protected LinearLayout leftBorder,rightBorder;
		protected View leftItem,rightItem;
		protected RelativeLayout layoutLeft,layoutRight,imgLeftLy,imgRightLy;
		protected ImageView imgLeft,imgRight,isNewLeft,isNewRight;
		protected ImageView delLeft,delRight;
		protected TextView cpriceLeft,opriceLeft,cpriceRight,opriceRight,titleLeft,titleRight,toBuyLeft,toBuyRight
		,ztDetailLeft,ztDetailRight;
		protected LinearLayout priceLyLeft,priceLyRight;
		protected View delLeftView,delRightView;
		
				
	} 

	/**
	 * Handles only replies whose URL contains the delete_favorite action and ignores all others.
	 * The model's delSuccess value of "0" or "ok" counts as success and shows the success toast;
	 * any other value shows the failure toast.
	 */
	@Override
	public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status) throws JSONException {
		if (url.contains("app=index&act=delete_favorite")) {
			if (delFovariteModel.delSuccess.equals("0")||delFovariteModel.delSuccess.equals("ok")) {
				STUtils.getInstance().showCenterToast("", "取消收藏成功", mContext, Toast.LENGTH_SHORT);
			}else {
				STUtils.getInstance().showCenterToast("", "取消收藏失败", mContext, Toast.LENGTH_SHORT);
			}
		}
	}

	/**
	 * The new value applies only to rows built by later getView calls.
	 */
	public void setDel(boolean del) {
		this.del = del;
	}
}
