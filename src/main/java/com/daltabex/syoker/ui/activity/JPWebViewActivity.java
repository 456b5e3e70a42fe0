/*
 * Shows a web page in the base web view activity and offers static helpers that pack the launch
 * extras: url, flag, push_noti, canShowMenu and the share title, subject and picture. onCreate
 * reads these extras, finds the views and sets up the web settings. The base class's hooks are
 * overridden so that every finished load hides the element with id smartAd, and any title bar item
 * acts as back.
 */
package com.daltabex.syoker.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.daltabex.syoker.R;
import com.daltabex.syoker.ui.fragment.TitleBar;

import java.util.HashMap;
import java.util.Map;

public class JPWebViewActivity extends BaseWebViewActivity implements
		TitleBar.TitleItemClickLinstener {
	private View loadingView;
	private int flag = -1;
	private Context mContext;
	private RelativeLayout mainLy;
	private String link = "";
	private boolean push_noti = false;
	private PopupWindow sharePopupWin;
	private Map<String, String> map;
	private boolean showMenu;
	private String share_pic_url = "";
	private String share_subject = "";
	private String share_title = "";
	private String redirect_url;

	/**
	 * Returns the intent without starting it; pic_url is added only when non-empty and push_noti
	 * only when true, so a missing push_noti reads back as false.
	 */
	public static Intent getStartWebViewActIntent(Context context,
			boolean pushNoti, String url, String picUrl, boolean canShowMenu) {
		Intent intent = new Intent(context, JPWebViewActivity.class);
		if (!TextUtils.isEmpty(picUrl)) {
			intent.putExtra("pic_url", picUrl);
		}
		intent.putExtra("url", url);
		intent.putExtra("canShowMenu", canShowMenu);
		if (pushNoti) {
			intent.putExtra("push_noti", pushNoti);
		}
		return intent;
	}

	public static void startWebViewAct(Context context, String url,
			boolean pushNoti, boolean canShowMenu) {
		Intent intent = new Intent(context, JPWebViewActivity.class);
		intent.putExtra("push_noti", pushNoti);
		intent.putExtra("url", url);
		intent.putExtra("canShowMenu", canShowMenu);
		context.startActivity(intent);
	}

	/**
	 * Only this helper sets "flag"; the others leave it out, so onCreate sees -1.
	 */
	public static void startWebViewAct(Context context, String url,
			boolean pushNoti, boolean canShowMenu, int flag) {
		Intent intent = new Intent(context, JPWebViewActivity.class);
		intent.putExtra("push_noti", pushNoti);
		intent.putExtra("url", url);
		intent.putExtra("canShowMenu", canShowMenu);
		intent.putExtra("flag", flag);
		context.startActivity(intent);
	}

	public static void startWebViewAct(Context context, String title,
			String subject, String picUrl, String url, boolean pushNoti,
			boolean canShowMenu) {
		Intent intent = new Intent(context, JPWebViewActivity.class);
		intent.putExtra("push_noti", pushNoti);
		intent.putExtra("title", title);
		intent.putExtra("subject", subject);
		intent.putExtra("pic_url", picUrl);
		intent.putExtra("url", url);
		intent.putExtra("canShowMenu", canShowMenu);
		context.startActivity(intent);
	}

	private void getGoodsInfo(final String goodsId) {
	}

	private void init() {
		mainLy = (RelativeLayout) findViewById(R.id.jp_tbinfo_mainLy);
		bodyView = (WebView) findViewById(R.id.jp_tbinfo_body);
		loadingView = findViewById(R.id.loading);
		initBottomBtn();
	}

	@Override
	protected void loadChange() {
		// Runs JavaScript in the loaded page to hide the element with id smartAd.
		bodyView.loadUrl("javascript:document.getElementById('smartAd').style.display='none';");
	}

	@Override
	protected void setTitleBarText(String str) {
	}

	/**
	 * Sets a share_result cookie for the given URL, e.g. a result of 1 gives "share_result=1;",
	 * and sync then flushes the cookie store. CookieSyncManager.createInstance has to run before
	 * getInstance.
	 */
	private void setShareCookie(final String url, int result) {
		CookieSyncManager.createInstance(mContext);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		if (cookieManager != null) {
			String value = "share_result=" + result + ";";
			cookieManager.setCookie(url, value);
		}
		CookieSyncManager.getInstance().sync();
	}

	private Map<String, String> shareURLParamRequest(String url) {
		return new HashMap<String, String>();
	}

	@Override
	protected void setCookie(String url) {
	}

	@Override
	protected void updateUIAfterLoginSuccess() {

	}

	@Override
	protected boolean overrideUrlLoading(WebView view, final String url) {
		return false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.jp_webview);
		mContext = this;
		Intent intent = getIntent();
		link = intent.getStringExtra("url");
		flag = intent.getIntExtra("flag", -1);
		push_noti = intent.getBooleanExtra("push_noti", false);
		init();
		initWebSetting();
		// Any flag other than 0, including the default -1, reads the share extras; the subject is
		// wrapped in the bracketed suffix template, so a missing subject becomes the text "null"
		// inside it.
		if (flag != 0) {
			share_title = intent.getStringExtra("title");
			share_subject = intent.getStringExtra("subject");
			share_pic_url = intent.getStringExtra("pic_url");
			share_subject = "【" + share_subject + "】闪优客专场";
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Every title bar item is treated as a back press.
	 */
	@Override
	public void disposeTitleBarBtn(int itemId) {
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
}
