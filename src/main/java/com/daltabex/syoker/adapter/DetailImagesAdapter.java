/*
 * Feeds an indicator pager one page and one dot tab per image URL in the list, since getCount
 * sizes both from it. Each page is an ImageView filled by the shared ImageLoader. Each tab
 * inflates the same dot layout and carries no per-position data.
 */
package com.daltabex.syoker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.daltabex.syoker.R;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.ArrayList;

public class DetailImagesAdapter extends IndicatorViewPager.IndicatorViewPagerAdapter {
    private final LayoutInflater inflate;
    private ArrayList<String> images;
    private Context mContext;

    public DetailImagesAdapter(Context context, ArrayList<String> images) {
        inflate = LayoutInflater.from(context);
        this.images = images;
        mContext = context;
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            convertView = inflate.inflate(R.layout.indicator_dot, container, false);
        }

        return convertView;
    }

    @Override
    public View getViewForPage(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            convertView = new ImageView(mContext);
            convertView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        // This runs for recycled views too, so a reused ImageView is given the URL for its new
        // position instead of keeping the earlier image.
        ImageLoader.getInstance().displayImage(images.get(position), (ImageView) convertView);
        return convertView;
    }

    @Override
    public int getCount() {
        return images.size();
    }
}
