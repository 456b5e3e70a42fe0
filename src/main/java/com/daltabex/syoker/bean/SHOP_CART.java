/*
 * Plain holder for one cart line; it has no JSON reader, so callers set its public fields
 * directly.
 */
package com.daltabex.syoker.bean;

public class SHOP_CART {
    public String imageURL;
    public String goodsName;
    public double price;
    public String color;
    public String size;
    public int quantity;
    public String product_id;
}
