/*
 * Stand-in for AQuery's AjaxCallback (see AQuery): the request's url, reply type and POST params,
 * and the callback hook that AQuery.ajax calls on the main thread.
 */
package com.external.androidquery.callback;

import java.util.Map;

public class AjaxCallback<T> {

	private String url;
	private Class<T> type;
	private Map<String, ?> params;

	public AjaxCallback<T> url(String url) {
		this.url = url;
		return this;
	}

	public AjaxCallback<T> type(Class<T> type) {
		this.type = type;
		return this;
	}

	public AjaxCallback<T> params(Map<String, ?> params) {
		this.params = params;
		return this;
	}

	public String getUrl() {
		return url;
	}

	public Class<T> getType() {
		return type;
	}

	public Map<String, ?> getParams() {
		return params;
	}

	public void callback(String url, T object, AjaxStatus status) {
	}
}
