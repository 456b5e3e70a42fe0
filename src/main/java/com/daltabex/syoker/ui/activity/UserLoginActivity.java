/*
 * Login screen that offers account and password login against the passport API, plus third-party
 * sign-in through the Umeng social SDK and through a Taobao TOP redirect. Text watchers keep the
 * submit button enabled only while both fields hold text. A click either sends name and password
 * through UserLoginModel, or starts an OAuth flow whose callbacks fill the shared uid,
 * accessToken, nickName, profileImage, address and gender fields before thirdLogin sends them
 * through ThirdLoginModel. Both models answer in OnMessageResponse, which tells the replies apart
 * by URL, stores the returned USER in STAPP.user and preferences, and broadcasts a LOGIN intent.
 */
package com.daltabex.syoker.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.external.androidquery.callback.AjaxStatus;
import com.daltabex.beeframework.model.BusinessResponse;
import com.daltabex.syoker.R;
import com.daltabex.syoker.STAPP;
import com.daltabex.syoker.bean.USER;
import com.daltabex.syoker.model.ThirdLoginModel;
import com.daltabex.syoker.model.UserLoginModel;
import com.daltabex.syoker.ui.fragment.TitleBar;
import com.daltabex.syoker.util.STUtils;
import com.taobao.top.android.TOPUtils;
import com.taobao.top.android.TopAndroidClient;
import com.taobao.top.android.auth.AccessToken;
import com.taobao.top.android.auth.AuthError;
import com.taobao.top.android.auth.AuthException;
import com.taobao.top.android.auth.AuthorizeListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * 用户登陆界面
 */
public class UserLoginActivity extends BaseActivity implements
		TitleBar.TitleItemClickLinstener, BusinessResponse {

	private Context mContext;
	private USER user;
	private EditText nameEdit, passEdit;

	private String username, password;

	private RelativeLayout loginSubmitBtn;

	private ProgressBar mProggressBar;
	private UserLoginModel userModel;
	private ThirdLoginModel thirdLoginModel;

	private ImageView qqLoginBtn, wxLoginBtn, sinaLoginBtn;
	private TextView tbLoginBtn;

	private TextView findPassText;
	private String source; // 登录来源："qq"、"wx"、"weibo"
	/**
	 * Profile values written by whichever platform callback ran last; thirdLogin reads them all,
	 * so a field a platform does not set is sent as null or as the value left from an earlier
	 * attempt in this activity.
	 */
	private String uid, accessToken, nickName, profileImage, address, gender;

	private void initViews() {
		nameEdit = (EditText) findViewById(R.id.login_inputAccount);
		nameEdit.addTextChangedListener(new EditInputTextListener());
		passEdit = (EditText) findViewById(R.id.login_inputPass);
		passEdit.addTextChangedListener(new EditInputTextListener());
		findPassText = (TextView) findViewById(R.id.login_findpass);
		findPassText.setOnClickListener(this);
		loginSubmitBtn = (RelativeLayout) findViewById(R.id.login_submit);
		loginSubmitBtn.setOnClickListener(this);
		// Starts disabled; onChildTextChanged enables it once both fields hold text.
		loginSubmitBtn.setEnabled(false);
		mProggressBar = (ProgressBar) findViewById(R.id.progress);
		mProggressBar.setVisibility(View.GONE);
		qqLoginBtn = (ImageView) findViewById(R.id.login_qq);
		wxLoginBtn = (ImageView) findViewById(R.id.login_wx);
		sinaLoginBtn = (ImageView) findViewById(R.id.login_sina);
		tbLoginBtn = (TextView) findViewById(R.id.login_tb);
		qqLoginBtn.setOnClickListener(this);
		wxLoginBtn.setOnClickListener(this);
		sinaLoginBtn.setOnClickListener(this);
		tbLoginBtn.setOnClickListener(this);
		// Registers the SSO handlers with the social SDK before any login button can be clicked.
		thirdLoginConfig();
	}

	private void taobaoInit() {
		Intent intent = getIntent();
		Uri uri = intent.getData();
		TopAndroidClient client = getTopAndroidClient();
		Uri u = Uri.parse(client.getRedirectURI());
		// Only a launch URI that matches the client's redirect URI in scheme, host, port and path
		// counts as an authorization result; any other launch, including one with no data, makes
		// this method do nothing.
		if (uri != null && uri.getScheme().equals(u.getScheme()) && uri.getHost().equals(u.getHost())
				&& uri.getPort() == u.getPort() && uri.getPath().equals(u.getPath())) {
			// The redirect carries an error query parameter on failure, so its absence means
			// success.
			String errorStr = uri.getQueryParameter("error");

			AuthorizeListener listener = this.getAuthorizeListener();
			if (errorStr == null) {
				// success
				String ret = uri.getFragment();
				// The token arrives in the URI fragment as key=value pairs joined by '&'; for
				// example 'a=1&b=2' gives a bundle with a=1 and b=2, and a piece without exactly
				// one '=' is dropped.
				String[] kv = ret.split("&");
				Bundle values = new Bundle();
				for (String each : kv) {
					String[] ss = each.split("=");
					if (ss != null && ss.length == 2) {
						values.putString(ss[0], ss[1]);
					}
				}
				AccessToken token = TOPUtils.convertToAccessToken(values);

				Callable<Date> task = new Callable<Date>() {
					@Override
					public Date call() throws Exception {
						return client.getTime();
					}
				};
				List<Callable<Date>> tasks = new ArrayList<Callable<Date>>();
				tasks.add(task);
				// The client time is fetched on a single-thread executor, and invokeAll blocks
				// until the task ends, so the token's start date is set before the token is added
				// to the client.
				ExecutorService es = Executors.newSingleThreadExecutor();

				try {
					List<Future<Date>> results = es.invokeAll(tasks);
					token.setStartDate(results.get(0).get());
					client.addAccessToken(token);
				} catch (Exception e) {
					// A failure in getting the time or in adding the token goes to
					// onAuthException, and onComplete below still runs with the token.
					listener.onAuthException(new AuthException(e));
				}

				listener.onComplete(token);
			} else {
				// error
				String errorDes = uri.getQueryParameter("error_description");
				AuthError error = new AuthError();
				error.setError(errorStr);
				error.setErrorDescription(errorDes);
				listener.onError(error);
			}
		}
	}

	/**
	 * 第三方登录（QQ、新浪、微信）授权配置
	 */
	private void thirdLoginConfig() {

		// The QQ handler is built from an app id and key held in string resources.
		String qq_app_id = getResources().getString(R.string.qq_app_id_num);
		String qq_app_key = getResources().getString(R.string.qq_app_key);

		UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(this, qq_app_id, qq_app_key);
		qqSsoHandler.setTargetUrl("http://www.umeng.com");
		qqSsoHandler.addToSocialSDK();

		SinaSsoHandler sinaSsoHandler = new SinaSsoHandler();
		// The Sina handler goes into the controller config, where onActivityResult later looks it
		// up by request code.
		mController.getConfig().setSsoHandler(sinaSsoHandler);

		UMWXHandler wxHandler = new UMWXHandler(this,"YOUR_WEIXIN_APP_ID","YOUR_WEIXIN_APP_SECRET");
		wxHandler.addToSocialSDK();
	}

	public static void startUserLoginActivity(Activity context) {
		Intent it = new Intent(context, UserLoginActivity.class);
		context.startActivity(it);
	}

	@Override
	public void disposeTitleBarBtn(int itemId) {
		// Only the right title text reacts, opening phone registration; other ids are ignored.
		switch (itemId) {
			case R.id.jp_title_right_text:
				Intent intent = new Intent(mContext, RegistePhoneActivity.class);
				startActivity(intent);
				break;
		}
	}

	/**
	 * 注册登陆回调信息
	 */

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// SSO logins come back through onActivityResult; the handler registered for this request
		// code gets the result so the SDK can call the auth listener given to doOauthVerify.
		UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	/**
	 * 用户信息改变，判断登陆按钮状态
	 */
	@Override
	protected void onChildTextChanged(CharSequence s, int start, int before, int count) {
		// Runs on every change in either field and stores both texts in the fields that login()
		// later sends.
		username = nameEdit.getText().toString();
		password = passEdit.getText().toString();
		if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
			loginSubmitBtn.setEnabled(true);
		} else {
			loginSubmitBtn.setEnabled(false);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.login_qq:
				// source is set before login(platform) because the auth callback branches on it to
				// choose the profile fetch and thirdLogin sends it.
				source = "qq";
				login(SHARE_MEDIA.QQ);
				break;
			case R.id.login_wx:
				source = "wx";
				login(SHARE_MEDIA.WEIXIN);
				break;
			case R.id.login_sina:
				source = "weibo";
				login(SHARE_MEDIA.SINA);
				break;

			case R.id.login_tb:
				// This button opens ThirdLoginActivity instead of starting an OAuth flow here.
				Intent thirdLogin=new Intent(mContext,ThirdLoginActivity.class);
				startActivity(thirdLogin);
				break;

			case R.id.login_submit:
				login();
				break;

			case R.id.register_submit:
				Intent intent = new Intent(mContext, RegistePhoneActivity.class);
				startActivity(intent);
				break;

			case R.id.login_findpass:
				JPUserRegisterPhoneActivity.startUserRegisterPhoneAct(this, 1);
				break;
		}
	}

	/**
	 * Sends the username and password kept by onChildTextChanged; a new model is made on each call
	 * and this activity is added as its listener, so the reply arrives in OnMessageResponse.
	 */
	private void login() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("name", username);
		params.put("password", password);

		userModel = new UserLoginModel(mContext);
		userModel.login(params);
		userModel.addResponseListener(this);
	}

	/**
	 * Common end of every third-party flow: accessToken is sent as hash, uid as udid, and source
	 * names the platform.
	 */
	private void thirdLogin() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("name", nickName);
		params.put("hash", accessToken);
		params.put("avatar", profileImage);
		params.put("sex", gender);
		params.put("source", source);
		params.put("address", address);
		params.put("udid", uid);

		thirdLoginModel = new ThirdLoginModel(mContext);
		thirdLoginModel.login(params);
		thirdLoginModel.addResponseListener(this);
	}

	/**
	 * Runs OAuth for the given platform; on success the callback picks the profile fetch from
	 * source, while start, error and cancel are ignored.
	 */
	private void login(final SHARE_MEDIA platform) {
		mController.doOauthVerify(this, platform, new SocializeListeners.UMAuthListener() {
			@Override
			public void onStart(SHARE_MEDIA platform) {
			}

			@Override
			public void onError(SocializeException e, SHARE_MEDIA platform) {
			}

			@Override
			public void onComplete(Bundle value, SHARE_MEDIA platform) {
				// For QQ the uid and token come from the auth bundle itself; an empty uid shows a
				// failure toast and no request is sent.
				if (source.equals("qq")) {
					uid = value.getString("uid");
					accessToken = value.getString("access_token");
					if (!TextUtils.isEmpty(uid)) {
						getQQUserInfo(platform);
					} else {
						Toast.makeText(UserLoginActivity.this, "授权失败...", Toast.LENGTH_SHORT).show();
					}
				} else if (source.equals("wx")) {
					getWeiXinInfo(platform);
				} else {
					// Any source other than qq or wx, here weibo, goes to the Weibo fetch.
					getWeiboUserInfo(platform);
				}
				// Finishes on every branch, including the empty-uid case, as soon as the fetch has
				// been started.
				UserLoginActivity.this.finish();
			}

			@Override
			public void onCancel(SHARE_MEDIA platform) {
			}
		});
	}

	/**
	 * 获取QQ用户信息
	 */
	private void getQQUserInfo(SHARE_MEDIA platform) {
		mController.getPlatformInfo(this, platform, new SocializeListeners.UMDataListener() {
			@Override
			public void onStart() {
			}

			@Override
			public void onComplete(int status, Map<String, Object> info) {
				// When info is null, thirdLogin still runs with the profile fields already set.
				if(info!=null){
					nickName=(String) info.get("screen_name");
					profileImage=(String)info.get("profile_image_url");
					// Address is province followed by city with no separator; province 'A' and
					// city 'B' give 'AB'.
					address=info.get("province").toString()+info.get("city");
					gender=(String) info.get("gender");
				}
				thirdLogin();
			}
		});
	}

	/**
	 * 获取新浪微博用户信息
	 */
	private void getWeiboUserInfo(SHARE_MEDIA platform) {
		mController.getPlatformInfo(this, platform, new SocializeListeners.UMDataListener() {
			@Override
			public void onStart() {
			}

			@Override
			public void onComplete(int status, Map<String, Object> info) {
				// Logs every returned key with its value, masking only access_token.
				Set<String> keys = info.keySet();
				Iterator<String> iterator = keys.iterator();
				while (iterator.hasNext()) {
					String key = iterator.next();
					// 不输出授权令牌
					System.out.println(key + " = "+("access_token".equals(key) ? "***" : info.get(key)));
				}
				if(info!=null){
					// Appending an empty string turns uid into text whatever its type; a null uid
					// becomes the text 'null'.
					uid=info.get("uid")+"";
					accessToken=(String) info.get("access_token");
					nickName=(String)info.get("screen_name");
					// '.jpeg' is appended to the image URL, so 'u' becomes 'u.jpeg'.
					profileImage=info.get("profile_image_url")+".jpeg";
					address=(String)info.get("location");
					// The gender value is cast to int, so it must be an Integer; 1 maps to 男, any
					// other number to 女.
					gender=(int)info.get("gender") == 1 ? "男":"女";
				}
				thirdLogin();
			}
		});
	}

	/*
	 * 获取微信用户信息
	 */
	private void getWeiXinInfo(SHARE_MEDIA platform) {
		// Runs a second doOauthVerify, then fetches platform info inside its success callback,
		// showing a toast at each stage.
		mController.doOauthVerify(mContext, platform, new SocializeListeners.UMAuthListener() {
			@Override
			public void onStart(SHARE_MEDIA platform) {

			}

			@Override
			public void onError(SocializeException e, SHARE_MEDIA platform) {
				Toast.makeText(mContext, "授权错误",
						Toast.LENGTH_SHORT).show();

			}

			@Override
			public void onComplete(Bundle value, SHARE_MEDIA platform) {
				Toast.makeText(mContext, "授权完成",
						Toast.LENGTH_SHORT).show();
				// 获取相关授权信息
				mController.getPlatformInfo(mContext, platform, new SocializeListeners.UMDataListener() {
					@Override
					public void onStart() {
						Toast.makeText(mContext, "获取平台数据开始...",
								Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onComplete(int status, Map<String, Object> info) {
						// Only status 200 with a non-null map sends the request; the openid is
						// used as accessToken, and uid and gender are not set here.
						if (status == 200 && info != null) {
							if(info!=null){
								accessToken=(String) info.get("openid");
								nickName=(String) info.get("nickname");
								profileImage=(String) info.get("headimgurl");
								// Address is country followed by city with no separator.
								address=info.get("country").toString()+info.get("city");
							}
							thirdLogin();

						}
					}
				});
			}

			@Override
			public void onCancel(SHARE_MEDIA platform) {
				Toast.makeText(mContext, "授权取消", Toast.LENGTH_SHORT).show();

			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_act);
		getTitleBar().showCenterText(R.string.login);
		getTitleBar().setRightText(getString(R.string.regist), null, getResources().getColor(R.color.white));
		// mContext is what the click handlers and models later use for intents and requests.
		mContext = this;
		initViews();
		taobaoInit();
	}

	/**
	 * Social controller shared by every OAuth, SSO and profile call in this screen.
	 */
	private UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.login");

	@Override
	protected void updateUIAfterLoginSuccess() {
		// Closes the screen once a login has succeeded.
		finish();
	}

	@Override
	public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status) throws JSONException {
		// Replies are told apart by substrings of the request URL; a reply from any other URL is
		// ignored.
		if (url.contains("app=passport&act=login")) {
			user = userModel.data;
			// error 0 means success: the user is stored globally and in preferences and a LOGIN
			// broadcast is sent; otherwise the server message is shown as a centred toast.
			if (userModel.mStatus.error == 0) {
				STAPP.user = user;
				setPrefs(user);
				sendBroadcast(new Intent("com.daltabex.syoker.ui.intent.LOGIN"));
			} else {
				STUtils.getInstance().showCenterToast("", userModel.mStatus.msg, this, Toast.LENGTH_SHORT);
			}
		} else if (url.contains("app=passport&version=v2&act=third_passport")) {
			user = thirdLoginModel.data;
			if (thirdLoginModel.mStatus.error == 0) {
				// The avatar from the platform profile replaces the one the server returned before
				// the user is saved.
				user.avatar = profileImage;
				STAPP.user = user;
				setPrefs(user);
				sendBroadcast(new Intent("com.daltabex.syoker.ui.intent.LOGIN"));
			} else {
				STUtils.getInstance().showCenterToast("", thirdLoginModel.mStatus.msg, this, Toast.LENGTH_SHORT);
			}
		}

	}

	/**
	 * Persists the user's fields and the logged-in flag in the prefs held by BaseActivity.
	 */
	private void setPrefs(USER user) {
		prefs.setUserName(user.userName);
		prefs.setIsLogin(true);
		prefs.setSign(user.sign);
		prefs.setAvatarUrl(user.avatar);
		prefs.setEmail(user.email);
		prefs.setMobile(user.mobile);
	}

	/**
	 * TOP client looked up by app key; getTopAndroidClient hands it to taobaoInit.
	 */
	private TopAndroidClient client = TopAndroidClient.getAndroidClientByAppKey("YOUR_TAOBAO_APP_KEY");

	protected TopAndroidClient getTopAndroidClient() {
		return client;
	}

	/**
	 * Returns a new listener on each call; taobaoInit passes the redirect outcome to it.
	 */
	protected AuthorizeListener getAuthorizeListener() {
		return new AuthorizeListener() {

			@Override
			public void onComplete(AccessToken accessToken) {
				Map<String,String> info=accessToken.getAdditionalInformation();
				Set<String> keys = info.keySet();
				Iterator<String> iterator = keys.iterator();
				while (iterator.hasNext()) {
					String key = iterator.next();
					System.out.println(key + " = "+info.get(key));
				}
				// The MD5 of taobao_user_id is sent as the hash and the raw id as udid.
				UserLoginActivity.this.accessToken=STUtils.getInstance().toMd5(info.get("taobao_user_id"));
				nickName=info.get("taobao_user_nick");
				uid=info.get("taobao_user_id");
				thirdLogin();
			}

			@Override
			public void onError(AuthError error) {
				// Errors are only logged, and no request is made.
				Log.e(TAG,error.getErrorDescription());
			}

			@Override
			public void onAuthException(AuthException exception) {
				Log.e(TAG,exception.getMessage());
			}

		};
	}
}
