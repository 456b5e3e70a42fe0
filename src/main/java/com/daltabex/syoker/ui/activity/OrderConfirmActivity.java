/*
 * Runs the checkout screen for the shopping cart stored in prefs. On creation it lists the cart
 * items and asks ShopCartSubmitModel for the default address and the available coupons. The user
 * can check a voucher code through DaijinquanModel, pick a coupon and choose an address.
 * Submitting places the order through CreateOrderModel. Every server reply arrives in
 * OnMessageResponse, which picks its branch by URL. The payable amount is always totalPrice minus
 * liquanPrice minus daijinQuan, and it is recomputed after each change. After a successful order
 * the amount goes to the WeChat helper or the Alipay helper, or straight to the order details when
 * nothing is left to pay.
 */
package com.daltabex.syoker.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.external.androidquery.callback.AjaxStatus;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.zentezo.library.widget.LZToast;
import com.daltabex.beeframework.model.BusinessResponse;
import com.daltabex.syoker.R;
import com.daltabex.syoker.adapter.OrderConfirmAdapter;
import com.daltabex.syoker.adapter.OrderCouponsAdapter;
import com.daltabex.syoker.bean.SHOP_CART;
import com.daltabex.syoker.model.CreateOrderModel;
import com.daltabex.syoker.model.DaijinquanModel;
import com.daltabex.syoker.model.ShopCartSubmitModel;
import com.daltabex.syoker.model.UseLiquanModel;
import com.daltabex.syoker.util.AlipayHelper;
import com.daltabex.syoker.util.STUtils;
import com.daltabex.syoker.util.WechatPayHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderConfirmActivity extends BaseActivity implements
		BusinessResponse {

	/**
	 * Payment choices. Only WECHAT_PAY sends pay_method "1" and uses the WeChat helper; ALIPAY and
	 * WEB_PAYMENT both send "0" and go through initAlipay after the order is placed.
	 */
	public final static int WECHAT_PAY = 0;
	public final static int ALIPAY = 1;
	public final static int WEB_PAYMENT = 2;
	/**
	 * Starts as ALIPAY until one of the payment radio buttons is checked.
	 */
	private int payment = ALIPAY;
	private LinearLayout payment_ll;
	private Button submitBtn;
	ArrayList<SHOP_CART> shop_carts = new ArrayList<SHOP_CART>();
	ListView listView;
	/**
	 * Loaded from prefs in onCreate and never changed afterwards; both discounts are subtracted
	 * from it wherever the payable amount is shown or paid.
	 */
	private double totalPrice;// 全部商品总价格
	private LinearLayout jifenGoodsLL;
	private LinearLayout jifenGoods;
	private LinearLayout addressInfoLL;
	private TextView userNameView;
	private TextView mobileView;
	private TextView addressView;
	private LinearLayout emptyAddressll;
	private Button addAddressBtn;
	private TextView orderPriceView;
	/**
	 * Passed as the request code when opening the address screens, but onActivityResult compares
	 * it with the result code.
	 */
	public final static int ADDRESS_RESULT_CODE = 1;
	private String contactName;
	private String mobile;
	private String address;
	private TextView totalPriceLabel;
	private String type;
	private String goodsId;
	private ShopCartSubmitModel shopCartSubmitModel;
	private CreateOrderModel createOrderModel;
	private UseLiquanModel useLiquanModel;
	private RadioButton wechatPayBtn;
	private RadioButton alipayBtn;
	private RadioButton webpayBtn;
	/**
	 * Becomes true once an address arrives, either from the jiesuan reply or from
	 * onActivityResult; the submit button does nothing but show a toast while it is false.
	 */
	private boolean isSetAddress;
	private AlipayHelper alipayHelper;
	private String orderNum;
	private DaijinquanModel daijinquanModel;
	private FrameLayout djqView;
	private FrameLayout liquanView;
	private TextView djqTextView;
	private TextView liquanTextView;
	private DaijinquanPopWindow daijinquanPopWindow;
	private LiquanPopWindow liquanPopWindow;
	private View maskView;
	/**
	 * The voucher code as typed, sent as the "daijinquan" order parameter. It is reset to empty
	 * when the server refuses the code.
	 */
	private String daijinQuanText = "";
	/**
	 * Voucher amount parsed from the check_djq reply; it returns to 0 on refusal.
	 */
	private double daijinQuan = 0;
	/**
	 * Face value and id of the chosen coupon; 0 and empty mean no coupon has been chosen.
	 */
	private double liquanPrice = 0;
	private String liquanId = "";
	/**
	 * Clears the stored cart in prefs. A message is posted 100 ms after a successful place_order
	 * reply.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			prefs.emptyShopCart(mContext);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_confirm);
		getTitleBar().showCenterText("结算");
		this.type = this.getIntent().getExtras().getString("type");
		this.goodsId = this.getIntent().getExtras().getString("goods_id");
		maskView = findViewById(R.id.mask_view);
		orderPriceView = (TextView) findViewById(R.id.order_price);
		totalPriceLabel = (TextView) findViewById(R.id.total_price_label);
		djqView = (FrameLayout) findViewById(R.id.djq_view);
		djqTextView = (TextView) djqView.findViewById(R.id.djq_textview);
		// The voucher popup is built once, on the first tap, and reused after that. Its submit
		// callback creates a new DaijinquanModel for each code, and the reply is handled in the
		// check_djq branch of OnMessageResponse.
		djqView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				maskView.setVisibility(View.VISIBLE);
				if (daijinquanPopWindow == null) {
					daijinquanPopWindow = new DaijinquanPopWindow(mContext,
							null);
					daijinquanPopWindow.setBackgroundDrawable(new BitmapDrawable());
					daijinquanPopWindow
							.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
					daijinquanPopWindow
							.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
					daijinquanPopWindow.showAtLocation(djqView,
							Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
					daijinquanPopWindow
							.setSubmitInterface(new DaijinquanPopWindow.SubmitInterface() {

								@Override
								public void onSubmit(String text) {
									daijinQuanText = text;
									daijinquanModel = new DaijinquanModel(
											mContext);
									daijinquanModel
											.addResponseListener(OrderConfirmActivity.this);
									Map<String, Object> params = new HashMap<String, Object>();
									params.put("djq", text);
									daijinquanModel.commit(prefs.getSign(),
											params);
								}
							});
				} else {
					daijinquanPopWindow.showAtLocation(djqView,
							Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
				}
				// Re-set on every tap so the dim mask is hidden whenever the popup closes.
				daijinquanPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

					@Override
					public void onDismiss() {
						maskView.setVisibility(View.GONE);

					}
				});
			}
		});
		liquanView = (FrameLayout) findViewById(R.id.liquan_view);
		liquanTextView = (TextView) liquanView
				.findViewById(R.id.liquan_textview);
		liquanView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The coupons are only filled by the jiesuan reply, so a tap before that reply
				// arrives shows the no-coupons toast.
				if (shopCartSubmitModel.coupons == null
						|| shopCartSubmitModel.coupons.size() == 0) {
					STUtils.getInstance().showShort("没有可用的礼券", mContext);
				} else {
					maskView.setVisibility(View.VISIBLE);
					if (liquanPopWindow == null) {
						// Labels are built only when the popup is first created: description,
						// three spaces, face value, then the currency suffix. A later change to
						// the coupon list is not reflected.
						String[] contents = new String[shopCartSubmitModel.coupons
								.size()];
						for (int i = 0; i < shopCartSubmitModel.coupons.size(); i++) {
							contents[i] = shopCartSubmitModel.coupons.get(i).shouming
									+ "   "
									+ shopCartSubmitModel.coupons.get(i).mianzhi
									+ "元";
						}
						OrderCouponsAdapter adapter = new OrderCouponsAdapter(
								mContext, contents);
						liquanPopWindow = new LiquanPopWindow(mContext,
								adapter, null);
						liquanPopWindow.setBackgroundDrawable(new BitmapDrawable());
						liquanPopWindow
								.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
						liquanPopWindow
								.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
						liquanPopWindow.showAtLocation(djqView,
								Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
						liquanPopWindow
								.setListener(new LiquanPopWindow.OnConfirmListener() {

									@Override
									public void onConfirm(int position,
											String content) {
										liquanTextView
												.setText(contents[position]);
										liquanPrice = shopCartSubmitModel.coupons
												.get(position).mianzhi;
										liquanId = shopCartSubmitModel.coupons
												.get(position).coupon_id;
										// Example: total 100, coupon 30, voucher 80 gives -10, so
										// the amount is shown as zero. Total 100, coupon 30,
										// voucher 20 shows "50.00".
										if (totalPrice - liquanPrice
												- daijinQuan <= 0) {
											orderPriceView.setText("￥0.0");
										} else {
											String tempPrice = String
													.format("%.02f",
															totalPrice
																	- liquanPrice
																	- daijinQuan);
											orderPriceView.setText("￥"
													+ tempPrice);
										}
									}
								});
					} else {
						liquanPopWindow.showAtLocation(liquanView,
								Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
					}
					liquanPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

						@Override
						public void onDismiss() {
							maskView.setVisibility(View.GONE);

						}
					});
				}
			}
		});
		// 地址
		addressInfoLL = (LinearLayout) findViewById(R.id.address_info_ll);
		// Opens the address list in "choose" mode; the picked address comes back through
		// onActivityResult.
		addressInfoLL.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, AddressListActivity.class);
				intent.putExtra("tag", "choose");
				startActivityForResult(intent, ADDRESS_RESULT_CODE);
			}
		});
		userNameView = (TextView) findViewById(R.id.user_name_view);
		mobileView = (TextView) findViewById(R.id.mobile);
		addressView = (TextView) findViewById(R.id.address_view);
		emptyAddressll = (LinearLayout) findViewById(R.id.empty_address_ll);
		addAddressBtn = (Button) emptyAddressll.findViewById(R.id.add_address_btn);
		addAddressBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, NewAddressActivity.class);
				startActivityForResult(intent, ADDRESS_RESULT_CODE);
			}
		});

		// 购物清单
		listView = (ListView) findViewById(R.id.listview);
		// The position indexes shop_carts, which is the same list the adapter shows, so row and
		// item always match.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent intent = new Intent(mContext, SiteShopingActivity.class);
				intent.putExtra("goods_id", shop_carts.get(position).product_id);
				intent.putExtra("type", "detail");
				mContext.startActivity(intent);
			}
		});

		jifenGoodsLL = (LinearLayout) findViewById(R.id.jifen_goods_ll);
		jifenGoods = (LinearLayout) findViewById(R.id.jifen_goods);
		// Filled before the adapter is built, because the adapter is given this very list.
		shop_carts.addAll(prefs.getShopCarts(this));
		totalPrice = prefs.getShopCartMoney(mContext);
		wechatPayBtn = (RadioButton) findViewById(R.id.doc_view);
		// Each listener acts only when its button becomes checked. changePaymentState then
		// unchecks the other two, whose listeners receive false and do nothing, so the calls do
		// not loop.
		wechatPayBtn
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							payment = WECHAT_PAY;
							changePaymentState(payment);
						}
					}
				});
		alipayBtn = (RadioButton) findViewById(R.id.alipay_view);
		alipayBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					payment = ALIPAY;
					changePaymentState(payment);
				}
			}
		});
		webpayBtn = (RadioButton) findViewById(R.id.web_pay_view);
		webpayBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					payment = WEB_PAYMENT;
					changePaymentState(payment);
				}
			}
		});
		payment_ll = (LinearLayout) findViewById(R.id.payment_ll);

		submitBtn = (Button) findViewById(R.id.submit_btn);
		submitBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Requires an address first. Past that, the order is sent only when the Alipay app
				// package is installed.
				if (isSetAddress) {
					if (STUtils.getInstance().checkApkExist(mContext,
							"com.eg.android.AlipayGphone")) {
						Map<String, Object> params = new HashMap<String, Object>();
						params.put("daijinquan", daijinQuanText);
						params.put("liquan_id", liquanId);
						params.put("contactman", contactName);
						params.put("address", address);
						params.put("mobile", mobile);
						if (payment == WECHAT_PAY) {
							params.put("pay_method", "1");
						} else {
							params.put("pay_method", "0");
						}

						// The cart is turned into a Gson JSON array and wrapped as a string, e.g.
						// two items give {"products":[{...},{...}]}. The server reply lands in the
						// place_order branch.
						Gson gson = new GsonBuilder().create();
						JsonArray myCustomArray = gson.toJsonTree(
								shop_carts).getAsJsonArray();
						String orderStr = "{\"products\":"
								+ myCustomArray.toString() + "}";
						params.put("products", orderStr);
						createOrderModel.submit(prefs.getSign(), params);
					} else {
						STUtils.getInstance().showShort("请先安装支付宝", mContext);
					}

				} else {
					STUtils.getInstance().showShort("请填写收货地址", mContext);
				}
			}

		});
		jifenGoodsLL.setVisibility(View.GONE);
		jifenGoods.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
		View line1 = findViewById(R.id.line1);
		line1.setVisibility(View.VISIBLE);
		View line2 = findViewById(R.id.line2);
		line2.setVisibility(View.VISIBLE);
		View line3 = findViewById(R.id.line3);
		line3.setVisibility(View.VISIBLE);
		djqView.setVisibility(View.VISIBLE);
		liquanView.setVisibility(View.VISIBLE);
		payment_ll.setVisibility(View.VISIBLE);
		OrderConfirmAdapter adapter = new OrderConfirmAdapter(this, shop_carts);
		// Sets the list height to item count times the first row's measured height, e.g. 3 rows of
		// 120 px give 360 px, so every row is laid out at once. This assumes all rows are the same
		// height. With one item or none, the layout height is kept as it is.
		if (adapter.getCount() > 1) {
			View item = adapter.getView(0, null, listView);
			item.measure(0, 0);
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT, adapter.getCount()
							* item.getMeasuredHeight());
			listView.setLayoutParams(params);
		}
		listView.setAdapter(adapter);

		// Sends the jiesuan request with the sign and the cart total; the reply supplies the
		// default address and the coupons.
		shopCartSubmitModel = new ShopCartSubmitModel(this);
		shopCartSubmitModel.addResponseListener(this);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("sign", prefs.getSign());
		params.put("order_price", totalPrice);
		shopCartSubmitModel.get(params);

		createOrderModel = new CreateOrderModel(mContext);
		createOrderModel.addResponseListener(this);

		// Either broadcast shows a toast and closes the screen. One receiver is registered under
		// two filters, and the single unregister in onDestroy removes both.
		payReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				String action = intent.getAction();
				if (action.equals("PAY_SUCCESS")) {
					LZToast.getInstance(mContext).showToast("支付成功");
					finish();
				} else if (action.equals("PAY_FAILED")) {
					LZToast.getInstance(mContext).showToast("支付失败");
					finish();
				}
			}
		};
		this.registerReceiver(payReceiver, new IntentFilter("PAY_SUCCESS"));
		this.registerReceiver(payReceiver, new IntentFilter("PAY_FAILED"));
	}

	@Override
	protected void onDestroy() {
		// Setting the field to null stops a second unregister from throwing.
		if (payReceiver != null) {
			unregisterReceiver(payReceiver);
			payReceiver = null;
		}
		super.onDestroy();
	}

	private BroadcastReceiver payReceiver;

	/**
	 * Must run only after a successful place_order reply, since it reads orderNum from
	 * CreateOrderModel. The title comes from the first cart item, so the cart must not be empty.
	 * The price uses the same formula as the displayed amount.
	 */
	private void initAlipay() {
		orderNum = createOrderModel.orderNum;
		alipayHelper = new AlipayHelper(mContext);
		alipayHelper.setSeller("seller@shop.example");
		String tempPrice = String.format("%.02f", totalPrice - liquanPrice
				- daijinQuan);
		alipayHelper.setPrice(tempPrice);
		alipayHelper.setTradeNo(orderNum);
		alipayHelper.setPartnerId("YOUR_ALIPAY_PARTNER_ID");
		alipayHelper.setNotifyURL("http://www.shop.example/ali_notify_url.php");
		alipayHelper.setOrderTitle(shop_carts.get(0).goodsName);
		alipayHelper.setDiscription(shop_carts.get(0).goodsName);

		alipayHelper.setPayCallBack(new AlipayHelper.PayCallBack() {

			@Override
			public void onPayBack(String price, AlipayHelper.PAY_STATUS status) {
				// On success the cart is cleared and the result screen opens. On failure the order
				// details open, using the order id. While payment is being confirmed, only a toast
				// is shown and the screen stays open.
				if (status == AlipayHelper.PAY_STATUS.SUCCESS) {
					com.daltabex.syoker.view.widget.LZToast
							.getInstance(mContext).showToast("支付成功");
					prefs.emptyShopCart(mContext);
					shop_carts.clear();
					Intent intent = new Intent(mContext,
							OrderResultActivity.class);
					intent.putExtra("price", price);
					mContext.startActivity(intent);
					finish();
				} else if (status == AlipayHelper.PAY_STATUS.FAIL) {
					com.daltabex.syoker.view.widget.LZToast
							.getInstance(mContext).showToast("支付失败");
					Intent intent = new Intent(mContext,
							OrderDetailActivity.class);
					intent.putExtra("order_id",
							createOrderModel.orderId);
					mContext.startActivity(intent);
					finish();
				} else if (status == AlipayHelper.PAY_STATUS.CONFIRMING) {
					com.daltabex.syoker.view.widget.LZToast
							.getInstance(mContext).showToast("支付确认中");
				}
			}
		});
	}

	// 选择收货地址返回的内容
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only reacts when the result code equals ADDRESS_RESULT_CODE. An empty name keeps
		// whatever address was shown before and leaves isSetAddress unchanged.
		if (resultCode == ADDRESS_RESULT_CODE) {
			if (!TextUtils.isEmpty(data.getExtras().getString("name"))) {
				emptyAddressll.setVisibility(View.GONE);
				addressInfoLL.setVisibility(View.VISIBLE);
				contactName = data.getExtras().getString("name");
				mobile = data.getExtras().getString("mobile");
				address = data.getExtras().getString("address");
				userNameView.setText(contactName);
				mobileView.setText(mobile);
				addressView.setText(address);
				isSetAddress = true;
			}
		}
	}

	// 改变支付方式 选中的对勾
	private void changePaymentState(int payment) {
		// Forces exactly one of the three buttons to be checked; an unknown value changes nothing.
		switch (payment) {
		case WECHAT_PAY:
			wechatPayBtn.setChecked(true);
			alipayBtn.setChecked(false);
			webpayBtn.setChecked(false);
			break;
		case ALIPAY:
			wechatPayBtn.setChecked(false);
			alipayBtn.setChecked(true);
			webpayBtn.setChecked(false);
			break;
		case WEB_PAYMENT:
			wechatPayBtn.setChecked(false);
			alipayBtn.setChecked(false);
			webpayBtn.setChecked(true);
			break;

		default:
			break;
		}
	}

	@Override
	public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status)
			throws JSONException {
		// Replies are told apart by a substring of the request URL; a URL matching none of them is
		// ignored.
		if (url.contains("app=cart&act=jiesuan&version=v2")) {

			// A non-empty address_id counts as having a default address. Only then is isSetAddress
			// set and the discounted amount shown. Otherwise the plain total is shown and
			// submitting stays blocked.
			if (shopCartSubmitModel.address != null
					&& !TextUtils.isEmpty(shopCartSubmitModel.address.address_id)) {
				addressInfoLL.setVisibility(View.VISIBLE);
				emptyAddressll.setVisibility(View.GONE);
				contactName = shopCartSubmitModel.address.contactman;
				mobile = shopCartSubmitModel.address.mobile;
				address = shopCartSubmitModel.address.address;
				userNameView.setText(shopCartSubmitModel.address.contactman);
				mobileView.setText(shopCartSubmitModel.address.mobile);
				addressView.setText(shopCartSubmitModel.address.address);
				String tempPrice = String.format("%.02f", totalPrice
						- liquanPrice - daijinQuan);
				orderPriceView.setText("￥" + tempPrice);
				isSetAddress = true;
			} else {
				addressInfoLL.setVisibility(View.GONE);
				emptyAddressll.setVisibility(View.VISIBLE);
				String tempPrice = String
						.format("%.02f", totalPrice);
				orderPriceView.setText("￥" + tempPrice);
			}
		} else if (url.contains("app=cart&act=check_djq&version=v2")) {
			// error 0 means the code was accepted. The price must be numeric text, otherwise
			// parseDouble throws.
			if (daijinquanModel.mStatus.error == 0) {
				daijinQuan = Double.parseDouble(daijinquanModel.price);
				djqTextView.setText(daijinQuanText + "  -" + daijinQuan + "元");
			} else {
				daijinQuan = 0;
				daijinQuanText = "";
				djqTextView.setText("不使用代金券");
				STUtils.getInstance().showShort("代金券不存在", mContext);
			}
			// The price with the voucher just checked, or without one when it was refused.
			double tempPrice = totalPrice - liquanPrice - daijinQuan;
			// The shown amount never goes below zero; a voucher worth more than what is left shows
			// zero.
			if (tempPrice <= 0) {
				orderPriceView.setText("￥0.0");
			} else {
				String priceText = String.format("%.02f", totalPrice
						- liquanPrice - daijinQuan);
				orderPriceView.setText("￥" + priceText);
			}
		} else if (url.contains("app=cart&act=place_order")) {
			// A positive amount starts payment with the chosen method. Zero or less means nothing
			// to pay, so the order details open directly. Example: total 50, coupon 50 skips
			// payment.
			if (createOrderModel.mStatus.error == 0) {
				double tempPrice = totalPrice - liquanPrice - daijinQuan;
				if (tempPrice > 0) {
					if (payment == WECHAT_PAY) {
						// The amount is passed to the WeChat helper as a float.
						float payPrice = (float) (totalPrice - liquanPrice - daijinQuan);
						wechatPay(payPrice, createOrderModel.orderNum,
								shop_carts.get(0).goodsName);
					} else {
						initAlipay();
						alipayHelper.pay();
					}
				} else {
					STUtils.getInstance().showShort("订单提交成功", mContext);
					Intent intent = new Intent(mContext, OrderDetailActivity.class);
					intent.putExtra("order_id",
							createOrderModel.orderId);
					mContext.startActivity(intent);
					finish();
				}
				// Posted in both the paid and the free case, so the stored cart is cleared about
				// 100 ms after any successful order.
				mHandler.sendEmptyMessageDelayed(0, 100);
			} else {
				STUtils.getInstance().showShort("订单提交失败", mContext);
			}
		}
	}

	/**
	 * Gives the shared WeChat helper the trade number, amount and product name before calling pay.
	 */
	private void wechatPay(float price, String orderSn, String goodsName) {
		WechatPayHelper payHelper = WechatPayHelper.getInstance(mContext);
		payHelper.setTradeNo(orderSn);
		payHelper.setPrice(price);
		payHelper.setProductName(goodsName);
		WechatPayHelper.getInstance(mContext).pay();
	}
}
