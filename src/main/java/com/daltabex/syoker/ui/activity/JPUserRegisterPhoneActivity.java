/*
 * Collects a phone number in one of three modes chosen by the int extra "type": 0 for register, 1
 * for find password, and any other value for bind phone. Each edit checks the number against an
 * 11-digit mobile pattern and turns the submit control on or off.
 */
package com.daltabex.syoker.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.daltabex.syoker.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JPUserRegisterPhoneActivity extends BaseActivity {
	private Context mContext;
	private EditText phoneEdit;
	private TextView submitBtn;
	private TextView findpassText;
	private int type;
	private String mobile;

	/**
	 * The type is read back in onCreate, with 0 used when the extra is missing.
	 */
	public static void startUserRegisterPhoneAct(Activity activity, int type) {
		Intent intent = new Intent(activity, JPUserRegisterPhoneActivity.class);
		intent.putExtra("type", type);
		activity.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jp_register_info);
		mContext = this;
		initViews();
		// initViews must run first because the type 1 branch makes findpassText visible, and that
		// view is looked up there.
		type = getIntent().getIntExtra("type", 0);
		if (type == 1) {
			getTitleBar().showCenterText(R.string.find_pass);
			findpassText.setVisibility(View.VISIBLE);
		} else if(type == 0){
			getTitleBar().showCenterText(R.string.regist);
		}else{
			getTitleBar().showCenterText(R.string.bindphone);
		}
	}

	private void initViews() {
		phoneEdit = (EditText)findViewById(R.id.register_phone);
		submitBtn=(TextView)findViewById(R.id.register_phone_submit);
		submitBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		submitBtn.setEnabled(false);
		findpassText = (TextView) findViewById(R.id.findpass_email_btn);
		findpassText.setVisibility(View.GONE);
		findpassText.setOnClickListener(this);
	}

	@Override
	protected void onChildTextChanged(CharSequence s, int start, int before,
			int count) {
		mobile= phoneEdit.getText().toString();
		// Accepts a 1 followed by 3, 5, 7 or 8 plus any digit, or by 47, then eight more digits,
		// for 11 digits in all; "13812345678" passes and "12812345678" fails.
		String regex = "^(1(([3578][0-9])|(47)))\\d{8}$";
		Pattern pattern = Pattern.compile(regex);
		Matcher matcher = pattern.matcher(mobile);
		if(TextUtils.isEmpty(mobile) || !matcher.matches()){
			submitBtn.setEnabled(false);
		}else{
			submitBtn.setEnabled(true);
		}
	}

	@Override
	public void onClick(View view) {
	}

	public void getValidateCode() {
		
	}

	@Override
	protected void updateUIAfterLoginSuccess() {
		finish();
	}
}
