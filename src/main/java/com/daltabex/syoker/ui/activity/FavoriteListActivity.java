/*
 * Shows the user's favorite goods in a pull-to-refresh list, with a title-bar button that switches
 * the adapter in and out of delete mode. init wires the views and, while no model exists, requests
 * the list with the stored sign. Replies come to OnMessageResponse, which either opens the login
 * screen when the server reports a login error, or replaces goodsListArray, the list the adapter
 * shows. After a successful login, refresh builds a new model and fetches again.
 */
package com.daltabex.syoker.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.external.androidquery.callback.AjaxStatus;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.daltabex.beeframework.model.BusinessResponse;
import com.daltabex.syoker.R;
import com.daltabex.syoker.adapter.JPFavoriteAdapter;
import com.daltabex.syoker.bean.GOODS;
import com.daltabex.syoker.model.MyFavoriteModel;
import com.daltabex.syoker.ui.fragment.TitleBar;
import com.daltabex.syoker.util.STUtils;
import com.daltabex.syoker.view.STListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收藏列表界面
 */
public class FavoriteListActivity extends BaseActivity implements
		BusinessResponse, PullToRefreshBase.OnLastItemVisibleListener,
		PullToRefreshBase.OnRefreshListener<ListView>,TitleBar.TitleItemClickLinstener {

	private final int MSG_CHANGE_PHOTO = 1;
	private final int PHOTO_CHANGE_TIME = 10000;

	protected JSONArray userListJosnAry = new JSONArray();

    private ListView mGirtView;
    private ArrayList<GOODS> goodsListArray;
    private STListView mPullToRefreshView;
    private MyFavoriteModel goodsListModel;

    private ViewPager banner;
    private ImageView[] _dots;

    private JPFavoriteAdapter adapter;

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
	private ProgressBar progressBar;

    /**********************************************************************************************************************************************************
     *********************************************************** override method START ************************************************************************
     **********************************************************************************************************************************************************/
    /**
     * onCreate
     */
    @Override
    protected void onCreate(Bundle arg0)
    {
        super.onCreate(arg0);
        setContentView(R.layout.layout_favorite_list);
        getTitleBar().showCenterText("收藏");
        getTitleBar().setRightText("编辑", null, getResources().getColor(R.color.jp_white_text_color));
        isInit = true;
        init();
    }

    /**
     * 登录成功刷新界面
     */
    @Override
    protected void updateUIAfterLoginSuccess()
    {
        super.updateUIAfterLoginSuccess();
        // Replaces goodsListModel with a new model, so the reply read in OnMessageResponse comes
        // from the request made with the newly stored sign.
        refresh();
    }

    /**
     * 退出刷新界面
     */
    @Override
    protected void updateUIAfterLogoutSuccess()
    {
        // Logout leaves the current rows on screen; nothing here clears or reloads the list.
        super.updateUIAfterLogoutSuccess();
    }

    /**
     * 刷新收藏列表
     */
    private void refresh()
    {
        goodsListModel = new MyFavoriteModel(this);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("sign", prefs.getSign());
        goodsListModel.fetchFavoriteListData(params);
        goodsListModel.addResponseListener(this);
    }

    /**
     * 初始化方法
     */
    private void init()
    {
		progressBar = (ProgressBar) findViewById(R.id.loading_pb);
    	
		mPullToRefreshView = (STListView) findViewById(R.id.jp_list);
    	
        mPullToRefreshView.setOnRefreshListener(this);
        mPullToRefreshView.setOnLastItemVisibleListener(this);
    	
    	mGirtView = mPullToRefreshView.getRefreshableView();
    	
    	noListText = (TextView)findViewById(R.id.jp_nolist_text);

        goodsListArray = new ArrayList<GOODS>();
        // 获取商品列表
        if (goodsListModel == null)
        {
            // goodsListModel is still null during the first init, so this sends the first request.
            goodsListModel = new MyFavoriteModel(this);
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("sign", prefs.getSign());
            goodsListModel.fetchFavoriteListData(params);
            goodsListModel.addResponseListener(this);
        }
        // adapter
        if (adapter == null)
        {
            // The adapter holds goodsListArray itself, so clearing and refilling that list and
            // then calling notifyDataSetChanged updates the rows.
            adapter = new JPFavoriteAdapter(this, goodsListArray, STUtils.getInstance().getDefaultOptions(), true);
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
    	// Hidden for every reply before the URL is checked, so the spinner also goes away after an
    	// error.
    	progressBar.setVisibility(View.GONE);
        if (url.contains("app=index&act=favorites"))
        {
        	// error 1 together with msg_type -100 is handled as a login problem: the server's
        	// message is shown and the login screen opened, and the current rows are left
        	// unchanged.
        	if(goodsListModel.mStatus.error == 1 &&goodsListModel.mStatus.msg_type == -100){
        		mPullToRefreshView.onRefreshComplete();
        		STUtils.getInstance().showShort(goodsListModel.mStatus.msg, mContext);
        		Intent loginIntent = new Intent(mContext,UserLoginActivity.class);
        		mContext.startActivity(loginIntent);
        	}else{
	        	// onRefreshComplete is called in both branches so the pull spinner stops whatever
	        	// the outcome.
	        	mPullToRefreshView.onRefreshComplete();
	            // Each reply replaces the rows instead of appending to them.
	            goodsListArray.clear();
	            goodsListArray.addAll(goodsListModel.data);
	            if (adapter == null)
	            {
	                adapter = new JPFavoriteAdapter(this, goodsListArray, STUtils.getInstance().getDefaultOptions(), true);
	            }
	            adapter.setJiuList(true);
	            adapter.notifyDataSetChanged();
        	}
        }
    }

    @Override
    public void onLastItemVisible()
    {
        // listPage is counted but never sent. The request carries only the sign, the same as a
        // refresh, on the same model, so each reply is read from the model it filled.
        listPage++;
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("sign", prefs.getSign());
        goodsListModel.fetchFavoriteListData(params);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView)
    {
        // Refresh reuses the current model instead of building a new one and sends only the sign.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("sign", prefs.getSign());
        goodsListModel.addResponseListener(this);
        goodsListModel.fetchFavoriteListData(params);
    }

	@Override
	public void disposeTitleBarBtn(int btnId) {
		// The first press while delete is off turns edit mode on; any other call, including a
		// different btnId, turns it off. Example: press "编辑" and delete becomes true with the
		// label "完成"; press again and delete becomes false with the label "编辑".
		if (btnId == R.id.jp_title_right_text && !delete) {
            delete = true;
            adapter.setDel(true);
            adapter.notifyDataSetChanged();
             getTitleBar().setRightText("完成", null, getResources().getColor(R.color.jp_white_text_color));
        } else {
            delete = false;
            adapter.setDel(false);
            adapter.notifyDataSetChanged();
             getTitleBar().setRightText("编辑", null, getResources().getColor(R.color.jp_white_text_color));
        }
	}
}
