/*
 * Routes every ajax call through one override that fixes the URL and then hands the request to
 * AQuery.
 */
package com.daltabex.beeframework.model;

import android.content.Context;

import com.daltabex.syoker.R;
import com.external.androidquery.AQuery;
import com.external.androidquery.callback.AjaxCallback;

/**
 * Makes the models' relative URLs ("app=...&act=...") absolute with the server address, the
 * setting R.string.server_url, before the request is sent.
 */
public class BeeQuery extends AQuery {

	public BeeQuery(Context context) {
		super(context);
	}

	@Override
	public <K> AQuery ajax(AjaxCallback<K> callback) {
		String url = callback.getUrl();
		// A null URL, or one starting with "http" (which includes https), is passed on unchanged.
		// No separator is added: "app=index&act=flash&version=v2" is appended directly after the
		// server_url text.
		if (url != null && !url.startsWith("http")) {
			callback.url(context.getString(R.string.server_url) + url);
		}
		return super.ajax(callback);
	}
}
