/*
 * Callback reporting which tag was tapped and its position.
 */
package com.daltabex.syoker.view.tagview;

public interface OnTagClickListener {
	void onTagClick(Tag tag, int position);
}
