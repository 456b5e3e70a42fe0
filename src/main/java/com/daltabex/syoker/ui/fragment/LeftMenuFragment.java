/*
 * Builds the side menu: four fixed discount categories, each with a category id, a name and a
 * local icon, plus text entries for home, about, member centre, points store and points sign-in.
 * Tapping a category swaps the host's centre content for a ProductListFragment filtered by that
 * id. The text entries either switch the centre back to HomeFragment2 or start other activities.
 * The host is cast to MainActivity to reach its titleBar and switchCenter, so the fragment works
 * only inside that activity. The layout is inflated in onCreateView, but the wiring waits until
 * onActivityCreated, when the context is captured and initView runs.
 */
package com.daltabex.syoker.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.daltabex.syoker.R;
import com.daltabex.syoker.adapter.LeftMenuListAdapter;
import com.daltabex.syoker.bean.LEFT_MENU;
import com.daltabex.syoker.model.LeftMenuModel;
import com.daltabex.syoker.ui.activity.CommonWebAcitvity;
import com.daltabex.syoker.ui.activity.CouponStoreActivity;
import com.daltabex.syoker.ui.activity.MainActivity;
import com.daltabex.syoker.ui.activity.MemberCenterAcitivity;
import com.daltabex.syoker.ui.activity.STScoreActivity;
import com.daltabex.syoker.ui.activity.UserLoginActivity;
import com.daltabex.syoker.util.SyokerPrefs;

public class LeftMenuFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    private View view;
    private Context mContext;
    private TextView home, user, about, sign, jifenStore;
    private ListView menuListView;
    private LeftMenuListAdapter adapter;
    private LeftMenuModel leftMenuModel;

    /**
     * Fills the menu locally with no network call and must run after onCreateView, because every
     * view is looked up in the inflated layout.
     */
    private void initView() {
        menuListView = (ListView) view.findViewById(R.id.listview);
        menuListView.setOnItemClickListener(this);
        menuListView.setDivider(null);
        menuListView.setDividerHeight(0);
        //create menuData
        leftMenuModel = new LeftMenuModel(mContext);
        LEFT_MENU women = new LEFT_MENU();
        // The categoryId string is passed unchanged to ProductListFragment when the entry is
        // tapped.
        women.categoryId = "1";
        women.name = "女装折扣";
        women.localIcon = R.drawable.left_menu_women;
        leftMenuModel.leftMenus.add(women);

        LEFT_MENU baby = new LEFT_MENU();
        baby.categoryId = "4";
        baby.name = "母婴折扣";
        baby.localIcon = R.drawable.left_menu_baby;
        leftMenuModel.leftMenus.add(baby);

        LEFT_MENU beauty = new LEFT_MENU();
        beauty.categoryId = "9";
        beauty.name = "美妆折扣";
        beauty.localIcon = R.drawable.left_menu_beaty;
        leftMenuModel.leftMenus.add(beauty);

        LEFT_MENU funiture = new LEFT_MENU();
        funiture.categoryId = "3";
        funiture.name = "居家折扣";
        funiture.localIcon = R.drawable.left_menu_funiture;
        leftMenuModel.leftMenus.add(funiture);

        // When no adapter exists yet, one is built over the model's leftMenus list and attached,
        // so the adapter shows the entries added above.
        if (adapter == null || leftMenuModel.leftMenus.size() == 0) {
            adapter = new LeftMenuListAdapter(mContext, 0, 0, leftMenuModel.leftMenus);
            menuListView.setAdapter(adapter);
        }
        adapter.notifyDataSetChanged();

        about = (TextView) view.findViewById(R.id.jp_left_about);
        user = (TextView) view.findViewById(R.id.jp_left_user);
        home = (TextView) view.findViewById(R.id.jp_left_home);
        sign = (TextView) view.findViewById(R.id.jp_left_sign);
        jifenStore = (TextView) view.findViewById(R.id.jp_left_jifen_store);//积分商城

        home.setOnClickListener(this);
        about.setOnClickListener(this);
        user.setOnClickListener(this);
        sign.setOnClickListener(this);
        jifenStore.setOnClickListener(this);
    }

    /**
     * Clears the highlight on home, about and user; the sign and points store entries are never
     * highlighted here.
     */
    private void setMenuBg() {
        home.setSelected(false);
        about.setSelected(false);
        user.setSelected(false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The context must be set before initView and before any click, since every handler casts
        // it to MainActivity.
        mContext = getActivity();
        initView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jp_left_about:
                setMenuBg();
                Intent html5 = new Intent(mContext, CommonWebAcitvity.class);
                // The web activity reads the page to load from the "url" extra and the header text
                // from the "title" extra.
                html5.putExtra("url", "http://www.shop.example/aboutus.html");
                html5.putExtra("title", "关于");
                mContext.startActivity(html5);
                break;
            case R.id.jp_left_home:
                // Home clears the highlights, restores the search icon on the title bar, makes its
                // right text clickable and swaps the centre back to HomeFragment2.
                reSetHomeBg();
                ((MainActivity) mContext).titleBar.setRightIcon(R.drawable.left_menu_search);
                ((MainActivity) mContext).titleBar.setRightTextClickable(true);
                ((MainActivity) mContext).switchCenter(HomeFragment2.class, "首页");
                break;
            case R.id.jp_left_user:
                setMenuBg();
                ((MainActivity) mContext).titleBar.setRightBtnVisi(false);
                Intent memberIntent = new Intent(mContext, MemberCenterAcitivity.class);
                startActivity(memberIntent);
                break;
            case R.id.jp_left_jifen_store:
                setMenuBg();
                ((MainActivity) mContext).titleBar.setRightBtnVisi(false);
                startActivity(new Intent(mContext, CouponStoreActivity.class));
                break;
            case R.id.jp_left_sign://积分
                setMenuBg();
                // An empty or null stored sign counts as logged out and opens the login screen
                // instead of the points screen.
                if (TextUtils.isEmpty(SyokerPrefs.getInstance(mContext).getSign())) {
                    Intent loginIntent = new Intent(mContext, UserLoginActivity.class);
                    startActivity(loginIntent);
                } else {
                    ((MainActivity) mContext).titleBar.setRightBtnVisi(false);
                    startActivity(new Intent(mContext, STScoreActivity.class));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.jp_left_menu, null);
        return view;
    }

    /**
     * Public so the host can mark About as selected; all three entries are cleared first, so only
     * About stays highlighted.
     */
    public void reSetAboutBg() {
        setMenuBg();
        about.setSelected(true);
    }

    /**
     * Clears every highlight, and Home itself is not marked as selected.
     */
    public void reSetHomeBg() {
        setMenuBg();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ((MainActivity) mContext).titleBar.setRightBtnVisi(false);
        // The title bar's right button is hidden before this check, so a position at or past the
        // end of the list changes only that button.
        if (position < leftMenuModel.leftMenus.size()) {
            setMenuBg();
            ProductListFragment specailProductList = new ProductListFragment();
            Bundle bundle = new Bundle();
            // Same argument set as the grid in MoreFragment: no banner, the tapped category's id
            // and an empty keyword.
            bundle.putBoolean("haveBanner", false);
            bundle.putString("categoryId", leftMenuModel.leftMenus.get(position).categoryId);
            bundle.putString("keyword", "");
            specailProductList.setArguments(bundle);
            String cateName = leftMenuModel.leftMenus.get(position).name;
            ((MainActivity) mContext).switchCenter(specailProductList, cateName);
        }
    }
}
