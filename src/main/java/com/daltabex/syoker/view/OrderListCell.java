/*
 * Shows one order as a list row: a status label in a status colour, the order number, the goods
 * list sized to show every row, the total price, and up to two action buttons whose text and click
 * action depend on the order status. bindData stores the order and schedules bindDataDelay on the
 * handler, which looks up the child views and fills them. Cancel and confirm-delivery clicks start
 * a request through a model that reports back to OnMessageResponse. Payment goes through the
 * Alipay or WeChat Pay helper, and results reach the optional status listener.
 */
package com.daltabex.syoker.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.AttributeSet;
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
import com.daltabex.syoker.ui.activity.CommonWebAcitvity;
import com.daltabex.syoker.util.AlipayHelper;
import com.daltabex.syoker.util.STUtils;
import com.daltabex.syoker.util.SyokerPrefs;
import com.daltabex.syoker.util.WechatPayHelper;
import com.daltabex.syoker.view.widget.LZToast;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderListCell extends LinearLayout implements BusinessResponse {
	/**
	 * Order currently shown. Each bindData replaces it, and the click handlers read it when they
	 * run, so a click acts on the order bound last.
	 */
	private ORDER_DETAIL order;
	private TextView orderStatusView;
	private TextView orderIdView;
	private ListView listView;
	private TextView priceView;
	private Context mContext;
	private Button button1;
	private Button button2;
	/**
	 * Created anew on each cancel or confirm click; OnMessageResponse reads the status of the
	 * latest one.
	 */
	private CancelOrderModel cancelOrderModel;
	private ConfirmDeliveryModel confirmDeliveryModel;

	/**
	 * Lets the owner of the row react after a successful payment, cancel or delivery confirmation;
	 * it receives an STAPP status constant.
	 */
	public interface OnOrderStatusChangeListener {
		void onStatusChange(int status);
	}

	OnOrderStatusChangeListener onStatusChangeListener;

	/**
	 * Created without a Looper argument, so it delivers on the thread that built the view; its
	 * only message, what 0, runs bindDataDelay.
	 */
	private final Handler mHandler;

	public OrderListCell(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		mHandler = new Handler() {
			public void handleMessage(android.os.Message msg) {
				bindDataDelay();
			}
		};
	}

	public OrderListCell(Context context) {
		super(context);
		mContext = context;
		mHandler = new Handler() {
			public void handleMessage(android.os.Message msg) {
				bindDataDelay();
			}
		};
	}

	/**
	 * Looks up the child views by id; it runs at the start of every delayed bind, so the fields
	 * are set before any branch uses them.
	 */
	private void init() {

		orderStatusView = (TextView) findViewById(R.id.order_status_view);
		orderIdView = (TextView) findViewById(R.id.order_id_view);
		listView = (ListView) findViewById(R.id.listview);
		priceView = (TextView) findViewById(R.id.total_price_view);

		button1 = (Button) findViewById(R.id.button1);
		button2 = (Button) findViewById(R.id.button2);
	}

	public void bindData(ORDER_DETAIL order) {
		this.order = order;
		// Dropping a pending message before posting a new one means several calls within 30 ms
		// cause a single bind, using the order given last.
		mHandler.removeMessages(0);
		mHandler.sendEmptyMessageDelayed(0, 30L);
	}

	private void bindDataDelay() {
		init();

		// Each branch sets the label, its colour and the buttons; any other status leaves the
		// buttons as an earlier bind set them.
		if (order.orderstadus == STAPP.ORDER_CANCEL) {
			orderStatusView.setText("已取消");
			orderStatusView.setTextColor(getResources().getColor(
					R.color.order_cancel_color));
			button1.setVisibility(GONE);
			button2.setVisibility(GONE);

		} else if (order.orderstadus == STAPP.ORDER_NO_PAY) {

			orderStatusView.setText("未支付");
			orderStatusView.setTextColor(getResources().getColor(
					R.color.order_unpay_color));

			// A recycled row may have hidden or relabelled the buttons.
			button1.setVisibility(VISIBLE);
			button2.setVisibility(VISIBLE);
			button1.setText("取消订单");
			button2.setText("去支付");
			// 取消订单
			button1.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					cancelOrderModel = new CancelOrderModel(mContext);
					cancelOrderModel.addResponseListener(OrderListCell.this);
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("id", order.order_id);// 订单id
					cancelOrderModel.cancel(SyokerPrefs.getInstance(mContext)
							.getSign(), map);

				}
			});
			// 去支付
			button2.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// paymethod 1 selects WeChat Pay, with the first goods title as product name;
					// any other value goes to Alipay, which starts only when its app package is
					// installed.
					if (order.paymethod == 1) {
						// 微信支付
						wechatPay((float) order.totalprice, order.ordernum,
								order.goodsList.get(0).title);

					} else {
						// 支付宝支付
						if (STUtils.getInstance().checkApkExist(mContext,
								"com.eg.android.AlipayGphone")) {
							// 安装了支付宝才提交支付
							alipayHelper.pay();
						} else {
							STUtils.getInstance().showShort("请先安装支付宝",
									mContext);
						}
					}

				}
			});

		} else if (order.orderstadus == STAPP.ORDER_PAYED) {
			orderStatusView.setTextColor(getResources().getColor(
					R.color.order_payed_color));
			orderStatusView.setText("已支付");
			// 显示按钮，查看物流，确认收货
			button1.setVisibility(VISIBLE);
			button2.setVisibility(VISIBLE);
			button1.setText("查看物流");
			button1.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mContext,
							CommonWebAcitvity.class);
					intent.putExtra("title", "查看物流");
					// Builds a tracking page address from the courier company code and the
					// tracking number, then opens it in CommonWebAcitvity.
					String url = "http://m.kuaidi100.com/index_all.html?type="
							+ order.kdcompany + "&postid=" + order.kdnum;
					intent.putExtra("url", url);
					intent.putExtra("logistics_id", order.kdnum);
					mContext.startActivity(intent);

				}
			});
			button2.setText("确认收货");
			// 确认收货
			button2.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Sends the order id with "jifen" fixed to "0"; the reply arrives in
					// OnMessageResponse.
					confirmDeliveryModel = new ConfirmDeliveryModel(mContext);
					confirmDeliveryModel.addResponseListener(OrderListCell.this);
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("id", order.order_id);
					map.put("jifen", "0");
					confirmDeliveryModel.confirm(SyokerPrefs.getInstance(
							mContext).getSign(), map);

				}
			});
		} else if (order.orderstadus == STAPP.ORDER_FINISH) {
			orderStatusView.setText("已完成");
			orderStatusView.setTextColor(getResources().getColor(
					R.color.order_finish_color));
			// 查看物流

			button1.setVisibility(INVISIBLE);
			button2.setVisibility(VISIBLE);
			button2.setText("查看物流");
			button2.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mContext,
							CommonWebAcitvity.class);
					intent.putExtra("title", "查看物流");
					String url = "http://m.kuaidi100.com/index_all.html?type="
							+ order.kdcompany + "&postid=" + order.kdnum;
					intent.putExtra("url", url);
					intent.putExtra("logistics_id", order.kdnum);
					mContext.startActivity(intent);

				}
			});
		}

		orderIdView.setText("订单号: " + order.ordernum);

		OrderGoodsListAdapter adapter = new OrderGoodsListAdapter(mContext,
				order.goodsList);
		// Measures the first goods row with unspecified size specs and sets the list height to the
		// row count times that height, so the list does not scroll inside the row. For example, 3
		// goods with a 90 px row give 270 px. Every row is taken to be as tall as the first.
		if (adapter.getCount() > 0) {
			View listItem = adapter.getView(0, null, listView);
			listItem.measure(0, 0);
			LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, adapter.getCount()
							* listItem.getMeasuredHeight());
			listView.setLayoutParams(layoutParams);
		}

		listView.setAdapter(adapter);

		priceView.setText("￥" + order.totalprice);
		// 支付宝推进支付对象
		alipayHelper = new AlipayHelper(mContext);
		alipayHelper.setSeller("seller@shop.example");
		alipayHelper.setPrice("" + order.totalprice);
		alipayHelper.setTradeNo(order.ordernum);
		alipayHelper.setPartnerId("YOUR_ALIPAY_PARTNER_ID");
		alipayHelper.setNotifyURL("http://www.shop.example/ali_notify_url.php");
		alipayHelper.setOrderTitle(order.goodsList.get(0).title);
		alipayHelper.setDiscription(order.goodsList.get(0).title);
		alipayHelper.setPayCallBack(new AlipayHelper.PayCallBack() {

			@Override
			public void onPayBack(String price, AlipayHelper.PAY_STATUS status) {
				if (status == AlipayHelper.PAY_STATUS.SUCCESS) {
					LZToast.getInstance(mContext).showToast("支付成功");
					if (onStatusChangeListener != null) {
						onStatusChangeListener
								.onStatusChange(STAPP.ORDER_FINISH);
					}
				} else if (status == AlipayHelper.PAY_STATUS.FAIL) {
					LZToast.getInstance(mContext).showToast("支付失败");
				}

			}
		});
	}

	@Override
	public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status)
			throws JSONException {
		// Tells replies apart by a substring of the request URL and reads the error code of the
		// matching model; 0 counts as success.
		if (url.contains("app=member&act=order_cancel")) {
			if (cancelOrderModel.mStatus.error == 0) {
				STUtils.getInstance().showShort("订单取消成功", mContext);
				// On a successful cancel the label and colour are updated in place, without a
				// rebind.
				orderStatusView.setText("已取消");
				orderStatusView.setTextColor(getResources().getColor(
						R.color.order_cancel_color));
				if (onStatusChangeListener != null) {
					onStatusChangeListener
							.onStatusChange(STAPP.ORDER_FINISH);

				}
			} else {

				STUtils.getInstance().showShort("订单取消失败", mContext);
			}
		} else if (url
				.contains("app=member&version=v2&act=order_shouhuo&sign=")) {
			if (confirmDeliveryModel.mStatus.error == 0) {
				STUtils.getInstance().showShort("收货成功", mContext);
				if (onStatusChangeListener != null) {
					onStatusChangeListener
							.onStatusChange(STAPP.ORDER_FINISH);

				}
			} else {
				STUtils.getInstance().showShort("收货失败", mContext);
			}
		}
	}

	/** alipay */
	private AlipayHelper alipayHelper;

	public void setOnStatusChangeListener(OnOrderStatusChangeListener listener) {
		onStatusChangeListener = listener;
	}

	/** wechat pay */
	private void wechatPay(float price, String outTradeNo, String productName) {
		WechatPayHelper weHelper = WechatPayHelper.getInstance(mContext);
		weHelper.setTradeNo(outTradeNo);
		weHelper.setPrice(price);
		weHelper.setProductName(productName);
		WechatPayHelper.getInstance(mContext).pay();
	}
}
