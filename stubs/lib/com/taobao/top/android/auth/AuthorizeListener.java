/*
 * Stand-in for the Taobao TOP Android SDK's AuthorizeListener, which no registry serves: the
 * listener this app implements.
 */
package com.taobao.top.android.auth;

public interface AuthorizeListener {

	void onComplete(AccessToken accessToken);

	void onError(AuthError error);

	void onAuthException(AuthException exception);
}
