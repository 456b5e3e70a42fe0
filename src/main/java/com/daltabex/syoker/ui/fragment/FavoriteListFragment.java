/*
 * Loads the favorites list into a pull-to-refresh list and pages it as the user scrolls.
 * onCreateView runs init, which creates the goods list and adapter and sends the first request,
 * then makes the host title bar's right text clickable. Paging and refresh each build a fresh
 * MyFavoriteModel, register this fragment on it and send a request. Every reply arrives in
 * OnMessageResponse, which appends goodsListModel's data to the shared goods list and ends the
 * refresh animation.
 */
package com.daltabex.syoker.ui.fragment;

import android.content.Context;
import android.os.Bundle;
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
import com.daltabex.syoker.adapter.JPListAdapter;
import com.daltabex.syoker.bean.GOODS;
import com.daltabex.syoker.model.MyFavoriteModel;
import com.daltabex.syoker.ui.activity.FavoriteListActivity;
import com.daltabex.syoker.util.STUtils;
import com.daltabex.syoker.view.STListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The signed-in user's favorites, eight to a page. Every request carries the stored sign. The
 * host activity must be a FavoriteListActivity.
 */
public class FavoriteListFragment extends BaseFragment implements BusinessResponse, PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener<ListView> {

    private ProgressBar progressBar;//进度条
    private STListView mPullToRefreshView;//自定义listview
    private ListView mGirtView;
    private TextView noListText;

    private JPListAdapter adapter;

    private MyFavoriteModel goodsListModel;
    /**
     * Pages requested past the first; each scroll to the end adds one and onRefresh sets it back
     * to zero.
     */
    private int listPage;

    private Context mContext;

    /**
     * Shared with the adapter; replies append to it and onRefresh clears it.
     */
    private ArrayList<GOODS> goodsListArray;

    private int currentPage;

    protected JSONArray userListJosnAry = new JSONArray();

    private LinearLayout banner_dots;
    private ViewPager banner;
    private View bannerLayout;
    private ImageView[] _dots;

    private int count;

    private boolean delete = false;

    private final int MSG_CHANGE_PHOTO = 1;
    private final int PHOTO_CHANGE_TIME = 10000;
    private int _currentIndex = 0;
    private boolean isShowTips = true;
    private boolean endlist;
    private boolean isInit;

    @Override
    public void onPause() {
        super.onPause();
    }

    public void onResume(){
        super.onResume();
    }

    private void refresh(){
        goodsListModel = new MyFavoriteModel(mContext);

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("sign", prefs.getSign());
        goodsListModel.fetchFavoriteListData(params);

        goodsListModel.addResponseListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.favorite_list, null);
        mContext = getActivity();
        isInit = true;
        init();
        ((FavoriteListActivity) mContext).getTitleBar().setRightText("编辑",null,R.color.jp_white_text_color);
        ((FavoriteListActivity) mContext).getTitleBar().setRightTextClickable(true);
        return view;
    }

    private void init() {
        progressBar = (ProgressBar) view.findViewById(R.id.loading_pb);
        mPullToRefreshView = (STListView) view.findViewById(R.id.jp_list);
        mPullToRefreshView.setOnRefreshListener(this);
        mPullToRefreshView.setOnLastItemVisibleListener(this);
        mGirtView = mPullToRefreshView.getRefreshableView();

        noListText = (TextView) view.findViewById(R.id.jp_nolist_text);

        bannerLayout = LayoutInflater.from(getActivity()).inflate(R.layout.jp_list_banner, null);
        banner = (ViewPager) bannerLayout.findViewById(R.id.jp_banner);
        banner_dots = (LinearLayout) bannerLayout.findViewById(R.id.jp_banner_dots);

        goodsListArray = new ArrayList<GOODS>();

        if (goodsListModel == null) {
            goodsListModel = new MyFavoriteModel(mContext);

            Map<String, Object> params = new HashMap<String, Object>();
            // The first request sends only the sign, with no offset, so it asks for the first
            // page.
            params.put("sign", prefs.getSign());
            goodsListModel.fetchFavoriteListData(params);

            goodsListModel.addResponseListener(this);
        }

        if (adapter == null) {
            adapter = new JPListAdapter(getActivity(), goodsListArray, STUtils.getInstance().getDefaultOptions(),true);
        }

        // Applied on every init and again on every reply, so the adapter is in this mode whenever
        // the list redraws.
        adapter.setJiuList(true);
        mGirtView.setAdapter(adapter);
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status) throws JSONException {
        // Hidden before the URL check, so a reply to any request clears the spinner.
        progressBar.setVisibility(View.GONE);
        if (url.contains("app=index&act=favorites")) {


            // Appends, so each page's reply extends the list; a refresh empties the list before
            // its request goes out.
            goodsListArray.addAll(goodsListModel.data);

            if (adapter == null) {
                adapter = new JPListAdapter(getActivity(), goodsListArray, STUtils.getInstance().getDefaultOptions(),true);
            }
            adapter.setJiuList(true);

            adapter.notifyDataSetChanged();
        }

        // Runs for every reply, so the pull-to-refresh indicator stops once any response comes
        // back.
        mPullToRefreshView.onRefreshComplete();

    }

    /**
     * Asks for the next page of eight, on a new model; its reply is appended.
     */
    @Override
    public void onLastItemVisible() {
        listPage++;

        // A new model for each request, with this fragment registered on it just after the fetch
        // call.
        goodsListModel = new MyFavoriteModel(mContext);

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("sign", prefs.getSign());
        // With listPage now 1 the offset is 8, and it rises to 16 and 24 on later scrolls.
        params.put("offset", "" + listPage * 8);
        goodsListModel.fetchFavoriteListData(params);
        goodsListModel.addResponseListener(this);

    }

    /**
     * Pull-to-refresh empties the list and sends init's sign-only request, on a new model.
     */
    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // Reset so that the first scroll after a refresh again asks for offset 8 rather than
        // continuing past the old pages.
        listPage = 0;
        goodsListArray.clear();
        // Told at once so the cleared rows disappear before the new reply arrives.
        adapter.notifyDataSetChanged();
        goodsListModel = new MyFavoriteModel(mContext);

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("sign", prefs.getSign());
        goodsListModel.fetchFavoriteListData(params);
        goodsListModel.addResponseListener(this);
    }
}
