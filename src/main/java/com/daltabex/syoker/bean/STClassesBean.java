/*
 * Holds an English name, a Chinese name and an int image value for one category, set by the
 * three-argument constructor or by the setters. It is Serializable so instances can be passed
 * whole where Java serialization is used.
 */
package com.daltabex.syoker.bean;

import java.io.Serializable;

public class STClassesBean implements Serializable{
    /**
     * Fixed at 1 so serialized data keeps a matching version across edits to the class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 英文名称
     */
    private String enName;

    /**
     * 中文名称
     */
    private String zhName;

    /**
     * 分类图片
     */
    private int img;

    /**
     * This is the only constructor, so every instance starts with all three values supplied.
     */
    public STClassesBean(String enName, String zhName, int img) {
        this.enName = enName;
        this.zhName = zhName;
        this.img = img;
    }

    public String getEnName() {
        return enName;
    }

    public int getImg() {
        return img;
    }

    public String getZhName() {
        return zhName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public void setZhName(String zhName) {
        this.zhName = zhName;
    }
}
