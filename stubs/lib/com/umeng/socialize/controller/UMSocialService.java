/*
 * Stand-in for the Umeng social SDK's UMSocialService, which no registry serves: only the members
 * this app calls. Without a test account (UMServiceFactory.testAccount) a sign-in is cancelled and
 * no user data is given; with one, both are reported at once, under each platform's own keys.
 */
package com.umeng.socialize.controller;

import android.content.Context;
import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.HashMap;
import java.util.Map;

public class UMSocialService {

	private final SocializeConfig config = new SocializeConfig();

	UMSocialService() {
	}

	public SocializeConfig getConfig() {
		return config;
	}

	public void doOauthVerify(Context context, SHARE_MEDIA platform, SocializeListeners.UMAuthListener listener) {
		listener.onStart(platform);
		if (UMServiceFactory.uid == null) {
			listener.onCancel(platform);
			return;
		}
		Bundle value = new Bundle();
		value.putString("uid", UMServiceFactory.uid);
		value.putString("access_token", UMServiceFactory.accessToken);
		listener.onComplete(value, platform);
	}

	public void getPlatformInfo(Context context, SHARE_MEDIA platform, SocializeListeners.UMDataListener listener) {
		listener.onStart();
		if (UMServiceFactory.uid == null) {
			listener.onComplete(401, null);
			return;
		}
		Map<String, Object> info = new HashMap<String, Object>();
		if (platform == SHARE_MEDIA.WEIXIN) {
			info.put("openid", UMServiceFactory.uid);
			info.put("nickname", UMServiceFactory.nickname);
			info.put("headimgurl", "");
			info.put("country", "");
			info.put("city", "");
		} else if (platform == SHARE_MEDIA.SINA) {
			info.put("uid", UMServiceFactory.uid);
			info.put("access_token", UMServiceFactory.accessToken);
			info.put("screen_name", UMServiceFactory.nickname);
			info.put("profile_image_url", "");
			info.put("location", "");
			info.put("gender", 1);
		} else {
			info.put("screen_name", UMServiceFactory.nickname);
			info.put("profile_image_url", "");
			info.put("province", "");
			info.put("city", "");
			info.put("gender", "男");
		}
		listener.onComplete(200, info);
	}
}
