/*
 * Hosts the main screen, whose center area shows one fragment at a time beside a sliding menu,
 * with a title-bar fragment at the top. Both switchCenter overloads find or create the target
 * fragment, hide the one held in mContent, show or add the target, then record it in mContent and
 * close the menu. Title-bar clicks either open the menu or start the search screen. Back exits
 * only when pressed twice within two seconds.
 */
package com.daltabex.syoker.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.daltabex.syoker.R;
import com.daltabex.syoker.ui.fragment.HomeFragment;
import com.daltabex.syoker.ui.fragment.STProductListFragment;
import com.daltabex.syoker.ui.fragment.TitleBar;
import com.daltabex.syoker.util.STUtils;

public class STMainActivity extends BaseMenuActivity implements
        TitleBar.TitleItemClickLinstener {

    /**
     * The fragment currently shown in content_frame; each switch hides it before showing a
     * different one.
     */
    private Fragment mContent;
    public TitleBar titleBar;
    private FragmentManager fm;

    long waitTime = 2000;
    long touchTime = 0;

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_main);
        init();
        // A null tag makes the title bar show the logo instead of text.
        switchCenter(HomeFragment.class, null); // 默认主页面

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // These settings are reapplied on every resume, so the search icon returns after another
        // screen changes the title bar.
        titleBar.setRightIcon(R.drawable.left_menu_search);
        titleBar.setRightTextClickable(true);
        titleBar.setRightBtnVisi(true);
    }

    private void init() {
        fm = getSupportFragmentManager();
        // Must run before any switchCenter call, since both overloads use titleBar.
        titleBar = (TitleBar) fm.findFragmentById(R.id.title);

        titleBar.setTitleLeftImg(true);
    }

    @Override
    public void disposeTitleBarBtn(int viewId) {
        switch (viewId) {
            case R.id.jp_title_back:
                getSlidingMenu().showMenu();
                break;
            case R.id.jp_title_rightLy:
                Intent intent = new Intent(this, SearchResultActivity.class);
                startActivity(intent);
            break;

            default:
                break;
        }
    }

    /**
     * A fragment already registered under the tag is reused and the passed instance is ignored. A
     * newly added fragment must already carry an arguments bundle, since the title is written into
     * it, and it also goes on the back stack.
     */
    public void switchCenter(STProductListFragment fragment, String tag) {
        if (tag != null) {
            titleBar.showCenterText(tag);
        }
        Fragment to = fm.findFragmentByTag(tag);
        FragmentTransaction ft = fm.beginTransaction();
        if (to == null) {
            to = fragment;
        }
        // Skipping the hide when the target is already current keeps a reselected fragment
        // visible.
        if (mContent != null && mContent != to) {
            ft.hide(mContent);
        }
        if (to.isAdded()) {
            ft.show(to);
        } else {
            Bundle args = to.getArguments();
            args.putString("title", tag);
            to.setArguments(args);
            ft.add(R.id.content_frame, to, tag);
            ft.addToBackStack(tag);
        }
        // Unlike commit, this does not throw when the activity has already saved its state.
        ft.commitAllowingStateLoss();
        mContent = to;

        getSlidingMenu().showContent(true);
    }

    /**
     * The fragment class is created through its no-argument constructor only when nothing is
     * registered under the tag, and it is not added to the back stack.
     */
    public void switchCenter(Class<? extends Fragment> c, String tag) {
        if (tag != null) {
            titleBar.showCenterText(tag);
        } else {
            titleBar.showCenterLogo();
        }
        Fragment to = fm.findFragmentByTag(tag);
        FragmentTransaction ft = fm.beginTransaction();
        if (to == null) {
            try {
                to = c.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        if (mContent != null && mContent != to) {
            ft.hide(mContent);
        }
        if (to.isAdded()) {
            ft.show(to);
        } else {
            if (tag != null && tag.length() > 0) {
                Bundle args = new Bundle();
                args.putString("title", tag);
                to.setArguments(args);
            }
            ft.add(R.id.content_frame, to, tag);
        }
        ft.commitAllowingStateLoss();
        mContent = to;

        getSlidingMenu().showContent(true);
    }

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // Example: the first press at 10000 ms with touchTime 0 gives 10000 ≥ 2000, so a toast is
        // shown and touchTime becomes 10000. A second press at 11500 gives 1500 < 2000, so the
        // activity finishes.
        if ((currentTime - touchTime) >= waitTime) {
            STUtils.getInstance().showShort("再按一次退出", this);
            touchTime = currentTime;
        } else {
            finish();
        }
    }

}
