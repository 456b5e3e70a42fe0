/*
 * Shows one image full screen as a popup. The image comes from the img address and is loaded by
 * the shared ImageLoader. Tapping the image opens CommonWebAcitvity with the given title and url
 * and then closes the popup. A tap anywhere else on the layout only closes it.
 */
package com.daltabex.syoker.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.daltabex.syoker.R;

public class AdvertisePopWindow extends PopupWindow {

    Context mContext;
    private final View mainview;
    private ImageView imageView;
    ImageLoader imageLoader;
    public AdvertisePopWindow(Context context, final String url, final String title, String img) {
        super(context);
        mContext = context;
        imageLoader = ImageLoader.getInstance();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mainview = inflater.inflate(R.layout.popwindow_advertise, null);
        // The root view closes the popup. The image has its own click listener, so a tap on the
        // image takes the web-page path instead of this one.
        mainview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        imageView = (ImageView) mainview.findViewById(R.id.imageview);
        // ImageLoader must be initialised before this call. BaseActivity.onCreate does that with a
        // default configuration.
        imageLoader.displayImage(img, imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, CommonWebAcitvity.class);
                intent.putExtra("title", title);
                intent.putExtra("url", url);
                mContext.startActivity(intent);
                dismiss();
            }
        });
        // MATCH_PARENT in both directions makes the popup cover the whole window, so every tap
        // lands on the popup's own views.
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setContentView(mainview);
        // A non-null background lets a PopupWindow close on outside touches and the back key on
        // older Android versions.
        this.setBackgroundDrawable(new BitmapDrawable());
    }

}
