/*
 * A popup anchored to the bottom of the screen that holds a text field and a submit button.
 * Clicking submit closes the popup and hands the typed text to the SubmitInterface the caller has
 * set. Until setSubmitInterface is called, the button does nothing and the popup stays open.
 */
package com.daltabex.syoker.ui.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.daltabex.syoker.R;

public class DaijinquanPopWindow  extends PopupWindow{

	private Context mContext;
	private View mainview;

	private Button submitBtn;
	private EditText contentView;
	private SubmitInterface submitInterface;

	@SuppressWarnings("deprecation")
	public DaijinquanPopWindow(final Context context, final View.OnClickListener itemclick) {
		super(context);
		this.mContext = context;

		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent, so the width and height set on the popup below decide its size.
		mainview = mInflater.inflate(R.layout.pop_window_daijinquan, null);
		contentView = (EditText) mainview.findViewById(R.id.content);
		submitBtn = (Button) mainview.findViewById(R.id.submit_btn);
		submitBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (submitInterface != null) {
					// The popup is dismissed before the callback runs; the EditText keeps its
					// text, so onSubmit still receives what was typed.
					dismiss();
					submitInterface.onSubmit(contentView.getText().toString());
				}
			}
		});
		
		this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setContentView(mainview);
		// A PopupWindow must be focusable for its EditText to take keyboard input.
		this.setFocusable(true);
		this.setAnimationStyle(R.style.AnimBottom);
	}

	public void setSubmitInterface(SubmitInterface submitInterface) {
		this.submitInterface = submitInterface;
	}
	
	public interface SubmitInterface {
		void onSubmit(String content);
	}
}
