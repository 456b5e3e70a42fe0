/*
 * Feedback screen. Tapping submit checks the trimmed text, then sends it with the stored sign
 * through FeedBackModel. The model's reply notification decides between a thank-you toast that
 * closes the screen and a failure toast.
 */
package com.daltabex.syoker.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.external.androidquery.callback.AjaxStatus;
import com.daltabex.beeframework.model.BusinessResponse;
import com.daltabex.syoker.R;
import com.daltabex.syoker.model.FeedBackModel;
import com.daltabex.syoker.util.STUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 意见反馈：发送填写的内容，并提示结果
 */
public class FeedBackActivity extends BaseActivity implements BusinessResponse {

	private EditText contentEdit;
	private FeedBackModel model;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		getTitleBar().showCenterText("意见反馈");
		contentEdit = (EditText) findViewById(R.id.feedback_content);
		// The activity itself is the click handler, and only this view is registered, so every
		// onClick call is a submit.
		findViewById(R.id.feedback_submit).setOnClickListener(this);
		model = new FeedBackModel(this);
		// Registered once here; addResponseListener ignores repeats, so a second registration
		// would not double the toasts.
		model.addResponseListener(this);
	}

	@Override
	public void onClick(View v) {
		// Trimmed first, so input of only spaces counts as empty and nothing is sent.
		String content = contentEdit.getText().toString().trim();
		if (TextUtils.isEmpty(content)) {
			STUtils.getInstance().showShort("请填写反馈内容", this);
			return;
		}
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("content", content);
		params.put("sign", prefs.getSign());
		model.feed(params);
	}

	@Override
	public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status) throws JSONException {
		// Only the exact text "ok" in feedSuccess counts as success. Null or any other value shows
		// the failure toast and keeps the screen open.
		if ("ok".equals(model.feedSuccess)) {
			STUtils.getInstance().showShort("感谢您的反馈", this);
			finish();
		} else {
			STUtils.getInstance().showShort("反馈提交失败", this);
		}
	}
}
