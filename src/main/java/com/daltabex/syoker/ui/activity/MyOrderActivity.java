/*
 * Shows the user's orders in tabs. A ViewPager's adapter builds one OrderListFragment per tab, and
 * a WechatTab strip is bound to the pager. Each fragment gets its status filter in the "type"
 * argument, taken from program_id at the same index as the tab title.
 */
package com.daltabex.syoker.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.external.androidquery.callback.AjaxStatus;
import com.daltabex.beeframework.model.BusinessResponse;
import com.daltabex.syoker.R;
import com.daltabex.syoker.ui.fragment.OrderListFragment;
import com.daltabex.syoker.ui.fragment.TitleBar;
import com.daltabex.syoker.view.WechatTab;

import org.json.JSONException;
import org.json.JSONObject;

public class MyOrderActivity extends BaseActivity implements BusinessResponse{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_order);

		FragmentManager fm = getSupportFragmentManager();
		titleBar = (TitleBar) fm.findFragmentById(R.id.title);
		titleBar.showCenterText("我的订单");
		titleBar.setBackBtn(true);
		
		pager = (ViewPager) findViewById(R.id.pagerFragment);
		tabView = (WechatTab)findViewById(R.id.tabs);
		adapter = new MyPagerAdapter(fm);
		pager.setAdapter(adapter);
		tabView.setViewPager(pager);
	}
	
	@Override
    public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status)
            throws JSONException {
    }
	
	private TitleBar titleBar;
	private WechatTab tabView;
	private MyPagerAdapter adapter;
	ViewPager pager;
	/**
	 * program_title and program_id are parallel arrays and must stay the same length, because
	 * getCount uses only the titles. For example, position 1 shows "未付款" and passes type "0",
	 * while position 0 passes an empty type.
	 */
	String[] program_title = {"全部","未付款","已发货","完成","已取消"};
	String[] program_id = {"", "0","1","3", "-1"};
	private class MyPagerAdapter extends FragmentPagerAdapter{

		public MyPagerAdapter(FragmentManager fm) {
			super(fm);
		}
		@Override
		public CharSequence getPageTitle(int position) {
			return program_title[position];
		}
		@Override
		public int getCount() {
			return program_title.length; 
		}
		@Override
        public int getItemPosition(Object object) {
			// Returning POSITION_NONE reports every page as changed whenever notifyDataSetChanged
			// is called.
			return POSITION_NONE;
		}
		
		@Override
		public Fragment getItem(int position) {
			// Each call builds a fresh fragment. The filter travels in its arguments bundle, not
			// through a constructor.
			OrderListFragment fragment = new OrderListFragment();
			Bundle bundle = new Bundle();
			bundle.putString("type", program_id[position]);
			fragment.setArguments(bundle);
			return fragment;
		}
		
	}
}
