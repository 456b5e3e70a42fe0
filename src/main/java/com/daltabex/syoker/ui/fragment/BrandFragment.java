/*
 * Shows a paged list of brands with pull-to-refresh and opens a brand's own screen when a row is
 * tapped. onCreateView builds the view and calls init, which wires the list and the header buttons
 * and, the first time only, creates the shared brand list, the model and the adapter, then starts
 * the first fetch. Every model reply lands in OnMessageResponse, which appends the model's data to
 * the list the adapter displays. Scrolling to the end and pulling to refresh only issue new
 * fetches on that same model. onResume updates the cart badge, so it relies on init having found
 * that view first.
 */
package com.daltabex.syoker.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.external.androidquery.callback.AjaxStatus;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.daltabex.beeframework.model.BusinessResponse;
import com.daltabex.syoker.R;
import com.daltabex.syoker.adapter.STBrandListAdapter;
import com.daltabex.syoker.util.STUtils;
import com.daltabex.syoker.bean.BRAND;
import com.daltabex.syoker.model.BrandListModel;
import com.daltabex.syoker.ui.activity.FavoriteListActivity;
import com.daltabex.syoker.ui.activity.MemberCenterAcitivity;
import com.daltabex.syoker.ui.activity.OneBrandActivity;
import com.daltabex.syoker.ui.activity.ShopCartActivity;
import com.daltabex.syoker.ui.activity.UserLoginActivity;
import com.daltabex.syoker.view.STListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BrandFragment extends BaseFragment implements BusinessResponse, PullToRefreshBase.OnLastItemVisibleListener, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener, View.OnClickListener {

    private ProgressBar progress;//进度条
    private STListView mPullToRefreshView;//自定义listview
    private ListView mGirtView;
    private TextView noListText;

    private STBrandListAdapter adapter;

    private BrandListModel brandListModel;
    /**
     * Pages requested past the first by scrolling, so the next offset is listPage times eight;
     * pull-to-refresh reads it but never resets it.
     */
    private int listPage;

    private Context mContext;

    /**
     * Backing list shared with the adapter; OnMessageResponse is the only code that fills it and
     * onRefresh the only code that empties it.
     */
    private ArrayList<BRAND> brandListArray;

    private int currentPage;

    private TextView shopcartQuantityView;

    private ImageView personBtn;//首页右上角个人中心按钮
    private ImageView favorBtn;//首页右上角收藏按钮
    private ImageView shopcartBtn;//首页右上角购物车按钮

    protected JSONArray userListJosnAry = new JSONArray();


    private final int MSG_CHANGE_PHOTO = 1;
    private final int PHOTO_CHANGE_TIME = 10000;
    private int _currentIndex = 0;
    private ImageView scrollToBtn;

    @Override
    public void onPause() {
        super.onPause();
    }

    public void onResume(){
        super.onResume();
        // A zero count hides the badge instead of showing 0; any other count is shown as text, so
        // 3 shows as 3.
        int shopcartQuantity = prefs.getShopCartQuantity(mContext);
        if (shopcartQuantity != 0){
            shopcartQuantityView.setVisibility(View.VISIBLE);
            shopcartQuantityView.setText(""+shopcartQuantity);
        }
        else
            shopcartQuantityView.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with no parent, so the container's layout parameters are not applied to the
        // root view.
        view = inflater.inflate(R.layout.brand_list, null);
        mContext = getActivity();
        init();
        return view;
    }

    private void init() {
        progress = (ProgressBar) view.findViewById(R.id.loading_pb);
        mPullToRefreshView = (STListView) view.findViewById(R.id.jp_list);
        scrollToBtn = (ImageView) view.findViewById(R.id.scroll_to_top_btn);
        scrollToBtn.setOnClickListener(this);
        mPullToRefreshView.setBackToTopButton(scrollToBtn);
        mPullToRefreshView.setOnLastItemVisibleListener(this);
        mPullToRefreshView.setOnRefreshListener(this);
        mGirtView = mPullToRefreshView.getRefreshableView();
        mGirtView.setOnItemClickListener(this);

        noListText = (TextView) view.findViewById(R.id.jp_nolist_text);

        // These fields outlive the view, so the list, model and adapter are made only once; a
        // rebuilt view reuses the loaded brands without a new first fetch.
        if (brandListArray == null) {
            brandListArray = new ArrayList<BRAND>();
        }

        if (brandListModel == null) {
            progress.setVisibility(View.VISIBLE);

            brandListModel = new BrandListModel(mContext);
            // Null parameters ask for the first page; the progress bar shown above is hidden again
            // in OnMessageResponse.
            brandListModel.fetchBrandListData(null);

            brandListModel.addResponseListener(this);
        }

        if (adapter == null) {
            adapter = new STBrandListAdapter(getActivity(), brandListArray, STUtils.getInstance().getDefaultOptions(), false);
        }

        // Set on every call, because a rebuilt view has a new ListView that must be attached to
        // the kept adapter.
        mGirtView.setAdapter(adapter);

        personBtn = (ImageView) view.findViewById(R.id.jp_main_person);
        personBtn.setOnClickListener(this);
        favorBtn = (ImageView) view.findViewById(R.id.jp_main_favor);
        favorBtn.setOnClickListener(this);
        shopcartBtn = (ImageView) view.findViewById(R.id.jp_main_shopcart);
        shopcartBtn.setOnClickListener(this);

        // Only the person and favorites buttons are forced visible; the cart button keeps whatever
        // visibility the layout gives it.
        personBtn.setVisibility(View.VISIBLE);
        favorBtn.setVisibility(View.VISIBLE);

        shopcartQuantityView = (TextView) view.findViewById(R.id.shopcart_quantity);


    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status) throws JSONException {
        // Only the brand list reply changes the data and hides the progress bar.
        if (url.contains("app=index&act=brand")) {
            progress.setVisibility(View.GONE);

            // Appends rather than replaces, so each page extends the list; onRefresh clears it
            // first so a reload starts from an empty list.
            brandListArray.addAll(brandListModel.data);

            if (adapter == null) {
                adapter = new STBrandListAdapter(getActivity(), brandListArray, STUtils.getInstance().getDefaultOptions(), false);
            }

            adapter.notifyDataSetChanged();
        }
        // Runs for every reply, matched or not, so a pull-to-refresh indicator stops once any
        // response comes back.
        mPullToRefreshView.onRefreshComplete();
    }

    @Override
    public void onLastItemVisible() {
        // Each time the end is reached the offset grows by eight: the first scroll asks for offset
        // 8, the second for 16.
        listPage++;

        progress.setVisibility(View.VISIBLE);

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("offset", "" + listPage * 8);
        brandListModel.fetchBrandListData(params);


    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        Intent it = new Intent(mContext, OneBrandActivity.class);
        // The click position counts the list's header rows ahead of the data.
        BRAND brand = brandListArray.get(position - mGirtView.getHeaderViewsCount());
        // Only the brand id and its name, sent as the screen title, are passed to the brand
        // screen.
        it.putExtra("brandId", brand.brandId);
        it.putExtra("title", brand.brand);
        startActivity(it);
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        // Cleared and announced to the adapter at once, so the old rows disappear before the reply
        // arrives.
        brandListArray.clear();
        adapter.notifyDataSetChanged();

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("offset", "0");
        // One request reloads every page seen so far: with listPage 2 it asks for offset 0 and
        // pagesize 24, and since listPage is kept the next scroll continues at offset 24.
        params.put("pagesize", "" + (listPage + 1) * 8);
        brandListModel.fetchBrandListData(params);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jp_main_favor:
                // Favorites need a stored sign, and without one the login screen opens instead;
                // the member centre below opens with no such check.
                if (TextUtils.isEmpty(prefs.getSign())) {
                    Intent it = new Intent(getActivity(), UserLoginActivity.class);
                    startActivity(it);
                } else {
                    Intent it = new Intent(mContext, FavoriteListActivity.class);
                    startActivity(it);
                }
                break;
            case R.id.jp_main_person:
                Intent it = new Intent(mContext, MemberCenterAcitivity.class);
                startActivity(it);
                break;
            case R.id.scroll_to_top_btn:
                // Jumps straight to the first row with no scroll animation.
                mPullToRefreshView.getRefreshableView().setSelection(0);
                break;
            case R.id.jp_main_shopcart:
                Intent itShopcart = new Intent(mContext, ShopCartActivity.class);
                startActivity(itShopcart);
                break;
            default:

                break;
        }
    }
}
