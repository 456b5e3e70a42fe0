/*
 * Stand-in for the Umeng social SDK's UMSsoHandler, which no registry serves: the base of the
 * platform handlers; the stand-in signs in without them, so registering one and handing it an
 * activity result do nothing.
 */
package com.umeng.socialize.sso;

import android.content.Intent;

public class UMSsoHandler {

	public void addToSocialSDK() {
	}

	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
	}
}
