/*
 * Shows a pageable, pull-to-refresh list of orders for one status, taken from the "type" argument,
 * and fetches pages through OrderListModel with the stored sign sent as a request parameter. The
 * first page is requested in onResume, so the list reloads each time the fragment returns to the
 * foreground, and again after a login succeeds. Scrolling to the last row sets loadMore and asks
 * for the next offset; a pull resets paging. OnMessageResponse appends when loadMore is set and
 * otherwise replaces the list or shows the empty view. Each request builds a new model with this
 * fragment as its listener.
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
import com.daltabex.syoker.adapter.OrderListAdapter;
import com.daltabex.syoker.bean.ORDER_DETAIL;
import com.daltabex.syoker.model.OrderListModel;
import com.daltabex.syoker.ui.activity.UserLoginActivity;
import com.daltabex.syoker.util.STUtils;
import com.daltabex.syoker.view.OrderListCell;
import com.daltabex.syoker.view.STListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderListFragment extends BaseFragment implements BusinessResponse, PullToRefreshBase.OnLastItemVisibleListener,
        PullToRefreshBase.OnRefreshListener, OrderListCell.OnOrderStatusChangeListener {
    private STListView listView;
    private LinearLayout emptyView;
    private OrderListAdapter adapter;
    String type;
    private OrderListModel model;
    /**
     * Shared with the adapter, so every change here must be followed by notifyDataSetChanged.
     */
    private ArrayList<ORDER_DETAIL> orderListArray = new ArrayList<ORDER_DETAIL>();
    private boolean loadMore = false;//是否加载下一页
    /**
     * Pages requested past the first; a next-page request sends offset listPage * 8.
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
        listView.setOnRefreshListener(this);
        // The "type" argument becomes the "status" parameter of every request.
        type = getArguments().getString("type");
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paging restarts on each resume, and the request carries no offset, so the reply replaces
        // the list unless loadMore is still set.
        listPage = 0;
        model = new OrderListModel(context);
        model.addResponseListener(this);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("sign", prefs.getSign());
        params.put("status", type);
        model.get(params);
        // The adapter is created once and reattached on every resume, keeping the rows shown until
        // the reply arrives.
        if (adapter == null) {
            adapter = new OrderListAdapter(getActivity(), orderListArray, null);
            adapter.setOnOrderStatusChangeListener(this);
        }
        listView.setAdapter(adapter);
    }

    @Override
    protected void updateUIAfterLoginSuccess() {
        super.updateUIAfterLoginSuccess();
        model = new OrderListModel(context);
        model.addResponseListener(this);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("sign", prefs.getSign());
        params.put("status", type);
        model.get(params);
    }

    @Override
    protected void updateUIAfterLogoutSuccess() {
        // Only delegates, so the rows from the previous session stay on screen.
        super.updateUIAfterLogoutSuccess();
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status) throws JSONException {
        // An error of 1 with msg_type -100 opens the login screen; updateUIAfterLoginSuccess then
        // fetches again once login succeeds.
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
            // The whole list is replaced, so a first-page reply never duplicates rows that were
            // already shown.
            orderListArray.clear();//每次获取新的订单类型列表
            orderListArray.addAll(model.data);
            adapter.notifyDataSetChanged();
            listView.onRefreshComplete();
        }else {
            //订单为空
            orderListArray.clear();
            adapter.notifyDataSetChanged();
            listView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            // Ends the pull indicator even when no orders came back, so a pull on an empty list
            // stops spinning.
            listView.onRefreshComplete();
        }
    }

    /**
     * The first call moves listPage from 0 to 1 and sends offset "8" with the sign and status.
     */
    public void onLastItemVisible() {
        loadMore = true;
        listPage++;
        model = new OrderListModel(context);
        model.addResponseListener(this);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("offset", "" + listPage * 8);
        params.put("sign", prefs.getSign());
        params.put("status", type);
        model.get(params);
    }

    @Override
    public void onStatusChange(int status) {
        // Reloads the first page, so the next scroll asks for the second.
        listPage = 0;
        model = new OrderListModel(context);
        model.addResponseListener(this);
        Map<String, Object> params = new HashMap<String, Object>();
        // Sends the same parameters as onResume, with no offset.
        params.put("sign", prefs.getSign());
        params.put("status", type);
        model.get(params);
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        listPage = 0;
        // loadMore is cleared as well, so the reply replaces the list even if a next-page request
        // was still pending.
        loadMore = false;
        model = new OrderListModel(context);
        model.addResponseListener(this);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("offset", 0);
        // With listPage at 0 this sends offset 0 and page 8, both as integers rather than strings.
        params.put("page", (listPage+1)*8);
        params.put("sign", prefs.getSign());
        params.put("status", type);
        model.get(params);
    }
}
