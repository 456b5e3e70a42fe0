/*
 * Stand-in for the Umeng social SDK's WeChat handler, which no registry serves (see
 * com.umeng.socialize.sso.UMSsoHandler).
 */
package com.umeng.socialize.weixin.controller;

import android.content.Context;

import com.umeng.socialize.sso.UMSsoHandler;

public class UMWXHandler extends UMSsoHandler {

	public UMWXHandler(Context context, String appId, String appSecret) {
	}
}
