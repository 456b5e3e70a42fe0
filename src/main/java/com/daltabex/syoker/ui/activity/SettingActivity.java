/*
 * Settings screen with four clickable rows, routed by view id in onClick. Clear-data shows a short
 * toast. Help opens CommonWebAcitvity with a URL and a title as extras. Update check starts an
 * Umeng update check. Feedback opens FeedBackActivity.
 */
package com.daltabex.syoker.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.daltabex.syoker.R;
import com.daltabex.syoker.util.STUtils;
import com.umeng.update.UmengUpdateAgent;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
	private TextView feedback,help,cache,updateCheck;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jp_setting);
		getTitleBar().showCenterText("设置");
		feedback = (TextView) findViewById(R.id.feed_back);
		feedback.setOnClickListener(this);
		help = (TextView) findViewById(R.id.jp_setting_help);
		help.setOnClickListener(this);
		cache = (TextView)findViewById(R.id.jp_setting_clearData);
		cache.setOnClickListener(this);
		updateCheck = (TextView)findViewById(R.id.update_check);
		updateCheck.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.jp_setting_clearData:
			STUtils.getInstance().showShort("缓存已清理", this);
			break;
		case R.id.jp_setting_help:
			Intent html5 = new Intent(mContext, CommonWebAcitvity.class);
			html5.putExtra("url", "http://www.help-center.example/help.html");
			html5.putExtra("title", "帮助中心");
			mContext.startActivity(html5);
			break;
		case R.id.update_check:
			// Calls the Umeng update agent's forceUpdate, which checks for a new version when the
			// user asks instead of waiting for an automatic check.
			UmengUpdateAgent.forceUpdate(mContext);
			break;
		case R.id.feed_back:
			Intent feedback = new Intent(mContext,FeedBackActivity.class);
			startActivity(feedback);
			break;
		default:
			break;
		}
	}
}
