/*
 * Declares a single no-argument callback, fragmentBecameVisible, for implementing fragments.
 */
package com.daltabex.syoker.ui.fragment;

public interface FragmentInterface {
    public void fragmentBecameVisible();

}
