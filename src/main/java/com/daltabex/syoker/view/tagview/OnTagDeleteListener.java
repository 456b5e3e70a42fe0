/*
 * Callback reporting which tag was deleted and its position.
 */
package com.daltabex.syoker.view.tagview;

public interface OnTagDeleteListener {
	void onTagDeleted(Tag tag, int position);
}
