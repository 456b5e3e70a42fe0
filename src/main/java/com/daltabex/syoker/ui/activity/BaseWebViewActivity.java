/*
 * Abstract base for screens that show a page in bodyView, a WebView the subclass must assign
 * before calling initWebSetting or loadUrl. initWebSetting enables JavaScript and DOM storage and
 * installs two inner clients. These pass page start, page finish, title and URL-loading events to
 * protected hooks, all empty here, for subclasses to fill in. Downloads and links with a non-http
 * scheme are handed to other apps through ACTION_VIEW. onDestroy strips, detaches and destroys the
 * WebView.
 */
package com.daltabex.syoker.ui.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.daltabex.syoker.util.STUtils;

public abstract class BaseWebViewActivity extends BaseActivity {
    protected WebView bodyView;
    private boolean isErrer = false;
    /**
     * Hides BaseActivity's protected mContext. Both end up as this: the parent's in super.onCreate
     * and this one right after it.
     */
    private Context mContext;

    private void invokeFragmentManagerNoteStateNotSaved() {
    }

    protected void freshBtnState(boolean isEnableGoBack) {
    }

    protected void initBottomBtn() {
    }

    /**
     * Every setting is reached through bodyView, so this throws NullPointerException if a subclass
     * calls it before assigning the WebView. The download listener is installed last, by
     * setDownloadListener.
     */
    @TargetApi(11)
    protected void initWebSetting() {
        bodyView.getSettings().setJavaScriptEnabled(true);
        bodyView.getSettings().setSupportMultipleWindows(false);
        bodyView.getSettings().setDefaultTextEncodingName("UTF-8");
        bodyView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        bodyView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        bodyView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        bodyView.getSettings().setBlockNetworkImage(false);
        bodyView.getSettings().setDomStorageEnabled(true);
        bodyView.getSettings().setDatabaseEnabled(true);
        bodyView.getSettings().setAppCacheEnabled(false);
        bodyView.requestFocus();
        bodyView.setWebViewClient(new MyWebViewClient());
        bodyView.setWebChromeClient(new MyWebChromeClient());
        setDownloadListener();
    }

    /**
     * @Description: 是否其他的协议
     */
    protected boolean isOtherSchema(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if ((scheme != null) && !scheme.contains("http")) {
            return true;
        }

        return false;
    }

    protected void loadChange() {
    }

    protected void loadUrl(String url) {
        // The error flag is cleared before the checks, so even a rejected call resets it.
        this.isErrer = false;
        // A null or empty url only shows a toast. The WebView keeps its current page and
        // visibility.
        if ((url == null) || (url.equals(""))) {
            STUtils.getInstance().showShort("加载错误，请退出后重试！", mContext);
            return;
        }
        if (bodyView == null) {
            STUtils.getInstance().showShort("加载错误，请退出后重试！", mContext);
            return;
        }
        bodyView.setVisibility(View.VISIBLE);
        bodyView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // BaseActivity's onBackPressed already calls finish, so stopLoading runs on an activity
        // that is closing.
        super.onBackPressed();
        if (bodyView != null)
            bodyView.stopLoading();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Child views are removed and history and cache cleared first. The WebView is then taken
        // out of its parent, and destroy comes last, once it is no longer in the view tree.
        // clearCache(true) also deletes the disk cache files.
        if (bodyView != null) {
            bodyView.removeAllViews();
            bodyView.cancelLongPress();
            bodyView.clearHistory();
            bodyView.clearCache(true);
            ViewGroup parent = (ViewGroup) bodyView.getParent();
            if (parent != null)
                parent.removeView(bodyView);
            bodyView.destroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        invokeFragmentManagerNoteStateNotSaved();
    }

    /**
     * @Description: 覆盖协议，执行操作
     */
    protected boolean overrideUrlLoading(WebView view, String url) {
        // Returning true tells shouldOverrideUrlLoading that the subclass has handled the URL. The
        // default false lets the scheme check run.
        return false;
    }

    protected void pageFinished(WebView view, String url) {
    }

    protected void pageStarted(WebView view, String url, Bitmap favicon) {
    }

    protected void setCookie(String url) {
    }

    protected void setDownloadListener() {
        bodyView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                    long contentLength) {
                try {
                    // Any download is handed to an app that can view the URL. If no app can, the
                    // exception is swallowed and the tap does nothing.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);

                } catch (Exception e) {
                }
            }
        });
    }

    protected void setTitleBarText(String title) {
    }

    protected void toTAOBAOBtn() {
    }

    protected void setToTBTextVisible(boolean visible) {
    }

    private class MyWebChromeClient extends WebChromeClient {
        public MyWebChromeClient() {
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // While the activity is still live, each JavaScript dialog result is confirmed at
            // once, so the page's script goes on as if the user accepted. Once the activity is
            // finishing, false is returned and nothing is confirmed.
            if (!(isFinishing())) {
                result.confirm();
                return super.onJsAlert(view, url, message, result);
            }
            return false;

        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            if (!(isFinishing())) {
                result.confirm();
                return super.onJsConfirm(view, url, message, result);
            }

            return false;
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            if (!(isFinishing())) {
                result.confirm();
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }
            return false;
        }

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
        }

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            // The page title reaches subclasses through the setTitleBarText hook before the
            // default handling runs.
            setTitleBarText(title);
            super.onReceivedTitle(webView, title);
        }
    }

    private class MyWebViewClient extends WebViewClient {
        private String cnaCookie = "";

        public MyWebViewClient() {
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            pageFinished(webView, url);
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            // For each page start, the subclass's pageStarted hook runs first and then setCookie
            // for the same URL.
            pageStarted(webView, url, favicon);
            setCookie(url);
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            // An error hides the WebView; it stays hidden and isErrer true until the next loadUrl.
            BaseWebViewActivity.this.isErrer = true;
            BaseWebViewActivity.this.bodyView.setVisibility(View.GONE);
            if (!STUtils.getInstance().isNetWorkAvailable(mContext)) {
            }
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the request, so pages with invalid certificates never
            // load in this WebView.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // The overrideUrlLoading hook comes first. Another scheme, such as tel: or mailto:, goes
            // to any app handling ACTION_VIEW; a web link goes on in this WebView by itself.
            if (overrideUrlLoading(webView, url))
                return true;
            if (isOtherSchema(url)) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                }
                return true;
            }
            return super.shouldOverrideUrlLoading(webView, url);
        }
    }
}
