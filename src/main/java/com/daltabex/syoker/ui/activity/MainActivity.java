/*
 * Main screen host. onCreate runs the update check, takes the title bar fragment, shows
 * HomeFragment2 in the content frame, starts the advertise fetch and enables push. Content
 * fragments are swapped through switchCenter, which keeps one fragment per title tag: it hides the
 * current one (mContent), shows or adds the target, then closes the sliding menu. When the
 * advertise reply carries an ad, a popup is built and shown through mHandler. A second back press
 * within two seconds closes the activity.
 */
package com.daltabex.syoker.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;

import com.external.androidquery.callback.AjaxStatus;
import com.daltabex.beeframework.model.BusinessResponse;
import com.daltabex.syoker.R;
import com.daltabex.syoker.model.AdvertiseModel;
import com.daltabex.syoker.ui.fragment.HomeFragment2;
import com.daltabex.syoker.ui.fragment.ProductListFragment;
import com.daltabex.syoker.ui.fragment.TitleBar;
import com.daltabex.syoker.util.STUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengRegistrar;
import com.umeng.update.UmengUpdateAgent;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseMenuActivity implements
		TitleBar.TitleItemClickLinstener, BusinessResponse {
	private Fragment mContent;

	private FragmentManager fm;

	public TitleBar titleBar;
	private AdvertisePopWindow popWindow;

	AdvertiseModel model;

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UmengUpdateAgent.update(this);
		setContentView(R.layout.layout_main);

		init();

		this.switchCenter(HomeFragment2.class, "首页");

		model = new AdvertiseModel(this);
		model.addResponseListener(this);
		model.fetchData();

		PushAgent mPushAgent = PushAgent.getInstance(this);
		mPushAgent.onAppStart();
		mPushAgent.enable();
		String device_token = UmengRegistrar.getRegistrationId(this);
		System.out.println("device_token =" + device_token);
	}

	/**
	 * Shows the popup built in OnMessageResponse, centred on the container view; the message is
	 * sent there only after popWindow has been set.
	 */
	Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			popWindow.showAtLocation((View) findViewById(R.id.container),
					Gravity.CENTER, 0, 0);
		}

	};

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Runs on every resume, so the right search icon and its click are restored each time; it also
	 * reports the page start and the session to Umeng analytics.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		titleBar.setRightIcon(R.drawable.left_menu_search);
		titleBar.setRightTextClickable(true);
		titleBar.setRightBtnVisi(true);
		MobclickAgent.onPageStart("SplashScreen"); // 统计页面
		MobclickAgent.onResume(this); // 统计时长
	}

	private void init() {

		fm = getSupportFragmentManager();
		// 获取顶部TitleBar
		titleBar = (TitleBar) this.fm.findFragmentById(R.id.title);
		titleBar.setTitleLeftImg(true);
	}

	@Override
	public void disposeTitleBarBtn(int buttonId) {
		switch (buttonId) {
		// The left title button opens the sliding menu; both right-side ids open search.
		case R.id.jp_title_back:
			getSlidingMenu().showMenu();
			break;
		case R.id.jp_title_rightLy:
		case R.id.jp_title_right_leftIcon:
			Intent intent = new Intent(this, SearchResultActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	/**
	 * Reuses a fragment already tagged with content, or else adds the one passed in. A newly added
	 * fragment must already carry an arguments Bundle, since the title is written into it. Unlike
	 * the class-based overload, this one puts added fragments on the back stack under the title.
	 */
	public void switchCenter(ProductListFragment fragment, String content) {

		if (content != null) {
			// 展现标题
			titleBar.showCenterText(content);
		}

		// 显示内容
		Fragment tContent = fm.findFragmentByTag(content);

		FragmentTransaction ft = fm.beginTransaction();
		if (tContent == null)
			tContent = fragment;

		if (mContent != null && mContent != tContent) {
			ft.hide(mContent);
		}

		if (tContent.isAdded())
			ft.show(tContent);
		else {

			Bundle bundle = tContent.getArguments();
			bundle.putString("title", content);
			tContent.setArguments(bundle);

			ft.add(R.id.content_frame, tContent, content);
			ft.addToBackStack(content);// 加入回退栈
		}
		// commitAllowingStateLoss lets the switch go through even after the activity has saved its
		// state; the change is then lost if that state is restored.
		ft.commitAllowingStateLoss();
		mContent = tContent;
		getSlidingMenu().showContent(true);

	}

	/**
	 * On a tag miss the class is created through its no-arg constructor. A null title shows the
	 * logo and leaves the fragment untagged. A null or empty title also skips the title argument.
	 */
	public void switchCenter(Class<? extends Fragment> clazz, String content) {
		if (content != null)
			titleBar.showCenterText(content);
		else
			titleBar.showCenterLogo();

		// 显示内容
		Fragment tContent = fm.findFragmentByTag(content);

		FragmentTransaction ft = fm.beginTransaction();
		if (tContent == null)
			try {
				tContent = clazz.newInstance();
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}

		// Hiding rather than removing keeps the previous fragment and its state for a later switch
		// back to its tag.
		if (mContent != null && mContent != tContent)
			ft.hide(mContent);

		if (tContent.isAdded())
			ft.show(tContent);
		else {

			if (content != null && content.length() > 0) {
				Bundle bundle = new Bundle();
				bundle.putString("title", content);
				tContent.setArguments(bundle);
			}

			ft.add(R.id.content_frame, tContent, content);
		}
		ft.commitAllowingStateLoss();
		mContent = tContent;
		getSlidingMenu().showContent(true);

	}

	/**
	 * Window in milliseconds for the double back press; touchTime holds the time of the last press
	 * that showed the hint.
	 */
	long waitTime = 2000;
	long touchTime = 0;

	@Override
	public void onBackPressed() {

		long currentTime = System.currentTimeMillis();
		// touchTime starts at 0, so the first press always shows the hint. After a press at 10000,
		// a press at 11500 is 1500 apart, under 2000, and closes the activity; a press at 12500 is
		// 2500 apart and only shows the hint again.
		if ((currentTime - touchTime) >= waitTime) {
			STUtils.getInstance().showShort("再按一次退出", MainActivity.this);
			touchTime = currentTime;
		} else {
			finish();
		}

	}

	@Override
	public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status)
			throws JSONException {
		// Only a popup-ad reply with a parsed advertise builds the popup, from its url, name and
		// content; showing it is left to mHandler.
		if (url.contains("app=index&act=popupad") && model.advertise != null) {
			popWindow = new AdvertisePopWindow(this, model.advertise.url, model.advertise.name, model.advertise.content);
			mHandler.sendEmptyMessage(0);
		}
	}

}
