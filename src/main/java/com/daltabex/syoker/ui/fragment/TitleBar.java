/*
 * A title-bar fragment with a back button, a centre logo or text, and right-hand controls: an icon
 * with a count label and unread dot, a main image, a text button and a sign area. The host
 * activity configures it through the setters, which only work after onCreateView has bound the
 * view fields. Clicks on any control are passed by view id to the activity's disposeTitleBarBtn
 * when the activity implements TitleItemClickLinstener. The back button also calls onBackPressed
 * unless setTitleLeftImg has turned that off.
 */
package com.daltabex.syoker.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltabex.syoker.R;

public class TitleBar extends Fragment{

	private ImageView backBtn;
	private ImageView centerlogo;
	private TextView centerText;
	private TextView rightIconText , rightText;
	private ImageView rightLeftIcon;
    private ImageView rightLeftIconDot;
	private RelativeLayout rightLy;
	/**
	 * Set by setTitleLeftImg; true stops the back button from calling onBackPressed.
	 */
	private boolean isImg = false;
	private ImageView rightMain;
	private RelativeLayout signLy;
	private ImageView signIcon;
	private TextView signText1 , signText2;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// Inflated with attachToRoot false, so the container only supplies layout parameters.
		View view = inflater.inflate(R.layout.jp_title, container , false);
		backBtn = (ImageView) view.findViewById(R.id.jp_title_back);
		centerlogo = (ImageView) view.findViewById(R.id.jp_title_logo);
		centerText = (TextView) view.findViewById(R.id.jp_title_text);
		
		rightLy = (RelativeLayout) view.findViewById(R.id.jp_title_rightLy);
		rightIconText = (TextView) view.findViewById(R.id.jp_title_right_Icontext);
		rightLeftIcon = (ImageView) view.findViewById(R.id.jp_title_right_leftIcon);
		rightMain = (ImageView) view.findViewById(R.id.jp_title_main);
		rightText = (TextView) view.findViewById(R.id.jp_title_right_text);
		rightLeftIconDot = (ImageView) view.findViewById(R.id.jp_title_right_dot);
		
		signLy = (RelativeLayout) view.findViewById(R.id.jp_title_right_signLy);
		signIcon = (ImageView) view.findViewById(R.id.jp_title_right_signIcon);
		signText1 = (TextView) view.findViewById(R.id.jp_title_right_signText1);
		signText2 = (TextView) view.findViewById(R.id.jp_title_right_signText2);
		
		backBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// When the left button shows the menu image it does not navigate back
				if(!isImg){
					getActivity().onBackPressed();
				}
				// The activity still receives the click id, so a menu-style left button is handled
				// there.
				if(getActivity()instanceof TitleItemClickLinstener){
					((TitleItemClickLinstener)getActivity()).disposeTitleBarBtn(v.getId());
				}
			}
		});
		
		// Each right-side control forwards its own view id, so the activity tells them apart by id
		// alone.
		rightLy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(getActivity()instanceof TitleItemClickLinstener){
					((TitleItemClickLinstener)getActivity()).disposeTitleBarBtn(v.getId());
				}
			}
		});
		
		rightMain.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(getActivity()instanceof TitleItemClickLinstener){
					((TitleItemClickLinstener)getActivity()).disposeTitleBarBtn(v.getId());
				}
			}
		});
		
		rightText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(getActivity()instanceof TitleItemClickLinstener){
					((TitleItemClickLinstener)getActivity()).disposeTitleBarBtn(v.getId());
				}
			}
		});
		
		rightLeftIcon.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(getActivity()instanceof TitleItemClickLinstener){
					((TitleItemClickLinstener)getActivity()).disposeTitleBarBtn(v.getId());
				}
			}
		});
		
		signLy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(getActivity()instanceof TitleItemClickLinstener){
					((TitleItemClickLinstener)getActivity()).disposeTitleBarBtn(v.getId());
				}
			}
		});
		
		return view;
		
	}
	
	public void setBackBtn(boolean imgVisible){
		// false uses GONE, so the hidden button also gives up its space.
		if(imgVisible)
			backBtn.setVisibility(View.VISIBLE);
		else
			backBtn.setVisibility(View.GONE);
	}
	
	public void setMainBtn(int drawable){
		rightMain.setVisibility(View.VISIBLE);
		rightMain.setImageResource(drawable);
	}
	
	public void setRightBtnVisi(boolean isVisible){
		if(isVisible)
			rightLy.setVisibility(View.VISIBLE);
		else
			rightLy.setVisibility(View.GONE);
	}
	
	public void setRightTextVisi(int visibility){
		rightText.setVisibility(visibility);
	}
	
	/**
	 * Shows the right area with the new icon and hides both the count label and the unread dot,
	 * clearing any earlier count or dot.
	 */
	public void setRightIcon(int drawable){
		setRightBtnVisi(true);
		rightLeftIcon.setImageResource(drawable);
		rightIconText.setVisibility(View.GONE);
		rightLeftIconDot.setVisibility(View.GONE);
	}

    /**
     * The dot is only ever turned on here; passing false leaves it hidden because the one-argument
     * call already hid it.
     */
    public void setRightIcon(int drawable, boolean hasUnread){
        setRightIcon(drawable);
        if(hasUnread){
            rightLeftIconDot.setVisibility(View.VISIBLE);
        }
    }

	/**
	 * Implemented by the host activity to receive title-bar clicks; id is the clicked view's id.
	 */
	public interface TitleItemClickLinstener{
		public void disposeTitleBarBtn(int id);
	}
	
	/**
	 * Shows the text button and hides the icon area and sign area, since they share the right
	 * side; a null drawable keeps the current background.
	 */
	public void setRightText(String str,Drawable drawable,int color){
		rightText.setVisibility(View.VISIBLE);
		rightLy.setVisibility(View.GONE);
		signLy.setVisibility(View.GONE);
		rightText.setText(str);
		if(drawable != null)
			rightText.setBackgroundDrawable(drawable);
		rightText.setTextColor(color);
	}
	
	public void setRightTextClickable(boolean clickable){
		rightText.setClickable(clickable);
	}
	
	public void setRightTextColor(int resid){
		rightText.setTextColor(resid);
	}
	
	/**
	 * Shows the sign area and hides the icon area; the text button's visibility is left as it was.
	 */
	public void setSignReLy(int imgid , String text1, String text2){
		signLy.setVisibility(View.VISIBLE);
		rightLy.setVisibility(View.GONE);
		signIcon.setImageResource(imgid);
		signText1.setText(text1);
		signText2.setText(text2);
	}
	
	/**
	 * The image becomes the menu drawable for either value of left; left only decides whether back
	 * navigation runs.
	 */
	public void setTitleLeftImg(boolean left){
		isImg = left;
		backBtn.setImageResource(R.drawable.jp_top_menubtn);
	}
	
	public void showCenterLogo(){
		centerlogo.setVisibility(View.VISIBLE);
		centerText.setVisibility(View.GONE);
	}
	
	public void showCenterText(int resid){
		centerlogo.setVisibility(View.GONE);
		centerText.setVisibility(View.VISIBLE);
		centerText.setText(resid);
	}
	
	/**
	 * A null or empty text keeps the previous text while still switching from logo to text.
	 */
	public void showCenterText(String text){
		centerlogo.setVisibility(View.GONE);
		centerText.setVisibility(View.VISIBLE);
		if(text!=null&&!"".equals(text))
			centerText.setText(text);
	}
	
	/**
	 * Hides the back button and every right-side control, leaving only the centre text.
	 */
	public void showOnlyCenterText(int resid){
		backBtn.setVisibility(View.GONE);
		rightText.setVisibility(View.GONE);
		signLy.setVisibility(View.GONE);
		setRightBtnVisi(false);
		showCenterText(resid);
	}
	
	/**
	 * Shows the icon area and hides the back button, text button and sign area; the count label
	 * appears only for non-null text other than "0", so "5" shows 5 and "0" shows nothing. A null
	 * drawable hides the label again, so a count needs a drawable to appear.
	 */
	public void showRightIconText(String text, Drawable drawable){

		backBtn.setVisibility(View.GONE);
		rightLy.setVisibility(View.VISIBLE);
		rightText.setVisibility(View.GONE);
		signLy.setVisibility(View.GONE);
		if (text != null && !text.equals("0")){
			rightIconText.setVisibility(View.VISIBLE);
			rightIconText.setText(text);
		}
		if (drawable != null)
			rightLeftIcon.setBackgroundDrawable(drawable);
		else 
			rightIconText.setVisibility(View.GONE);
	}
	
}
