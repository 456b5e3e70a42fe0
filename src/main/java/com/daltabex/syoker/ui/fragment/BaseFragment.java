/*
 * Gives each fragment a context, the shared prefs and the image loader once attached, and passes
 * login and logout broadcasts to two hooks that subclasses override. The receiver is registered on
 * the host activity in onAttach and removed in onDetach, so the hooks run only while the fragment
 * is attached. Both hooks do nothing unless a subclass overrides them.
 */
package com.daltabex.syoker.ui.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.view.View;

import com.daltabex.syoker.ui.activity.BaseActivity;
import com.daltabex.syoker.util.SyokerPrefs;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Base for fragments, as BaseActivity is for screens: context, prefs and image loader set on
 * attach, and the login and logout broadcasts turned into the two hooks.
 */
public class BaseFragment extends Fragment {

    protected View view;
    protected Context context;
    protected SyokerPrefs prefs;
    protected ImageLoader imageLoader = ImageLoader.getInstance();

    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter admits only the login and logout actions, so any action other than
            // ACTION_LOGIN is the logout one.
            if (BaseActivity.ACTION_LOGIN.equals(intent.getAction())) {
                updateUIAfterLoginSuccess();
            } else {
                updateUIAfterLogoutSuccess();
            }
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
        prefs = SyokerPrefs.getInstance(activity);
        IntentFilter filter = new IntentFilter(BaseActivity.ACTION_LOGIN);
        filter.addAction("com.daltabex.syoker.ui.intent.LOGOUT");
        activity.registerReceiver(loginReceiver, filter);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // context is the activity from onAttach, so the receiver is removed from the same activity
        // it was registered on.
        context.unregisterReceiver(loginReceiver);
    }

    protected void updateUIAfterLoginSuccess() {
    }

    protected void updateUIAfterLogoutSuccess() {
    }
}
