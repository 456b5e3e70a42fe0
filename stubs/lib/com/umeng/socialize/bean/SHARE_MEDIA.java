/*
 * Stand-in for the Umeng social SDK's SHARE_MEDIA, which no registry serves: the platforms this
 * app signs in with.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	QQ, SINA, WEIXIN
}
