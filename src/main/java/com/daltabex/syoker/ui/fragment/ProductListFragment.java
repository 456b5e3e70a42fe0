/*
 * Shows a pull-to-refresh list of goods filtered by the type, category, brand and keyword taken
 * from the fragment arguments, optionally topped by a rotating banner pager with one dot per
 * banner. init builds the views and starts the goods request, plus the banner request when
 * haveBanner is set, with the fragment registered as listener on both models. OnMessageResponse
 * tells the replies apart by URL, appends goods to the list the adapter shows, and installs the
 * banner header. Reaching the last item asks for the next offset, a multiple of eight. Pulling
 * down clears the list and reloads every page seen so far in one request.
 */
package com.daltabex.syoker.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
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
import com.daltabex.syoker.ui.activity.ShopCartActivity;
import com.daltabex.syoker.ui.activity.UserLoginActivity;
import com.daltabex.syoker.util.STUtils;
import com.daltabex.syoker.view.STListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductListFragment extends BaseFragment implements BusinessResponse, PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener<ListView>, ViewPager.OnPageChangeListener, View.OnClickListener, FragmentInterface {
	protected JSONArray userListJosnAry = new JSONArray();
	/**
	 * Backing list handed to the adapter; goods replies append to it and a pull-down refresh
	 * clears it, so the adapter shows whatever it holds.
	 */
	private ArrayList<GOODS> goodsListArray;
	private STListView mPullToRefreshView;
	private ListView mGirtView;
	private GoodsListModel goodsListModel;
	private JPListAdapter adapter;
	private boolean isInit;
	private boolean endlist;
	private boolean scrollFlag = false;
	private int lastVisibleItemPosition = 0;
	/**
	 * Pages requested past the first; the next offset is listPage*8, so 2 gives offset 16. A
	 * pull-down refresh does not reset it.
	 */
	private int listPage;
	private TextView noListText;
	private Context mContext;
	private ProgressBar progress;

	private View bannerLayout;
	private ViewPager banner;
	private int count;

	private BannerModel bannerModel;
	private LinearLayout banner_dots;
	private ImageView[] _dots;
	private final int MSG_CHANGE_PHOTO = 1;
	/**
	 * Delay in ms before the first banner change after the banners arrive; later changes are
	 * scheduled by mHandler at 5000 ms.
	 */
	private final int PHOTO_CHANGE_TIME = 10000;
	/**
	 * Index of the banner whose dot is drawn disabled, which is how the visible page is marked.
	 */
	private int _currentIndex = 0;

	private String categoryId = "0";
	private String brandId = "0";
	
	private ImageView personBtn , favorBtn , shopcartBtn , scrollToBtn;
	private TextView shopcartQuantityView;
	private String keyword;
	private int type;
	
	private String title;

	/**
	 * Defaults only; onCreateView and onResume overwrite these from getArguments(), so the
	 * fragment must be created with an arguments Bundle.
	 */
	public ProductListFragment() {
		brandId = "0";
		type = 0;
		categoryId = "0";
	}
	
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
		// Arguments are read again on each resume so the fields match them when the fragment
		// returns; shopcartQuantityView was bound by init, which onCreateView runs before any
		// resume.
		type = getArguments().getInt("type");
		haveBanners = getArguments().getBoolean("haveBanner");
		categoryId = getArguments().getString("categoryId");
		brandId = getArguments().getString("brandId");	
		keyword = getArguments().getString("keyword");
		title = getArguments().getString("title");
		
		// A zero quantity hides the badge; any other number is shown as text, so 3 shows "3".
		int num = prefs.getShopCartQuantity(mContext); 
		if (num != 0){
			shopcartQuantityView.setVisibility(View.VISIBLE);
			shopcartQuantityView.setText(num + "");
		} else {
			shopcartQuantityView.setVisibility(View.GONE);
		}
	}

	// Advances the banner to the next page, wrapping to the first, and schedules the next change
	private Handler mHandler = new Handler() {

		@Override
		public void dispatchMessage(Message msg) {
			super.dispatchMessage(msg);
			// Wraps when the current page is at or past the last index: with 4 banners, page 3
			// goes to 0 and page 1 goes to 2.
			int current = banner.getCurrentItem();
			if (current >= bannerModel.banners.size() - 1) {
				banner.setCurrentItem(0);
			} else {
				banner.setCurrentItem(current + 1);
			}
			// Rescheduling from inside the handler keeps the rotation going until onDestroyView
			// removes the pending message.
			mHandler.sendEmptyMessageDelayed(MSG_CHANGE_PHOTO, 5000);
		}

	};

	/**
	 * Creates new banner and goods models and requests the first page with the current filters;
	 * goodsListArray is not cleared here.
	 */
	private void refresh(){
		bannerModel = new BannerModel(mContext);
		bannerModel.fetchBannerData();
		bannerModel.addResponseListener(this);
		
		goodsListModel = new GoodsListModel(mContext);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("offset", "0");
		params.put("type", type);
		params.put("category",""+categoryId );
		params.put("brand",brandId);
		params.put("keyword",keyword);
		goodsListModel.fetchGoodsListData(params);
		goodsListModel.addResponseListener(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Arguments are read before init, because init uses haveBanners and the filter fields to
		// choose which requests to send.
		super.onCreateView(inflater, container, savedInstanceState);
		type = getArguments().getInt("type");
		haveBanners = getArguments().getBoolean("haveBanner");
		categoryId = getArguments().getString("categoryId");
		brandId = getArguments().getString("brandId");
		keyword = getArguments().getString("keyword");
		title = getArguments().getString("title");
		
		// The inflated layout goes into the inherited view field, which init reads for all its
		// lookups.
		view = inflater.inflate(R.layout.jp_list, null);
		mContext = getActivity();
		isInit = true;
		init();
		// Inside a brand screen the title argument goes to that activity's title bar;
		// TitleBar.showCenterText keeps the old text when title is null or empty.
		if (mContext instanceof OneBrandActivity){
			((OneBrandActivity) mContext).getTitleBar().showCenterText(title);
		}
		return view;
	}

	private boolean isShowTips = true;
    private void init() {
    	progress = (ProgressBar) view.findViewById(R.id.loading_pb);
        mPullToRefreshView = (STListView) view.findViewById(R.id.jp_list);
        scrollToBtn = (ImageView) view.findViewById(R.id.scroll_to_top_btn);
        scrollToBtn.setOnClickListener(this);
        // The list shows and hides the back-to-top button itself; its click is handled in onClick.
        mPullToRefreshView.setBackToTopButton(scrollToBtn);
        mPullToRefreshView.setOnLastItemVisibleListener(this);
        mPullToRefreshView.setOnRefreshListener(this);
        mGirtView = mPullToRefreshView.getRefreshableView();
        noListText = (TextView) view.findViewById(R.id.jp_nolist_text);
        
        // The banner layout is always inflated, but it joins the list as a header only when a
        // banner reply arrives with haveBanners set.
        bannerLayout = LayoutInflater.from(getActivity()).inflate(R.layout.jp_list_banner, null);
        
        banner = (ViewPager) bannerLayout.findViewById(R.id.jp_banner);
        banner.setOnPageChangeListener(this);
        banner_dots = (LinearLayout) bannerLayout.findViewById(R.id.jp_banner_dots);

        // With banners the spinner shows until the replies arrive; without them the list gets a 7
        // dp top padding in place of the header.
        if (haveBanners) {
            bannerModel = new BannerModel(mContext);
            bannerModel.fetchBannerData();
            bannerModel.addResponseListener(this);
            progress.setVisibility(View.VISIBLE);
        }else{
        	mGirtView.setPadding(0, STUtils.getInstance().dip2px(mContext, 7), 0, 0);
        }
        
        // Created before the adapter below, which receives this same list instance.
        goodsListArray = new ArrayList<GOODS>();
        
        goodsListModel = new GoodsListModel(mContext);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("offset", "0");
		params.put("type", type);
		params.put("category",""+categoryId );
		params.put("brand",brandId);
		params.put("keyword",keyword);
        goodsListModel.fetchGoodsListData(params);
        // The reply to this request is delivered to OnMessageResponse.
        goodsListModel.addResponseListener(this);
        progress.setVisibility(View.VISIBLE);
        if(adapter == null){
   		 	adapter = new JPListAdapter(getActivity(), goodsListArray, STUtils.getInstance().getDefaultOptions(),true);
        }
   	 	adapter.setJiuList(true);
        mGirtView.setAdapter(adapter);
        
        personBtn = (ImageView) view.findViewById(R.id.jp_main_person);
        personBtn.setOnClickListener(this);
        favorBtn = (ImageView) view.findViewById(R.id.jp_main_favor);
        favorBtn.setOnClickListener(this);
        shopcartBtn = (ImageView) view.findViewById(R.id.jp_main_shopcart);
        shopcartBtn.setOnClickListener(this);
        
        personBtn.setVisibility(View.VISIBLE);
        favorBtn.setVisibility(View.VISIBLE);
        shopcartQuantityView = (TextView) view.findViewById(R.id.shopcart_quantity);
    }
	
	/**
	 * Adds num dots, each 6 dp square with a 6 dp gap after every dot but the last, to
	 * banner_dots; all start enabled. It runs once per banner reply, after the pager has its
	 * adapter.
	 */
	private void initDots(int num) {
		banner_dots.setVisibility(View.VISIBLE);
		_dots = new ImageView[num];
		for (int i = 0; i < num; i++) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					STUtils.getInstance().dip2px(mContext, 6), STUtils
							.getInstance().dip2px(mContext, 6));
			if (i < num-1) {
				params.setMargins(0, 0, STUtils.getInstance().dip2px(mContext, 6),
						0);
			}
			ImageView iv = new ImageView(mContext);
			iv.setImageResource(R.drawable.jp_dots);
			iv.setLayoutParams(params);
			_dots[i] = iv;
			// The tag holds the dot's banner index.
			_dots[i].setTag(i);
			_dots[i].setEnabled(true);
			banner_dots.addView(_dots[i]);
		}
		// The pager starts on currentPage, so its dot is the one marked; with no banner there is none.
		_currentIndex = currentPage;
		if (num > 0) {
			_dots[_currentIndex].setEnabled(false);
		}
	}

	@Override
	public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status)
			throws JSONException {
		// Replies are told apart by URL substring; the banner adapter is set even when haveBanners
		// is false, but header, height, dots and rotation follow only when it is true.
		if (url.contains("app=index&act=flash&version=v2")) {
				progress.setVisibility(View.GONE);
				banner.setAdapter(new ImagePagerAdapter(getActivity(), bannerModel.banners , STUtils.getInstance().getSpecialOptions()));
				if (haveBanners) {
					ViewGroup.LayoutParams lp = banner.getLayoutParams();
					// Height keeps a 186:480 ratio to screen width; a 1080 px wide screen gives
					// 1080*186/480 = 418 px after integer division.
					lp.height = STUtils.getInstance().getWidth(mContext) * 186 / 480;
					banner.setLayoutParams(lp);
					banner.setAdapter(new ImagePagerAdapter(getActivity(), bannerModel.banners , STUtils.getInstance().getSpecialOptions()));
					banner.setCurrentItem(currentPage);
					// The header is added only once banners exist, so before this reply the list
					// has no banner header.
					mGirtView.addHeaderView(bannerLayout);
					mGirtView.setHeaderDividersEnabled(false);
					initDots(bannerModel.banners.size());
					mHandler.sendEmptyMessageDelayed(MSG_CHANGE_PHOTO, PHOTO_CHANGE_TIME);
				}
				
		} else if (url.contains("app=index&act=goods")) {
			progress.setVisibility(View.GONE);
			// Each goods reply is appended, so pages from onLastItemVisible stack up in order of
			// arrival; onRefresh clears the list first so its reload is not doubled.
			goodsListArray.addAll(goodsListModel.data);
			// An adapter is built here only when none exists and at least one item arrived.
			if(adapter == null){
				if(goodsListArray.size()>0){
					adapter = new JPListAdapter(getActivity(), goodsListArray, STUtils.getInstance().getDefaultOptions(),true);
				}
			}
			
			adapter.setJiuList(true);
			adapter.notifyDataSetChanged();
		}
		// Ends the pull-down spinner after either kind of reply.
		mPullToRefreshView.onRefreshComplete();
	}

	@Override
	public void onLastItemVisible() {
		// Incremented before the request, so the first call asks for offset 8 and the second for
		// 16.
		listPage++;
		progress.setVisibility(View.VISIBLE);
		Map<String, Object> params = new HashMap<String, Object>();
        params.put("offset", ""+listPage*8);
		params.put("type", type);
		params.put("category",""+categoryId );
		params.put("brand",""+brandId);
		params.put("keyword",keyword);
        goodsListModel.fetchGoodsListData(params);
	}

	/**
	 * Clearing and notifying first empties the visible list at once; with listPage 2 the request
	 * asks for offset 0 and pagesize 24, so the reload matches what was shown, and listPage keeps
	 * its value.
	 */
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		goodsListArray.clear();
		adapter.notifyDataSetChanged();
		// Reload every page loaded so far in a single request
		Map<String, Object> params = new HashMap<String, Object>();
        params.put("offset", 0);
        params.put("type", type);
        params.put("category", "" + categoryId);
        params.put("pagesize", (listPage + 1) * 8);
        params.put("brand", "" + brandId);
        params.put("keyword", keyword);
        goodsListModel.fetchGoodsListData(params);
	}

	/**
	 * Page the banner opens on and whose dot starts disabled; it is only read in this class, so it
	 * stays 0.
	 */
	private int currentPage;
	/**
	 * Copied from the haveBanner argument; decides whether banners are fetched, sized and shown.
	 */
	private boolean haveBanners;
	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int position) {
		for(int i=0;i< _dots.length;i++ ){
			_dots[i].setEnabled(true);
		}
		_dots[position].setEnabled(false);
        _currentIndex = position;
	}

	@Override
	public void fragmentBecameVisible() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jp_main_favor:
	        // Favorites need a login: an empty sign from prefs opens the login screen instead; the
	        // member centre and cart below open without that check.
	        if (TextUtils.isEmpty(prefs.getSign())){
	        	Intent intent = new Intent(getActivity(), UserLoginActivity.class);
				startActivity(intent);
	        } else {
	        	Intent intent = new Intent(mContext , FavoriteListActivity.class);
	        	startActivity(intent);
	        }
			break;
		case R.id.jp_main_person:
			Intent intent = new Intent(mContext , MemberCenterAcitivity.class);
			startActivity(intent);
			break;
		case R.id.scroll_to_top_btn:
			// Row 0 is the banner header when one was added, otherwise the first goods item.
			mPullToRefreshView.getRefreshableView().setSelection(0);
			break;
		case R.id.jp_main_shopcart:
			Intent intent2 = new Intent(mContext , ShopCartActivity.class);
			startActivity(intent2);
			break;
		default:
			break;
		}
		
	}

}
