/*
 * Holds one user record as public fields and fills them from a JSON object through fromJSON, which
 * overrides the Model hook. Each field is read from a snake_case key with org.json's opt getters,
 * so a missing key never makes the method fail and the record can be filled from partial JSON.
 */
package com.daltabex.syoker.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class USER extends Model {
	public String		userId;
	public String		ucUid;
	public String		userName;
	public String		password;
	public String		email;
	public String		gender;
	public String		intro;
	/**
	 * Birth date is kept as three separate ints, and each one is 0 when its key is absent or not
	 * numeric.
	 */
	public int			byear;
	public int			bmonth;
	public int			bday;
	public String		province;
	public String		city;
	public int			score;
	public int			score_level;
	public String		qq;
	public String		address;
	public String		realName;
	public String		mobile;
	public String		regIP;
	public String		regTime;
	public String		lastTime;
	public String		signTime;
	public String		lastIP;
	public int			loginCount;
	public int			status;
	public String		sign;
	public String		udid;
	public String		source;
	public String		thirdKey;
	public String		avatar;

	@Override
	public void fromJSON(JSONObject json) throws JSONException {
		// String fields become empty strings rather than null when their key is missing, so
		// callers should test for empty, not null.
		userId = json.optString("id");
		ucUid = json.optString("uc_uid");
		userName = json.optString("username");
		password = json.optString("password");
		email = json.optString("email");
		gender = json.optString("gender");
		// intro is read from the key "intor", so JSON that sends only "intro" leaves this field
		// empty.
		intro = json.optString("intor");
		byear = json.optInt("byear");
		bmonth = json.optInt("bmonth");
		bday = json.optInt("bday");
		province = json.optString("province");
		city = json.optString("city");
		score = json.optInt("score");
		score_level = json.optInt("score_level");
		qq = json.optString("qq");
		address = json.optString("address");
		realName = json.optString("realname");
		mobile = json.optString("mobile");
		regIP = json.optString("reg_ip");
		regTime = json.optString("reg_time");
		lastTime = json.optString("last_time");
		signTime = json.optString("sign_time");
		lastIP = json.optString("last_ip");
		loginCount = json.optInt("login_count");
		status = json.optInt("status");
		sign = json.optString("sign");
		udid = json.optString("udid");
		source = json.optString("source");
		thirdKey = json.optString("third_key");
		avatar = json.optString("avatar");
	}
}
