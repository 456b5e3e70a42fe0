/*
 * Builds a home screen of four swipeable product pages under a horizontally scrolling row of tab
 * labels with a sliding cursor image. onCreateView inflates the layout, then init measures the tab
 * width, sizes the cursor, wires the two header buttons and calls setTabAndPager. setTabAndPager
 * fills tabList, creates one label per entry and attaches a pager whose adapter builds one child
 * fragment per entry. Swiping and tapping a label both end in onPageSelected, which recolors the
 * labels, records currentTab, scrolls the tab strip and animates the cursor from cursorX to the
 * new tab. Because tabList, tv, mFragments, tabWidth, offset and cursorX are shared across these
 * steps, the order of calls in init must hold.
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
import com.daltabex.syoker.ui.activity.MemberCenterAcitivity;
import com.daltabex.syoker.ui.activity.STMainActivity;
import com.daltabex.syoker.util.STUtils;
import com.daltabex.syoker.view.CustomViewPager;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends BaseFragment implements View.OnClickListener{

	private Context mContext;
	private LinearLayout tabLy;
	private HorizontalScrollView horizontalScrollView;
	private ImageView cursor;
	private TextView tv[];
	private CustomViewPager mViewPager;
	private List<Map<String, String>> tabList;
	private ImageView personBtn;
	private ImageView favorBtn;
	private ArrayList<Fragment> mFragments;
	private HomeFragmentAdapter fragmentAdapter;
	/**
	 * Index of the page last reported by onPageSelected; setViewSelect compares a tapped index
	 * against it to decide whether the pager must move.
	 */
	private int currentTab;
	Handler h = new Handler();
	/**
	 * Gap in pixels (dip2px of 4) on each side of a tab; initImageView sets it, and every cursor
	 * position calculation reads it.
	 */
	private int offset = 0;
	private STClassesBean jpClassesBean;
	/**
	 * Width of one tab label and of the cursor: the screen width minus 40 dp, split four ways.
	 */
	private int tabWidth;
	/**
	 * Current x of the cursor, used as the start of the next TranslateAnimation so each slide
	 * continues from where the last one ended.
	 */
	private float cursorX;
	private boolean push_noti = false;
	private String title;
	private boolean showMenu;
	private View view;
	private Handler handler = new Handler();
	/**
	 * Tab titles; initTabList gives entry i the link value i+1, which the adapter checks.
	 */
	private String[] TAB_CONTENT = new String[] { "9.9包邮", "19.9包邮", "闪优特卖", "闪优品牌"};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@Override
	public void onResume() {
		super.onResume();
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// view must be assigned before init, since every lookup there goes through it.
		view = inflater.inflate(R.layout.jp_main, null);
		init();
		return view;
	}

	private void setTabAndPager() {
		horizontalScrollView.setVisibility(View.VISIBLE);
		// tabList is only built when it is empty, so a list this instance already holds keeps its
		// entries.
		boolean isTabListEmpty = STUtils.getInstance().isEmpty(tabList);
		if (isTabListEmpty) {
			initTabList();
		}
		// Labels are created before the pager, since onPageSelected indexes tv by page position.
		this.initDynamicUI(tabList.size());
		mViewPager = (CustomViewPager) view.findViewById(R.id.pager);
		// The child fragment manager ties the pages to this fragment rather than to the activity.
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
								// Centres the chosen tab on screen. The tab's centre is
								// tabWidth*(position+1)+tabWidth/2, and half the screen width is
								// subtracted from it; with tabWidth 240, a screen of 1080 and
								// position 2 this gives 720+120-540 = 300.
								horizontalScrollView
										.smoothScrollTo(
												tabWidth * (position+1)
														+ tabWidth / 2
														- STUtils.getInstance().getWidth(mContext)
														/ 2, 0);
								// The target x is dip2px(4)+offset plus one tab-plus-two-gaps step
								// per position; with offset 12 and tabWidth 240, position 2 lands
								// at 12+12+2*264 = 552.
								TranslateAnimation ta1 = new TranslateAnimation(
										cursorX,
												STUtils.getInstance().dip2px(mContext, 4) + offset
														+ position
														* (tabWidth + offset * 2), 0.0f, 0.0f);
								try {
									// FillAfter keeps the cursor drawn at the animation's end,
									// because a TranslateAnimation does not move the view's real
									// position.
									ta1.setFillAfter(true);
									ta1.setDuration(300);
									cursor.startAnimation(ta1);
									// Stores the same target so that the next animation starts
									// from here.
									cursorX = STUtils.getInstance().dip2px(mContext, 4) + offset
											+ position
											* (tabWidth + offset * 2);
								} catch (NullPointerException nu) {
									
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
		// A limit equal to the tab count keeps every page alive off screen, so swiping back does
		// not rebuild a page.
		mViewPager.setOffscreenPageLimit(tabList.size());

	}

	private void initTabList() {
		tabList = new ArrayList<Map<String, String>>();

		for (int i = 0; i < TAB_CONTENT.length; i++) {
			// 将数据保存在 Map 里面
			Map<String, String> map = new HashMap<String, String>();
			map.put("title", TAB_CONTENT[i]);
			// link is the 1-based position as a string; HomeFragmentAdapter adds a page only when
			// entries 0 to 3 carry "1" to "4".
			map.put("link", String.valueOf(i+1));
			tabList.add(map);
		}
	}
	
	
	private void init() {
		mContext = getActivity();
		// Example: a getWidth of 1080 and a dip2px(mContext, 40) of 120 give (1080-120)/4 = 240
		// per tab.
		tabWidth = (STUtils.getInstance().getWidth(mContext) - STUtils.getInstance().dip2px(mContext, 40)) / 4;
		tabLy = (LinearLayout) view.findViewById(R.id.jp_main_tab);
		horizontalScrollView = (HorizontalScrollView) view.findViewById(R.id.jp_horizontal_scrollview);
		// The strip stays hidden until setTabAndPager shows it at the end of init.
		horizontalScrollView.setVisibility(View.GONE);
		cursor = (ImageView) view.findViewById(R.id.jp_main_cursor);
		// This call must follow the tabWidth assignment, since the cursor takes that width.
		initImageView();
		personBtn = (ImageView) view.findViewById(R.id.jp_main_person);
		personBtn.setOnClickListener(this);
		favorBtn = (ImageView) view.findViewById(R.id.jp_main_favor);
		favorBtn.setOnClickListener(this);
		setTabAndPager();
	}

	private void initImageView() {
		// offset must be set here, before any onPageSelected reads it.
		offset = STUtils.getInstance().dip2px(mContext, 4);
		RelativeLayout.LayoutParams pullParams = (RelativeLayout.LayoutParams) cursor
				.getLayoutParams();
		pullParams.width = tabWidth;
		cursor.setLayoutParams(pullParams);
		// Starting cursor position is two offsets from the left, where onPageSelected puts tab 0.
		cursorX = offset * 2;
		TranslateAnimation ta = new TranslateAnimation(0f, cursorX, 0.0f, 0.0f);
		ta.setFillAfter(true);
		ta.setDuration(300);
		cursor.startAnimation(ta);
	}

	public void initDynamicUI(int count) {
		// Removing the old labels first lets this method run again without duplicating tabs.
		tabLy.removeAllViews();
		horizontalScrollView.setVisibility(View.VISIBLE);
		tv = new TextView[count];
		// One params object is shared by every label: tabWidth wide, with 4 dp margins on each
		// side.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(tabWidth, LinearLayout.LayoutParams.MATCH_PARENT);
		params.leftMargin = STUtils.getInstance().dip2px(mContext, 4);
		params.rightMargin = STUtils.getInstance().dip2px(mContext, 4);
		
		for (int i = 0; i < count; i++) {
			tv[i] = new TextView(mContext);
			tv[i].setTextSize(13);
			// The tag carries the index so the shared click handler knows which label was tapped.
			tv[i].setTag(i);
			tv[i].setTextColor(getResources().getColor(R.color.favor_title_nor));
			tv[i].setText(tabList.get(i).get("title"));
			tv[i].setGravity(Gravity.CENTER);
			tv[i].setLayoutParams(params);
			tv[i].setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					// The tapped label turns orange at once; if the tap changes the page,
					// onPageSelected then resets all labels and applies the theme color to the
					// chosen one.
					int tmpIndex = (Integer) view.getTag();
					tv[tmpIndex].setTextColor(getResources().getColor(R.color.common_orange));
					setViewSelect(tmpIndex);
				}
			});
			tabLy.addView(tv[i], i);
		}
	}

	private void setViewSelect(int position) {
		// Tapping the label of the page already shown only asks the adapter for that fragment; any
		// other index moves the pager, which fires onPageSelected.
		if (position == currentTab) {
			fragmentAdapter.getItem(position);
		} else {
			mViewPager.setCurrentItem(position);
		}
	}

	private void setTabSelect(int position) {
		
		// All labels go back to the normal color before the chosen one is highlighted, so exactly
		// one label stands out.
		resetTabBack(tv);
		tv[position].setTextColor(getResources().getColor(R.color.theme_color));
		tv[position].setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
	}

	private void resetTabBack(TextView[] tabViews) {
		for (int i = 0; i < tabViews.length; i++) {
			tabViews[i].setTextColor(getResources().getColor(R.color.favor_title_nor));
		}
	}

	private void setCanSliding() {
		// The cast requires the host activity to be STMainActivity; any other host throws
		// ClassCastException.
		if (currentTab == 0) {
			((STMainActivity) mContext).getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
		} else {
			((STMainActivity) mContext).getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
		}
	}

	/**
	 * Pages are kept in the outer mFragments list, which getCount and getItem read directly.
	 */
	class HomeFragmentAdapter extends FragmentStatePagerAdapter {

		public HomeFragmentAdapter(FragmentManager fm) {
			super(fm);
			// The constructor reads tabList entries 0 to 3, so tabList needs at least four entries
			// before the adapter is created.
			mFragments = new ArrayList<Fragment>();
             // Each of the first three pages is an STProductListFragment configured by its bundle:
             // type is passed on to the goods request, haveBanner adds a banner header, and
             // keyword is empty. Only the first page has a banner.
             if("1".equals(tabList.get(0).get("link"))){
            	 STProductListFragment specailProductList = new STProductListFragment();
 				Bundle bundle = new Bundle();
 				bundle.putInt("type", 3);
 				bundle.putBoolean("haveBanner", true);  
 				bundle.putString("keyword", "");
 				specailProductList.setArguments(bundle);
 				mFragments.add(specailProductList);
             }
             
             if("2".equals(tabList.get(1).get("link"))){
            	 STProductListFragment nineFragment = new STProductListFragment();
 				Bundle bundle = new Bundle();
 				bundle.putInt("type", 2);
 				bundle.putBoolean("haveBanner", false);  
 				bundle.putString("keyword", "");
 				nineFragment.setArguments(bundle);
				mFragments.add(nineFragment);
             }
             
        	 if("3".equals(tabList.get(2).get("link"))){
        		 STProductListFragment wemenDiscount = new STProductListFragment();
  				Bundle bundle = new Bundle();
  				bundle.putInt("type", 1);
  				bundle.putBoolean("haveBanner", false);  
  				bundle.putString("keyword", "");
  				wemenDiscount.setArguments(bundle);
  				mFragments.add(wemenDiscount);
			 }
             
        	 if("4".equals(tabList.get(3).get("link"))){
				// The fourth page is a BrandFragment created without arguments.
				mFragments.add(new BrandFragment());
			 }
			
		}

		@Override
		public int getCount() {
			return mFragments.size();
		}

		@Override
		public Fragment getItem(int postion) {
			return mFragments.get(postion);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		// Both header buttons hide the title bar's right button on STMainActivity before opening
		// their own screen.
		case R.id.jp_main_favor:
			((STMainActivity) mContext).titleBar.setRightBtnVisi(false);//收藏后titlebar右边按钮消失
			Intent favoriteIntent = new Intent(mContext, FavoriteListActivity.class);
			startActivity(favoriteIntent);
			break;

		case R.id.jp_main_person:
			((STMainActivity) mContext).titleBar.setRightBtnVisi(false);//点头像后titlebar右边按钮消失
			Intent memberIntent = new Intent(mContext, MemberCenterAcitivity.class);
			startActivity(memberIntent);
			break;

		default:
			break;
		}
	}
	
}
