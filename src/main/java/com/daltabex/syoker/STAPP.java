/*
 * Holds app-wide order status codes and the current user in static fields that every screen
 * shares.
 */
package com.daltabex.syoker;

import com.daltabex.syoker.bean.USER;

/**
 * 全局常量与当前用户
 */
public class STAPP {

	/** 订单状态：已取消、待付款、已付款（已发货）、已完成 */
	public static final int ORDER_CANCEL = -1;
	public static final int ORDER_NO_PAY = 0;
	public static final int ORDER_PAYED = 1;
	public static final int ORDER_FINISH = 3;

	/**
	 * Static and unsynchronized, and it starts as null, so every reader must handle null.
	 */
	public static USER user;
}
