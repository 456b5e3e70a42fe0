/*
 * Holds one shared constant: a comma-separated list of permission scope names, joined at compile
 * time.
 */
package com.daltabex.beeframework;

public class ShareConst {
	public static final String SCOPE =
		    "email,direct_messages_read,direct_messages_write,"
		    + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
		    + "follow_app_official_microblog";
}
