/*
 * Signs a user in, either with a name and password or through QQ, Sina Weibo or Taobao
 * authorization, and records the resulting account. Edits to the two text fields turn the submit
 * button on or off, and clicks are routed to the password login or to an OAuth flow on the shared
 * Umeng controller. Each OAuth callback fills the shared profile fields (nickName, accessToken,
 * uid, gender and so on), and thirdLogin then posts them. Server replies come back to
 * OnMessageResponse, which tells the two logins apart by URL. On success it stores the user in
 * STAPP.user and in prefs, then broadcasts the LOGIN intent.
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

public class JPUserLoginActivity extends BaseActivity implements TitleBar.TitleItemClickLinstener, BusinessResponse {
	private Context mContext;
	private EditText nameEdit;
	private EditText passEdit;
	private TextView findPassText;
	private RelativeLayout loginSubmitBtn;
	private TextView tbLoginBtn;
	/**
	 * Written by onChildTextChanged on every edit and read by login(), so it always holds the
	 * latest field contents.
	 */
	private String username;
	private String password;
	private USER user;
	private UserLoginModel userModel;
	private ThirdLoginModel thirdLoginModel;
	private ProgressBar mProggressBar;
	//第三方登录需要字段
	private String nickName;
	/**
	 * These profile fields are filled by whichever OAuth callback ran last and are sent as-is by
	 * thirdLogin; a field the platform did not supply stays null or keeps a value from an earlier
	 * attempt.
	 */
	private String profileImage;
	private String accessToken;
	private String address;
	private String gender;
	/**
	 * Must be set before login(SHARE_MEDIA) runs, because its onComplete branches on it; it is
	 * also sent to the server as the "source" parameter.
	 */
	private String source;
	private String uid;
	private ImageView qqLoginBtn;
	private ImageView wxLoginBtn;
	private ImageView sinaLoginBtn;
	/**
	 * Shared by every third-party path: thirdLoginConfig registers SSO handlers on it,
	 * onActivityResult looks them up, and login(SHARE_MEDIA) and the profile fetches call through
	 * it.
	 */
	private UMSocialService mController = UMServiceFactory
			.getUMSocialService("com.umeng.login");
	
	
	private void initViews() {
		nameEdit = (EditText) findViewById(R.id.login_inputAccount);
		nameEdit.addTextChangedListener(new EditInputTextListener());
		passEdit = (EditText) findViewById(R.id.login_inputPass);
		passEdit.addTextChangedListener(new EditInputTextListener());
		findPassText = (TextView) findViewById(R.id.login_findpass);
		findPassText.setOnClickListener(this);
		loginSubmitBtn = (RelativeLayout) findViewById(R.id.login_submit);
		loginSubmitBtn.setOnClickListener(this);
		// Starts disabled; onChildTextChanged enables it only once both fields are non-empty.
		loginSubmitBtn.setEnabled(false);
		mProggressBar = (ProgressBar) findViewById(R.id.progress);
		mProggressBar.setVisibility(View.GONE);
		//第三方登录
		qqLoginBtn = (ImageView) findViewById(R.id.login_qq);
		wxLoginBtn = (ImageView) findViewById(R.id.login_wx);
		sinaLoginBtn = (ImageView) findViewById(R.id.login_sina);
		tbLoginBtn = (TextView) findViewById(R.id.login_tb);
		qqLoginBtn.setOnClickListener(this);
		wxLoginBtn.setOnClickListener(this);
		sinaLoginBtn.setOnClickListener(this);
		tbLoginBtn.setOnClickListener(this);
		// SSO handlers are registered here, before any QQ or Sina click can start doOauthVerify.
		thirdLoginConfig();
	}
	
	/**
	 * Handles a launch intent whose data URI has the same scheme, host, port and path as the TOP
	 * client's redirect URI; any other intent, or one without data, is ignored.
	 */
	private void taobaoInit(){
		Intent intent = getIntent();
	     Uri uri = intent.getData(); // 获取intent请求 Uri

	     TopAndroidClient client = getTopAndroidClient();
	     Uri u = Uri.parse(client.getRedirectURI());

	     if (uri != null
	             && uri.getScheme().equals(u.getScheme())
	             && uri.getHost().equals(u.getHost())
	             && uri.getPort() == u.getPort()
	             && uri.getPath().equals(u.getPath())) {

	         String errorStr = uri.getQueryParameter("error");
	         AuthorizeListener listener = getAuthorizeListener();
	         if (errorStr == null) {
	             // The token comes in the URI fragment, e.g. "access_token=abc&taobao_user_id=42"
	             // becomes two bundle entries; a piece that does not split into exactly two parts,
	             // such as "a=b=c", is dropped.
	             String ret = uri.getFragment();
	             String[] kv = ret.split("&");
	             Bundle values = new Bundle();
	             for ( String each : kv ) {
	                 String[] ss = each.split("=");
	                 if ( ss != null ) {
	                     if ( ss.length == 2 ) {
	                         values.putString(ss[0], ss[1]);
	                     }
	                 }
	             }
	             final AccessToken token = TOPUtils.convertToAccessToken(values);
	             // The server time is fetched on a single-thread executor; invokeAll blocks this
	             // thread until the task finishes, and its result becomes the token's start date.
	             Callable<Date> task = new Callable<Date>() {
	                 public Date call() throws Exception {
	                     return client.getTime();
	                 }
	             };

	             List<Callable<Date>> tasks = new ArrayList<Callable<Date>>();
	             tasks.add(task);
	             ExecutorService es = Executors.newSingleThreadExecutor();
	             try {
	                 List<Future<Date>> results = es.invokeAll(tasks);
	                 token.setStartDate(results.get(0).get());
	                 client.addAccessToken(token);
	             } catch (Exception e) {
	                 listener.onAuthException(new AuthException(e));
	             }
	             listener.onComplete(token);
	         } else {
	             String errorDes = uri.getQueryParameter("error_description");
	             AuthError error = new AuthError();
	             error.setError(errorStr);
	             error.setErrorDescription(errorDes);
	             listener.onError(error);
	             }
	     }
	}
	/**
	 * The QQ handler takes its app id and key from string resources and registers itself with the
	 * SDK; the Sina handler is attached to the controller's config, where onActivityResult later
	 * finds it.
	 */
	private void thirdLoginConfig() {
		//参数1为当前Activity， 参数2为开发者在QQ互联申请的APP ID，参数3为开发者在QQ互联申请的APP kEY.
		String qqAppId = getResources().getString(R.string.qq_app_id_num);
		String qqAppKey = getResources().getString(R.string.qq_app_key); 
		UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(this, qqAppId, qqAppKey);
		qqSsoHandler.setTargetUrl("http://www.umeng.com");
		qqSsoHandler.addToSocialSDK();
		//新浪微博登录
		SinaSsoHandler sinaSsoHandler = new SinaSsoHandler();
		mController.getConfig().setSsoHandler(sinaSsoHandler);
	}

	public static void startUserLoginActivity(Activity activity){
		activity.startActivity(new Intent(activity, JPUserLoginActivity.class));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_act);
		getTitleBar().showCenterText(R.string.login);
		getTitleBar().setRightText(getString(R.string.regist), null,
				getResources().getColor(R.color.white));
		mContext = this;
		initViews();
	}
	/**
	 * Only the right-hand title text (register) is handled; any other item id is ignored.
	 */
	@Override
	public void disposeTitleBarBtn(int itemId) {
		switch (itemId) {
		case R.id.jp_title_right_text:
			Intent intent = new Intent(mContext, RegistePhoneActivity.class);
			startActivity(intent);
			break;
		}
	}
	/**
	 * SSO logins return here; the handler matching the request code finishes authorization, and
	 * null means the result belongs to no SSO flow.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode) ; 
		if(ssoHandler != null){
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}
	/**
	 * Runs on every edit of either field and re-reads both, so "bob" with an empty password keeps
	 * the button disabled.
	 */
	@Override
	protected void onChildTextChanged(CharSequence s, int start, int before,
			int count) {
		username = nameEdit.getText().toString();
		password = passEdit.getText().toString();
		if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
			loginSubmitBtn.setEnabled(false);
		} else {
			loginSubmitBtn.setEnabled(true);
		}
	}
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.login_submit:
			login();
			break;
		case R.id.register_submit:
			Intent intent = new Intent(mContext, RegistePhoneActivity.class);
			startActivity(intent);
			break;
		// The "qq" label both picks the QQ branch in the OAuth callback and tells the server where
		// the account came from.
		case R.id.login_qq:
			source = "qq";
			login(SHARE_MEDIA.QQ);
			break;
		case R.id.login_sina:
			source = "weibo";
			login(SHARE_MEDIA.SINA);
			break;
		// The Taobao button opens ThirdLoginActivity instead of running the TOP redirect handling
		// in this class.
		case R.id.login_tb:
			Intent thirdLogin = new Intent(mContext, ThirdLoginActivity.class);
			startActivity(thirdLogin);
			break;
		case R.id.login_findpass:
			// Type 1 opens the phone screen in its find-password mode.
			JPUserRegisterPhoneActivity.startUserRegisterPhoneAct(this, 1);
			break;
		}
	}
	/**
	 * The reply is delivered to OnMessageResponse, which reads userModel.data and
	 * userModel.mStatus.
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
	 * The server receives the access token under "hash" and the platform uid under "udid"; null
	 * fields are put into the map as null values.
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
	 * For QQ the uid and access token come from the authorization bundle, and an empty uid shows a
	 * failure toast and stops the flow; for any other platform the profile fetch supplies both.
	 */
	private void login(SHARE_MEDIA platform) {
		mController.doOauthVerify(this, platform, new SocializeListeners.UMAuthListener() {

			@Override
			public void onStart(SHARE_MEDIA platform) {
			}

			@Override
			public void onError(SocializeException e, SHARE_MEDIA platform) {
			}

			@Override
			public void onComplete(Bundle value, SHARE_MEDIA platform) {
				if (source.equals("qq")) {
					uid = value.getString("uid");
					accessToken = value.getString("access_token");
					if (!TextUtils.isEmpty(uid)) {
						getQQUserInfo(platform);
					} else {
						Toast.makeText(JPUserLoginActivity.this, "授权失败...",
								Toast.LENGTH_SHORT).show();
					}
				} else {
					getWeiboUserInfo(platform);
				}
			}

			@Override
			public void onCancel(SHARE_MEDIA platform) {
			}
		});
	}
	// 获取QQ用户信息			
	private void getQQUserInfo(SHARE_MEDIA platform) {
		// The address joins province and city without a separator, e.g. "Guangdong" and "Shenzhen"
		// give "GuangdongShenzhen"; a missing part becomes the text "null".
		mController.getPlatformInfo(JPUserLoginActivity.this, platform, new SocializeListeners.UMDataListener() {
			@Override
			public void onStart() {
			}
			
			@Override
		    public void onComplete(int status, Map<String, Object> info) {
				if (info != null) {
					nickName = (String) info.get("screen_name");
					profileImage = (String) info.get("profile_image_url");
					address = (String) info.get("province") + (String) info.get("city");
					gender = (String) info.get("gender");
				}
				// Runs even when info is null, sending whatever the fields already hold.
				thirdLogin();
			}
		});
	}
	//获取新浪微博用户信息
	private void getWeiboUserInfo(SHARE_MEDIA platform) {
		mController.getPlatformInfo(JPUserLoginActivity.this, platform, new SocializeListeners.UMDataListener() {
			@Override
			public void onStart() {
			}
			
			    @Override
			    public void onComplete(int status, Map<String, Object> info) {
				      if (info != null) {
				      // Prints every profile entry to standard output except the access token.
				      Set<String> keys = info.keySet();  
				      for (Iterator<String> it = keys.iterator(); it.hasNext();) {  
				        String key = it.next();  
				        // 不输出授权令牌
				        if (!"access_token".equals(key)) {
				          System.out.println(key + " = " + info.get(key));  
				        }
				      }
				      }
				      if (info != null) {
				    		//授权后获取的用户信息
				    		uid = "" + info.get("uid");
				    		accessToken = (String) info.get("access_token");
				    		nickName = (String) info.get("screen_name");
				    		// ".jpeg" is appended to the profile image URL before it is sent and
				    		// later saved as the avatar.
				    		profileImage = (String) info.get("profile_image_url") + ".jpeg";
				    		address = (String) info.get("location");
				    		// Gender arrives as an Integer: 1 maps to 男 (male) and any other value
				    		// to 女 (female).
				    		int sex = (int) info.get("gender");
				    		gender = sex==1 ? "男":"女";
						}
				      thirdLogin();
				} 
		});
	}
	
	
	
	
	/**
	 * The URL substring tells which request this is; an mStatus.error of 0 means success, and any
	 * other value shows the server's msg in a centered toast.
	 */
	@Override
	public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status)
			throws JSONException {
		if (url.contains("app=passport&act=login")) {
			user = userModel.data;
			if(userModel.mStatus.error== 0){
				STAPP.user = user;
				setPrefs(user);
				sendBroadcast(new Intent("com.daltabex.syoker.ui.intent.LOGIN"));
			}else{
				STUtils.getInstance().showCenterToast("",
						userModel.mStatus.msg, this, Toast.LENGTH_SHORT);
			}
		}else if (url.contains("app=passport&version=v2&act=third_passport")) {
			user = thirdLoginModel.data;
			if(thirdLoginModel.mStatus.error== 0){
				// The stored avatar is replaced with the platform's profile image captured during
				// OAuth, so prefs save that picture.
				user.avatar = profileImage;
				STAPP.user = user;
				setPrefs(user);
				sendBroadcast(new Intent("com.daltabex.syoker.ui.intent.LOGIN"));
			}else{
				STUtils.getInstance().showCenterToast("",
						thirdLoginModel.mStatus.msg, this, Toast.LENGTH_SHORT);
			}
		}
	}

	/**
	 * Copies the account fields into preferences and marks the session as logged in.
	 */
	private void setPrefs(USER user) {
		prefs.setUserName(user.userName);
		prefs.setIsLogin(true);
		prefs.setSign(user.sign);
		prefs.setAvatarUrl(user.avatar);
		prefs.setEmail(user.email);
		prefs.setMobile(user.mobile);
	}

	@Override
	protected void updateUIAfterLoginSuccess() {
		finish();
	}
	
	protected TopAndroidClient getTopAndroidClient() {
        return client;
    }
    
    /**
     * On success it logs the extra token fields, then uses the MD5 of taobao_user_id as the access
     * token, the nick as the name and the user id as uid before calling thirdLogin; errors are
     * only logged.
     */
    protected AuthorizeListener getAuthorizeListener() {
        return new AuthorizeListener() {

            public void onComplete(AccessToken token) {
            	Map<String, String> info=token.getAdditionalInformation();
            	Set<String> keys = info.keySet();  
              for (Iterator<String> it = keys.iterator(); it.hasNext();) {  
                String key = it.next();  
                System.out.println(key + " = " + info.get(key));  
              }
              accessToken = STUtils.getInstance().toMd5(info.get("taobao_user_id"));
              nickName = info.get("taobao_user_nick");
              uid = info.get("taobao_user_id");
              
              thirdLogin();
            }

            public void onError(AuthError e) {
                Log.e(TAG, e.getErrorDescription());   
            }

            public void onAuthException(AuthException e) {
                Log.e(TAG, e.getMessage());   
            }
        };
    }
    /**
     * Field initializers run before onCreate, so the client already exists when
     * getTopAndroidClient is called.
     */
    private TopAndroidClient client = TopAndroidClient
    		.getAndroidClientByAppKey("YOUR_TAOBAO_APP_KEY");    
}
