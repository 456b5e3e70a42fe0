/*
 * Lists points-store orders on a ViewPager with one page per order status. Each page is a
 * JifenOrderListFragment, which learns its status from a "type" argument. WechatTab shows the page
 * titles as tabs.
 */
package com.daltabex.syoker.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.daltabex.syoker.R;
import com.daltabex.syoker.ui.fragment.JifenOrderListFragment;
import com.daltabex.syoker.view.WechatTab;

/**
 * 积分订单：每个状态一个标签页，各为一个 JifenOrderListFragment，同 MyOrderActivity
 */
public class JifenOrderActivity extends BaseActivity {

	/**
	 * Tab titles. Position i pairs with program_id[i], so both arrays must keep the same length
	 * and order.
	 */
	String[] program_title = {"全部","未付款","已发货","完成","已取消"};
	/**
	 * Status codes sent as "type". The first entry is empty, for the tab that lists every order.
	 */
	String[] program_id = {"", "0","1","3", "-1"};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_order);
		getTitleBar().showCenterText("积分订单");
		getTitleBar().setBackBtn(true);
		ViewPager pager = (ViewPager) findViewById(R.id.pagerFragment);
		pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public CharSequence getPageTitle(int position) {
				return program_title[position];
			}

			@Override
			public int getCount() {
				return program_title.length;
			}

			@Override
			public Fragment getItem(int position) {
				JifenOrderListFragment fragment = new JifenOrderListFragment();
				Bundle bundle = new Bundle();
				// The status goes into the arguments bundle, which the fragment manager keeps when
				// it recreates the fragment.
				bundle.putString("type", program_id[position]);
				fragment.setArguments(bundle);
				return fragment;
			}
		});
		((WechatTab) findViewById(R.id.tabs)).setViewPager(pager);
	}
}
