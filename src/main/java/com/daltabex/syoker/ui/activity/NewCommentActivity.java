/*
 * Lets the user rate a goods item and write a comment on it. onCreate reads the goods_id extra.
 * The submit button sends id, star and comment with the stored sign through SubmitCommentModel,
 * and the reply shows a toast on success.
 */
package com.daltabex.syoker.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import com.external.androidquery.callback.AjaxStatus;
import com.daltabex.beeframework.model.BusinessResponse;
import com.daltabex.syoker.R;
import com.daltabex.syoker.model.SubmitCommentModel;
import com.daltabex.syoker.util.STUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NewCommentActivity extends BaseActivity implements BusinessResponse {

	private RatingBar ratingBar;
	private EditText contentView;
	private SubmitCommentModel submitCommentModel;
	private String goodsId;
	private Button submitBtn;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_comment);
        // Requires the launching intent to carry extras with goods_id.
        goodsId = getIntent().getExtras().getString("goods_id");
        getTitleBar().showCenterText("发表评论");
        initView();
    }
	
	private void initView(){
		submitCommentModel = new SubmitCommentModel(mContext);
		submitCommentModel.addResponseListener(NewCommentActivity.this);
		ratingBar = (RatingBar) findViewById(R.id.ratingBar);
		contentView = (EditText) findViewById(R.id.content_view);
		submitBtn = (Button) findViewById(R.id.submit_btn);
		submitBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// An empty comment stops the submit with a prompt. The rating is sent whatever its
				// value.
				if(TextUtils.isEmpty(contentView.getText().toString())){
					STUtils.getInstance().showShort("请输入评价内容", mContext);
				}else{
					Map<String, Object> params = new HashMap<String, Object>();
					params.put("id", goodsId);
					// The float rating is sent as text. For example, four stars become "4.0".
					params.put("star", "" + ratingBar.getRating());
					params.put("comment", contentView.getText().toString());
					submitCommentModel.submit(prefs.getSign(), params);
				}
			}
		});
	}

	@Override
	public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status)
			throws JSONException {
		// Only the model's status is checked. The screen stays open after a success, and an error
		// shows nothing.
		if(submitCommentModel.mStatus.error == 0){
			STUtils.getInstance().showShort("评价成功", mContext);
		}
	}

}
