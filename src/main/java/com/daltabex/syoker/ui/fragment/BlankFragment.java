package com.daltabex.syoker.ui.fragment;

import android.support.v4.app.Fragment;

/**
 * An empty page.
 */
public class BlankFragment extends Fragment {
}
