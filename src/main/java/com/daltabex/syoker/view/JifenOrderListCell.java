/*
 * Shows one points-order row and lets a paid order be confirmed as received. bindData stores the
 * JIFEN_ORDER and posts a message 30 ms later. bindDataDelay then finds the views and maps
 * order.status onto a status label; only for STAPP.ORDER_PAYED does it show button2, which sends a
 * confirm request through ConfirmDeliveryModel with this cell as the response listener.
 * OnMessageResponse handles the reply, shows a toast and, on success, tells the OrderListCell
 * listener the order is now STAPP.ORDER_FINISH. The cell does not rebind itself, so any refresh is
 * up to that listener.
 */
package com.daltabex.syoker.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.external.androidquery.callback.AjaxStatus;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.daltabex.beeframework.model.BusinessResponse;
import com.daltabex.syoker.R;
import com.daltabex.syoker.STAPP;
import com.daltabex.syoker.bean.JIFEN_ORDER;
import com.daltabex.syoker.model.ConfirmDeliveryModel;
import com.daltabex.syoker.util.STUtils;
import com.daltabex.syoker.util.SyokerPrefs;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JifenOrderListCell extends LinearLayout implements BusinessResponse {
    private Context mContext;

    private TextView orderStatusView;
    private TextView orderIdView;
    ImageView imageView;
    TextView goodsName;
    private TextView priceView;
    LinearLayout goodsLL;

    private ListView listView;
    private Button button1;
    private Button button2;

    private JIFEN_ORDER order;

    private final Handler mHandler;

    private ConfirmDeliveryModel confirmDeliveryModel;

    private OrderListCell.OnOrderStatusChangeListener onStatusChangeListener;

    public JifenOrderListCell(Context context) {
        super(context);
        this.mContext = context;
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                bindDataDelay();
            }
        };
    }

    public JifenOrderListCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                bindDataDelay();
            }
        };
    }

    private void bindDataDelay() {
        init();
        // Hidden first on every bind, so a recycled row that last showed a paid order does not
        // keep the button for other statuses.
        button2.setVisibility(View.GONE);
        if (order.status == STAPP.ORDER_CANCEL) {
            orderStatusView.setText("取消");
        } else if (order.status == STAPP.ORDER_NO_PAY) {
            orderStatusView.setText("未支付");
        } else if (order.status == STAPP.ORDER_PAYED) {
            orderStatusView.setText("已支付");
            button2.setVisibility(View.VISIBLE);
            button2.setText("确认收货");
            button2.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new model is built on each click and this cell is registered on it.
                    // confirmDeliveryModel then points to the latest request, and
                    // OnMessageResponse reads that request's status.
                    confirmDeliveryModel = new ConfirmDeliveryModel(mContext);
                    confirmDeliveryModel.addResponseListener(JifenOrderListCell.this);
                    Map<String, Object> params = new HashMap<>();
                    // The request carries the order id and jifen set to "1", and is signed with
                    // the sign stored in SyokerPrefs.
                    params.put("id", order.order_id);
                    params.put("jifen", "1");
                    confirmDeliveryModel.confirm(SyokerPrefs.getInstance(mContext).getSign(), params);
                }
            });
        } else if (order.status == STAPP.ORDER_FINISH) {
            orderStatusView.setText("已完成");
        }

        orderIdView.setText("订单号: " + order.ordernum);
        ImageLoader.getInstance().displayImage(order.pic_url, imageView);
        goodsName.setText(order.title);
        priceView.setText(order.score);
    }

    private void init() {
        orderStatusView = (TextView) this.findViewById(R.id.order_status_view);
        orderIdView = (TextView) this.findViewById(R.id.order_id_view);
        priceView = (TextView) this.findViewById(R.id.total_price_view);

        goodsLL = (LinearLayout) this.findViewById(R.id.jifen_goods);
        // The goods image and name are looked up inside the jifen_goods block, so these ids must
        // resolve within that child layout.
        imageView = (ImageView) goodsLL.findViewById(R.id.goods_image);
        goodsName = (TextView) goodsLL.findViewById(R.id.goods_name);

        button1 = (Button) this.findViewById(R.id.button1);
        button2 = (Button) this.findViewById(R.id.button2);
    }

    public void bindData(JIFEN_ORDER order) {
        this.order = order;
        mHandler.removeMessages(0);
        mHandler.sendEmptyMessageDelayed(0, 30);
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status) throws JSONException {
        // Only responses whose URL contains the order_shouhuo action are handled; any other URL
        // reaching this listener is ignored.
        if (url.contains("app=member&version=v2&act=order_shouhuo&sign=")) {
            // An error code of 0 on the model's status means success. Any other value shows the
            // failure toast and sends no status change.
            if (confirmDeliveryModel.mStatus.error == 0) {
                STUtils.getInstance().showShort("收货成功", mContext);
                if (onStatusChangeListener != null) {
                    onStatusChangeListener.onStatusChange(STAPP.ORDER_FINISH);
                }
            } else {
                STUtils.getInstance().showShort("收货失败", mContext);
            }
        }
    }

    /**
     * Uses OrderListCell's listener type. With no listener set, a successful confirm only shows
     * the toast.
     */
    public void setOnStatusChangeListener(OrderListCell.OnOrderStatusChangeListener listener) {
        this.onStatusChangeListener = listener;
    }
}
