/*
 * Base for screens with a sliding menu behind the content. onCreate places LeftMenuFragment in
 * menu_frame and configures the SlidingMenu: a shadow on its edge, half the screen width of
 * content left showing when open, no fade, a menu that does not move, and dragging only from the
 * margin.
 */
package com.daltabex.syoker.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.daltabex.syoker.R;
import com.daltabex.syoker.ui.fragment.LeftMenuFragment;
import com.daltabex.syoker.util.STUtils;
import com.daltabex.syoker.util.SyokerPrefs;

/**
 * @ClassName: BaseMenuActivity
 */
public class BaseMenuActivity extends SlidingFragmentActivity {
    protected Fragment mFrag;
    protected SyokerPrefs prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBehindContentView(R.layout.menu_frame);
        prefs = SyokerPrefs.getInstance(this);
        // A fragment is added only on a fresh start. After recreation the fragment manager
        // restores it under "left_fragment", and the lookup at the end of onCreate finds it in
        // either case.
        if (savedInstanceState == null) {
            FragmentTransaction t = this.getSupportFragmentManager().beginTransaction();
            mFrag = new LeftMenuFragment();
            t.replace(R.id.menu_frame, mFrag, "left_fragment");
            t.commit();
            // Runs the commit at once so the fragment is attached before onCreate returns and the
            // tag lookup below can find it.
            getSupportFragmentManager().executePendingTransactions();
        }

        SlidingMenu sm = getSlidingMenu();
        sm.setShadowWidthRes(R.dimen.shadow_width);
        sm.setShadowDrawable(R.drawable.shadow);
        // The behind offset is the width of content still visible when the menu is open. On a 1080
        // px wide screen, 540 px of content stays and the menu fills the other 540.
        sm.setBehindOffset((int) (0.5 * STUtils.getInstance().getWidth(this)));

        sm.setFadeEnabled(false);
        // A scale of 0 keeps the menu still while the content slides over it.
        sm.setBehindScrollScale(0.0f);
        sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
        sm.setTouchModeBehind(SlidingMenu.TOUCHMODE_MARGIN);
        mFrag = getSupportFragmentManager().findFragmentByTag("left_fragment");
    }
}
