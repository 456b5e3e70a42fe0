/*
 * Shows one order, fetched by the id in the launching intent, and offers the actions its status
 * allows. onCreate sends the detail request, and every server reply reaches OnMessageResponse.
 * That method rebuilds the screen through initData from the detail model, then reports the outcome
 * of a cancel or delivery-confirm request. Payment goes through WechatPayHelper when the order's
 * paymethod is 1 and through AlipayHelper otherwise. initAlipay reads the loaded detail, so it
 * only works after the detail reply has arrived.
 */
package com.daltabex.syoker.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.external.androidquery.callback.AjaxStatus;
import com.daltabex.beeframework.model.BusinessResponse;
import com.daltabex.syoker.R;
import com.daltabex.syoker.STAPP;
import com.daltabex.syoker.adapter.OrderGoodsListAdapter;
import com.daltabex.syoker.bean.ORDER_DETAIL;
import com.daltabex.syoker.model.CancelOrderModel;
import com.daltabex.syoker.model.ConfirmDeliveryModel;
import com.daltabex.syoker.model.address.OrderDetailModel;
import com.daltabex.syoker.util.AlipayHelper;
import com.daltabex.syoker.util.STUtils;
import com.daltabex.syoker.util.SyokerPrefs;
import com.daltabex.syoker.util.WechatPayHelper;
import com.daltabex.syoker.view.widget.LZToast;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailActivity extends BaseActivity implements BusinessResponse{

    private TextView orderStatusView;
    private TextView orderIdView;
    private TextView addressView;
    private TextView userNameView;
    private TextView mobileView;
    private TextView totalPriceView;
    private AlipayHelper alipayHelper;
    private ListView goodsListView;
    private TextView diliverView;
    private TextView realPriceView;
    private Button button1;
    private Button button2;
    /**
     * Holds the fetched order in data; initData, initAlipay and the Alipay callback all read it.
     */
    private OrderDetailModel model;
    private CancelOrderModel cancelOrderModel;
    private ConfirmDeliveryModel confirmDeliveryModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        initView();
        String orderId=getIntent().getStringExtra("order_id");
        model=new OrderDetailModel(this);
        model.addResponseListener(this);
        // The reply to this signed request arrives in OnMessageResponse, which fills the screen.
        model.getOrderDetail(prefs.getSign(),orderId);
    }


    private void initView(){
        getTitleBar().showCenterText("订单详情");
        orderStatusView=(TextView)findViewById(R.id.order_status_view);
        orderIdView=(TextView)findViewById(R.id.order_id_view);
        addressView=(TextView)findViewById(R.id.address_view);
        userNameView=(TextView)findViewById(R.id.user_name_view);
        mobileView=(TextView)findViewById(R.id.mobile_view);
        goodsListView=(ListView)findViewById(R.id.listview);
        totalPriceView=(TextView)findViewById(R.id.total_price_view);
        diliverView=(TextView)findViewById(R.id.deliver_price);
        realPriceView=(TextView)findViewById(R.id.pay_price);
        button1=(Button)findViewById(R.id.button1);
        button2=(Button)findViewById(R.id.button2);
    }
    /**
     * Builds a fresh helper from the loaded order each time payment is tapped. The price is
     * totalprice as text, and the title and the description both come from the first goods item,
     * so the order must hold at least one item.
     */
    private void initAlipay(){
        alipayHelper=new AlipayHelper(mContext);
        alipayHelper.setSeller("seller@shop.example");
        alipayHelper.setPrice(model.data.totalprice+"");
        alipayHelper.setTradeNo(model.data.ordernum);
        alipayHelper.setPartnerId("YOUR_ALIPAY_PARTNER_ID");
        alipayHelper.setNotifyURL("http://www.shop.example/ali_notify_url.php");
        String orderTitle=model.data.goodsList.get(0).title;
        alipayHelper.setOrderTitle(orderTitle);
        alipayHelper.setDiscription(orderTitle);
        alipayHelper.setPayCallBack(new AlipayHelper.PayCallBack() {
            @Override
            public void onPayBack(String price, AlipayHelper.PAY_STATUS status) {
                // Only a success opens the result page, passing the same totalprice text. Fail and
                // confirming just show a toast, and any other status does nothing.
                if(status== AlipayHelper.PAY_STATUS.SUCCESS){
                    LZToast.getInstance(mContext).showToast("支付成功");
                    Intent intent=new Intent(mContext,OrderResultActivity.class);
                    intent.putExtra("price",model.data.totalprice+"");
                    mContext.startActivity(intent);
                }else if(status== AlipayHelper.PAY_STATUS.FAIL){
                    LZToast.getInstance(mContext).showToast("支付失败");
                }else if(status== AlipayHelper.PAY_STATUS.CONFIRMING){
                    LZToast.getInstance(mContext).showToast("支付确认中");
                }
            }
        });

    }
    /**
     * Sets the status line and the two buttons for the order's status, wiring listeners that
     * capture this order. It then fills the shared header fields and the goods list for every
     * status.
     */
    private void initData(final ORDER_DETAIL order){
        if(order.orderstadus== STAPP.ORDER_CANCEL){
            orderStatusView.setText("已取消");
            orderStatusView.setTextColor(getResources().getColor(R.color.order_cancel_color));
            button1.setVisibility(View.GONE);
            button2.setVisibility(View.GONE);
        }else if(order.orderstadus== STAPP.ORDER_NO_PAY){
            orderStatusView.setText("未支付");
            orderStatusView.setTextColor(getResources().getColor(R.color.order_unpay_color));
            button2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // paymethod 1 picks WeChat Pay, with totalprice cast to float. Any other value
                    // falls to Alipay, which requires the Alipay app to be installed first.
                    if(order.paymethod==1){
                        wechatPay((float)order.totalprice,order.ordernum,order.goodsList.get(0).title);
                    }else{
                        if( STUtils.getInstance().checkApkExist(mContext,"com.eg.android.AlipayGphone")){
                            initAlipay();
                            alipayHelper.pay();
                        }else{
                            STUtils.getInstance().showShort("请先安装支付宝",mContext);
                        }
                    }
                }
            });
        }else if(order.orderstadus==STAPP.ORDER_PAYED){
            orderStatusView.setTextColor(getResources().getColor(R.color.order_payed_color));
            orderStatusView.setText("已支付");
            button1.setVisibility(View.VISIBLE);
            button1.setText("查看物流");
            button1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(mContext,CommonWebAcitvity.class);
                    intent.putExtra("title","查看物流");
                    // The tracking page address is built from kdcompany and kdnum, and kdnum is
                    // also passed separately as logistics_id.
                    String url="http://m.kuaidi100.com/index_all.html?type="+order.kdcompany+ "&postid="+order.kdnum;
                    intent.putExtra("url",url);
                    intent.putExtra("logistics_id",order.kdnum);
                    mContext.startActivity(intent);
                }
            });
            button2.setText("确认收货");
            button2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new model is built on each tap and registered with this activity, so its
                    // reply is routed to OnMessageResponse; jifen is always sent as "0".
                    confirmDeliveryModel = new ConfirmDeliveryModel(mContext);
                    confirmDeliveryModel.addResponseListener(OrderDetailActivity.this);
                    Map<String,Object> params = new HashMap<>();
                    params.put("id", order.order_id);
                    params.put("jifen","0");
                    confirmDeliveryModel.confirm(SyokerPrefs.getInstance(mContext).getSign(), params);
                    // The activity finishes right after sending, without waiting for the reply
                    // that OnMessageResponse shows as a toast.
                    finish();
                }
            });
        }else if(order.orderstadus==STAPP.ORDER_FINISH){
            orderStatusView.setText("已完成");
            orderStatusView.setTextColor(getResources().getColor(R.color.order_finish_color));
            button1.setVisibility(View.GONE);
            button2.setVisibility(View.VISIBLE);
            button2.setText("查看物流");
            button2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(mContext,CommonWebAcitvity.class);
                    intent.putExtra("title","查看物流");
                    String url="http://m.kuaidi100.com/index_all.html?type="+order.kdcompany+ "&postid="+order.kdnum;
                    intent.putExtra("url",url);
                    intent.putExtra("logistics_id",order.kdnum);
                    mContext.startActivity(intent);
                }
            });
        }

        orderIdView.setText("订单号:"+order.ordernum);
        addressView.setText(order.address);
        userNameView.setText(order.realname);
        mobileView.setText(order.mobile);
        totalPriceView.setText("￥"+order.totalprice);
        OrderGoodsListAdapter adapter=new OrderGoodsListAdapter(mContext,order.goodsList);
        // size the list so that all items show without scrolling
        if(adapter.getCount()>0){
            // The first row is measured with an unspecified spec (measure(0,0)), and its height is
            // multiplied by the row count. For example, 3 rows of 120px give 360px. This assumes
            // every row is as tall as the first.
            View item =adapter.getView(0,null,goodsListView);
            item.measure(0,0);
            // LinearLayout params fit only if the list's parent is a LinearLayout; the width fills
            // the parent.
            LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,adapter.getCount()* item.getMeasuredHeight());
            goodsListView.setLayoutParams(params);
        }
        goodsListView.setAdapter(adapter);

    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status) throws JSONException {
            // Runs for every reply, including cancel and confirm replies, so the screen is rebuilt
            // from model.data each time before the URL-specific handling below.
            initData(model.data);
        if(url.contains("app=member&act=order_cancel")){
            if(cancelOrderModel.mStatus.error == 0) {
                STUtils.getInstance().showShort("订单取消成功", mContext);
                orderStatusView.setText("已取消");
                orderStatusView.setTextColor(getResources().getColor(R.color.order_cancel_color));
            }else{
                STUtils.getInstance().showShort("订单取消失败", mContext);
            }
        }else if(url.contains("app=member&version=v2&act=order_shouhuo&sign=")){
            if(confirmDeliveryModel.mStatus.error == 0){
                STUtils.getInstance().showShort("收货成功", mContext);
            }else{
                STUtils.getInstance().showShort("收货失败", mContext);
            }
        }
    }

    /**
     * Sets the order number, price and product name on the instance returned by getInstance, then
     * calls pay on getInstance again, so both calls must return the same instance.
     */
    private void wechatPay(float price,String orderSn,String goodsName) {
        WechatPayHelper payHelper=WechatPayHelper.getInstance(mContext);
        payHelper.setTradeNo(orderSn);
        payHelper.setPrice(price);
        payHelper.setProductName(goodsName);
        WechatPayHelper.getInstance(mContext).pay();
    }
}
