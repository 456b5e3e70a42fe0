/*
 * Reads the three status keys of a reply into public fields.
 */
package com.daltabex.beeframework.protocol;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The status part of every reply: error 0 ok, 1 failed; msg for the user; msg_type -100 when the
 * sign is missing or no longer valid.
 */
public class STATUS {

	public int error;
	public String msg;
	public int msg_type;

	public void fromJson(JSONObject jsonObject) throws JSONException {
		// optInt never throws: a missing error or msg_type key reads as 0, so a reply without
		// status keys counts as a success.
		error = jsonObject.optInt("error");
		msg = jsonObject.optString("msg");
		msg_type = jsonObject.optInt("msg_type");
	}
}
