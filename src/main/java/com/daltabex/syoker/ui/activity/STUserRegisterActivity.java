/*
 * Collects a name and password for registration, with the mobile number filled from the launching
 * intent and locked. Every field change rereads all three fields into cached strings and enables
 * submit only when name and password are non-empty. Submit sends those strings and the intent's
 * "code" through UserRegisterModel, which reports back to OnMessageResponse. A returned user is
 * saved to prefs and a login broadcast is sent.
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

public class STUserRegisterActivity extends BaseActivity implements BusinessResponse {
    private Context mContext;
    private EditText nameEdit, passwordEdit, registerMobileEdit;
    /**
     * Cached copies refreshed on each text change; submit sends these rather than reading the
     * fields.
     */
    private String name, password, mobile;
    private RelativeLayout submitBtn;

    private UserRegisterModel registerModel;
    private USER user;


    private void initViews() {
        nameEdit = (EditText) findViewById(R.id.register_name);
        nameEdit.addTextChangedListener(new EditInputTextListener());

        passwordEdit = (EditText) findViewById(R.id.register_pass);
        passwordEdit.addTextChangedListener(new EditInputTextListener());

        registerMobileEdit = (EditText) findViewById(R.id.register_mobile);
        registerMobileEdit.addTextChangedListener(new EditInputTextListener());
        // Disabled so the mobile can only come from the intent.
        registerMobileEdit.setEnabled(false);

        submitBtn = (RelativeLayout) findViewById(R.id.register_submit);
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // registerModel is created at the end of initViews, before any click can arrive.
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("name", name);
                params.put("password", password);
                params.put("mobile", mobile);
                params.put("code", getIntent().getStringExtra("code"));
                registerModel.registe(params);
            }
        });
        // Stays disabled until onChildTextChanged sees both a name and a password.
        submitBtn.setEnabled(false);

        // The launching intent carries "mobile"; startUserRegisterAct puts none, and the field stays empty.
        mobile = getIntent().getStringExtra("mobile");
        registerMobileEdit.setText(mobile);

        registerModel = new UserRegisterModel(this);
        // Registering this activity routes the server reply to OnMessageResponse.
        registerModel.addResponseListener(this);
    }

    @Override
    protected void onChildTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
        name = nameEdit.getText().toString();
        password = passwordEdit.getText().toString();
        mobile = registerMobileEdit.getText().toString();

        // Only name and password are checked: name "a" with an empty password disables submit, and
        // an empty mobile never blocks it.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(password)) {
            submitBtn.setEnabled(false);
        } else {
            submitBtn.setEnabled(true);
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

    public static void startUserRegisterAct(Activity ctx) {
        Intent intent = new Intent(ctx, STUserRegisterActivity.class);
        ctx.startActivity(intent);
    }

    @Override
    protected void updateUIAfterLoginSuccess() {
        finish();
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status) throws JSONException {
        // The status message is shown whether registration succeeded or not.
        STUtils.getInstance().showShort(registerModel.mStatus.msg, this);
        // A non-null user on the model marks success; only then is login state stored and
        // announced.
        if(registerModel.user != null) {
            setPrefs(registerModel.user);
            sendBroadcast(new Intent("com.daltabex.syoker.ui.intent.LOGIN"));
        }
    }

    /**
     * Writes the name, the sign and the avatar URL, and sets the login flag to true, in the shared
     * prefs object.
     */
    private void setPrefs(USER user) {
        prefs.setUserName(user.userName);
        prefs.setIsLogin(true);
        prefs.setSign(user.sign);
        prefs.setAvatarUrl(user.avatar);
    }
}
