/*
 * Holds one product entry in the shape of the JSON sample above. It is built either from a
 * JSONObject by the one-argument constructor, or empty and then filled through setters. All 22
 * fields are strings, so a number in the JSON such as "status": 1 is kept as the text "1", and
 * callers parse it where they need a number. The class is Serializable, so an instance can be
 * passed whole wherever Java serialization is used.
 */
package com.daltabex.syoker.bean;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * "goods_id": "203667", //商品唯一标识码
 * "brand_id": "904454",  //品牌标识码
 * "title": "Supreme*Anti A...", //商品标题
 * "pic_url": "...jpg", //图片链接
 * "oprice": "2300", //商品原价
 * "cprice": "3254", //商品现价
 * "start_time": "1471492200",  //开售时间
 * "end_time": "1471492200",  //结束时间
 * "status": 1,   //商品状态
 * "tao_url": "ht.......59309", //跳转链接
 * "goods_tag": "143" ,  //商品分类
 * "goods_type": 1,  //商品类型
 * "tao_type": 0,  //淘宝商品类型
 * "is_new": 1,  //商品新款
 * "coupons": "100",  //商品优惠券金额
 * "tao_id": "11552421487", //淘宝标识码
 * "share_url": "22222",  //分享链接
 * "free_post": 1,  //是否包邮
 * "tips": "【手慢无】"  //商品提示
 */
public class JPGoodsBean3 implements Serializable {
    /**
     * Fixed at 1 so serialized data keeps a matching version across edits to the class; fields
     * added later read back as null from older data.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 商品ID
     */
    private String goods_id;
    /**
     * 品牌ID
     */
    private String brand_id;
    /**
     * 商品标题
     */
    private String title;
    /**
     * 商品Logo
     */
    private String pic_url;
    /**
     * 原价
     */
    private String oprice;
    /**
     * 出售价格
     */
    private String cprice;
    /**
     * 开卖时间
     */
    private String start_time;
    /**
     * 结束时间
     */
    private String end_time;
    /**
     * 商品状态
     */
    private String status;
    /**
     * 目标链接
     */
    private String tao_url;
    /**
     * 商品类型(寒,毛衣)
     */
    private String goods_tag;
    /**
     * 商品类型
     */
    private String goods_type;
    /**
     * 淘宝商品类型
     */
    private String tao_type;
    /**
     * 是否是新品：0 老款，1新款
     */
    private String is_new;
    /**
     * 优惠价格
     */
    private String coupons;
    /**
     * 淘宝ID
     */
    private String tao_id;
    /**
     * 分享链接
     */
    private String share_url;
    /**
     * 是否包邮：0 不包邮，1包邮
     */
    private String free_post;
    /**
     * 商品提示
     */
    private String tips;
    /**
     * 是否Vip
     */
    private String is_vip;
    /**
     * 是否是淘等级：0否1为是
     */
    private String is_jump;

    /**
     * 是否是返利商品
     */
    private String is_rebate;

    /**
     * Leaves every field null; callers fill what they need through the setters.
     */
    public JPGoodsBean3() {
    }

    /**
     * Copies each key with optString: a missing key gives "", and a number or boolean gives its
     * text, so "free_post": 1 becomes "1". is_rebate, is_vip and is_jump are read too although the
     * sample above lacks them, so with that sample they end up as "". Nothing here parses the
     * prices or times.
     */
    public JPGoodsBean3(JSONObject jsonObject) {
        this.goods_id = jsonObject.optString("goods_id");
        this.is_rebate =jsonObject.optString("is_rebate");
        this.brand_id = jsonObject.optString("brand_id");
        this.title = jsonObject.optString("title");
        this.pic_url = jsonObject.optString("pic_url");
        this.oprice = jsonObject.optString("oprice");
        this.cprice = jsonObject.optString("cprice");
        this.start_time = jsonObject.optString("start_time");
        this.end_time = jsonObject.optString("end_time");
        this.status = jsonObject.optString("status");
        this.tao_url = jsonObject.optString("tao_url");
        this.goods_tag = jsonObject.optString("goods_tag");
        this.goods_type = jsonObject.optString("goods_type");
        this.tao_type = jsonObject.optString("tao_type");
        this.is_new = jsonObject.optString("is_new");
        this.coupons = jsonObject.optString("coupons");
        this.tao_id = jsonObject.optString("tao_id");
        this.share_url = jsonObject.optString("share_url");
        this.free_post = jsonObject.optString("free_post");
        this.tips = jsonObject.optString("tips");
        this.is_vip = jsonObject.optString("is_vip");
        this.is_jump = jsonObject.optString("is_jump");
    }

    /**
     * The getters return the stored text as it is, with no parsing or defaulting. After the JSON
     * constructor they are never null, but after the no-argument constructor any field not yet set
     * is null.
     */
    public String getBrand_id() {
        return brand_id;
    }

    public String getCoupons() {
        return coupons;
    }

    /**
     * cprice is text; a caller converting it with Double.parseDouble gets NumberFormatException
     * for the "" stored when the key was missing.
     */
    public String getCprice() {
        return cprice;
    }

    public String getEnd_time() {
        return end_time;
    }

    /**
     * Compare the result with "1" rather than an int, since the flag is stored as text.
     */
    public String getFree_post() {
        return free_post;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_tag() {
        return goods_tag;
    }

    public String getGoods_type() {
        return goods_type;
    }

    public String getIs_jump() {
        return is_jump;
    }

    /**
     * Like free_post, is_new is text: "0" or "1" per its field note, and "" when the key was
     * absent.
     */
    public String getIs_new() {
        return is_new;
    }

    public String getIs_rebate() {
        return is_rebate;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public String getOprice() {
        return oprice;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getShare_url() {
        return share_url;
    }

    /**
     * The start time is returned as the raw text from the JSON, with no conversion to a date.
     */
    public String getStart_time() {
        return start_time;
    }

    public String getStatus() {
        return status;
    }

    public String getTao_id() {
        return tao_id;
    }

    public String getTao_type() {
        return tao_type;
    }

    public String getTao_url() {
        return tao_url;
    }

    public String getTips() {
        return tips;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The setters store the argument as given, null included, with no checks. A null set here
     * differs from the "" the JSON constructor stores for a missing key.
     */
    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public void setCoupons(String coupons) {
        this.coupons = coupons;
    }

    public void setCprice(String cprice) {
        this.cprice = cprice;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setFree_post(String free_post) {
        this.free_post = free_post;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_tag(String goods_tag) {
        this.goods_tag = goods_tag;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
    }

    public void setIs_jump(String is_jump) {
        this.is_jump = is_jump;
    }

    public void setIs_new(String is_new) {
        this.is_new = is_new;
    }

    public void setIs_rebate(String is_rebate) {
        this.is_rebate = is_rebate;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    public void setOprice(String oprice) {
        this.oprice = oprice;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTao_id(String tao_id) {
        this.tao_id = tao_id;
    }

    public void setTao_type(String tao_type) {
        this.tao_type = tao_type;
    }

    public void setTao_url(String tao_url) {
        this.tao_url = tao_url;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    /**
     * This is the last of the setters; every field has a matching getter and setter.
     */
    public void setTitle(String title) {
        this.title = title;
    }
}
