/*
 * Lets the user change the account mobile number: the submit button is enabled only while the
 * field matches a mobile-number pattern. A click sends the number with the stored sign through
 * ChangePhoneModel. OnMessageResponse stores the typed number in prefs and closes the screen only
 * when the model reports "ok".
 */
package com.daltabex.syoker.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.external.androidquery.callback.AjaxStatus;
import com.daltabex.beeframework.model.BusinessResponse;
import com.daltabex.syoker.R;
import com.daltabex.syoker.model.ChangePhoneModel;
import com.daltabex.syoker.util.STUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePhoneActivity extends BaseActivity implements View.OnClickListener, BusinessResponse{
	
   private TextView submitBtn;
   private EditText textArea;
   private ChangePhoneModel model;
   private String mobile;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jp_user_change_mobile);
        getTitleBar().showCenterText("修改手机号码");;
        submitBtn = (TextView)findViewById(R.id.findpass_submit);
        // Disabled from the start so a request can only be made after onChildTextChanged has
        // accepted the input.
        submitBtn.setEnabled(false);
        submitBtn.setOnClickListener(this);
        textArea = (EditText)findViewById(R.id.findpass_email);
        textArea.addTextChangedListener(new EditInputTextListener());
        
	    model = new ChangePhoneModel(this);
	    // Without this listener registration the reply never reaches OnMessageResponse.
	    model.addResponseListener(this);
    }
	
    @Override
    protected void onChildTextChanged(CharSequence s, int start, int before,
    		int count) {
    	// Captured on each change so the success branch can save exactly what was typed.
    	mobile = textArea.getText().toString();
    	// Accepts an optional leading 0, a three-digit prefix from the listed ranges, then exactly
    	// eight digits. Example: "13812345678" matches as "138" from 13[0-9] plus "12345678";
    	// "12312345678" fails because 12x is not a listed prefix.
    	Pattern pattern = Pattern
				.compile("^0?(13[0-9]|15[012356789]|17[678]|18[0-9]|14[57])[0-9]{8}$");
		Matcher matcher = pattern.matcher(mobile);
		if (!TextUtils.isEmpty(mobile)&& matcher.matches()) {
			submitBtn.setEnabled(true);
		} else {
			submitBtn.setEnabled(false);
		}   
    }
    
    @Override
	protected void onResume()
	{
		super.onResume();
	}
    
	@Override
	public void onClick(View v) {
		super.onClick(v);
		Map<String, Object> params = new HashMap<String,Object>();
		params.put("mobile", textArea.getText().toString());
		// The number goes in the params map under "mobile"; the sign is read from prefs at click
		// time and passed separately.
		model.change(prefs.getSign(), params);
		
	}
	
	@Override
	public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status)
			throws JSONException {
		// Any value other than "ok" is a failure: a toast is shown and the screen stays open.
		if(model.changeSuccess.equals("ok"))
		{
		     STUtils.getInstance().showShort("手机号码修改成功",this);
		     submitBtn.setEnabled(false);
		     // prefs is updated only after the server has confirmed, so a failed change leaves the
		     // stored number unchanged.
		     prefs.setMobile(mobile);
		     finish();
		}else{
			 STUtils.getInstance().showShort("手机号码修改失败",this);
		}
		
	}

}
