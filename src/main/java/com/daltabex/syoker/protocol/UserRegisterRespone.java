/*
 * Builds STATUS from the whole reply and a USER from its "data" object. A reply without a "data"
 * object still sets status but leaves user unchanged, null on a fresh instance.
 */
package com.daltabex.syoker.protocol;

import com.daltabex.beeframework.protocol.STATUS;
import com.daltabex.syoker.bean.Model;
import com.daltabex.syoker.bean.USER;

import org.json.JSONException;
import org.json.JSONObject;

public class UserRegisterRespone extends Model{

	public STATUS status;
	public USER  user;
	
	@Override
	public void fromJSON(JSONObject jsonObject) throws JSONException {
		if(jsonObject!=null){

			STATUS status = new STATUS();
			status.fromJson(jsonObject);
			this.status = status;

			JSONObject userJson=jsonObject.optJSONObject("data");
			if(userJson!=null){
				USER user = new USER();
				user.fromJSON(userJson);
				this.user=user;
			}
		}
	}

}
