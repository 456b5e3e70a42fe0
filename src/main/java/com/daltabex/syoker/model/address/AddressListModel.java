/*
 * Fetches the member's saved delivery addresses from the server and keeps them in the public data
 * list. get builds a query string from the sign argument and queues the request through the
 * inherited aq. Its callback passes the reply to the base-class callback first. It then parses the
 * reply with AddressListRespone and copies the status into mStatus. It refreshes data only when
 * the error code is 0, and only after that calls OnMessageResponse, so whatever that call triggers
 * already sees the new list.
 */
package com.daltabex.syoker.model.address;

import android.content.Context;

import com.external.androidquery.callback.AjaxStatus;
import com.daltabex.beeframework.model.BaseModel;
import com.daltabex.beeframework.model.BeeCallback;
import com.daltabex.beeframework.protocol.STATUS;
import com.daltabex.syoker.bean.ADDRESS;
import com.daltabex.syoker.protocol.AddressListRespone;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AddressListModel extends BaseModel {
    public String rootpath;

    public ArrayList<ADDRESS> data = new ArrayList<ADDRESS>();
    public STATUS mStatus = new STATUS();

    public AddressListModel() {
    }

    public AddressListModel(Context context) {
        super(context);
    }

    public void get(String sign) {
        BeeCallback<JSONObject> cb = new BeeCallback<JSONObject>() {
            public void callback(String url, JSONObject object, AjaxStatus status) {
                // A null body (the request failed) is dropped: no status update and no listener call.
                if (object == null) return;
                AddressListModel.this.callback(url, object, status);

                AddressListRespone response = new AddressListRespone();
                try {
                    response.fromJSON(object);
                    // mStatus changes only if fromJSON finishes without throwing; after a parse
                    // exception it keeps the previous request's status.
                    mStatus = response.status;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (response.status.error == 0) {
                    ArrayList<ADDRESS> temp = response.addresses;
                    // The list is refilled in place rather than reassigned, so code holding a
                    // reference to data sees the change. With error 0, two returned addresses give
                    // a two-entry list, and an empty array clears it; a non-zero error leaves the
                    // old entries untouched.
                    if (temp != null && temp.size() > 0) {
                        data.clear();
                        data.addAll(temp);
                    } else if (temp.size() == 0) {
                        data.clear();
                    }
                }
                try {
                    OnMessageResponse(url, object, status);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

        // The request is identified only by the app, act and version parameters plus the caller's
        // sign value.
        cb.url("app=member&act=list_address&version=v2&sign=" + sign)
                .type(JSONObject.class);
        aq.ajax(cb);

    }

    String pkName;
}
