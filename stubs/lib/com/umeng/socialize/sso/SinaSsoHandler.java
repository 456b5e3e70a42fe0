/*
 * Stand-in for the Umeng social SDK's Weibo handler, which no registry serves (see UMSsoHandler).
 */
package com.umeng.socialize.sso;

public class SinaSsoHandler extends UMSsoHandler {
}
