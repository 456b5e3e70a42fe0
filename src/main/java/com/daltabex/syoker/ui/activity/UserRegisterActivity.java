/*
 * Registration screen that collects a name and password, shows the mobile number passed in the
 * launching intent in a disabled field, and submits name, password, mobile and the intent's code
 * through UserRegisterModel. This activity listens to that model, so OnMessageResponse shows the
 * server message and, when a user comes back, saves it to preferences and broadcasts the LOGIN
 * intent.
 */
package com.daltabex.syoker.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.external.androidquery.callback.AjaxStatus;
import com.daltabex.beeframework.model.BusinessResponse;
import com.daltabex.syoker.R;
import com.daltabex.syoker.bean.USER;
import com.daltabex.syoker.model.UserRegisterModel;
import com.daltabex.syoker.util.STUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * 用户注册界面
 */
public class UserRegisterActivity extends BaseActivity implements
		BusinessResponse {

	private Context mContext;
	private USER user;
	private EditText nameEdit, passwordEdit,registerMobileEdit;

	private String name, password,mobile;
	
	private RelativeLayout submitBtn;
	private UserRegisterModel registerModel;

	private void initViews() {
		nameEdit=(EditText) findViewById(R.id.register_name);
		nameEdit.addTextChangedListener(new EditInputTextListener());
		passwordEdit=(EditText) findViewById(R.id.register_pass);
		passwordEdit.addTextChangedListener(new EditInputTextListener());
		registerMobileEdit=(EditText) findViewById(R.id.register_mobile);
		registerMobileEdit.addTextChangedListener(new EditInputTextListener());
		// The mobile field cannot be edited; it is filled from the intent extra below.
		registerMobileEdit.setEnabled(false);
		submitBtn = (RelativeLayout) findViewById(R.id.register_submit);
		submitBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("name", name);
				params.put("password", password);
				params.put("mobile", mobile);
				// The code is read from the launching intent at click time rather than kept in a
				// field.
				params.put("code", getIntent().getStringExtra("code"));
				registerModel.registe(params);
			}
		});
		submitBtn.setEnabled(false);
		
		mobile=getIntent().getStringExtra("mobile");
		registerMobileEdit.setText(mobile);
		// The model is created after the click handler is set, which works because the handler
		// only reads registerModel when clicked.
		registerModel = new UserRegisterModel(this);
		registerModel.addResponseListener(this);
	}

	@Override
	protected void onChildTextChanged(CharSequence s, int start, int before,
			int count) {
		name = nameEdit.getText().toString();
		password=passwordEdit.getText().toString();
		mobile=registerMobileEdit.getText().toString();
		// Mobile is not checked; only name and password decide whether the button is enabled.
		if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(password)) {
			submitBtn.setEnabled(true);
		}else{
			submitBtn.setEnabled(false);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jp_register_info);
		mContext = this;
		initViews();
		getTitleBar().showCenterText(R.string.regist);
	}

	/**
	 * Starts the screen without the mobile and code extras, so both read as null.
	 */
	public static void startUserRegisterAct(Activity context) {
		Intent it = new Intent(context, UserRegisterActivity.class);
		context.startActivity(it);
	}

	@Override
	protected void updateUIAfterLoginSuccess() {
		finish();
	}

	@Override
	public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status)
			throws JSONException {
		// The message is shown for every reply; a non-null user is what marks success.
		STUtils.getInstance().showShort(registerModel.mStatus.msg,this);
		if(registerModel.user != null){
			setPrefs(registerModel.user);
			sendBroadcast(new Intent("com.daltabex.syoker.ui.intent.LOGIN"));
		}
	}

	private void setPrefs(USER user) {
		prefs.setUserName(user.userName);
		prefs.setIsLogin(true);
		prefs.setSign(user.sign);
		prefs.setAvatarUrl(user.avatar);
		prefs.setMobile(user.mobile);
	}
}
