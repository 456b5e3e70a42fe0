/*
 * Holds a name and title pair. The JSON constructor reads both with optString, so a missing key
 * gives an empty string. The no-argument constructor leaves both null for the setters to fill.
 */
package com.daltabex.syoker.bean;

import org.json.JSONObject;

/**
 * 二级菜单
 */
public class STCategory {

    private String name;
    private String title;


    public STCategory(){

    }


    public STCategory(JSONObject jsonObject) {
        this.name = jsonObject.optString("name");
        this.title = jsonObject.optString("title");
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
