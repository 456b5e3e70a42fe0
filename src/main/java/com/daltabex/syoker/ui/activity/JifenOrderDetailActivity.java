/*
 * Shows one jifen order, fetched by the order_id extra. onCreate binds the views and asks
 * JifenOrderDetailModel for the order with the user's sign. OnMessageResponse then passes the
 * loaded model.data to initData, which writes the status, order number, address, contact, score
 * and goods. For a paid order, initData also makes button2 a confirm-receipt button that sends a
 * ConfirmDeliveryModel request, and OnMessageResponse picks out that reply by its URL.
 */
package com.daltabex.syoker.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.external.androidquery.callback.AjaxStatus;
import com.daltabex.beeframework.model.BusinessResponse;
import com.daltabex.syoker.R;
import com.daltabex.syoker.STAPP;
import com.daltabex.syoker.bean.JIFEN_ORDER;
import com.daltabex.syoker.model.ConfirmDeliveryModel;
import com.daltabex.syoker.model.JifenOrderDetailModel;
import com.daltabex.syoker.util.STUtils;
import com.daltabex.syoker.util.SyokerPrefs;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JifenOrderDetailActivity extends BaseActivity implements
		BusinessResponse {

	private TextView orderStatusView;
	private TextView orderIdView;
	private TextView addressView;
	private TextView userNameView;
	private TextView mobileView;
	private TextView totalPriceView;
	private TextView diliverView;
	private ListView goodsListView;
	private TextView realPriceView;

	private Button button1;
	private Button button2;

	/**
	 * Holds the loaded order in data; initData and the confirm click both read it, so both depend
	 * on the detail reply having arrived.
	 */
	private JifenOrderDetailModel model;
	/**
	 * Created anew on each confirm click; OnMessageResponse reads its status when the receipt
	 * reply comes back.
	 */
	private ConfirmDeliveryModel confirmDeliveryModel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jifen_order_detail);
		this.initView();
		String orderId = this.getIntent().getStringExtra("order_id");
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("id", orderId);
		model = new JifenOrderDetailModel(mContext);
		model.addResponseListener(this);
		model.getOrderDetail(prefs.getSign(), params);
	}

	/**
	 * Finds the status, id, contact, price and button2 views once; the goods views are looked up
	 * inside initData each time it runs.
	 */
	private void initView() {
		this.getTitleBar().showCenterText("订单详情");
		orderStatusView = (TextView) findViewById(R.id.order_status_view);
		orderIdView = (TextView) findViewById(R.id.order_id_view);
		addressView = (TextView) findViewById(R.id.address_view);
		userNameView = (TextView) findViewById(R.id.user_name_view);
		mobileView = (TextView) findViewById(R.id.mobile_view);
		totalPriceView = (TextView) findViewById(R.id.total_price_view);
		diliverView = (TextView) findViewById(R.id.deliver_price);
		realPriceView = (TextView) findViewById(R.id.pay_price);
		button2 = (Button) findViewById(R.id.button2);
	}

	/**
	 * The status is matched against the STAPP constants; a value matching none leaves the status
	 * text as laid out, and only ORDER_PAYED shows and wires button2.
	 */
	private void initData(JIFEN_ORDER order) {
		if (order.status == STAPP.ORDER_CANCEL) {
			orderStatusView.setText("取消");
		} else if (order.status == STAPP.ORDER_NO_PAY) {
			orderStatusView.setText("未支付");
		} else if (order.status == STAPP.ORDER_PAYED) {
			orderStatusView.setText("已支付");
			button2.setText("确认收货");
			button2.setVisibility(View.VISIBLE);
			button2.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					confirmDeliveryModel = new ConfirmDeliveryModel(
							JifenOrderDetailActivity.this.mContext);
					confirmDeliveryModel
							.addResponseListener(JifenOrderDetailActivity.this);
					Map<String, Object> params = new HashMap<String, Object>();
					// The confirm request carries the order id together with jifen set to "1".
					params.put("id", model.data.order_id);
					params.put("jifen", "1");
					confirmDeliveryModel
							.confirm(SyokerPrefs.getInstance(
									JifenOrderDetailActivity.this.mContext)
									.getSign(), params);
					// The screen closes right after sending, without waiting for the reply; the
					// result toast comes from OnMessageResponse.
					finish();
				}
			});
		} else if (order.status == STAPP.ORDER_FINISH) {
			orderStatusView.setText("已完成");
		}
		orderIdView.setText("订单号:" + order.ordernum);
		addressView.setText(order.address);
		userNameView.setText(order.realname);
		mobileView.setText(order.mobile);
		totalPriceView.setText(order.score);
		LinearLayout goodsLL = (LinearLayout) findViewById(R.id.jifen_goods);
		ImageView imageView = (ImageView) goodsLL
				.findViewById(R.id.goods_image);
		TextView goodsName = (TextView) goodsLL.findViewById(R.id.goods_name);
		// model.data is the same object that OnMessageResponse passed in as order.
		this.imageLoader.displayImage(model.data.pic_url, imageView);
		goodsName.setText(model.data.title);
	}

	@Override
	public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status)
			throws JSONException {
		// Only the confirm-receipt reply matches here. Every other reply is taken as the detail
		// load, which redraws the whole screen when it holds the order.
		if (url.contains("app=member&version=v2&act=order_shouhuo&sign=") == true) {
			if (confirmDeliveryModel.mStatus.error == 0) {
				STUtils.getInstance().showShort("收货成功", mContext);
			} else {
				STUtils.getInstance().showShort("收货失败", mContext);
			}
		} else if (model.data != null) {
			this.initData(model.data);
		}
	}
}
