/*
 * Shows a pull-to-refresh list of goods, optionally headed by a rotating banner with position
 * dots, as configured by the arguments bundle (type, haveBanner, categoryId, brandId, keyword,
 * title). onCreateView reads the arguments, and init sends the first goods request, plus a banner
 * request when haveBanner is set. Both models report back to OnMessageResponse, which tells the
 * replies apart by a URL substring. Scrolling to the end asks for the next eight-item page at a
 * growing offset, while pull-to-refresh clears the list and reloads everything seen so far in one
 * request. Banner rotation runs on mHandler from the first banner reply until the view is
 * destroyed.
 */
package com.daltabex.syoker.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.external.androidquery.callback.AjaxStatus;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.daltabex.beeframework.model.BusinessResponse;
import com.daltabex.syoker.R;
import com.daltabex.syoker.adapter.ImagePagerAdapter;
import com.daltabex.syoker.adapter.JPListAdapter;
import com.daltabex.syoker.bean.GOODS;
import com.daltabex.syoker.model.BannerModel;
import com.daltabex.syoker.model.GoodsListModel;
import com.daltabex.syoker.ui.activity.FavoriteListActivity;
import com.daltabex.syoker.ui.activity.MemberCenterAcitivity;
import com.daltabex.syoker.ui.activity.OneBrandActivity;
import com.daltabex.syoker.ui.activity.STMainActivity;
import com.daltabex.syoker.util.STUtils;
import com.daltabex.syoker.view.STListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class STProductListFragment extends BaseFragment implements BusinessResponse,
	PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener<ListView>,
ViewPager.OnPageChangeListener,View.OnClickListener,FragmentInterface {
	private GoodsListModel goodsListModel;
	private STListView mPullToRefreshView;
	private ListView mGirtView;
	private ProgressBar progress;
	private ViewPager banner;
	private TextView noListText;
	/**
	 * Count of extra pages loaded by scrolling; request offsets and refresh sizes are multiples of
	 * 8 derived from it.
	 */
	private int listPage;
	private Context mContext;
	private JPListAdapter adapter;
	private BannerModel bannerModel;
	/**
	 * Backing list shared with the adapter: replies append to it, and notifyDataSetChanged redraws
	 * the rows.
	 */
	private ArrayList<GOODS> goodsListArray;
	private int count;
	private boolean endlist;
	private ImageView _dots[];
	private LinearLayout banner_dots;
	private View bannerLayout;
	private boolean isInit;
	private ImageView personBtn;
	private ImageView favorBtn;
	private int type;
	private boolean haveBanners;
	private String keyword;
	private String title;
	private int currentPage;

	/**
	 * What-code of the only message mHandler is sent; removeMessages in onDestroyView uses it to
	 * stop the rotation.
	 */
	private final int MSG_CHANGE_PHOTO = 1;
	private final int PHOTO_CHANGE_TIME = 10000;	// 页面切换间隔时间
	private int _currentIndex = 0;
	private boolean isShowTips = true;
	
    protected JSONArray userListJosnAry = new JSONArray();
    
	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The banner rotation ends with the view; a new view starts it again when its banners arrive.
		mHandler.removeMessages(MSG_CHANGE_PHOTO);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Re-reads the same arguments as onCreateView, so these fields reflect the bundle each
		// time the fragment resumes.
		type = getArguments().getInt("type");
		haveBanners = getArguments().getBoolean("haveBanner");
		categoryId = getArguments().getString("categoryId");
		brandId = getArguments().getString("brandId");
		keyword = getArguments().getString("keyword");
		title = getArguments().getString("title");
	}

	private void refresh() {
		// Builds new models and repeats the first-page requests with the current filters; unlike
		// init, it requests banners whether or not haveBanners is set.
		bannerModel = new BannerModel(mContext);
		bannerModel.fetchBannerData();
		bannerModel.addResponseListener(this);
		goodsListModel = new GoodsListModel(mContext);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("offset", "0");
		params.put("type",type);
		params.put("category",""+categoryId);
		params.put("brand", brandId);
		params.put("keyword", keyword);
		goodsListModel.fetchGoodsListData(params);
		goodsListModel.addResponseListener(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		 type = getArguments().getInt("type");
		haveBanners = getArguments().getBoolean("haveBanner");
		categoryId = getArguments().getString("categoryId");
		brandId = getArguments().getString("brandId");
		keyword = getArguments().getString("keyword");
		title = getArguments().getString("title");
		view = inflater.inflate(R.layout.jp_list, null);
		mContext=getActivity();
		isInit = true;
		init();
		// Inside OneBrandActivity, the title argument becomes the title bar's centre text.
		if(mContext instanceof OneBrandActivity){
			((OneBrandActivity) mContext).getTitleBar().showCenterText(title);
		}
		
		return view;
	}

	private void init() {
		progress = (ProgressBar) view.findViewById(R.id.loading_pb);
		mPullToRefreshView = (STListView) view.findViewById(R.id.jp_list);

		mPullToRefreshView.setOnRefreshListener(this);
		mPullToRefreshView.setOnLastItemVisibleListener(this);
		mGirtView = mPullToRefreshView.getRefreshableView();
		noListText = (TextView) view.findViewById(R.id.jp_nolist_text);
		bannerLayout = LayoutInflater.from(getActivity()).inflate(
				R.layout.jp_list_banner, null);
		banner = (ViewPager) bannerLayout.findViewById(R.id.jp_banner);
		banner.setOnPageChangeListener(this);
		banner_dots = (LinearLayout) bannerLayout.findViewById(R.id.jp_banner_dots);
		// Without banners, a 7 dp top padding takes the place of the header.
		if (haveBanners) {
			bannerModel = new BannerModel(mContext);
			bannerModel.fetchBannerData();
			bannerModel.addResponseListener(this);
			progress.setVisibility(View.VISIBLE);
		}else{
			mGirtView.setPadding(0, STUtils.getInstance().dip2px(mContext, 7), 0, 0);
		}
		goodsListArray = new ArrayList<GOODS>();
		goodsListModel = new GoodsListModel(mContext);
		Map<String, Object> params = new HashMap<String, Object>();
		// The first page always starts at offset 0; categoryId is sent with an empty string
		// prefixed, and brandId is sent as stored.
		params.put("offset", "0");
		params.put("type", type);
		params.put("category", "" + categoryId);
		params.put("brand", brandId);
		params.put("keyword", keyword);
		goodsListModel.fetchGoodsListData(params);
		goodsListModel.addResponseListener(this);
		progress.setVisibility(View.VISIBLE);
		// The adapter is created once per instance and reused if the view is built again.
		if(adapter==null){
			adapter = new JPListAdapter(getActivity(), goodsListArray,STUtils.getInstance().getDefaultOptions(),true);
		}
		adapter.setJiuList(true);
		mGirtView.setAdapter(adapter);
		
		personBtn=(ImageView)view.findViewById(R.id.jp_main_person);
		personBtn.setOnClickListener(this);
		favorBtn=(ImageView)view.findViewById(R.id.jp_main_favor);
		favorBtn.setOnClickListener(this);
		
		// The header buttons are shown only inside STMainActivity, which onClick casts to; a GONE
		// view receives no clicks.
		if(mContext instanceof STMainActivity){
			personBtn.setVisibility(View.VISIBLE);
			 favorBtn.setVisibility(View.VISIBLE);
			}else{
				personBtn.setVisibility(View.GONE);
				 favorBtn.setVisibility(View.GONE);
			}
	}

	// 初始化底部随滑动变化的小点
	private void initDots(int count) {
		// A disabled dot marks the shown banner.
		banner_dots.setVisibility(View.VISIBLE);
		_dots = new ImageView[count];
		for (int i = 0; i < count; i++) {
			// Each dot is a 6 dp square with a 6 dp gap to its right, except the last one, so
			// three dots span 5*6 = 30 dp.
			final android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(
					STUtils.getInstance().dip2px(mContext, 6), STUtils.getInstance().dip2px(mContext, 6));
			if (i < count - 1) {
				params.setMargins(0, 0, STUtils.getInstance().dip2px(mContext, 6), 0);
			}
			ImageView img = new ImageView(mContext);
			img.setImageResource(R.drawable.jp_dots);
			// 初始化小点
			img.setLayoutParams(params);
			_dots[i] = img;
			_dots[i].setTag(i);
			_dots[i].setEnabled(true);
			banner_dots.addView(_dots[i]);
		}
		// The pager starts on currentPage, so its dot is the one marked; with no banner there is none.
		_currentIndex = currentPage;
		if (count > 0) {
			_dots[_currentIndex].setEnabled(false);
		}
	}

	@Override
	public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status)
			throws JSONException {
		// Replies are routed by URL text, with one branch for the banner reply and one for the
		// goods reply; any other URL only ends the refresh indicator.
		if (url.contains("app=index&act=flash")) {
			progress.setVisibility(View.GONE);
			banner.setAdapter(new ImagePagerAdapter(getActivity(),
					bannerModel.banners,STUtils.getInstance().getSpecialOptions()));
			if (haveBanners) {
				ViewGroup.LayoutParams params = banner.getLayoutParams();
				// The banner height keeps a 480:186 ratio to the screen width; a width of 1080
				// gives 1080*186/480 = 418 after integer division.
				params.height = STUtils.getInstance().getWidth(mContext) * 186 / 480;
				banner.setLayoutParams(params);
				banner.setAdapter(new ImagePagerAdapter(getActivity(),
						bannerModel.banners,STUtils.getInstance().getSpecialOptions()));
				banner.setCurrentItem(currentPage);
				// The banner layout joins the list as a header, so it scrolls with the goods.
				mGirtView.addHeaderView(bannerLayout);
				mGirtView.setHeaderDividersEnabled(false);
				initDots(bannerModel.banners.size());
				// 自动移动图片
				 mHandler.sendEmptyMessageDelayed(MSG_CHANGE_PHOTO,  PHOTO_CHANGE_TIME);
				 
			}
		} else if (url.contains("app=index&act=goods")) {
			progress.setVisibility(View.GONE);
			// Each goods reply appends to the list, so paging through onLastItemVisible grows it;
			// onRefresh clears it first.
			goodsListArray.addAll(goodsListModel.data);
			if(adapter==null && goodsListArray.size()>0){
				adapter = new JPListAdapter(getActivity(), goodsListArray,STUtils.getInstance().getDefaultOptions(),true);
			}
			adapter.setJiuList(true);
			adapter.notifyDataSetChanged();
		}
		// Stops the pull-to-refresh indicator after any reply, whether banner or goods.
		mPullToRefreshView.onRefreshComplete();
	}

	/**
	 * Interface definition for a callback to be invoked when list reaches the
	 * last item (the user load it).
	 */

	@Override
	public void onLastItemVisible() {

		
		// listPage starts at 0, so the first scroll to the end asks for offset 8, the next for 16,
		// and so on.
		listPage++;
		
		progress.setVisibility(View.VISIBLE);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("offset", "" + listPage * 8);
		params.put("type", type);
		params.put("category", "" + categoryId);
		params.put("brand", "" + brandId);
		params.put("keyword",  keyword);
		// The listener registered in init receives this reply, so it is not added again here.
		goodsListModel.fetchGoodsListData(params);

	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// The list is emptied before the request, so the view shows no rows until the reply
		// arrives.
		goodsListArray.clear();
		adapter.notifyDataSetChanged();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("offset", 0);
		params.put("type", type);
		params.put("category", "" + categoryId);
		// One request reloads every page seen so far: after two scroll loads listPage is 2 and
		// pagesize is 24. listPage is left unchanged, so the next scroll load continues at offset
		// 24.
		params.put("pagesize", (listPage + 1) * 8);
		params.put("brand", "" + brandId);
		params.put("keyword", keyword);
		goodsListModel.fetchGoodsListData(params);
	}

	/**
     * 图片自动轮换Task
     */
    private Handler mHandler = new Handler() {
        // Handles every message by advancing the banner one page, wrapping from the last page to
        // the first, then posts itself again after 5 seconds. With three banners the pages run 0,
        // 1, 2, 0. The first message arrives 10 seconds after the banner reply.
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            int i = banner.getCurrentItem();

            // The ">=" test also covers an empty banner list, which sends the pager to item 0.
            if (i >= bannerModel.banners.size() - 1) {
                banner.setCurrentItem(0);
            } else {
                banner.setCurrentItem(i + 1);
            }

            mHandler.sendEmptyMessageDelayed(MSG_CHANGE_PHOTO, 5 * 1000);
        }

    };
	@Override
	public void onPageScrollStateChanged(int arg0) {

	}
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}
	@Override
	public void onPageSelected(int postion) {
		// Every dot is re-enabled and only the selected one is disabled, matching the way initDots
		// marks the shown banner.
		for (int i = 0; i < _dots.length; i++) {
			_dots[i].setEnabled(true);
		}
		_dots[postion].setEnabled(false);
		_currentIndex=postion;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.jp_main_favor:
			((STMainActivity) mContext).titleBar.setRightBtnVisi(false);//收藏后titlebar右边按钮消失
			Intent favoriteIntent = new Intent(mContext, FavoriteListActivity.class);
			startActivity(favoriteIntent);
			break;

		case R.id.jp_main_person:
			((STMainActivity) mContext).titleBar.setRightBtnVisi(false);//点头像后titlebar右边按钮消失
			Intent memberIntent = new Intent(mContext, MemberCenterAcitivity.class);
			startActivity(memberIntent);
			break;

		default:
			break;
		}
	}

  private  String categoryId="0";
  private String brandId="0";
	/**
	 * The no-argument constructor sets the defaults; Android re-creates fragments through it, and
	 * onCreateView then replaces these fields with the bundle values.
	 */
	public STProductListFragment() {
		super();
		this.brandId="0";
		this.type = 0;
		this.categoryId = "0";
	}
	
	@Override
	public void fragmentBecameVisible() {
		
	}

}
