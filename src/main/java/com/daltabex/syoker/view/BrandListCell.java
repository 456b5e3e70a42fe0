/*
 * Displays one brand row with its image, name and discount. bindData stores the BRAND and posts a
 * message 30 ms later, dropping any message still pending. The handler's bindDataDelay then looks
 * up the child views and fills them from the stored brand, so only the last brand bound within
 * that window is drawn.
 */
package com.daltabex.syoker.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentezo.library.widget.AutoFitImageView;
import com.daltabex.syoker.R;
import com.daltabex.syoker.bean.BRAND;
import com.daltabex.syoker.util.LZImageLoader;

public class BrandListCell extends LinearLayout {
    private Context mContext;

    private AutoFitImageView imageView;
    private TextView brandTitleView;
    private TextView discoutView;

    private BRAND brand;

    private final Handler mHandler;

    public BrandListCell(Context context) {
        super(context);
        this.mContext = context;
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                bindDataDelay();
            }
        };
    }

    public BrandListCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                bindDataDelay();
            }
        };
    }

    private void bindDataDelay() {
        init();
        // Loads brand.brandpic into the image view through LZImageLoader, using options built
        // around the default_banner drawable.
        LZImageLoader.getImageLoader(mContext).displayImage(brand.brandpic, imageView, LZImageLoader.getOptions(R.drawable.default_banner));
        brandTitleView.setText(brand.brand);
        // Concatenating with an empty string hands setText text, whatever the discount's numeric
        // type; an int passed directly would be read as a string resource id.
        discoutView.setText(brand.disCount + "");
    }

    private void init() {
        imageView = (AutoFitImageView) this.findViewById(R.id.brand_imageview);
        brandTitleView = (TextView) this.findViewById(R.id.title_view);
        discoutView = (TextView) this.findViewById(R.id.discount_view);
    }

    public void bindData(BRAND brand) {
        this.brand = brand;
        mHandler.removeMessages(0);
        mHandler.sendEmptyMessageDelayed(0, 30);
    }
}
