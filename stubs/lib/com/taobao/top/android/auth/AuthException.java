/*
 * Stand-in for the Taobao TOP Android SDK's AuthException, which no registry serves: a sign-in
 * that failed on an exception.
 */
package com.taobao.top.android.auth;

public class AuthException extends Exception {

	public AuthException(Exception cause) {
		super(cause);
	}
}
