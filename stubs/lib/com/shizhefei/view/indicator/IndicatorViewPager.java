/*
 * Stand-in for the ViewPagerIndicator library's IndicatorViewPager, which no registry serves: only
 * the members this app calls. It joins a ScrollIndicatorView to a support ViewPager: the adapter
 * gives both the tab views and the pages, and a page change selects its tab.
 */
package com.shizhefei.view.indicator;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

/**
 * Ties the tabs to the pager only through onPageSelected, so the bar and colours jump once a page
 * settles instead of following the swipe as in the library. Every page is built with a null
 * convertView, where the library may pass a recycled one.
 */
public class IndicatorViewPager {

	private final ScrollIndicatorView indicator;
	private final ViewPager viewPager;

	public IndicatorViewPager(final ScrollIndicatorView indicator, ViewPager viewPager) {
		this.indicator = indicator;
		this.viewPager = viewPager;
		viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				indicator.select(position);
			}
		});
	}

	public void setAdapter(IndicatorPagerAdapter adapter) {
		viewPager.setAdapter(adapter.getPagerAdapter());
		indicator.setTabs(adapter, viewPager);
	}

	public static abstract class IndicatorPagerAdapter {

		public abstract int getCount();

		public abstract View getViewForTab(int position, View convertView, ViewGroup container);

		abstract PagerAdapter getPagerAdapter();
	}

	public static abstract class IndicatorFragmentPagerAdapter extends IndicatorPagerAdapter {

		private final PagerAdapter pagerAdapter;

		public IndicatorFragmentPagerAdapter(FragmentManager fragmentManager) {
			pagerAdapter = new FragmentPagerAdapter(fragmentManager) {
				@Override
				public Fragment getItem(int position) {
					return getFragmentForPage(position);
				}

				@Override
				public int getCount() {
					return IndicatorFragmentPagerAdapter.this.getCount();
				}

				@Override
				public int getItemPosition(Object object) {
					return IndicatorFragmentPagerAdapter.this.getItemPosition(object);
				}
			};
		}

		public abstract Fragment getFragmentForPage(int position);

		public int getItemPosition(Object object) {
			return PagerAdapter.POSITION_UNCHANGED;
		}

		@Override
		PagerAdapter getPagerAdapter() {
			return pagerAdapter;
		}
	}

	public static abstract class IndicatorViewPagerAdapter extends IndicatorPagerAdapter {

		private final PagerAdapter pagerAdapter = new PagerAdapter() {
			@Override
			public int getCount() {
				return IndicatorViewPagerAdapter.this.getCount();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				View page = getViewForPage(position, null, container);
				container.addView(page);
				return page;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		};

		public abstract View getViewForPage(int position, View convertView, ViewGroup container);

		@Override
		PagerAdapter getPagerAdapter() {
			return pagerAdapter;
		}
	}
}
