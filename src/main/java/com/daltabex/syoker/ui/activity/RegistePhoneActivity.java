/*
 * Registration step one. The user types a mobile number, and the submit button unlocks only when
 * the number matches the mobile-number pattern. A tap asks the server whether the number is free.
 * If it is, PhoneValidateActivity opens with that number; otherwise a toast says it is already
 * registered.
 */
package com.daltabex.syoker.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.external.androidquery.callback.AjaxStatus;
import com.daltabex.beeframework.model.BusinessResponse;
import com.daltabex.syoker.R;
import com.daltabex.syoker.model.IsPhoneRegistedModel;
import com.daltabex.syoker.model.SendValidateCodeModel;
import com.daltabex.syoker.util.STUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册页面
 */
public class RegistePhoneActivity extends BaseActivity implements View.OnClickListener, BusinessResponse {

	private TextView submitBtn;
	private EditText textArea;
	private IsPhoneRegistedModel model;
	private String mobile;
	private SendValidateCodeModel validateCodeModel;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jp_user_change_mobile);
		getTitleBar().showCenterText("注册");
		submitBtn = (TextView) findViewById(R.id.findpass_submit);
		submitBtn.setText("获取手机验证码");
		submitBtn.setEnabled(false);
		submitBtn.setOnClickListener(this);
		textArea = (EditText) findViewById(R.id.findpass_email);
		textArea.addTextChangedListener(new EditInputTextListener());

		model = new IsPhoneRegistedModel(this);
		model.addResponseListener(this);
	}

	@Override
	protected void onChildTextChanged(CharSequence s, int start, int before, int count) {
		mobile = textArea.getText().toString();
		// Accepts an optional leading 0 followed by 11 digits. The digits must start with 13x,
		// 145, 147, 15x except 154, 176 to 178, or 18x. For example, eleven digits starting 138
		// pass, while ones starting 146 or 154 fail.
		Pattern p = Pattern.compile("^0?(13[0-9]|15[012356789]|17[678]|18[0-9]|14[57])[0-9]{8}$");
		Matcher m = p.matcher(mobile);
		if (!TextUtils.isEmpty(mobile) && m.matches())
			submitBtn.setEnabled(true);
		else
			submitBtn.setEnabled(false);
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Any click sent to this listener triggers the check. It uses the field's current text
		// rather than mobile, but both hold the same value after the last edit.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("mobile", textArea.getText().toString());
		model.change(prefs.getSign(), params);
	}

	@Override
	public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status) throws JSONException {
		if (url.contains("app=passport&act=check_mobile")) {
			// canRegiste must be non-null here; only "ok" lets registration go on.
			if(model.canRegiste.equals("ok")){
				Intent intent = new Intent(mContext,PhoneValidateActivity.class);
				intent.putExtra("mobile", mobile);
				startActivity(intent);
			}
			else{
				STUtils.getInstance().showCenterToast("", "手机号码已注册", this, Toast.LENGTH_SHORT);
			}
		}

	}
	@Override
	protected void updateUIAfterLoginSuccess() {
		super.updateUIAfterLoginSuccess();
		// Closes this page once BaseActivity's login-success hook has run.
		finish();
	}
}
