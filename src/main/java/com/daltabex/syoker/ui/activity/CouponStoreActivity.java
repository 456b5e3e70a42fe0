/*
 * Shows the points-store goods list with pull-to-refresh, paging, a scroll-to-top button and
 * buttons to favorites, member centre and shopping cart. init wires the views and, while no model
 * exists, sends the first request with the stored sign. Refresh and paging each build a new
 * CouponStoreListModel and register this activity on it. OnMessageResponse reads goodsListModel,
 * the most recently created model, and replaces the contents of goodsListArray, the list the
 * adapter was built over.
 */
package com.daltabex.syoker.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.external.androidquery.callback.AjaxStatus;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.daltabex.beeframework.model.BusinessResponse;
import com.daltabex.syoker.R;
import com.daltabex.syoker.adapter.JPListAdapter;
import com.daltabex.syoker.bean.GOODS;
import com.daltabex.syoker.model.CouponStoreListModel;
import com.daltabex.syoker.util.STUtils;
import com.daltabex.syoker.view.STListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CouponStoreActivity extends BaseActivity implements BusinessResponse, PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener<ListView>{

	private final int MSG_CHANGE_PHOTO = 1;
	private final int PHOTO_CHANGE_TIME = 10000;

	protected JSONArray userListJosnAry = new JSONArray();

    private ListView mGirtView;
    private ArrayList<GOODS> goodsListArray;
    private STListView mPullToRefreshView;
    private CouponStoreListModel goodsListModel;

    private ImageView personBtn;
    private ImageView favorBtn;
    private ImageView shopcartBtn;
    
    private ViewPager banner;
    private ImageView[] _dots;
    
    private JPListAdapter adapter;
    
    private View bannerLayout;
    private LinearLayout banner_dots;
    private TextView noListText;

    private int currentPage;
    private int listPage;
    private int count;
    private boolean endlist;
    private boolean delete;

	private int _currentIndex = 0;
	private boolean isInit;
	private boolean isShowTips = true;
    private ImageView scrollToBtn;

    /**********************************************************************************************************************************************************
     *********************************************************** override method START ************************************************************************
     **********************************************************************************************************************************************************/
    /**
     * onCreate
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_jifen_store_list);
        getTitleBar().showCenterText("积分商城");

        isInit = true;
        init();
    }

    /**
     * 刷新页面
     */
    private void refresh()
    {
        goodsListModel = new CouponStoreListModel(mContext);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("sign", prefs.getSign());
        goodsListModel.get(params);
        goodsListModel.addResponseListener(this);
    }

    /**
     * 初始化方法
     */
    private void init()
    {
    	mPullToRefreshView = (STListView) findViewById(R.id.jp_list);
    	
    	scrollToBtn = (ImageView)findViewById(R.id.scroll_to_top_btn);
		// Clicks go to this activity's onClick, where the scroll_to_top_btn case jumps the list to
		// its first row.
		scrollToBtn.setOnClickListener(this);
		mPullToRefreshView.setBackToTopButton(scrollToBtn);
    	
        mPullToRefreshView.setOnRefreshListener(this);
        mPullToRefreshView.setOnLastItemVisibleListener(this);
    	
    	// The inner ListView is what receives the adapter; the STListView around it delivers the
    	// refresh and last-item events.
    	mGirtView = mPullToRefreshView.getRefreshableView();
    	
    	noListText = (TextView)findViewById(R.id.jp_nolist_text);
    	
        personBtn = (ImageView)findViewById(R.id.jp_main_person);
        personBtn.setOnClickListener(this);
    	
        favorBtn = (ImageView) findViewById(R.id.jp_main_favor);
        favorBtn.setOnClickListener(this);
        shopcartBtn = (ImageView) findViewById(R.id.jp_main_shopcart);
        shopcartBtn.setOnClickListener(this);
		personBtn.setVisibility(View.VISIBLE);
		favorBtn.setVisibility(View.VISIBLE);

        goodsListArray = new ArrayList<GOODS>();
        // 获取商品列表
        if (goodsListModel == null)
        {
            // goodsListModel is still null during the first init, so this block sends the initial
            // request.
            goodsListModel = new CouponStoreListModel(this);
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("sign", prefs.getSign());
            goodsListModel.get(params);
            goodsListModel.addResponseListener(this);
        }
        // adapter
        if (adapter == null)
        {
            // The adapter wraps goodsListArray itself, so the rows change by editing that list and
            // then calling notifyDataSetChanged.
            adapter = new JPListAdapter(this, goodsListArray, STUtils.getInstance().getDefaultOptions(), true);
        }
        adapter.setJiuList(true);
        mGirtView.setAdapter(adapter);
    }

    /**
     * 返回结果回调方法
     */
    @Override
    public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status) throws JSONException
    {
        if (url.contains("app=index&act=jifen"))
        {
        	// Ends the pull-to-refresh spinner on any reply for this action, whether it came from
        	// the first load, a refresh or paging.
        	mPullToRefreshView.onRefreshComplete();
            // Clearing before addAll makes each reply replace the rows instead of appending, so
            // the list shows exactly the latest reply's data.
            goodsListArray.clear();
            goodsListArray.addAll(goodsListModel.data);
            if (adapter == null)
            {
                adapter = new JPListAdapter(this, goodsListArray, STUtils.getInstance().getDefaultOptions(), true);
            }
            adapter.setIsJFList(true);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLastItemVisible()
    {
        // listPage is raised here and again below before use. Example: on the first call it goes
        // from 0 to 2 and the request asks for pagesize 2 * 8 = 16.
        listPage++;
        goodsListModel = new CouponStoreListModel(mContext);
        Map<String, Object> params = new HashMap<String, Object>();
        listPage++;
        params.put("pagesize", "" + listPage * 8);
        goodsListModel.addResponseListener(this);
        // This request carries only pagesize and no sign, unlike the first load and refresh; its
        // reply replaces the whole list in OnMessageResponse.
        goodsListModel.get(params);
    }


    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView)
    {
        // Pull-to-refresh builds a new model and requests again with the sign only, so the reply
        // reloads the list from the start.
        goodsListModel = new CouponStoreListModel(this);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("sign", prefs.getSign());
        goodsListModel.addResponseListener(this);
        goodsListModel.get(params);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.jp_main_favor:
                // Favorites need a login: an empty sign sends the user to UserLoginActivity
                // instead.
                if (TextUtils.isEmpty(prefs.getSign())) {
                	Intent loginIntent = new Intent(this, UserLoginActivity.class);
                	startActivity(loginIntent);
                } else {
                	Intent favoriteIntent = new Intent(mContext, FavoriteListActivity.class);
                	startActivity(favoriteIntent);
                }
                break;
            case R.id.jp_main_person:
            	Intent memberIntent = new Intent(mContext, MemberCenterAcitivity.class);
            	startActivity(memberIntent);
                break;
            case R.id.scroll_to_top_btn:
				// setSelection(0) jumps straight to the first row of the inner ListView.
				mPullToRefreshView.getRefreshableView().setSelection(0);
				break;
            case R.id.jp_main_shopcart:
            	Intent shopcartIntent = new Intent(mContext, ShopCartActivity.class);
            	startActivity(shopcartIntent);
            	break;
            default:
                break;
        }
    }

}
