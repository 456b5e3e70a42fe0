/*
 * Holds one path constant, BANNER, for other code to reference.
 */
package com.daltabex.syoker.model;

public class ApiInterface {
	public static final String	BANNER			= "/order/affirmReceived";

}
