package com.external.wheelview.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Adapter interface for wheel
 */
public interface WheelViewAdapter {
	/**
	 * Gets items count
	 * @return the count of wheel items
	 */
	public int getItemsCount();
	
	/**
	 * Gets a wheel item by index
	 * @param index the item index
	 * @param cachedView the cached view
	 * @param parent the parent view
	 * @return the wheel item view
	 */
	public View getItem(int index, View cachedView, ViewGroup parent);
	
	/**
	 * Gets a view that is being shown when scrolling.
	 * @param cachedView the old view to reuse if possible
	 * @param parent the parent view
	 * @return the empty view
	 */
	public View getEmptyItem(View cachedView, ViewGroup parent);

	/**
	 * Registers an observer of this adapter's item data; pair each call with
	 * unregisterDataSetObserver.
	 */
	public void registerDataSetObserver(DataSetObserver observer);

	/**
	 * Removes an observer added by registerDataSetObserver.
	 */
	public void unregisterDataSetObserver(DataSetObserver observer);
}
