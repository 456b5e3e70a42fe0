/*
 * Stand-in for the Taobao TOP Android SDK's TOPUtils, which no registry serves: only the member
 * this app calls.
 */
package com.taobao.top.android;

import android.os.Bundle;

import com.taobao.top.android.auth.AccessToken;

import java.util.HashMap;
import java.util.Map;

public class TOPUtils {

	/** The token made from the values of a sign-in answer; every value is kept as information. */
	public static AccessToken convertToAccessToken(Bundle values) {
		Map<String, String> information = new HashMap<String, String>();
		for (String key : values.keySet()) {
			information.put(key, values.getString(key));
		}
		return new AccessToken(information);
	}
}
