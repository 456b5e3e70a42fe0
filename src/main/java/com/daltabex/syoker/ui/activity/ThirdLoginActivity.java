/*
 * Starts Taobao sign-in: TopAndroidClient builds the authorization URI, which is handed to
 * UserLoginActivity as intent data. This screen then finishes at once, so it never stays in the
 * back stack.
 */
package com.daltabex.syoker.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.taobao.top.android.TopAndroidClient;

/**
 * 淘宝账号登录：授权页的回调地址交给 UserLoginActivity，由它的 taobaoInit 完成登录
 */
public class ThirdLoginActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TopAndroidClient client = TopAndroidClient.getAndroidClientByAppKey("YOUR_TAOBAO_APP_KEY");
		Intent intent = new Intent(this, UserLoginActivity.class);
		intent.setData(Uri.parse(client.authorize()));
		startActivity(intent);
		finish();
	}
}
