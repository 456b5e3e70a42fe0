/*
 * Stand-in for the Umeng social SDK's QQ handler, which no registry serves (see UMSsoHandler).
 */
package com.umeng.socialize.sso;

import android.app.Activity;

public class UMQQSsoHandler extends UMSsoHandler {

	public UMQQSsoHandler(Activity activity, String appId, String appKey) {
	}

	public void setTargetUrl(String url) {
	}
}
