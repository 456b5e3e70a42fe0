/*
 * Common base for the app's screens. onCreate plays the slide-in animation and sets mContext,
 * mCurrentActivity, TAG and prefs. It initialises the shared ImageLoader and registers
 * finishReceiver for the exit, login and logout broadcasts; onDestroy unregisters it. Subclasses
 * react by overriding hooks that are empty here: onChildTextChanged, which EditInputTextListener
 * calls, and updateUIAfterLoginSuccess and updateUIAfterLogoutSuccess, which the receiver calls.
 */
package com.daltabex.syoker.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.daltabex.syoker.R;
import com.daltabex.syoker.ui.fragment.TitleBar;
import com.daltabex.syoker.util.SyokerPrefs;

public class BaseActivity extends FragmentActivity implements View.OnClickListener {
    /**
     * Broadcasting this action finishes every live BaseActivity, because each one registers
     * finishReceiver for it in onCreate.
     */
    public static final String ACTION_EXIT = "com.daltabex.syoker.ui.intent.EXIT";
    public static final String ACTION_LOGIN = "com.daltabex.syoker.ui.intent.LOGIN";

    public String TAG;
    public boolean autoFooterLoad = true;
    protected Context mContext;
    protected Activity mCurrentActivity;
    protected SyokerPrefs prefs;
    private String className;
    private TitleBar titleBar;
    protected RelativeLayout mTipsView;

    /**
     * Looks up the fragment with id title on the first call and caches it. If the lookup fails,
     * for example before setContentView, null is returned and nothing is cached, so the next call
     * tries again.
     */
    public TitleBar getTitleBar() {
        if (this.titleBar == null)
            this.titleBar = ((TitleBar) getSupportFragmentManager().findFragmentById(R.id.title));
        return this.titleBar;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The reverse pair of the push_right_in and push_left_out animation set in onCreate, so
        // leaving a screen slides the other way.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
        finish();
    }

    /**
     * Inner, non-static TextWatcher that passes only onTextChanged on to the enclosing activity's
     * onChildTextChanged; the other two callbacks do nothing.
     */
    public class EditInputTextListener implements TextWatcher {

        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            BaseActivity.this.onChildTextChanged(s, start, before, count);
        }

    }

    protected void onChildTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
        mContext = this;
        // The imageLoader field initialiser has already run by this point, so the instance exists.
        // init runs on every screen's creation with the default configuration.
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        mCurrentActivity = this;
        TAG = getClass().getSimpleName();
        prefs = SyokerPrefs.getInstance(this);
        //注册消息接收器
        registerReceiver(finishReceiver, new IntentFilter(ACTION_EXIT));
        // One receiver registered with three filters. The single unregisterReceiver call in
        // onDestroy removes all three registrations.
        registerReceiver(finishReceiver, new IntentFilter(ACTION_LOGIN));
        registerReceiver(finishReceiver, new IntentFilter("com.daltabex.syoker.ui.intent.LOGOUT"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(finishReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * 消息接收器
     */
    protected BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Exit finishes the screen. Login and logout only call the overridable hooks, so a
            // screen whose subclass does not override them ignores those broadcasts.
            String action = intent.getAction();
            if (ACTION_EXIT.equals(action)) {
                BaseActivity.this.finish();
            } else if (ACTION_LOGIN.equals(action)) {
                updateUIAfterLoginSuccess();
            } else if ("com.daltabex.syoker.ui.intent.LOGOUT".equals(action)) {
                BaseActivity.this.updateUIAfterLogoutSuccess();
            }
        }
    };

    private int guideResourceId = 0;

    protected void setGuideResId(int resourceId) {
        this.guideResourceId = resourceId;
    }

    protected void updateUIAfterLoginSuccess() {
    }

    protected void updateUIAfterLogoutSuccess() {
    }

    protected ImageLoader imageLoader = ImageLoader.getInstance();

    protected boolean pauseOnFling = true;
    protected boolean pauseOnScroll = true;

}
