/*
 * Forwards log calls to android.util.Log, and print to System.out, only while the public static
 * isLogable flag is true. Setting it false silences all output; the flag is checked again on every
 * call.
 */
package com.daltabex.syoker.util;

import android.util.Log;

public class STLog {
	
	
	
	public static String TAG = "JPLog";

	public static boolean isLogable = true;
	
	
	public static void print(Object o){
		
		if(isLogable){
			System.out.println(o);
		}
		
	}
	
	public static void e(String tag , String msg){
		
		if(isLogable){
			
			Log.e(tag, msg);
			
		}
		
	}
	
	
	public static void d(String tag , String msg){
		
		if(isLogable){
			
			Log.d(tag, msg);
			
		}
		
		
	}
	
	public static void i(String tag , String msg){
		
		if(isLogable){
			
			Log.i(tag, msg);
			
		}
		
		
	}
	public static void w(String tag , String msg){
		
		if(isLogable){
			
			Log.w(tag, msg);
			
		}
	}
	
	
}
