/*
 * Stand-in for the Taobao TOP Android SDK's AccessToken, which no registry serves: only the
 * members this app calls.
 */
package com.taobao.top.android.auth;

import java.util.Date;
import java.util.Map;

public class AccessToken {

	private final Map<String, String> additionalInformation;
	private Date startDate;

	public AccessToken(Map<String, String> additionalInformation) {
		this.additionalInformation = additionalInformation;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Map<String, String> getAdditionalInformation() {
		return additionalInformation;
	}
}
