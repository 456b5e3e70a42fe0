/*
 * Parses a reply into a STATUS read from the top-level object and a list of TAB entries, one per
 * element of the "data" array, built in array order. A null object leaves both fields unchanged.
 */
package com.daltabex.syoker.protocol;

import com.daltabex.beeframework.protocol.STATUS;
import com.daltabex.syoker.bean.Model;
import com.daltabex.syoker.bean.TAB;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TabListRespone extends Model{

	public STATUS status;
	/**
	 * Entries are only appended, so the list keeps items from any earlier fromJSON call on the
	 * same instance.
	 */
	public ArrayList<TAB> tabs=new ArrayList<TAB>();
	
	@Override
	public void fromJSON(JSONObject jsonObject) throws JSONException {
		if(jsonObject!=null){
			STATUS status=new STATUS();
			status.fromJson(jsonObject);
			this.status=status;
			TAB tab;
			JSONArray array=jsonObject.optJSONArray("data");
			if(array!=null){
				
				int size=array.length();
				for(int i=0;i<size;i++){
					// getJSONObject throws JSONException for a non-object element, which stops the
					// loop and leaves the earlier tabs already added.
					JSONObject tabJson=array.getJSONObject(i);
					tab=new TAB();
					tab.fromJSON(tabJson);
					tabs.add(tab);
				}
			}
		}
	}
	
	

}
