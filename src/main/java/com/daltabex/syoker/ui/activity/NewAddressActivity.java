/*
 * Fills in a form to add a new address or edit an existing one. A "name" extra at launch selects
 * edit mode (mode 1): the fields are prefilled and the area picker is hidden. Without it the
 * screen adds (mode 0). Each text change rebuilds name, mobile and address and shows the title
 * bar's save text once they are filled and the mobile matches the pattern. Tapping it runs check()
 * and sends the fields with the stored sign to AddAddressModel or EditAddressModel, and
 * OnMessageResponse handles the reply.
 */
package com.daltabex.syoker.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.external.androidquery.callback.AjaxStatus;
import com.kyleduo.switchbutton.switchbutton.SwitchButton;
import com.daltabex.beeframework.model.BusinessResponse;
import com.daltabex.syoker.R;
import com.daltabex.syoker.model.AddAddressModel;
import com.daltabex.syoker.model.EditAddressModel;
import com.daltabex.syoker.ui.fragment.TitleBar;
import com.daltabex.syoker.util.STUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class NewAddressActivity extends BaseActivity implements BusinessResponse, TitleBar.TitleItemClickLinstener {
    private EditText nameView;
    private EditText mobileView;
    private EditText districtView;
    private TextView areaView;
    private SwitchButton defaultButton;
    private AddAddressModel submitAddressModel;
    private EditAddressModel editAddressModel;
    /**
     * Sent as is_default, either "0" or "1". The switch sets it, and the launch extra may
     * overwrite it in edit mode.
     */
    private String isDefault = "0";
    private String name;
    private String mobile;
    private String address;
    private String addressId;
    /**
     * 0 adds and 1 edits. It decides how address is put together and which model receives the
     * save.
     */
    private int mode = 0;
    private View maskView;
    
    /**
     * Created on the first tap of the area field and reused after that.
     */
    private AddressSelectPopWindow popupwindow;

    /**
     * Returned with the new address's name, mobile, address and address_id (the id the server
     * gave it) after a successful add.
     */
    public static final int ADDRESS_RESULT_CODE = 1; // 返回结果

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_customer);
        getTitleBar().showCenterText("新增地址");
        getTitleBar().setRightText("保存", null, getResources().getColor(R.color.jp_white_text_color));

        maskView = findViewById(R.id.mask_view);
        // The mask starts hidden. It is shown while the area picker is open and hidden again by
        // the picker's dismiss listener.
        maskView.setVisibility(View.GONE);
        
        nameView = (EditText)findViewById(R.id.user_name_view);
        mobileView = (EditText)findViewById(R.id.mobile_view);
        areaView = (TextView)findViewById(R.id.area);
        areaView.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                maskView.setVisibility(View.VISIBLE);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);   
                // The soft keyboard is hidden before the picker is shown at the bottom of the
                // screen.
                imm.hideSoftInputFromWindow(mobileView.getWindowToken(), 0); 
                // Listeners are attached only when the window is first created. Later taps show
                // the same window again, which keeps its listeners.
                if(popupwindow==null){
	                popupwindow = new AddressSelectPopWindow(mContext, null);
	                popupwindow.showAtLocation((View) findViewById(R.id.area), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	                popupwindow.setButtonClickListener(new AddressSelectPopWindow.OnButtonClickListener() {
						
						@Override
						public void onConfirm(String province, String city, String area) {
							areaView.setText(province + city + area);
							// areaView has no text listener, so address is rebuilt here. For
							// example, province A, city B, area C and street text D give "ABCD".
							address = areaView.getText().toString() + districtView.getText().toString();
						}
						
						@Override
						public void onCancel() {
						}
					});
	                
	                popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
	                    
	                    @Override
	                    public void onDismiss() {
	                        maskView.setVisibility(View.GONE);
	                    }
	                });
                }else{
                	popupwindow.showAtLocation((View) findViewById(R.id.area), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
            }
        });
        // districtView is assigned after the area listener is installed. That listener reads it
        // only when the user taps, which is always after this assignment.
        districtView = (EditText)findViewById(R.id.district_view);
        defaultButton = (SwitchButton)findViewById(R.id.switch_button);
        defaultButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					isDefault = "1";
				}else{
					isDefault = "0";
				}
			}
        });
        Intent intent = getIntent();
        if(intent.getExtras() != null){
        	addressId = intent.getExtras().getString("id");
        	name = intent.getExtras().getString("name");
        	mobile = intent.getExtras().getString("mobile");
        	address = intent.getExtras().getString("address");
        	isDefault = intent.getExtras().getString("is_default");
        }
        // The presence of a name extra is the only thing that switches the screen to edit mode.
        if(name != null){
        	getTitleBar().setRightText("修改", null, getResources().getColor(R.color.jp_white_text_color));
        	mode = 1;
        	nameView.setText(name);
        	mobileView.setText(mobile);
        	districtView.setText(address);
        	if(isDefault.equals("1")){
        		defaultButton.setChecked(true);
        	}
        	// In edit mode the whole stored address sits in districtView and is sent unchanged.
        	// See the mode 1 branch in onChildTextChanged.
        	areaView.setVisibility(View.GONE);
        }
        	
        // 监听输入框输入事件
        nameView.addTextChangedListener(new EditInputTextListener());
        // The same listener type is attached to the three editable fields. areaView is not among
        // them.
        mobileView.addTextChangedListener(new EditInputTextListener());
        districtView.addTextChangedListener(new EditInputTextListener());
        
        // Both models report back to this activity's OnMessageResponse, which tells them apart by
        // URL.
        submitAddressModel = new AddAddressModel(this);
        submitAddressModel.addResponseListener(this);
        
        editAddressModel = new EditAddressModel(this);
        editAddressModel.addResponseListener(this);
    }

    /**
     * Valid means name and mobile are non-empty and the mobile matches the pattern. Address is not
     * checked here. mobileCheck holds the mobile result.
     */
    private boolean check(){
    	boolean valid = false;
    	boolean mobileCheck = true;
    	
    	if (!TextUtils.isEmpty(mobile) && !mobile.equals("")){
			Pattern pattern = Pattern
	        .compile("^0?(13[0-9]|15[012356789]|17[678]|18[0-9]|14[57])[0-9]{8}$");
			Matcher matcher = pattern.matcher(mobile);
			mobileCheck = matcher.matches();
		}


		if(!TextUtils.isEmpty(name) && !TextUtils.isEmpty(mobile) && mobileCheck)
			valid = true;
    	
    	return valid;
    }

    @Override
    protected void onChildTextChanged(CharSequence s, int start, int before,
            int count) {
        super.onChildTextChanged(s, start, before, count);
        // Rebuilds the three values from the fields on each change, so they always match what is
        // on screen.
        name = nameView.getText().toString();
        mobile = mobileView.getText().toString();
        // In add mode the picked area comes before the street text. For example, area "XY" and
        // street "Z" give "XYZ".
        if(mode == 0){
        	address = areaView.getText().toString() + districtView.getText().toString();
        }else{
        	address = districtView.getText().toString();
        }
        // Optional leading 0, then 11 digits whose prefix is 13x, 15x other than 154, 176 to 178,
        // 18x, 145 or 147. For example, "13812345678" matches and "15412345678" does not.
        Pattern pattern = Pattern
                .compile("^0?(13[0-9]|15[012356789]|17[678]|18[0-9]|14[57])[0-9]{8}$");
        Matcher matcher = pattern.matcher(mobile);
        // This only makes the save text visible and clickable. Nothing in this method hides it
        // again.
        if(!TextUtils.isEmpty(mobile) && matcher.matches() && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(address)){
            getTitleBar().setRightTextVisi(View.VISIBLE);
            getTitleBar().setRightTextClickable(true);
        }
    }

    @Override
    public void OnMessageResponse(final String url, JSONObject jo, AjaxStatus status) throws JSONException {
    	// Responses are matched on URL fragments. Only a successful add returns data to the
    	// caller; a failed add or edit keeps the screen open for another try.
    	if(url.contains("app=member&act=add_address&version=v2")){
    		if(submitAddressModel.mStatus.error == 0){
    			STUtils.getInstance().showShort("新增地址成功", mContext);
    			Intent returnIntent = new Intent();
    			Bundle bundle = new Bundle();
    			bundle.putString("name", name);
    			bundle.putString("mobile", mobile);
    			bundle.putString("address", address);
    			// optString returns an empty string when the "data" field is missing.
    			bundle.putString("address_id", jo.optString("data"));
    			returnIntent.putExtras(bundle);
    			NewAddressActivity.this.setResult(ADDRESS_RESULT_CODE, returnIntent);
    			finish();
    		}
    		else{
    			STUtils.getInstance().showShort("新增地址失败", mContext);
    		}
    	}else if(url.contains("app=member&act=edit_address&version=v2&sign=")){
    		if(editAddressModel.mStatus.error == 0){
    			STUtils.getInstance().showShort("地址修改成功", mContext);
    			finish();
    		}else{
    			STUtils.getInstance().showShort("地址修改失败", mContext);
    		}
    	}
    }
    
    @Override
    public void disposeTitleBarBtn(int id) {
        // Only the right title text triggers a save. Other ids are ignored.
        switch (id) {
            case R.id.jp_title_right_text:
                // check() validates again at save time, because the text-change path only reveals
                // the button.
                if(check()){
                	if(mode == 0){
	                    Map<String, Object> params = new HashMap<String, Object>();
	                    params.put("contactman", name);
	                    params.put("mobile", mobile);
	                    params.put("address", address);
	                    params.put("is_default", isDefault);
	                    submitAddressModel.add(prefs.getSign(), params);
                	}else{
                		Map<String, Object> params = new HashMap<String, Object>();
                		// The edit request carries the same fields as the add request plus the
                		// address id read from the launch extras.
                		params.put("id", addressId);
	                    params.put("contactman", name);
	                    params.put("mobile", mobile);
	                    params.put("address", address);
	                    params.put("is_default", isDefault);
	                    editAddressModel.edit(prefs.getSign(), params);
                	}
                }else{
                    STUtils.getInstance().showShort("地址信息填写有误", mContext);
                }
                break;
            default:
                break;
        }
    }
}
