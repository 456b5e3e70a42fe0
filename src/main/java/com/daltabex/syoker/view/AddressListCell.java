/*
 * Shows one saved-address row and handles its two buttons. Edit opens NewAddressActivity with the
 * address fields as extras, and delete reports the bound position through DelInterface. bindData
 * only stores the address, callback and position, then schedules a message 30 ms later. When that
 * message arrives, bindDataDelay looks up the child views, rewires both buttons and fills in the
 * texts. The child views must already be in the cell, as from an inflated layout, before the
 * message fires.
 */
package com.daltabex.syoker.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltabex.syoker.R;
import com.daltabex.syoker.bean.ADDRESS;
import com.daltabex.syoker.ui.activity.NewAddressActivity;

public class AddressListCell extends LinearLayout {
    private Context mContext;

    private TextView nameView;
    private TextView mobileview;
    private TextView addressView;
    private Button editBtn;
    private Button delBtn;

    private ADDRESS address;
    private int postion;

    /**
     * Created without an explicit Looper, so it delivers on the thread that built the cell,
     * normally the UI thread, and bindDataDelay touches views there.
     */
    private final Handler mHandler;

    private DelInterface delInterface;

    public AddressListCell(Context context) {
        super(context);
        this.mContext = context;
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                bindDataDelay();
            }
        };
    }

    public AddressListCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                bindDataDelay();
            }
        };
    }

    /**
     * Reads the fields when the message is delivered, so it shows the latest bindData arguments; a
     * null address throws NullPointerException here.
     */
    private void bindDataDelay() {
        init();
        nameView.setText(address.contactman);
        mobileview.setText(address.mobile);
        addressView.setText(address.address);
    }

    private void init() {
        nameView = (TextView) this.findViewById(R.id.user_name_view);
        mobileview = (TextView) this.findViewById(R.id.mobile_view);
        addressView = (TextView) this.findViewById(R.id.address_view);

        editBtn = (Button) this.findViewById(R.id.edit_btn);
        // Each bind sets this listener again, replacing the previous one. The click reads the
        // address field when pressed, so it sends the row's current data.
        editBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, NewAddressActivity.class);
                intent.putExtra("id", address.address_id);
                intent.putExtra("name", address.contactman);
                intent.putExtra("mobile", address.mobile);
                intent.putExtra("address", address.address);

                intent.putExtra("is_default", address.flag);

                mContext.startActivity(intent);
            }
        });
        delBtn = (Button) this.findViewById(R.id.del_btn);
        delBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (delInterface != null) {
                    // Passes the position captured at the last bind, not a live adapter index, so
                    // after items shift the value is only current once the row is bound again.
                    delInterface.onDel(postion);
                }
            }
        });
    }

    public void bindData(ADDRESS addr, DelInterface del, int pos) {
        delInterface = del;
        address = addr;
        postion = pos;
        // Dropping any pending message first means a row bound twice within 30 ms runs
        // bindDataDelay once, with the last arguments.
        mHandler.removeMessages(0);
        mHandler.sendEmptyMessageDelayed(0, 30);
    }

    public interface DelInterface {
        public void onDel(int index);
    }
}
