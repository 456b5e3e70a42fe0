/*
 * Points-goods detail screen. onCreate shows the title passed in the intent and asks
 * GoodsDetailModel for the goods using the stored sign, the goods id and the type extra. A
 * successful reply fills the title, the score and the image pager. The exchange button sends a
 * signed-out user to login and everyone else to the order confirm screen.
 */
package com.daltabex.syoker.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.external.androidquery.callback.AjaxStatus;
import com.daltabex.beeframework.model.BusinessResponse;
import com.daltabex.syoker.R;
import com.daltabex.syoker.adapter.DetailImagesAdapter;
import com.daltabex.syoker.model.GoodsDetailModel;
import com.daltabex.syoker.util.STUtils;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 积分商品详情：图片、所需积分；立即兑换
 */
public class JifenGoodsDetailActivity extends BaseActivity implements BusinessResponse {

	private String goodsId;
	private GoodsDetailModel model;
	private IndicatorViewPager imagesPager;
	private TextView titleView, scoreView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jifen_goods_detail);
		getTitleBar().showCenterText("积分商品");
		goodsId = getIntent().getStringExtra("goods_id");
		imagesPager = new IndicatorViewPager((ScrollIndicatorView) findViewById(R.id.indicator),
				(ViewPager) findViewById(R.id.images_pager));
		titleView = (TextView) findViewById(R.id.title_view);
		// The intent's title is shown right away and is replaced by model.data.title once a
		// successful reply arrives.
		titleView.setText(getIntent().getStringExtra("title"));
		scoreView = (TextView) findViewById(R.id.score_view);
		findViewById(R.id.exchange_btn).setOnClickListener(this);
		model = new GoodsDetailModel(this);
		// The listener is registered before the request is sent, so the reply is delivered to this
		// screen.
		model.addResponseListener(this);
		model.getGoodsDetail(prefs.getSign(), goodsId, getIntent().getStringExtra("type"));
	}

	@Override
	public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status) throws JSONException {
		// On an error status only the message is shown. The intent title stays, and the pager gets
		// no adapter.
		if (model.mStatus.error != 0) {
			STUtils.getInstance().showShort(model.mStatus.msg, this);
			return;
		}
		titleView.setText(model.data.title);
		// For example, a score of 500 is shown as the text 500 followed by 积分.
		scoreView.setText(model.data.score + "积分");
		// A new adapter is set on every successful reply, replacing the previous images.
		imagesPager.setAdapter(new DetailImagesAdapter(this, model.data.pics));
	}

	@Override
	public void onClick(View v) {
		// The sign is checked on every tap, so a user who signed in through UserLoginActivity and
		// came back can exchange without reopening this screen.
		if (TextUtils.isEmpty(prefs.getSign())) {
			startActivity(new Intent(this, UserLoginActivity.class));
			return;
		}
		Intent intent = new Intent(this, JifenOrderConfirmActivity.class);
		// type is always jifen here, whatever type extra opened this screen.
		intent.putExtra("type", "jifen");
		intent.putExtra("goods_id", goodsId);
		startActivity(intent);
	}
}
