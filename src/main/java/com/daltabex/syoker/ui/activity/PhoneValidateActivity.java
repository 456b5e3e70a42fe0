/*
 * Verifies a phone number by SMS code before registration. onCreate requests a code for the mobile
 * number passed in and starts a 60-second countdown that keeps the resend button disabled. A Timer
 * thread decrements the count each second and posts it to a main-thread Handler that updates the
 * label. Submit unlocks at four typed characters and sends the mobile number and code through the
 * same SendValidateCodeModel. A reply of "ok" opens UserRegisterActivity with both values.
 */
package com.daltabex.syoker.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.external.androidquery.callback.AjaxStatus;
import com.daltabex.beeframework.model.BusinessResponse;
import com.daltabex.syoker.R;
import com.daltabex.syoker.model.SendValidateCodeModel;
import com.daltabex.syoker.util.STUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手机验证码校验页面
 */
public class PhoneValidateActivity extends BaseActivity implements BusinessResponse {
    private String mobile;
    private EditText validateCodeView;
    private TextView nextBtn;
    private TextView noticeView;
    SendValidateCodeModel validateCodeModel;
    private String inputCode;
    private TextView reGetBtn;
    /**
     * Seconds left before a resend is allowed. The timer thread writes it, and the resend click
     * resets it to 60.
     */
    int countTime = 60;

    // msg.what carries the remaining seconds of the countdown
    final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // For example, one second after the start the count is 59 and the label shows 59
            // followed by the resend text. The 60th tick sends 0, which enables the button,
            // restores its label and stops the timer.
            if (msg.what > 0) {
                reGetBtn.setText(msg.what + "s" + "后重新获取");
            } else {
                reGetBtn.setEnabled(true);
                reGetBtn.setText("重新获取");
                // Cancels whichever Timer the field holds at this moment, which is the one started
                // by the latest onCreate or resend click.
                timer.cancel();
            }
        }
    };
    Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jp_register_validate);
        mContext = this;
        Bundle bundle = getIntent().getExtras();
        mobile = bundle.getString("mobile");
        reGetBtn = (TextView) findViewById(R.id.register_validate_btn);
        reGetBtn.setOnClickListener(this);
        reGetBtn.setEnabled(false);
        nextBtn = (TextView) findViewById(R.id.register_validate_submit);
        nextBtn.setOnClickListener(this);
        validateCodeView = (EditText) findViewById(R.id.register_validate_code);
        validateCodeView.addTextChangedListener(new EditInputTextListener());
        noticeView = (TextView) findViewById(R.id.register_validate_mobile);
        // append keeps the layout's existing text and adds the number after it.
        noticeView.append(mobile);
        validateCodeModel = new SendValidateCodeModel(this);
        validateCodeModel.addResponseListener(this);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("mobile", mobile);
        validateCodeModel.get(params);
        timer = new Timer();
        // The first tick comes after one second, then one every second. The task runs on the
        // Timer's thread, so it only posts the count and leaves view updates to myHandler.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                countTime -= 1;
                myHandler.sendEmptyMessage(countTime);
            }
        }, 1000, 1000);
    }

    @Override
    protected void onChildTextChanged(CharSequence s, int start, int before, int count) {
        inputCode = validateCodeView.getText().toString();
        // Exactly four characters enable submit; shorter, longer or empty input disables it.
        if (!TextUtils.isEmpty(inputCode) && inputCode.length() == 4)
            nextBtn.setEnabled(true);
        else
            nextBtn.setEnabled(false);
    }


    @Override
    public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status) throws JSONException {
        // The code stays on the server: "ok" answers a typed code that it sent
        if ("ok".equals(validateCodeModel.validateCode)) {
            Intent intent = new Intent(mContext, UserRegisterActivity.class);
            intent.putExtra("mobile", mobile);
            intent.putExtra("code", inputCode);
            startActivity(intent);
        } else if (jo.optInt("error") != 0)
            STUtils.getInstance().showShort(jo.optString("msg"), this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its task no longer posts to the handler after the page is gone.
        timer.cancel();
    }

    @Override
    protected void updateUIAfterLoginSuccess() {
        super.updateUIAfterLoginSuccess();
        finish();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        switch (id) {
            case R.id.register_validate_btn:
                // The button is only enabled after the handler has cancelled the previous timer at
                // zero, so starting a new Timer here does not leave two running.
                reGetBtn.setEnabled(false);
                countTime = 60;
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        countTime -= 1;
                        myHandler.sendEmptyMessage(countTime);
                    }
                }, 1000, 1000);
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("mobile", mobile);
                validateCodeModel.get(params);
                break;
            case R.id.register_validate_submit:
                params = new HashMap<String, Object>();
                params.put("mobile", mobile);
                // inputCode holds the text as of the last edit, and the enabled submit button
                // guarantees it is four characters long.
                params.put("code", inputCode);
                validateCodeModel.get(params);
                break;
        }
    }
}
