/*
 * Reads STATUS from the top-level reply object and, when a "data" object is present, fills user
 * from it. Otherwise user is left as it was, which is null on a new instance.
 */
package com.daltabex.syoker.protocol;

import com.daltabex.beeframework.protocol.STATUS;
import com.daltabex.syoker.bean.Model;
import com.daltabex.syoker.bean.USER;

import org.json.JSONException;
import org.json.JSONObject;

public class UserLoginRespone extends Model{

	public STATUS status;
	public USER  user;
	
	@Override
	public void fromJSON(JSONObject jsonObject) throws JSONException {
		if(jsonObject!=null){
			STATUS status=new STATUS();
			status.fromJson(jsonObject);
			this.status=status;
			JSONObject userJson=jsonObject.optJSONObject("data");
			if(userJson!=null){
				USER user=new USER();
				user.fromJSON(userJson);
				this.user=user;
			}
		
		}
	}

}
