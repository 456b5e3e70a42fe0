/*
 * Builds a tab strip over a pager of category fragments, with a sliding cursor under the selected
 * tab and two buttons for the user page and favourites. onCreateView inflates the layout, and init
 * computes the tab width, places the cursor, then builds the tabs and the pager from tabList,
 * falling back to four built-in tabs. Selecting a page, by swipe or by tab click, recolours the
 * tabs, scrolls the strip to centre the chosen tab and animates the cursor from its last x
 * position. tabWidth, offset and cursorX feed both the tab layout and the cursor maths, so they
 * must stay in step.
 */
package com.daltabex.syoker.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltabex.syoker.R;
import com.daltabex.syoker.bean.STClassesBean;
import com.daltabex.syoker.ui.activity.FavoriteListActivity;
import com.daltabex.syoker.ui.activity.STMainActivity;
import com.daltabex.syoker.util.STUtils;
import com.daltabex.syoker.view.CustomViewPager;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryFragment extends BaseFragment implements View.OnClickListener {
	private View view;
	/**
	 * 标题栏
	 */
	private TitleBar titleBar;
	/**
	 * 主界面最外层viewpager，tab上的固定标签
	 */
	private CustomViewPager mViewPager;
	private LinearLayout tabLy;
	private HorizontalScrollView horizontalScrollView;
	/**
	 * 是否展示scene左菜单
	 */
	private boolean showMenu;
	private int currentTab;
	private TextView[] tv;
	private ImageView personBtn;
	private ImageView favorBtn;
	private Context mContext;
	private STClassesBean jpClassesBean;
	private ArrayList<Fragment> mFragments;
	private HomeFragmentAdapter fragmentAdapter;
	private ImageView cursor;// 动画图片
	Handler h = new Handler();

	/**
	 * 4 dp in px, set in initImageView; tabs sit tabWidth + 2 * offset apart, matching their 4 dp
	 * side margins.
	 */
	private int offset = 0;// 动画图片偏移量

	/**
	 * Cursor x at the end of its last animation, used as the start of the next one so the cursor
	 * slides from tab to tab.
	 */
	private float cursorX;// 动画图片偏移量

	private int tabWidth;

	private boolean push_noti = false;

	private Handler handler = new Handler();

	private String[] TAB_CONTENT = { "闪优特卖", "闪优品牌", "9块9包邮", "女装折扣" };
	/**
	 * Each entry has a title shown on its tab and a link that the adapter checks against the tab's
	 * position number.
	 */
	private List<Map<String, String>> tabList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		view = inflater.inflate(R.layout.jp_list_banner, null);
		init();
		return view;
	}

	/**
	 * 设置切页
	 */
	private void setTabAndPager() {
		horizontalScrollView.setVisibility(View.VISIBLE);
		// 如果获取不到标签就用默认的4个标签
		boolean isTabListEmpty = STUtils.getInstance().isEmpty(tabList);
		// Defaults are built only when no tabs were loaded; initDynamicUI and the adapter both
		// read tabList.
		if (isTabListEmpty) {
			initTabList();
		}
		initDynamicUI(tabList.size());

		mViewPager = (CustomViewPager) view.findViewById(R.id.pager);
		fragmentAdapter = new HomeFragmentAdapter(getChildFragmentManager());

		mViewPager.setAdapter(fragmentAdapter);
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(final int position) {

				setTabSelect(position);
				setViewSelect(position);
				currentTab = position;
				setCanSliding();
				handler.post(new Runnable() {

					@Override
					public void run() {

						// Centres the tab on screen: e.g. tabWidth 240, screen 1080 and position 2
						// give 240 * 3 + 120 - 540 = 300.
						horizontalScrollView.smoothScrollTo((tabWidth)
								* (position + 1) + (tabWidth) / 2
								- STUtils.getInstance().getWidth(mContext) / 2,
								0);

						// The target is the left edge of the chosen tab: 4 dp plus offset plus one
						// tab spacing per position; with 12 px for 4 dp and tabWidth 240, position
						// 2 gives 12 + 12 + 2 * 264 = 552.
						TranslateAnimation animation = new TranslateAnimation(
								cursorX,
								STUtils.getInstance().dip2px(mContext, 4)
										+ offset
										+ position
										* (tabWidth + offset * 2), 0, 0);// 平移动画
						try {
							animation.setFillAfter(true);// 动画终止时停留在最后一帧，不然会回到没有执行前的状态
							animation.setDuration(300);// 动画持续时间0.3秒
							cursor.startAnimation(animation);// 是用ImageView来显示动画的
							// 记录上一次偏移量

							cursorX = STUtils.getInstance().dip2px(mContext, 4)
									+ offset
									+ position
									* (tabWidth + offset * 2);
						} catch (NullPointerException e) {
						}

					}
				});
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});
		// Keeps every page alive instead of recreating pages as they move off screen.
		mViewPager.setOffscreenPageLimit(tabList.size());

	}

	/**
	 * 初始化tab菜单栏
	 */
	private void initTabList() {

		// Links run from 1 to 4, which is what HomeFragmentAdapter expects at positions 0 to 3.
		tabList = new ArrayList<Map<String, String>>();
		for (int i = 0; i < TAB_CONTENT.length; i++) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("title", TAB_CONTENT[i]);
			map.put("link", String.valueOf(i + 1));
			tabList.add(map);
		}
	}

	private void init() {
		mContext = getActivity();
		titleBar = ((STMainActivity) mContext).titleBar;

		// Four tabs share the screen width less 40 dp, e.g. (1080 - 120) / 4 = 240 px.
		tabWidth = (STUtils.getInstance().getWidth(mContext) - STUtils
				.getInstance().dip2px(mContext, 40)) / 4;
		tabLy = (LinearLayout) view.findViewById(R.id.jp_main_tab);
		horizontalScrollView = (HorizontalScrollView) view
				.findViewById(R.id.jp_horizontal_scrollview);
		// Stays hidden until setTabAndPager has built the tabs.
		horizontalScrollView.setVisibility(View.GONE);
		cursor = (ImageView) view.findViewById(R.id.jp_main_cursor);
		// Needs tabWidth already set, since the cursor is sized to one tab.
		initImageView();
		personBtn = (ImageView) view.findViewById(R.id.jp_main_person);
		personBtn.setOnClickListener(this);
		favorBtn = (ImageView) view.findViewById(R.id.jp_main_favor);
		favorBtn.setOnClickListener(this);
		setTabAndPager();

	}

	private void initImageView() {
		offset = STUtils.getInstance().dip2px(mContext, 4);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cursor
				.getLayoutParams();
		params.width = tabWidth;
		cursor.setLayoutParams(params);
		// The cursor starts two offsets, or 8dp, from the left, where onPageSelected puts tab 0.
		cursorX = offset * 2;
		TranslateAnimation animation = new TranslateAnimation(0, cursorX, 0, 0);// 平移动画
		animation.setFillAfter(true);// 动画终止时停留在最后一帧，不然会回到没有执行前的状态
		animation.setDuration(300);// 动画持续时间0.3秒
		cursor.startAnimation(animation);// 是用ImageView来显示动画的
	}

	public void initDynamicUI(final int length) {

		tabLy.removeAllViews();
		horizontalScrollView.setVisibility(View.VISIBLE);
		tv = new TextView[length];
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				tabWidth, LinearLayout.LayoutParams.MATCH_PARENT);
		params.leftMargin = STUtils.getInstance().dip2px(mContext, 4);
		params.rightMargin = STUtils.getInstance().dip2px(mContext, 4);
		for (int i = 0; i < length; i++) {
			tv[i] = new TextView(mContext);
			tv[i].setTextSize(13);
			tv[i].setTag(i);
			tv[i].setTextColor(getResources().getColor(R.color.favor_title_nor));
			tv[i].setText(tabList.get(i).get("title"));
			tv[i].setGravity(Gravity.CENTER);
			tv[i].setLayoutParams(params);
			// The click reads its index from the view's tag; a page switch then fires
			// onPageSelected, which recolours all tabs.
			tv[i].setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					int j = (Integer) v.getTag();
					tv[j].setTextColor(getResources().getColor(
							R.color.common_orange));
					setViewSelect(j);
				}
			});
			tabLy.addView(tv[i], i);

		}
	}

	private void setViewSelect(int j) {

		// Clicking the tab already shown only fetches its fragment and keeps the page; any other
		// index moves the pager, which then calls onPageSelected.
		if (j == currentTab) {
			fragmentAdapter.getItem(j);
		} else {
			mViewPager.setCurrentItem(j);
		}
	}

	private void setTabSelect(int j) {
		// All tabs go back to the normal colour first, so only tab j stays highlighted.
		resetTabBack(tv);
		tv[j].setTextColor(getResources().getColor(R.color.theme_color));
		tv[j].setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
	}

	private void resetTabBack(TextView[] tv) {
		for (int i = 0; i < tv.length; i++) {
			tv[i].setTextColor(getResources().getColor(R.color.favor_title_nor));
		}
	}

	private void setCanSliding() {
		// In margin mode the sliding menu opens only from a drag at the screen edge.
		if (currentTab == 0) {
			((STMainActivity) mContext).getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
		} else {
			((STMainActivity) mContext).getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jp_main_person:
			((STMainActivity) mContext).switchCenter(UserFragment.class, "个人中心");
			break;

		case R.id.jp_main_favor:
			Intent favor = new Intent(mContext, FavoriteListActivity.class);
			startActivity(favor);
			break;
		default:
			break;
		}
	}

	/**
	 * Builds the page list once from tabList, so tabList needs at least four entries; a page is
	 * added only where entry i has link i + 1, so getCount can be less than four. Each
	 * construction replaces the outer mFragments list.
	 */
	class HomeFragmentAdapter extends FragmentStatePagerAdapter {
		public HomeFragmentAdapter(FragmentManager fm) {
			super(fm);
			mFragments = new ArrayList<Fragment>();

			if ("1".equals(tabList.get(0).get("link"))) {

				mFragments.add(new BlankFragment());
			}
			if ("2".equals(tabList.get(1).get("link"))) {
				mFragments.add(new BrandFragment());
			}
			if ("3".equals(tabList.get(2).get("link"))) {

				mFragments.add(new BlankFragment());
			}
			if ("4".equals(tabList.get(3).get("link"))) {
				mFragments.add(new BlankFragment());
			}

		}

		@Override
		public Fragment getItem(int position) {
			// Returns a prebuilt instance rather than a new fragment, so the pager reuses the same
			// objects.
			return mFragments.get(position);

		}

		@Override
		public int getCount() {
			return mFragments.size();
		}

	}

}
