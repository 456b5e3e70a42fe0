/*
 * Lets the user change the account email: the submit button stays disabled until the text field
 * matches an email pattern. A click sends the field's text with the stored sign through
 * ChangeEmailModel. The server reply comes back to OnMessageResponse, which saves the typed email
 * to prefs and closes the screen only on success.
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
import com.daltabex.syoker.model.ChangeEmailModel;
import com.daltabex.syoker.util.STUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeEmailActivity extends BaseActivity implements View.OnClickListener, BusinessResponse{
	
   private TextView submitBtn;
   private EditText textArea;
   private ChangeEmailModel model;
   private String email;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jp_user_findpass);
        getTitleBar().showCenterText("修改邮箱");;
        submitBtn = (TextView)findViewById(R.id.findpass_submit);
        submitBtn.setOnClickListener(this);
        // The button starts disabled, so nothing can be sent before onChildTextChanged has checked
        // the input at least once.
        submitBtn.setEnabled(false);
        textArea = (EditText)findViewById(R.id.findpass_email);
        textArea.addTextChangedListener(new EditInputTextListener());
        
	    model = new ChangeEmailModel(this);
	    // Registering this activity as listener is what routes the model's reply to
	    // OnMessageResponse; without it the result is never shown.
	    model.addResponseListener(this);
    }
	
    @Override
    protected void onChildTextChanged(CharSequence s, int start, int before,
    		int count) {
    	// Kept in a field on every keystroke so that OnMessageResponse can store the same value
    	// that was typed when the reply arrives.
    	email = textArea.getText().toString();
    	Pattern pattern = Pattern
				.compile("^([a-zA-Z0-9_\\.\\-])+\\@"
						+ "(([a-zA-Z0-9\\-])+\\.)+([a-zA-Z0-9]{2,4})+$");
		Matcher matcher = pattern.matcher(email);
		if (!TextUtils.isEmpty(email) && matcher.matches()) {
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
		params.put("email", textArea.getText().toString());
		// The sign is read from prefs at click time and passed next to the params map, which holds
		// only the email.
		model.change(prefs.getSign(), params);
		
	}
	
	@Override
	public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status)
			throws JSONException {
		// Only the exact string "ok" counts as success; any other value shows the failure toast
		// and leaves the screen open so the user can try again.
		if(model.changeSuccess.equals("ok"))
		{
		     STUtils.getInstance().showShort("邮箱修改成功",this);
		     // Disabling the button before finish keeps a second tap from sending the change again
		     // while the activity closes.
		     submitBtn.setEnabled(false);
		     prefs.setEmail(email);
		     finish();
		}else{
			 STUtils.getInstance().showShort("邮箱修改失败",this);
		}
		
	}

}
