/*
 * Lists the signed-in user's addresses and lets the user delete them or add a new one through the
 * title bar's right text. Each onResume builds a new AddressListModel and a new DelAddressModel
 * with this screen as listener, requests the list, and binds an adapter over model.data. Both
 * models report back through OnMessageResponse, which reloads after a delete, sends the user to
 * login on one error status, or toggles between the list and an empty layout. When the screen is
 * launched with extra "tag" equal to "choose", tapping a row returns that address to the caller
 * instead.
 */
package com.daltabex.syoker.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.external.androidquery.callback.AjaxStatus;
import com.daltabex.beeframework.model.BusinessResponse;
import com.daltabex.syoker.R;
import com.daltabex.syoker.adapter.AddressListAdapter;
import com.daltabex.syoker.bean.ADDRESS;
import com.daltabex.syoker.model.DelAddressModel;
import com.daltabex.syoker.model.address.AddressListModel;
import com.daltabex.syoker.ui.fragment.TitleBar;
import com.daltabex.syoker.util.STUtils;
import com.daltabex.syoker.view.AddressListCell;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddressListActivity extends BaseActivity implements TitleBar.TitleItemClickLinstener, BusinessResponse {
    private ListView listView;
    private AddressListAdapter adapter;
    private AddressListModel model;
    /**
     * Passed to setResult when an address is picked, so the launching screen can tell this result
     * apart in onActivityResult.
     */
    public static final int ADDRESS_RESULT_CODE = 1;
    /**
     * Stays "" when the intent has no extras, and is null if the extras lack "tag"; in both cases
     * row taps do nothing, because equals is called on the literal.
     */
    private String tag = "";
    private RelativeLayout emptyLayout;
    private DelAddressModel delAddressModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
        if (getIntent().getExtras() != null) {
            tag = getIntent().getExtras().getString("tag");
        }
        getTitleBar().showCenterText("地址管理");
        getTitleBar().setRightText("新增", null, getResources().getColor(R.color.jp_white_text_color));
        listView = (ListView) findViewById(R.id.list_view);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if ("choose".equals(tag)) {
                    // position indexes model.data directly, so rows must appear in model.data
                    // order with no header rows before them.
                    ADDRESS address = model.data.get(position);
                    Intent intent = new Intent();
                    Bundle b = new Bundle();
                    b.putString("address_id", address.address_id);
                    b.putString("name", address.contactman);
                    b.putString("mobile", address.mobile);
                    b.putString("address", address.address);
                    intent.putExtras(b);
                    // The chosen address goes back as the extras address_id, name, mobile and
                    // address, and the screen closes at once.
                    setResult(ADDRESS_RESULT_CODE, intent);
                    finish();
                }
            }
        });

        emptyLayout = (RelativeLayout) findViewById(R.id.empty_address_ll);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Models and adapter are rebuilt on every resume, so returning from NewAddressActivity
        // reloads the list. get only starts the request; the reply comes in through
        // OnMessageResponse.
        model = new AddressListModel(this);
        model.addResponseListener(this);
        delAddressModel = new DelAddressModel(this);
        delAddressModel.addResponseListener(this);
        model.get(prefs.getSign());
        adapter = new AddressListAdapter(this, model.data, new AddressListCell.DelInterface() {

            @Override
            public void onDel(int position) {
                Map<String, Object> param = new HashMap<String, Object>();
                // The delete request carries only the row's address_id under the key "id", plus
                // the sign from prefs.
                param.put("id", model.data.get(position).address_id);
                // The list is fetched again when the delete's reply arrives.
                delAddressModel.del(prefs.getSign(), param);
            }
        });
        listView.setAdapter(adapter);
    }

    @Override
    public void disposeTitleBarBtn(int viewId) {
        switch (viewId) {
            case R.id.jp_title_right_text:
                // Opens the add-address screen. The new address shows up when this screen resumes
                // and fetches the list again.
                Intent i = new Intent(mContext, NewAddressActivity.class);
                mContext.startActivity(i);
                break;
            default:
                break;
        }
    }

    @Override
    public void OnMessageResponse(String reqUrl, JSONObject response, AjaxStatus ajaxStatus) throws JSONException {
        // Responses are told apart by URL. Only the address-list request updates this screen;
        // a delete's reply fetches the list again.
        if (reqUrl.contains("app=member&act=delete_address")) {
            model.get(prefs.getSign());
        } else if (reqUrl.contains("app=member&act=list_address&version=v2")) {
            // With this one status pair, error 1 and msg_type -100, the server message is shown
            // and UserLoginActivity is started; this screen stays open underneath it.
            if (model.mStatus.error == 1 && model.mStatus.msg_type == -100) {
                STUtils.getInstance().showShort(model.mStatus.msg, mContext);
                Intent intent = new Intent(mContext, UserLoginActivity.class);
                mContext.startActivity(intent);
            } else {
                // An empty list hides the ListView and shows emptyLayout without notifying the
                // adapter. A non-empty one reverses this and refreshes the rows from model.data.
                if (model.data.size() == 0) {
                    listView.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                } else if (model.data.size() > 0) {
                    emptyLayout.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                }
            }
        }

    }
}
