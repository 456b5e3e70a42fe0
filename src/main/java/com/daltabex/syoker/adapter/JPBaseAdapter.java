package com.daltabex.syoker.adapter;

import android.widget.BaseAdapter;

/**
 * Base of the goods and brand list adapters.
 */
public abstract class JPBaseAdapter extends BaseAdapter {
}
