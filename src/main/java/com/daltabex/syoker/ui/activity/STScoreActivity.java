/*
 * Shows the user's points and daily sign-in state, and lets a logged-in user sign in for points.
 * onCreate asks ScoreModel for point data using the stored sign value, and OnMessageResponse
 * routes every reply. A reply whose model status is error 1 with msg_type -100 opens the login
 * screen. A point reply fills the button text, the weekly grid and the history list. Any other
 * reply is handled as the SignModel sign-in result, which onClick starts, and it then asks for
 * point data again so the total refreshes.
 */
package com.daltabex.syoker.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.external.androidquery.callback.AjaxStatus;
import com.daltabex.beeframework.model.BusinessResponse;
import com.daltabex.syoker.R;
import com.daltabex.syoker.adapter.ScoreItemAdapter;
import com.daltabex.syoker.adapter.ScoreWeekAdapter;
import com.daltabex.syoker.model.ScoreModel;
import com.daltabex.syoker.model.SignModel;
import com.daltabex.syoker.util.STUtils;
import com.daltabex.syoker.view.CircleButton;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class STScoreActivity extends BaseActivity implements BusinessResponse,View.OnClickListener{

	private ScoreModel model;
	private CircleButton scoreView;
	private GridView gridView;
	private ScoreItemAdapter adaper;
	private SignModel signModel;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jp_user_score);
		getTitleBar().showCenterText("积分查询");
		scoreView = (CircleButton)findViewById(R.id.sign_btn);
		scoreView.setOnClickListener(this);
		gridView = (GridView)findViewById(R.id.grid_view);
		// Starts the grid with a count of 0 until the first point reply supplies model.times.
		gridView.setAdapter(new ScoreWeekAdapter(this,0));
		model = new ScoreModel(this);
		Map<String, Object> params = new HashMap<String, Object>();
		prefs.getSign();
		params.put("sign", prefs.getSign());
		model.get(params);
		model.addResponseListener(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status)
			throws JSONException {
		// Checked before the URL, so a login-required status on the point model wins over both
		// reply types below.
		if(model.mStatus.error == 1 && model.mStatus.msg_type == -100){
			STUtils.getInstance().showShort(model.mStatus.msg, this);
			Intent loginIntent = new Intent(this,UserLoginActivity.class);
			startActivity(loginIntent);
		}else if(url.contains("app=index&act=point")){
			// A value of 1 shows text with a line break before the total; any other value shows a
			// prompt to sign in, joined to the total.
			if(model.sign == 1){
				scoreView.setText("今天已经签到\n总积分 "+model.score);
			}else{
				scoreView.setText("立即签到拿积分总积分"+model.score);
			}
			gridView.setAdapter(new ScoreWeekAdapter(this,model.times));
			// Each point reply builds a new adapter over model.soreHistory instead of updating the
			// old one.
			adaper = new ScoreItemAdapter(this, R.layout.jp_score_item, model.soreHistory);
			((ListView) findViewById(R.id.jp_score_list)).setAdapter(adaper);
		}else{
			// Only an error value of 1 records the sign-in locally; model.score here is still the
			// total from before the refetch below.
			if(signModel.mStatus.error == 1){
				STUtils.getInstance().showShort(signModel.mStatus.msg, this);
				prefs.setIsSign(1);
				prefs.setScore(model.score);
				scoreView.setText(signModel.mStatus.msg+"\n总积分 "+model.score);
			}
			// Runs after every sign-in reply, whatever its status, so the button and list catch up
			// with the server.
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("sign", prefs.getSign());
			model.get(params);
			model.addResponseListener(this);
		}
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		if(!prefs.isLogin()){
			Intent loginIntent = new Intent(mContext,UserLoginActivity.class);
			mContext.startActivity(loginIntent);
		}else{
			// A new SignModel is made per click, so the reply branch above reads the most recent
			// one.
			signModel = new SignModel(this);
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("sign", prefs.getSign());
			signModel.get(params);
			signModel.addResponseListener(this);
		}
	
	}
	
	@Override
	protected void updateUIAfterLoginSuccess() {
		// Reloads point data with the sign value that the new login stored.
		super.updateUIAfterLoginSuccess();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("sign", prefs.getSign());
		model.get(params);
		model.addResponseListener(this);
	}
}
