/*
 * Base type whose fromJSON does nothing; subclasses override it to copy JSON keys into their
 * fields.
 */
package com.daltabex.syoker.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Model基类
 */
public class Model {

	public void fromJSON(JSONObject jsonObject) throws JSONException {
	}
}
