/*
 * Profile screen. It reads name, mobile and email from prefs on every resume and opens the
 * change-phone and change-email screens. Logout clears the stored user info, broadcasts the logout
 * action, returns RESULT_OK to the caller and finishes.
 */
package com.daltabex.syoker.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.daltabex.syoker.R;

/**
 * 个人资料：用户名、手机、邮箱；修改手机和邮箱；退出登录
 */
public class UserInfoActivity extends BaseActivity {

	private TextView nameView, mobileView, emailView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_info);
		getTitleBar().showCenterText("个人资料");
		nameView = (TextView) findViewById(R.id.user_name_view);
		mobileView = (TextView) findViewById(R.id.mobile_view);
		emailView = (TextView) findViewById(R.id.email_view);
		findViewById(R.id.mobile_row).setOnClickListener(this);
		findViewById(R.id.email_row).setOnClickListener(this);
		findViewById(R.id.logout_btn).setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 修改手机或邮箱后回到这里，显示新值
		nameView.setText(prefs.getUserName());
		mobileView.setText(prefs.getMobile());
		emailView.setText(prefs.getEmail());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mobile_row:
			startActivity(new Intent(this, ChangePhoneActivity.class));
			break;
		case R.id.email_row:
			startActivity(new Intent(this, ChangeEmailActivity.class));
			break;
		case R.id.logout_btn:
			prefs.clearUserInfo();
			// This action string must match the one BaseFragment registers for, or attached
			// fragments will not run updateUIAfterLogoutSuccess.
			sendBroadcast(new Intent("com.daltabex.syoker.ui.intent.LOGOUT"));
			setResult(RESULT_OK);
			finish();
			break;
		}
	}
}
