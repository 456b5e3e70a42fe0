/*
 * Stand-in for the Taobao TOP Android SDK's AuthError, which no registry serves: a refused
 * sign-in's error code and description.
 */
package com.taobao.top.android.auth;

public class AuthError {

	private String error;
	private String errorDescription;

	public void setError(String error) {
		this.error = error;
	}

	public void setErrorDescription(String errorDescription) {
		this.errorDescription = errorDescription;
	}

	public String getErrorDescription() {
		return errorDescription;
	}
}
