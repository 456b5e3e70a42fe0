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
	public void fromJSON(JSONObject data) throws JSONException {
		if(data!=null){
			STATUS status=null;
			status=new STATUS();
			status.fromJson(data);
			this.status=status;
			USER user=null;
			// When "data" is missing or not an object, user stays as it was (null on a new
			// instance), but status is still set.
			JSONObject obj=data.optJSONObject("data");
			if(obj!=null){
				user=new USER();
				user.fromJSON(obj);
				this.user=user;
			}
		
		}
	}

}
