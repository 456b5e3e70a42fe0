/*
 * Supplies banner pages to a ViewPager. Each page is an inflated image layout that shows the
 * banner's content URL, and tapping it routes by the banner's type. Types 1 and 5 open a web
 * activity with the banner's url. Types 2 to 4 build a ProductListFragment with category, brand or
 * keyword arguments and pass it to the host MainActivity's switchCenter. Pages are made in
 * instantiateItem and removed in destroyItem, and the page view itself is the key object that
 * isViewFromObject compares.
 */
package com.daltabex.syoker.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.daltabex.syoker.R;
import com.daltabex.syoker.bean.BANNER;
import com.daltabex.syoker.ui.activity.CommonWebAcitvity;
import com.daltabex.syoker.ui.activity.MainActivity;
import com.daltabex.syoker.ui.fragment.ProductListFragment;
import com.daltabex.syoker.util.STUtils;

import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter {

    private ArrayList<BANNER> banners;
    private LayoutInflater inflater;
    private DisplayImageOptions options;
    private ImageLoader imageLoader;
    private int count;
    private Activity mContext;

    public ImagePagerAdapter(Activity activity, ArrayList<BANNER> banners,
                             DisplayImageOptions displayOptions) {
        this.mContext = activity;
        this.banners = banners;
        this.options = displayOptions;
        imageLoader = ImageLoader.getInstance();
        // Configures the process-wide ImageLoader singleton with default settings, so it is set up
        // before any displayImage call in instantiateItem.
        imageLoader.init(ImageLoaderConfiguration.createDefault(mContext));
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        // Returning null means the adapter adds no saved state, and restoreState ignores whatever
        // it receives.
        return null;
    }

    @Override
    public void startUpdate(View container) {
    }

    @Override
    public int getCount() {
        // The size is read from the list on every call, so a changed list shows only after the
        // pager is notified, as PagerAdapter requires.
        count = banners.size();
        return count;
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        // The layout is inflated unattached, so it is added to the pager exactly once, by the
        // addView at the end of this method.
        View imageLayout = inflater.inflate(R.layout.item_pager_image, view, false);
        final ImageView imageView = (ImageView) imageLayout
                .findViewById(R.id.image);

        // content holds the image address, while url holds the tap target, whose meaning depends
        // on type.
        String imageUrl = banners.get(position).content;
        // These are final so the click listener below can capture this position's values.
        final String url = banners.get(position).url;
        final int type = banners.get(position).type;
        final String name = banners.get(position).name;

        imageLoader.displayImage(imageUrl, imageView, options, STUtils.getInstance().defaultImageLoadingListener());

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // the banner type decides what the url field means
                switch (type) {

                    case 1:
                        Intent taobao = new Intent(mContext, CommonWebAcitvity.class);
                        taobao.putExtra("url", url);
                        mContext.startActivity(taobao);
                        break;
                    // Types 2 to 4 cast mContext to MainActivity, so the adapter must be built
                    // with a MainActivity for these taps. Here url is a category id, and the banner
                    // name is the title, which switchCenter also uses to find the list again.
                    case 2:
                        ProductListFragment category = new ProductListFragment();
                        Bundle bundleCate = new Bundle();

                        // Only the category route sets haveBanner. The brand and keyword routes
                        // leave it unset.
                        bundleCate.putBoolean("haveBanner", false);
                        bundleCate.putString("categoryId", url);
                        bundleCate.putString("keyword", "");
                        category.setArguments(bundleCate);
                        ((MainActivity) mContext).switchCenter(category, name);
                        break;
                    case 3:
                        ProductListFragment brandFragment = new ProductListFragment();
                        Bundle brandBundle = new Bundle();

                        // The brand route uses url as brandId and fixes categoryId to "0" and
                        // keyword to empty, the same fixed values the keyword route uses for the
                        // fields it does not take from url.
                        brandBundle.putString("brandId", url);
                        brandBundle.putInt("type", 0);
                        brandBundle.putString("categoryId", "0");
                        brandBundle.putString("keyword", "");
                        brandFragment.setArguments(brandBundle);
                        ((MainActivity) mContext).switchCenter(brandFragment, name);
                        break;
                    case 4:
                        ProductListFragment searchFragment = new ProductListFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("brandId", "0");
                        bundle.putInt("type", 0);
                        bundle.putString("categoryId", "0");
                        bundle.putString("keyword", url);
                        searchFragment.setArguments(bundle);
                        ((MainActivity) mContext).switchCenter(searchFragment, url);
                        break;
                    case 5:
                        Intent html5 = new Intent(mContext, CommonWebAcitvity.class);
                        html5.putExtra("url", url);
                        mContext.startActivity(html5);
                        break;
                    // Taps on banners of any other type are ignored.
                    default:
                        break;

                }
            }
        });

        view.addView(imageLayout);
        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so identity of view and key
        // decides the match.
        return view.equals(object);
    }

    @Override
    public void finishUpdate(View container) {
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view returned by instantiateItem, so it can be cast back and removed
        // directly.
        container.removeView((View) object);
    }

}
