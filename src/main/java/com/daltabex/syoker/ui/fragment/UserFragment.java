/*
 * Shows the user account screen inside the main activity. onCreateView inflates the layout and
 * binds its widgets once. Each resume, and each login or logout callback, then switches between
 * two states. Logged in shows the saved avatar and user name and hides the login and register
 * buttons; logged out shows the bundled default icon. Login state, user name and avatar URL come
 * from the inherited prefs object, and remote avatars are drawn by the inherited imageLoader.
 * Every bound tap target goes to one click handler that opens the matching screen, several of them
 * web pages in a shared web activity.
 */
package com.daltabex.syoker.ui.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.daltabex.syoker.R;
import com.daltabex.syoker.ui.activity.CommonWebAcitvity;
import com.daltabex.syoker.ui.activity.FavoriteListActivity;
import com.daltabex.syoker.ui.activity.FeedBackActivity;
import com.daltabex.syoker.ui.activity.UserInfoActivity;
import com.daltabex.syoker.ui.activity.JPUserLoginActivity;
import com.daltabex.syoker.ui.activity.RegistePhoneActivity;
import com.daltabex.syoker.ui.activity.STMainActivity;
import com.daltabex.syoker.ui.activity.STScoreActivity;
import com.daltabex.syoker.view.CircleImageView;

public class UserFragment extends BaseFragment implements View.OnClickListener {
	private CircleImageView avatar;
	private RelativeLayout avatarLy;
	private RelativeLayout emailApprove;
	private ImageView emailArrow;
	private TextView emailText;
	private TextView favoriteView;
	private TextView feedBackView;
	private Button loginBtn;
	private TextView logisticsView;
	/**
	 * Set to the host activity in initView; onResume casts it to STMainActivity, so this fragment
	 * only works when hosted by that activity.
	 */
	private Context mContext;
	private ImageLoader mImageLoader;
	private TextView nickname;
	private TextView olistView;
	private DisplayImageOptions options;
	private RelativeLayout phoneApprove;
	private ImageView phoneArrow;
	private TextView phoneText;
	private Uri photoUri;
	private String picPath;
	private ProgressDialog proDialog;
	private Button registerBtn;
	private TextView scoreView;
	private TextView shopcartView;
	View view;
	private boolean isAvatarChanged = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public void onResume() {
		super.onResume();
		// Both values are read again on every resume, so changes saved while another screen was in
		// front show up when this one returns.
		String avatarURL = prefs.getAvatarUrl();
		boolean isLogin = prefs.isLogin();
		// The remote avatar path needs all three: a non-null URL, a non-empty URL and a logged-in
		// user; any other combination falls back to the default icon.
		if (null != avatarURL && !avatarURL.equals("") && isLogin) {
			// Placeholder avatars are replaced by the local default icon
			if (avatarURL
					.contains("ec5decca5ed3d6b8079e2e7e7bacc9f2_200")
					|| avatarURL.contains("jpg_120x120")) {
				avatar.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.info_icon_p));
			} else {
				imageLoader.displayImage(avatarURL, avatar);
			}
			nickname.setText(prefs.getUserName());
			loginBtn.setVisibility(View.GONE);
			registerBtn.setVisibility(View.GONE);
		} else {
			 avatar.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.info_icon_p));
		}
		((STMainActivity) mContext).titleBar.setRightBtnVisi(false);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// The view field must be assigned before initView runs, because every widget lookup there
		// searches inside it.
		view = inflater.inflate(R.layout.jp_trade_result, null, false);
		initView();
		return view;
	}

	private void initView() {
		// mContext is first assigned here, not in onCreate, so it is only valid after
		// onCreateView; onResume depends on that order.
		mContext = getActivity();
		proDialog = new ProgressDialog(mContext);
		proDialog.setCancelable(true);
		phoneArrow = (ImageView) view.findViewById(R.id.phone_arrow);
		emailArrow = (ImageView) view.findViewById(R.id.email_arrow);
		// The login button uses the third_login_web id, the register button login_btn, and the
		// nickname text register_btn. onClick switches on the same ids, so a layout id change must
		// be made in both places.
		loginBtn = (Button) (view.findViewById(R.id.third_login_web));
		loginBtn.setOnClickListener(this);
		registerBtn = (Button) (view.findViewById(R.id.login_btn));
		registerBtn.setOnClickListener(this);
		avatarLy = (RelativeLayout) view.findViewById(R.id.jp_user_loginView);
		avatar = (CircleImageView) view.findViewById(R.id.jp_user_avatar);
		avatarLy.setOnClickListener(this);
		nickname = (TextView) view.findViewById(R.id.register_btn);
		favoriteView = (TextView) view.findViewById(R.id.jp_user_noti);
		favoriteView.setOnClickListener(this);
		scoreView = (TextView) view.findViewById(R.id.jp_user_score_info);
		scoreView.setOnClickListener(this);
		shopcartView = (TextView) view.findViewById(R.id.jp_user_cart);
		shopcartView.setOnClickListener(this);
		logisticsView = (TextView) view.findViewById(R.id.jp_user_logistics);
		logisticsView.setOnClickListener(this);
		olistView = (TextView) view.findViewById(R.id.jp_user_olist);
		olistView.setOnClickListener(this);
		feedBackView = (TextView) view.findViewById(R.id.jp_user_feedback);
		feedBackView.setOnClickListener(this);
		
		
	}

	@Override
	protected void updateUIAfterLoginSuccess() {
		super.updateUIAfterLoginSuccess();
		// This also shows the nickname, which updateUIAfterLogoutSuccess hides.
		avatarLy.setVisibility(View.VISIBLE);
		loginBtn.setVisibility(View.GONE);
		registerBtn.setVisibility(View.GONE);
		nickname.setVisibility(View.VISIBLE);
		nickname.setText(prefs.getUserName());
		String avatarURL = prefs.getAvatarUrl();
		// Here only a null URL or the first placeholder marker selects the bundled icon; any other
		// string, empty included, is handed to the image loader.
		if (avatarURL == null || avatarURL
				.contains("ec5decca5ed3d6b8079e2e7e7bacc9f2_200")) {
			avatar.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.info_icon_p));
		} else {
			imageLoader.displayImage(avatarURL, avatar);
		}
	}
	
	@Override
	protected void updateUIAfterLogoutSuccess() {
		super.updateUIAfterLogoutSuccess();
		loginBtn.setVisibility(View.VISIBLE);
		registerBtn.setVisibility(View.VISIBLE);
		nickname.setVisibility(View.GONE);
		// The avatar area stays visible and clickable after logout; only its image is reset to the
		// default icon.
		avatar.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.info_icon_p));
	}
	
	@Override
	public void onClick(View v) {
		// Each case starts one screen. An id not listed, including the nickname and arrows, does
		// nothing.
		switch (v.getId()) {
		case R.id.jp_user_feedback:
			Intent feedback = new Intent(mContext, FeedBackActivity.class);
			startActivity(feedback);
			break;
		case R.id.jp_user_olist:
			Intent olistIntent = new Intent(mContext, CommonWebAcitvity.class);
			// The web destinations all use CommonWebAcitvity, passing the page address under the
			// "url" extra and the heading text under "title".
			olistIntent.putExtra("url", "http://h5.m.taobao.com/awp/mtb/mtb.htm#!/awp/mtb/olist.htm?sta=4");
			olistIntent.putExtra("title", "订单");
			startActivity(olistIntent);
			break;
		case R.id.jp_user_logistics:
			Intent logisticsIntent = new Intent(mContext, CommonWebAcitvity.class);
			logisticsIntent.putExtra("url", "http://tm.m.taobao.com/order_list.htm?statusId=5");
			logisticsIntent.putExtra("title", "物流信息");
			startActivity(logisticsIntent);
			break;
		case R.id.jp_user_cart:
			Intent shopcartIntent = new Intent(mContext, CommonWebAcitvity.class);
			shopcartIntent.putExtra("url", "http://d.m.taobao.com/my_bag.htm");
			shopcartIntent.putExtra("title", "购物车");
			startActivity(shopcartIntent);
			break;
		case R.id.jp_user_loginView:
			Intent userInfoIntent = new Intent(mContext, UserInfoActivity.class);
			// This is the only screen started for a result, with request code 1.
			startActivityForResult(userInfoIntent, 1);
			break;
		case R.id.jp_user_noti:
			Intent favoriteIntent = new Intent(mContext, FavoriteListActivity.class);
			startActivity(favoriteIntent);
			break;
		case R.id.jp_user_score_info:
			Intent scoreIntent = new Intent(mContext, STScoreActivity.class);
			startActivity(scoreIntent);
			break;
		case R.id.third_login_web:
			Intent  intent = new Intent(mContext,JPUserLoginActivity.class);
			startActivity(intent);
			break;
		case R.id.login_btn:
			Intent intentRegister = new Intent(mContext,RegistePhoneActivity.class);
			startActivity(intentRegister);
			break;
		default:
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// No request code is examined; the result is only passed to the base class, so
		// UserInfoActivity's outcome shows up here only through the prefs values re-read in
		// onResume.
		super.onActivityResult(requestCode, resultCode, data);
	}
}
