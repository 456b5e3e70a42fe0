/*
 * Confirms a jifen redemption order. When the screen is started with type "jifen", it hides the
 * cart list and the payment choice. It then submits the product id from the intent through
 * SubmitOrderModel straight away. When that reply arrives, OnMessageResponse fills in the address
 * block, the goods image, the title and the score. An address picked or created on another screen
 * comes back through onActivityResult, which shows it and binds it to submitModel.orderId with
 * SetAddressModel. The submit button only opens the detail screen for that order id, so it relies
 * on the submit made in onCreate.
 */
package com.daltabex.syoker.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.external.androidquery.callback.AjaxStatus;
import com.daltabex.beeframework.model.BusinessResponse;
import com.daltabex.syoker.R;
import com.daltabex.syoker.bean.SHOP_CART;
import com.daltabex.syoker.model.DaijinquanModel;
import com.daltabex.syoker.model.SetAddressModel;
import com.daltabex.syoker.model.SubmitOrderModel;
import com.daltabex.syoker.util.STUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JifenOrderConfirmActivity extends BaseActivity implements
		BusinessResponse {

	public final static int DOC_PAYMENT = 0;
	public final static int ALIPAY = 1; // 支付宝
	public final static int WEB_PAYMENT = 2; // 网银支付

	/**
	 * Serves as the request code for both address screens and is also compared with the result
	 * code in onActivityResult, so an address screen must finish with this value as its result
	 * code for its address to be applied.
	 */
	public final static int ADDRESS_RESULT_CODE = 1;

	// 底部结算部分
	private View maskView;
	private TextView orderPriceView;// 订单总价
	private TextView totalPriceLabel;
	private LinearLayout addressInfoLL;
	private TextView userNameView;
	private TextView mobileView;
	private TextView addressView;

	// 无地址时
	private LinearLayout emptyAddressll;
	private Button addAddressBtn;

	private LinearLayout jifenGoodsLL;
	private LinearLayout jifenGoods;

	// 优惠券
	private FrameLayout djqView;
	private TextView djqTextView;
	private FrameLayout liquanView;
	private TextView liquanTextView;
	private DaijinquanPopWindow daijinquanPopWindow;
	private LiquanPopWindow liquanPopWindow;

	// 商品列表
	ListView listView;
	ArrayList<SHOP_CART> shop_carts = new ArrayList<SHOP_CART>();

	// 支付方式
	private LinearLayout payment_ll;
	private RadioButton DOCBtn;
	private RadioButton alipayBtn;
	private RadioButton webpayBtn; // 网银支付

	private int payment;

	private Button submitBtn; // 提交订单

	private SubmitOrderModel submitModel;

	private DaijinquanModel daijinquanModel;

	private String type;
	private String goodsId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jifen_order_confirm);
		this.getTitleBar().showCenterText("积分结算");
		// The type decides the whole layout: only "jifen" switches the views and sends the submit,
		// and goods_id is sent as product_id.
		type = getIntent().getExtras().getString("type");
		goodsId = getIntent().getExtras().getString("goods_id");
		maskView = findViewById(R.id.mask_view);
		orderPriceView = (TextView) findViewById(R.id.order_price);
		totalPriceLabel = (TextView) findViewById(R.id.total_price_label);

		addressInfoLL = (LinearLayout) findViewById(R.id.address_info_ll);
		// Tapping a shown address opens the address list in choose mode; the chosen address
		// returns through onActivityResult.
		addressInfoLL.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(mContext, AddressListActivity.class);
				intent.putExtra("tag", "choose");
				startActivityForResult(intent, ADDRESS_RESULT_CODE);
			}
		});
		userNameView = (TextView) findViewById(R.id.user_name_view);
		mobileView = (TextView) findViewById(R.id.mobile);
		addressView = (TextView) findViewById(R.id.address_view);

		this.emptyAddressll = (LinearLayout) findViewById(R.id.empty_address_ll);
		this.addAddressBtn = (Button) emptyAddressll
				.findViewById(R.id.add_address_btn);
		// This button sits in the block shown when no address exists; a newly created address
		// returns through the same onActivityResult path.
		this.addAddressBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, NewAddressActivity.class);
				startActivityForResult(intent, ADDRESS_RESULT_CODE);
			}
		});

		listView = (ListView) findViewById(R.id.listview);
		jifenGoodsLL = (LinearLayout) findViewById(R.id.jifen_goods_ll);
		jifenGoods = (LinearLayout) findViewById(R.id.jifen_goods);

		payment_ll = (LinearLayout) findViewById(R.id.payment_ll);
		submitBtn = (Button) findViewById(R.id.submit_btn);
		submitBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The order already exists from the submit in onCreate, so this only clears the
				// local cart list and opens the detail screen for submitModel.orderId; for any
				// other type the button does nothing.
				if (type.equals("jifen") == true) {
					shop_carts.clear();
					Intent intent = new Intent(mContext,
							JifenOrderDetailActivity.class);
					intent.putExtra("order_id", submitModel.orderId);
					startActivity(intent);
				}
			}
		});

		// For "jifen", a single goods block replaces the cart list, the divider lines and payment
		// choice are set for that layout, and the label reads as a jifen total; the order is then
		// submitted at once with the user's sign so its reply can fill the screen.
		if (type.equals("jifen") == true) {
			this.totalPriceLabel.setText("积分总计");
			this.jifenGoodsLL.setVisibility(View.VISIBLE);
			this.jifenGoods.setVisibility(View.VISIBLE);
			this.listView.setVisibility(View.GONE);
			View line1 = findViewById(R.id.line1);
			line1.setVisibility(View.GONE);
			View line2 = findViewById(R.id.line2);
			line2.setVisibility(View.GONE);
			View line3 = findViewById(R.id.line3);
			line3.setVisibility(View.VISIBLE);
			payment_ll.setVisibility(View.GONE);
			submitModel = new SubmitOrderModel(this);
			// The listener is registered before submit so the reply reaches OnMessageResponse.
			submitModel.addResponseListener(this);
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("product_id", goodsId);
			submitModel.submit(prefs.getSign(), params, type);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The name, mobile, address and address_id extras come from the address screen; the views
		// are updated first, then the address is bound on the server to the order id from the
		// earlier submit.
		if (resultCode == ADDRESS_RESULT_CODE) {
			emptyAddressll.setVisibility(View.GONE);
			addressInfoLL.setVisibility(View.VISIBLE);
			userNameView.setText(data.getExtras().getString("name"));
			mobileView.setText(data.getExtras().getString("mobile"));
			addressView.setText(data.getExtras().getString("address"));
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("order_id", submitModel.orderId);
			params.put("address_id", data.getExtras().getString("address_id"));
			// SetAddressModel gets no response listener here, so its reply does not pass through
			// OnMessageResponse.
			SetAddressModel setAddressModel = new SetAddressModel(this);
			setAddressModel.commit(prefs.getSign(), params);
		}
	}

	@Override
	public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status)
			throws JSONException {
		// Replies are told apart by a URL substring; a cart order reply only refreshes the address
		// block, showing the first address or, with none, the add-address prompt.
		if (url.contains("app=cart&act=order") == true) {
			if (submitModel.addresses.size() == 0) {
				addressInfoLL.setVisibility(View.GONE);
				emptyAddressll.setVisibility(View.VISIBLE);
			} else {
				addressInfoLL.setVisibility(View.VISIBLE);
				emptyAddressll.setVisibility(View.GONE);
				userNameView.setText(submitModel.addresses.get(0).contactman);
				mobileView.setText(submitModel.addresses.get(0).mobile);
				addressView.setText(submitModel.addresses.get(0).address);
			}
		} else if (url.contains("app=cart&act=set_djq") == true) {
			orderPriceView.setText("￥" + daijinquanModel.price);
		} else {

			// Any reply whose URL matches neither pattern is read from submitModel: on success the
			// first address (or the empty prompt), the goods picture, the title and the score fill
			// the screen; on error the server message is shown and the screen closes.
			if (submitModel.mStatus.error == 0) {// 加载地址成功

				if (submitModel.addresses.size() == 0) {
					addressInfoLL.setVisibility(View.GONE);
					emptyAddressll.setVisibility(View.VISIBLE);
				} else {
					addressInfoLL.setVisibility(View.VISIBLE);
					emptyAddressll.setVisibility(View.GONE);
					userNameView.setText(submitModel.addresses.get(0).contactman);
					mobileView.setText(submitModel.addresses.get(0).mobile);
					addressView.setText(submitModel.addresses.get(0).address);
				}
				LinearLayout goodsLL = (LinearLayout) findViewById(R.id.jifen_goods);
				ImageView imageView = (ImageView) goodsLL
						.findViewById(R.id.goods_image);
				TextView goodsName = (TextView) goodsLL
						.findViewById(R.id.goods_name);
				this.imageLoader.displayImage(submitModel.order.picUrl,
						imageView);
				goodsName.setText(submitModel.order.title);
				// The total shows the order's score text as it is, without the currency sign used
				// in the set_djq branch.
				orderPriceView.setText(submitModel.order.score);
			} else {
				STUtils.getInstance().showShort(submitModel.mStatus.msg,
						mContext);
				finish();
			}
		}

	}
}
