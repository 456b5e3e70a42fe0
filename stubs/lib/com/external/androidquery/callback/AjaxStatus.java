/*
 * Stand-in for AQuery's AjaxStatus (see AQuery): the HTTP code of a request, or NETWORK_ERROR.
 */
package com.external.androidquery.callback;

public class AjaxStatus {

	public static final int NETWORK_ERROR = -101;

	public int code;
	public String message;
}
