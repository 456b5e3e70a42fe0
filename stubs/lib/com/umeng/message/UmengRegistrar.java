/*
 * Stand-in for the Umeng push SDK's UmengRegistrar, which no registry serves: the device is never
 * registered, so its token is empty.
 */
package com.umeng.message;

import android.content.Context;

public class UmengRegistrar {

	public static String getRegistrationId(Context context) {
		return "";
	}
}
