/*
 * Shows a grid of categories loaded by LeftMenuModel.fetchMenuData, plus a search bar that opens
 * SearchResultActivity. The "title" argument is shown in MainActivity's title bar during onCreate.
 * The grid adapter reads the model's leftMenus list directly, so a server reply only needs
 * notifyDataSetChanged. Tapping a cell swaps MainActivity's centre for a ProductListFragment
 * filtered by that category.
 */
package com.daltabex.syoker.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.external.androidquery.callback.AjaxStatus;
import com.daltabex.beeframework.model.BusinessResponse;
import com.daltabex.syoker.R;
import com.daltabex.syoker.adapter.JPSearchGridViewAdapter;
import com.daltabex.syoker.model.LeftMenuModel;
import com.daltabex.syoker.ui.activity.MainActivity;
import com.daltabex.syoker.ui.activity.SearchResultActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MoreFragment extends Fragment implements BusinessResponse, AdapterView.OnItemClickListener, View.OnClickListener {
    private View view;
    private GridView jp_search_list;
    private JPSearchGridViewAdapter adapter;
    private RelativeLayout searchBtn;
    private Context mContext;
    private LeftMenuModel moreModel;
    private String title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created with a "title" argument, and the host must be MainActivity,
        // because of the cast below.
        title = this.getArguments().getString("title");

        mContext = getActivity();
        ((MainActivity) mContext).titleBar.showCenterText(title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.jp_search, null, false);
        searchBtn = (RelativeLayout) view.findViewById(R.id.jp_search);
        searchBtn.setOnClickListener(this);
        // init looks up the grid inside the inflated view, so it must run after the view field is
        // assigned.
        init();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void init() {
        mContext = getActivity();
        jp_search_list = (GridView) view.findViewById(R.id.jp_search_list);
        jp_search_list.setOnItemClickListener(this);
        moreModel = new LeftMenuModel(mContext);
        Map<String, Object> params = new HashMap<String, Object>();
        // The offset and count are sent as integers, asking for 9 categories starting at position
        // 8.
        params.put("offset", 8);
        params.put("num", 9);
        moreModel.fetchMenuData(params);
        moreModel.addResponseListener(this);
        // The adapter holds the model's own leftMenus list, so entries the model adds later appear
        // once the adapter is notified.
        adapter = new JPSearchGridViewAdapter(mContext, 0, 0, moreModel.leftMenus);
        jp_search_list.setAdapter(adapter);
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status) throws JSONException {
        // The adapter is rebuilt only when it is missing or the list is empty; otherwise the
        // existing one is refreshed with the model's current list.
        if (adapter == null || moreModel.leftMenus.size() == 0) {
            adapter = new JPSearchGridViewAdapter(mContext, 0, 0, moreModel.leftMenus);
            jp_search_list.setAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ProductListFragment specailProductList = new ProductListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("haveBanner", false);
        // The grid position indexes leftMenus directly, so it matches the order in which the model
        // stored the categories.
        bundle.putString("categoryId", moreModel.leftMenus.get(position).categoryId);
        bundle.putString("keyword", "");
        specailProductList.setArguments(bundle);
        ((MainActivity) mContext).switchCenter(specailProductList, moreModel.leftMenus.get(position).name);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(mContext, SearchResultActivity.class);
        mContext.startActivity(intent);
    }
}
