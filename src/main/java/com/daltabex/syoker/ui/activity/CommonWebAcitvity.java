/*
 * Web page screen built on BaseWebViewActivity. The static starters or getStartWebViewActIntent
 * put the extras in the intent. onCreate reads them, finds the views, applies the web settings,
 * shows the title and loads the page. Base-class hooks for title text, cookies, URL overriding and
 * login updates are overridden here as empty methods or fixed answers.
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

/**
 * Shows a web page loaded from the "url" extra. The title bar button only goes back.
 */
public class CommonWebAcitvity extends BaseWebViewActivity implements TitleBar.TitleItemClickLinstener {
    private int flag = -1;
    private String link = "";

    private boolean push_noti = false;

    private Map<String, String> map;
    private RelativeLayout mainLy;
    private View loadingView;
    private Context mContext;
    private PopupWindow sharePopupWin;

    /**
     * These keep their empty defaults unless onCreate reads the share extras.
     */
    private String share_pic_url = "";
    private String share_subject = "";
    private String share_title = "";
    private String redirect_url;
    private boolean showMenu;

    /**
     * Builds the intent without starting it. "pic_url" is added only when non-empty and
     * "push_noti" only when true, so otherwise the activity reads its defaults (false for
     * push_noti).
     */
    public static Intent getStartWebViewActIntent(Context context, boolean push_noti, String url, String pic_url, boolean canShowMenu) {
        Intent intent = new Intent(context, CommonWebAcitvity.class);
        if (!TextUtils.isEmpty(pic_url))
            intent.putExtra("pic_url", pic_url);

        intent.putExtra("url", url);
        intent.putExtra("canShowMenu", canShowMenu);
        if (push_noti)
            intent.putExtra("push_noti", push_noti);

        return intent;
    }

    @Override
    public void disposeTitleBarBtn(int index) {
        onBackPressed();
    }

    private void init() {
        // Must run after setContentView, because it looks up views in jp_webview. bodyView is an
        // inherited field, and loadChange relies on it.
        mainLy = (RelativeLayout) findViewById(R.id.jp_tbinfo_mainLy);
        bodyView = (WebView) findViewById(R.id.jp_tbinfo_body);
        loadingView = findViewById(R.id.loading);
        initBottomBtn();
    }

    /**
     * Empty, so whatever text the base class passes here leaves the title bar unchanged.
     */
    @Override
    protected void setTitleBarText(String text){
    }
    @Override
    protected boolean overrideUrlLoading(WebView view, String url) {
        // Gives the same answer, false, for every URL, with no special cases here.
        return false;
    }

    @Override
    protected void loadChange() {

        // Runs on every load change and hides the page element with id smartAd through injected
        // script. A page without that element fails inside the script, not in Java.
        bodyView.loadUrl("javascript:document.getElementById('smartAd').style.display='none';");

    }

    private void setShareCookie(String link,int flag){
        // createInstance must come before CookieSyncManager.getInstance() below, which throws
        // IllegalStateException if no instance was created.
        CookieSyncManager.createInstance(mContext);

        CookieManager cookieManager = CookieManager.getInstance();

        // Cookies must be accepted for the setCookie call below to store anything.
        cookieManager.setAcceptCookie(true);
        if (cookieManager != null) {
            // Stores the share result for the link, e.g. flag 1 gives "share_result=1;".
            cookieManager.setCookie(link, "share_result=" + flag + ";");
        }
        // Pushes the in-memory cookie to storage so that the WebView can read it.
        CookieSyncManager.getInstance().sync();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void setCookie(String url){
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Calling finish after super makes sure the screen closes, whatever super did.
        this.finish();
    }

    private void getGoodsInfo(String mbId){
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set first because init looks up views in it.
        setContentView(R.layout.jp_webview);
        mContext = this;
        Intent intent = getIntent();
        link = intent.getStringExtra("url");
        // Only the five-argument startWebViewAct puts "flag". Every other entry leaves -1, which
        // is not 0, so the share extras below are read.
        flag = intent.getIntExtra("flag",-1);
        push_noti = intent.getBooleanExtra("push_noti",false);
        init();
        // Runs after init, which assigns bodyView, and before the page is loaded.
        initWebSetting();
        // Only the seven-argument starter sets "title"; with any other starter, showCenterText
        // receives null.
        getTitleBar().showCenterText(intent.getStringExtra("title"));
        loadUrl(link);
        if (flag != 0) {
            // When these extras are absent, share_title and share_pic_url become null, replacing
            // their empty-string defaults.
            share_title = intent.getStringExtra("title");
            share_subject =  intent.getStringExtra("subject");
            share_pic_url = intent.getStringExtra("pic_url");
            // A missing "subject" extra yields null, which concatenates as the text "null" inside
            // the brackets.
            share_subject = "【" + share_subject + "】" + "闪优客专场";
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void updateUIAfterLoginSuccess() {

    }

    private Map<String, String> shareURLParamRequest(String sellerId) {
        // Returns a new empty map on every call, whatever sellerId is.
        return new HashMap<String, String>();
    }

    /**
     * Sets every extra except flag, so onCreate reads title, subject and picture for sharing and
     * shows the title.
     */
    public static void startWebViewAct(Context context, String title, String subject, String picUrl, String url, boolean push_noti, boolean canShowMenu) {
        Intent intent = new Intent(context, CommonWebAcitvity.class);
        intent.putExtra("push_noti",push_noti);
        intent.putExtra("title",title);
        intent.putExtra("subject",subject);
        intent.putExtra("pic_url",picUrl);
        intent.putExtra("url", url);
        intent.putExtra("canShowMenu",canShowMenu);
        context.startActivity(intent);
    }

    /**
     * Sets only push_noti, url and canShowMenu. title and subject therefore read as null: the
     * title bar gets null, and share_subject is built with "null" inside the brackets.
     */
    public static void startWebViewAct(Context context, String link,boolean push_noti, boolean canShowMenu) {
        Intent intent = new Intent(context, CommonWebAcitvity.class);
        intent.putExtra("push_noti",push_noti);
        intent.putExtra("url", link);
        intent.putExtra("canShowMenu",canShowMenu);
        context.startActivity(intent);
    }

    /**
     * The only starter that sets "flag". Pass 0 to skip reading the title, subject and picture
     * extras.
     */
    public static void startWebViewAct(Context context, String link, boolean push_noti, boolean canShowMenu, int flag) {
        Intent intent = new Intent(context, CommonWebAcitvity.class);
        intent.putExtra("push_noti",push_noti);
        intent.putExtra("url", link);
        intent.putExtra("canShowMenu",canShowMenu);
        // For example, flag 1 still makes onCreate read the share extras, and they are all null
        // because this starter does not set them.
        intent.putExtra("flag",flag);
        context.startActivity(intent);
    }
}
