package com.daltabex.beeframework.model;

import com.external.androidquery.callback.AjaxCallback;

/**
 * The callback every model hands to BaseModel.aq.
 */
public class BeeCallback<T> extends AjaxCallback<T> {
}
