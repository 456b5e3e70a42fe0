/*
 * Stand-in for the Umeng social SDK's SocializeConfig, which no registry serves: the stand-in
 * starts no platform app for a result, so it keeps no handler to hand such a result to.
 */
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

public class SocializeConfig {

	public void setSsoHandler(UMSsoHandler handler) {
	}

	public UMSsoHandler getSsoHandler(int requestCode) {
		// Null for every request code, where the SDK gives back the handler set for it.
		return null;
	}
}
