/*
 * A fragment that inflates a title bar with left, center and right slots, all hidden at first, and
 * lets the host reveal them one by one. The left slot holds a back button wired to the activity's
 * back handling, the right slot a text with its own click listener, and the center a title. Every
 * setter works on views found during onCreateView, so each must be called only after the
 * fragment's view exists, or it throws NullPointerException.
 */
package com.zentezo.library.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentezo.library.R;

public class TitleBar extends Fragment {

    private Context mContext;
    private View mainView;

    private FrameLayout leftlayout;
    private ImageView backImageView;
    private FrameLayout centerLayout;
    private TextView centerTextView;
    private FrameLayout rightLayout;
    private TextView rightTextView;

    private int backgroundColor = 0xfff;  //the background color
    private  int themeColor = 0xffe35798; // the theme color

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        // Inflated with attachToRoot false because the fragment framework adds the returned view
        // to the container itself.
        mainView = inflater.inflate(R.layout.title_bar,container,false);
        initView();
        return mainView;
    }

    private void initView(){
        leftlayout = (FrameLayout)mainView.findViewById(R.id.left_fr);
        backImageView = (ImageView)leftlayout.findViewById(R.id.back_btn);
        // Each slot starts hidden, and the matching setter below makes it visible.
        leftlayout.setVisibility(View.GONE);
        centerLayout = (FrameLayout)mainView.findViewById(R.id.center_fr);
        centerLayout.setVisibility(View.GONE);
        centerTextView = (TextView) centerLayout.findViewById(R.id.center_tv);
        rightLayout = (FrameLayout)mainView.findViewById(R.id.right_fr);
        rightLayout.setVisibility(View.GONE);
        rightTextView = (TextView)rightLayout.findViewById(R.id.right_tv);
    }

    public void setBackButtonVisible(){
        leftlayout.setVisibility(View.VISIBLE);
        backImageView.setVisibility(View.VISIBLE);
        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delegates to the host activity so the button behaves like the system back key.
                getActivity().onBackPressed();
            }
        });
    }

    public void setRightText(String text){
        rightLayout.setVisibility(View.VISIBLE);
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText(text);
    }

    /**
     * Only attaches the listener; the right text stays hidden until setRightText is called.
     */
    public void setRightTextViewOnClick(View.OnClickListener onClickListener){
        rightTextView.setOnClickListener(onClickListener);
    }

    public void setTitle(String title){
        centerLayout.setVisibility(View.VISIBLE);
        centerTextView.setVisibility(View.VISIBLE);
        centerTextView.setText(title);
    }

    /**
     * Sets the color on the inflated root view.
     */
    public void setBackgroundColor(int color){
        mainView.setBackgroundColor(color);
    }

    public void setThemeColor(int themeColor){
        this.themeColor = themeColor;
    }
}
