/*
 * Builds a scrolling tab strip over a view pager whose tabs come from the server. onCreateView
 * styles the indicator and asks TabListModel for the tab list. The pager stays empty until a reply
 * reaches OnMessageResponse, which attaches a MyAdapter. MyAdapter reads tabListModel.data for the
 * tab count, each tab's label and each page's fragment, so that data must be loaded before the
 * adapter is set.
 */
package com.daltabex.syoker.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.external.androidquery.callback.AjaxStatus;
import com.daltabex.beeframework.model.BusinessResponse;
import com.daltabex.syoker.R;
import com.daltabex.syoker.model.TabListModel;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment2 extends BaseFragment implements BusinessResponse {

    ViewPager viewPager;
    ScrollIndicatorView indicator;
    private IndicatorViewPager indicatorViewPager;
    private TabListModel tabListModel;
    /**
     * Kept from onCreateView so MyAdapter can inflate tab views later.
     */
    private LayoutInflater inflate;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, null);
        inflate = inflater;
         viewPager = (ViewPager) view.findViewById(R.id.moretab_viewPager);
         indicator = (ScrollIndicatorView) view.findViewById(R.id.moretab_indicator);
        // A red bar with a height of 5 marks the current tab.
        indicator.setScrollBar(new ColorBar(getActivity(), Color.RED, 5));
        int selectColorId = R.color.red;
        int unSelectColorId = R.color.font_black;
        // During swipes the tab text shifts between red for the selected tab and black for the
        // others.
        indicator.setOnTransitionListener(new OnTransitionTextListener().setColorId(getActivity(), selectColorId, unSelectColorId));
        // Keeps up to three pages on each side of the current one alive, so their fragments are
        // not rebuilt on nearby swipes.
        viewPager.setOffscreenPageLimit(3);

        tabListModel = new TabListModel(context);
        // Registered before the fetch so the reply comes back to this fragment.
        tabListModel.addResponseListener(this);
        tabListModel.fetchTabListData();

        return view;
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status) throws JSONException {
        if (url.contains("app=index&act=tabs")){

        }

        // A new IndicatorViewPager and adapter are built on every reply, whatever its URL, so the
        // tabs match tabListModel.data as it stands at that moment.
        indicatorViewPager = new IndicatorViewPager(indicator, viewPager);

        indicatorViewPager.setAdapter(new MyAdapter(getChildFragmentManager()));

    }

    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        public MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            // One tab per entry the model loaded.
            return tabListModel.data.size();
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                // A recycled tab view is reused, and only a missing one is inflated from tab_top.
                convertView = inflate.inflate(R.layout.tab_top, container, false);
            }
            // This cast requires tab_top's root view to be a TextView.
            TextView textView = (TextView) convertView;
            textView.setText(tabListModel.data.get(position).name);

            // Each tab starts gray, with padding of 20 on the left and right and none above or
            // below.
            textView.setTextColor(getResources().getColor(R.color.font_gray));
            textView.setPadding(20,0,20,0);

            return convertView;
        }


        @Override
        public Fragment getFragmentForPage(int position) {

            Fragment fragement = null;
            // A brand flag of 1 shows the brand list; any other value shows a product list set up
            // from the tab's type and category.
            if (tabListModel.data.get(position).brand == 1){
                fragement = new BrandFragment();
            }else{
                // Only the first page gets a banner; the two branches differ in nothing else.
                if (position == 0){
                    ProductListFragment fragment = new ProductListFragment();
                    fragement = fragment;
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", tabListModel.data.get(position).type);
                    bundle.putBoolean("haveBanner", true);
                    bundle.putString("keyword", "");
                    bundle.putString("categoryId",tabListModel.data.get(position).categoryId);
                    // The brand flag is passed as text, so a tab with brand 0 sends "0".
                    bundle.putString("brandId",tabListModel.data.get(position).brand+"");
                    fragment.setArguments(bundle);
                }else{
                    ProductListFragment fragment = new ProductListFragment();
                    fragement = fragment;
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", tabListModel.data.get(position).type);
                    bundle.putBoolean("haveBanner", false);
                    bundle.putString("keyword", "");
                    bundle.putString("categoryId",tabListModel.data.get(position).categoryId);
                    bundle.putString("brandId",tabListModel.data.get(position).brand+"");
                    fragment.setArguments(bundle);
                }
            }
            return fragement;
        }
        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as changed when its data is
            // refreshed, so pages are rebuilt rather than kept.
            return PagerAdapter.POSITION_NONE;
        }

    }
}
