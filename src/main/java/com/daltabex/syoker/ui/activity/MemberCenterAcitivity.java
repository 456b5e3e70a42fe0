/*
 * Runs the member center screen. onCreate inflates the layout and initView wires the click
 * handling, then onResume refreshes the title bar, avatar and nickname from stored preferences
 * each time the screen comes back to the front. The base class's login and logout callbacks switch
 * the login and register buttons, the nickname and the avatar between their two states. onClick
 * sends each tapped row to another activity, and several rows first require a stored sign. The
 * title bar's right button opens settings through disposeTitleBarBtn.
 */
package com.daltabex.syoker.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.daltabex.syoker.R;
import com.daltabex.syoker.ui.fragment.TitleBar;
import com.daltabex.syoker.view.CircleImageView;

public class MemberCenterAcitivity extends BaseActivity implements View.OnClickListener,
        TitleBar.TitleItemClickLinstener {

    /**
     * Set to this activity in initView and used as the context for intents and the progress
     * dialog.
     */
    private Context mContext;
    private TextView myorderView, addressView, favoriteView, scoreView, shopcartView,
            logisticsView, olistView, nickname, scoreOrderView, scoreStore;
    private Button loginBtn, registerBtn;
    private boolean isAvatarChanged = false;
    private RelativeLayout avatarLy, phoneApprove, emailApprove;
    private CircleImageView avatar;
    private ImageView phoneArrow, emailArrow;
    private TextView phoneText, emailText;
    /**
     * Created in initView and made cancelable, so the back key can dismiss it while it is shown.
     */
    private ProgressDialog proDialog;
    private ImageLoader mImageLoader;
    private DisplayImageOptions options;
    private String picPath;
	private Uri photoUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jp_user);
        // setContentView must run first, because every findViewById in initView searches the
        // jp_user layout and returns null before it is set.
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title bar is set up again on every resume. Its right icon is the settings entry that
        // disposeTitleBarBtn handles.
        getTitleBar().showCenterText("个人中心");
        getTitleBar().setRightIcon(R.drawable.top_set_icon);
        getTitleBar().setRightTextClickable(true);
        getTitleBar().setRightBtnVisi(true);
        // Login state and avatar URL are read again on each resume, so values stored while another
        // screen was in front show up on return.
        String avatarURL = prefs.getAvatarUrl();
        boolean isLogin = prefs.isLogin();
        // The logged-in view needs a non-null URL and the login flag. Otherwise only the avatar is
        // reset here, and the login and register buttons keep whatever visibility they had.
        if(null != avatarURL && isLogin){
            // An empty URL, or one containing either of these markers, shows the bundled
            // placeholder instead of being downloaded.
            if(avatarURL.equals("") || avatarURL.contains("ec5decca5ed3d6b8079e2e7e7bacc9f2_200") || avatarURL.contains("jpg_120x120")){
                avatar.setImageDrawable(getResources().getDrawable(R.drawable.info_icon_p));
            }else{
                // The image loader fetches the picture asynchronously and sets it into the
                // circular avatar view.
                imageLoader.displayImage(avatarURL, avatar);
            }
            nickname.setText(prefs.getUserName());
            loginBtn.setVisibility(View.GONE);
            registerBtn.setVisibility(View.GONE);
        }else{
            avatar.setImageDrawable(getResources().getDrawable(R.drawable.info_icon_p));
        }
    }

    /**
     * Finds the views and registers this activity as the click listener for the avatar row, the
     * login and register buttons and each menu row. onClick then tells them apart by view id, so a
     * new row needs both a listener here and a case there.
     */
    private void initView() {
        mContext = this;
        proDialog = new ProgressDialog(mContext);
        proDialog.setCancelable(true);
        phoneArrow = (ImageView) findViewById(R.id.phone_arrow);
        emailArrow = (ImageView) findViewById(R.id.email_arrow);

        loginBtn = (Button) findViewById(R.id.login_btn);
        loginBtn.setOnClickListener(this);
        registerBtn = (Button) findViewById(R.id.register_btn);
        registerBtn.setOnClickListener(this);

        // The whole login row is the click target, so a tap anywhere on it opens UserInfoActivity,
        // not only a tap on the avatar.
        avatarLy = (RelativeLayout) findViewById(R.id.jp_user_loginView);
        avatar = (CircleImageView) findViewById(R.id.jp_user_avatar);
        avatarLy.setOnClickListener(this);

        nickname = (TextView) findViewById(R.id.nick_name);

        myorderView = (TextView) findViewById(R.id.my_order);
        myorderView.setOnClickListener(this);
        addressView = (TextView) findViewById(R.id.my_address);
        addressView.setOnClickListener(this);
        favoriteView = (TextView) findViewById(R.id.jp_user_noti);
        favoriteView.setOnClickListener(this);
        scoreView = (TextView) findViewById(R.id.jp_user_score_info);
        scoreView.setOnClickListener(this);
        scoreStore = (TextView) findViewById(R.id.score_store);
        scoreStore.setOnClickListener(this);
        scoreOrderView = (TextView) findViewById(R.id.score_order);
        scoreOrderView.setOnClickListener(this);
        shopcartView = (TextView) findViewById(R.id.jp_user_cart);
        shopcartView.setOnClickListener(this);
        logisticsView = (TextView) findViewById(R.id.jp_user_logistics);
        logisticsView.setOnClickListener(this);
        olistView = (TextView) findViewById(R.id.jp_user_olist);
        olistView.setOnClickListener(this);
         
    }
    
	/**
	 * Called by the base class after a login. Unlike onResume, it also makes the avatar row and
	 * nickname visible. It falls back to the placeholder only for an empty URL or the first marker
	 * string.
	 */
	@Override
    protected void updateUIAfterLoginSuccess() {
        super.updateUIAfterLoginSuccess();
        avatarLy.setVisibility(View.VISIBLE);
        loginBtn.setVisibility(View.GONE);
        registerBtn.setVisibility(View.GONE);
        nickname.setVisibility(View.VISIBLE);
        nickname.setText(prefs.getUserName());
        String avatarURL = prefs.getAvatarUrl();
        if(!avatarURL.contains("ec5decca5ed3d6b8079e2e7e7bacc9f2_200") && !avatarURL.equals("")){
        	imageLoader.displayImage(avatarURL, avatar);
        }else{
        	avatar.setImageDrawable(getResources().getDrawable(R.drawable.info_icon_p));
        }
    }

    @Override
    protected void updateUIAfterLogoutSuccess() {
        // After logout the login and register buttons reappear and the nickname is hidden. The
        // avatar row stays visible and shows the placeholder image.
        super.updateUIAfterLogoutSuccess();
        loginBtn.setVisibility(View.VISIBLE);
        registerBtn.setVisibility(View.VISIBLE);
        nickname.setVisibility(View.GONE);
        avatar.setImageDrawable(getResources().getDrawable(R.drawable.info_icon_p));
    }

    @Override
    public void onClick(View v) {
        // Each case opens one screen. Favorites, score info, my order, my address and score order
        // first need a non-empty sign and otherwise open UserLoginActivity. Cart, logistics, order
        // list, score store, login and register open directly.
        switch (v.getId()) {
            case R.id.jp_user_loginView:
                Intent userInfoIntent = new Intent(mContext, UserInfoActivity.class);
                // Started for a result with request code 1, but onActivityResult only forwards to
                // the base class.
                startActivityForResult(userInfoIntent, 1);
                break;
            case R.id.jp_user_noti:
            	// TextUtils.isEmpty treats both null and an empty string as empty, so a missing
            	// sign also leads to the login screen.
            	if(TextUtils.isEmpty(prefs.getSign())){
            		Intent loginIntent = new Intent(this, UserLoginActivity.class);
                    startActivity(loginIntent);
            	}
            	else{
	            	Intent favoriteIntent = new Intent(mContext,
	            	        FavoriteListActivity.class);
	            	startActivity(favoriteIntent);
            	}
                break;
            case R.id.jp_user_score_info:
            	if(TextUtils.isEmpty(prefs.getSign())){
            		Intent loginIntent = new Intent(this, UserLoginActivity.class);
                    startActivity(loginIntent);
            	}
            	else{
	            	Intent scoreIntent = new Intent(mContext,
	            	        STScoreActivity.class);
	            	startActivity(scoreIntent);
            	}
                break;
            case R.id.jp_user_cart:
                // The web rows all reuse CommonWebAcitvity. The page to load goes in the url extra
                // and the heading in the title extra.
                Intent shopcartIntent = new Intent(mContext, CommonWebAcitvity.class);
                shopcartIntent.putExtra("url", "http://d.m.taobao.com/my_bag.htm");
                shopcartIntent.putExtra("title", "购物车");
                startActivity(shopcartIntent);
                break;
            case R.id.jp_user_logistics:
                Intent logisticsIntent = new Intent(mContext, CommonWebAcitvity.class);
                logisticsIntent.putExtra("url", "http://tm.m.taobao.com/order_list.htm?statusId=5");
                logisticsIntent.putExtra("title", "物流信息");
                startActivity(logisticsIntent);
                break;
                case R.id.jp_user_olist:
                Intent olistIntent = new Intent(mContext, CommonWebAcitvity.class);
                olistIntent.putExtra("url", "http://h5.m.taobao.com/awp/mtb/mtb.htm#!/awp/mtb/olist.htm?sta=4");
                olistIntent.putExtra("title", "订单");
                startActivity(olistIntent);
                break;
            case R.id.login_btn:
                Intent intent = new Intent(mContext, UserLoginActivity.class);
                startActivity(intent);
                break;
            case R.id.register_btn:
                Intent intentRegister = new Intent(mContext, RegistePhoneActivity.class);
                startActivity(intentRegister);
                break;
            case R.id.my_order:
            	if(TextUtils.isEmpty(prefs.getSign())){
            		Intent loginIntent = new Intent(this, UserLoginActivity.class);
                    startActivity(loginIntent);
            	}
            	else{
            		Intent orderIntent = new Intent(mContext, MyOrderActivity.class);
            		startActivity(orderIntent);
            	}
            	break;
            case R.id.my_address:
            	if(TextUtils.isEmpty(prefs.getSign())){
            		Intent loginIntent = new Intent(this, UserLoginActivity.class);
                    startActivity(loginIntent);
            	}
            	else{
	            	Intent addressIntent = new Intent(mContext, AddressListActivity.class);
	            	startActivity(addressIntent);
            	}
            	break;
            case R.id.score_store:
            	Intent scoreStoreIntent = new Intent(mContext, CouponStoreActivity.class);
            	startActivity(scoreStoreIntent);
            	break;
            case R.id.score_order:
            	if(TextUtils.isEmpty(prefs.getSign())){
            		Intent loginIntent = new Intent(this, UserLoginActivity.class);
                    startActivity(loginIntent);
            	}
            	else{
            		Intent jiorderIntent = new Intent(mContext, JifenOrderActivity.class);
            		startActivity(jiorderIntent);
            	}break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Nothing is handled here. Results, including request code 1 from UserInfoActivity, reach
        // only the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    @Override
    public void disposeTitleBarBtn(int id) {
        // Only the right title layout does anything, opening SettingActivity. Any other id is
        // ignored.
        switch (id) {
            case R.id.jp_title_rightLy:
                
                Intent intent = new Intent(this, SettingActivity.class);
                startActivity(intent);
                
                break;
                
            default:
                break;
        }
    }

}
