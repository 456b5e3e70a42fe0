/*
 * Detail screen for the shop's own goods. load reads goods_id, type and title from the intent and
 * asks GoodsDetailModel for the details. OnMessageResponse then fills the price, comment count,
 * images and colour and size choices from model.data. Quantity comes from the NumberView listener.
 * Add-to-cart and buy both build a SHOP_CART entry from the loaded detail and the checked choices,
 * so both do nothing until a detail has arrived.
 */
package com.daltabex.syoker.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.external.androidquery.callback.AjaxStatus;
import com.daltabex.beeframework.model.BusinessResponse;
import com.daltabex.syoker.R;
import com.daltabex.syoker.adapter.DetailImagesAdapter;
import com.daltabex.syoker.bean.GOODS_DETAIL;
import com.daltabex.syoker.bean.SHOP_CART;
import com.daltabex.syoker.model.GoodsDetailModel;
import com.daltabex.syoker.util.STUtils;
import com.daltabex.syoker.view.NumberView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自营商品详情：图片、价格、颜色、尺码和数量；加入购物车、立即购买、查看评论
 */
public class SiteShopingActivity extends BaseActivity implements BusinessResponse {

	/**
	 * Both come from the current intent and are passed on to the comments and order-confirm
	 * screens.
	 */
	private String goodsId, type;
	private GoodsDetailModel model;
	/**
	 * Null until the first successful response, and onClick checks it before any use.
	 */
	private GOODS_DETAIL detail;
	private IndicatorViewPager imagesPager;
	private TextView titleView, priceView, oldPriceView, commentView;
	private RadioGroup colorGroup, sizeGroup;
	/**
	 * Starts at 1 and takes whatever number the NumberView reports on each button tap.
	 */
	private int quantity = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_site_shoping);
		getTitleBar().showCenterText("商品详情");
		imagesPager = new IndicatorViewPager((ScrollIndicatorView) findViewById(R.id.indicator),
				(ViewPager) findViewById(R.id.images_pager));
		titleView = (TextView) findViewById(R.id.title_view);
		priceView = (TextView) findViewById(R.id.price_view);
		oldPriceView = (TextView) findViewById(R.id.old_price_view);
		commentView = (TextView) findViewById(R.id.comment_view);
		colorGroup = (RadioGroup) findViewById(R.id.color_group);
		sizeGroup = (RadioGroup) findViewById(R.id.size_group);
		((NumberView) findViewById(R.id.number_view)).setListener(new NumberView.OnNumberButtonClickListener() {
			@Override
			public void onIncreaseButtonClick(View v, int number) {
				quantity = number;
			}

			@Override
			public void onDecreaseButtonClick(View v, int number) {
				quantity = number;
			}
		});
		((NumberView) findViewById(R.id.number_view)).setNumber(quantity);
		commentView.setOnClickListener(this);
		findViewById(R.id.add_cart_btn).setOnClickListener(this);
		findViewById(R.id.buy_btn).setOnClickListener(this);
		model = new GoodsDetailModel(this);
		model.addResponseListener(this);
		load(getIntent());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The activity is reused for another product. setIntent makes later getIntent calls see
		// the new intent, and load fetches its detail.
		setIntent(intent);
		load(intent);
	}

	private void load(Intent intent) {
		goodsId = intent.getStringExtra("goods_id");
		type = intent.getStringExtra("type");
		// The title from the intent shows at once, and a successful response replaces it with
		// detail.title.
		titleView.setText(intent.getStringExtra("title"));
		model.getGoodsDetail(prefs.getSign(), goodsId, type);
	}

	@Override
	public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status) throws JSONException {
		// A nonzero error shows the server's message and leaves the earlier detail and views as
		// they were.
		if (model.mStatus.error != 0) {
			STUtils.getInstance().showShort(model.mStatus.msg, this);
			return;
		}
		detail = model.data;
		titleView.setText(detail.title);
		priceView.setText("￥" + detail.coupon_price);
		oldPriceView.setText("￥" + detail.price);
		commentView.setText("评论(" + detail.comments + ")");
		imagesPager.setAdapter(new DetailImagesAdapter(this, detail.pics));
		fillChoices(colorGroup, detail.colors);
		fillChoices(sizeGroup, detail.sizes);
	}

	/** 每个选项一个单选按钮，默认选中第一个 */
	private void fillChoices(RadioGroup group, ArrayList<String> choices) {
		// Clearing first stops a second response, for example after onNewIntent, from appending to
		// the old buttons.
		group.removeAllViews();
		for (String choice : choices) {
			RadioButton button = new RadioButton(this);
			button.setText(choice);
			group.addView(button);
		}
		// An empty list leaves nothing checked, so checked returns "" for that group.
		if (group.getChildCount() > 0) {
			((RadioButton) group.getChildAt(0)).setChecked(true);
		}
	}

	private String checked(RadioGroup group) {
		// RadioGroup gives each added button an id, so the checked id maps back to a button. With
		// nothing checked the id is -1, no view is found and the result is "".
		View button = group.findViewById(group.getCheckedRadioButtonId());
		return button == null ? "" : ((RadioButton) button).getText().toString();
	}

	private void addToCart() {
		SHOP_CART product = new SHOP_CART();
		// The cart entry stores coupon_price, the price shown large, not detail.price.
		product.product_id = detail.goods_id;
		product.goodsName = detail.title;
		product.imageURL = detail.pic_url;
		product.price = detail.coupon_price;
		product.color = checked(colorGroup);
		product.size = checked(sizeGroup);
		product.quantity = quantity;
		prefs.addShopCart(this, product);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.comment_view:
			Intent comments = new Intent(this, CommentListActivity.class);
			comments.putExtra("goods_id", goodsId);
			startActivity(comments);
			break;
		case R.id.add_cart_btn:
			// Taps before the detail has loaded are ignored without any message.
			if (detail != null) {
				addToCart();
				STUtils.getInstance().showShort("已加入购物车", this);
			}
			break;
		case R.id.buy_btn:
			if (detail == null) {
				break;
			}
			// Without a sign the user goes to login, and nothing is added to the cart.
			if (TextUtils.isEmpty(prefs.getSign())) {
				startActivity(new Intent(this, UserLoginActivity.class));
				break;
			}
			// Buying first adds the item to the cart, then opens order confirmation with the same
			// type and goods_id.
			addToCart();
			Intent buy = new Intent(this, OrderConfirmActivity.class);
			buy.putExtra("type", type);
			buy.putExtra("goods_id", goodsId);
			startActivity(buy);
			break;
		}
	}
}
