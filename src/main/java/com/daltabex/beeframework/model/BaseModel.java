/*
 * Base of the models. The context constructor creates the BeeQuery that sends requests. Each reply
 * callback runs the callback hook, then OnMessageResponse, which passes the reply to the
 * registered BusinessResponse listeners in the order they were added.
 */
package com.daltabex.beeframework.model;

import android.content.Context;

import com.external.androidquery.callback.AjaxStatus;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the models: aq sends their requests, and each reply goes to every listener once.
 */
public class BaseModel {

	protected BeeQuery aq;
	protected Context mContext;
	private ArrayList<BusinessResponse> businessResponseArrayList = new ArrayList<BusinessResponse>();

	/**
	 * Leaves aq and mContext null. Only the context constructor creates the BeeQuery that the
	 * fetch methods send through.
	 */
	public BaseModel() {
	}

	public BaseModel(Context context) {
		mContext = context;
		aq = new BeeQuery(context);
	}

	/** The common hook, called first with every reply. */
	public void callback(String url, JSONObject jo, AjaxStatus status) {
	}

	public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status) throws JSONException {
		// Loops over a copy, so a listener may register another listener while it is being
		// notified; a listener added that way hears only later replies. A JSONException from one
		// listener ends the loop, and the listeners after it are not called.
		for (BusinessResponse listener : new ArrayList<BusinessResponse>(businessResponseArrayList)) {
			listener.OnMessageResponse(url, jo, status);
		}
	}

	public void addResponseListener(BusinessResponse listener) {
		// Repeats are found with equals, so registering the same listener twice still gives it
		// each reply once.
		if (!businessResponseArrayList.contains(listener)) {
			businessResponseArrayList.add(listener);
		}
	}
}
