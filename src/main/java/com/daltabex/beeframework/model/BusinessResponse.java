/*
 * The contract between models and screens. The models shown call it only after they have updated
 * their own public fields.
 */
package com.daltabex.beeframework.model;

import com.external.androidquery.callback.AjaxStatus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A listener of a model's replies; url tells which request answered.
 */
public interface BusinessResponse {
	void OnMessageResponse(String url, JSONObject jo, AjaxStatus status) throws JSONException;
}
