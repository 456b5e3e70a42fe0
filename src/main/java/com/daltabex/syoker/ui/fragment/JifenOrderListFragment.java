/*
 * Shows a paged list of points orders for one status, taken from the fragment's "type" argument,
 * and fetches each page through JifenOrderListModel into a list that the adapter also reads.
 * onCreateView asks for the first page, onLastItemVisible asks for the next offset, and
 * onStatusChange asks again from offset zero. Every reply arrives in OnMessageResponse, where the
 * loadMore flag decides whether rows are appended or the list is replaced. Each request builds a
 * fresh model with this fragment as its listener, and the handler reads the model most recently
 * stored in the field.
 */
package com.daltabex.syoker.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.external.androidquery.callback.AjaxStatus;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.daltabex.beeframework.model.BusinessResponse;
import com.daltabex.syoker.R;
import com.daltabex.syoker.adapter.JifenOrderListAdapter;
import com.daltabex.syoker.bean.JIFEN_ORDER;
import com.daltabex.syoker.model.JifenOrderListModel;
import com.daltabex.syoker.ui.activity.UserLoginActivity;
import com.daltabex.syoker.util.STUtils;
import com.daltabex.syoker.view.OrderListCell;
import com.daltabex.syoker.view.STListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JifenOrderListFragment extends BaseFragment implements BusinessResponse, PullToRefreshBase.OnLastItemVisibleListener, OrderListCell.OnOrderStatusChangeListener {
    private STListView listView;
    private LinearLayout emptyView;
    private JifenOrderListAdapter adapter;
    String type;
    private JifenOrderListModel model;
    /**
     * The adapter is given this same list, so the handler changes it in place and then calls
     * notifyDataSetChanged rather than handing the adapter new data.
     */
    private ArrayList<JIFEN_ORDER> orderListArray = new ArrayList<JIFEN_ORDER>();

    private boolean loadMore;//是否加载下一页
    /**
     * Number of pages requested past the first; the offset sent is listPage * 8, so after two
     * scrolls to the bottom the request carries "16".
     */
    private int listPage;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_order_list, null);
        listView = (STListView) view.findViewById(R.id.list_view);
        emptyView = (LinearLayout) view.findViewById(R.id.no_order_view);

        listView.setOnLastItemVisibleListener(this);
        // The fragment must be created with a "type" argument; it is sent to the server as
        // "status" on every request.
        type = getArguments().getString("type");
        model = new JifenOrderListModel(context);
        model.addResponseListener(this);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("status", type);
        // The first request carries only the status, with no offset, and passes the stored sign as
        // a separate argument to get.
        model.get(prefs.getSign(), params);
        // The adapter is built only once per fragment instance, so a recreated view reattaches the
        // existing adapter and its rows.
        if (adapter == null) {
            adapter = new JifenOrderListAdapter(getActivity(), orderListArray, null);
            adapter.setOnOrderStatusChangeListener(this);
        }
                listView.setAdapter(adapter);
        return view;
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status) throws JSONException {
        // An error of 1 with msg_type -100 shows the server message and opens the login screen,
        // leaving the current rows untouched.
        if (model.mStatus.error == 1 && model.mStatus.msg_type == -100) {
            STUtils.getInstance().showShort(model.mStatus.msg,getActivity());
            Intent loginIntent = new Intent(getActivity(), UserLoginActivity.class);
            getActivity().startActivity(loginIntent);
        } else if (model.data != null && loadMore) {//是否为加载下一页
            listView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            orderListArray.addAll(model.data);
            adapter.notifyDataSetChanged();
            loadMore = false;
        } else if(model.data.size() != 0){
            listView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            orderListArray.clear();//每次获取新的订单类型列表


            orderListArray.addAll(model.data);
            adapter.notifyDataSetChanged();
            // Only a replacing reply ends the refresh indicator; an appended page or an empty
            // result does not call it.
            listView.onRefreshComplete();
        }else {
            //订单为空
            orderListArray.clear();
            adapter.notifyDataSetChanged();
            listView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called by the list when its last row scrolls into view; the first call moves listPage from 0
     * to 1 and requests offset "8".
     */
    public void onLastItemVisible() {
        loadMore = true;
        listPage++;
        model = new JifenOrderListModel(context);
        model.addResponseListener(this);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("offset", "" + listPage * 8);
        params.put("status", type);
        model.get(prefs.getSign(), params);
    }

    /**
     * Re-requests the first page. The response replaces the list unless a next-page load is still
     * pending.
     */
    @Override
    public void onStatusChange(int status) {
        listPage = 0;
        model = new JifenOrderListModel(context);
        model.addResponseListener(this);
        Map<String, Object> params = new HashMap<String, Object>();
        // listPage was just reset, so this sends offset "0".
        params.put("offset", "" + listPage * 8);
        params.put("status", type);
        model.get(prefs.getSign(), params);
    }
}
