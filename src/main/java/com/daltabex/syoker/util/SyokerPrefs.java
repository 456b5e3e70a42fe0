/*
 * Stores app state in one preferences file: a shopping cart kept as a single JSON array string,
 * plus login fields, timestamps, counters and display flags. Cart changes are read-modify-write.
 * getShopCarts parses the whole stored list with Gson, the caller changes that copy, and
 * saveShopCart writes the whole list back under the SHOP_CART key. setUserInfo writes the login
 * fields in one batch and clearUserInfo removes them in one batch. getInstance hands out one
 * lazily created shared object, but the public constructor can also make separate ones over the
 * same file.
 */
package com.daltabex.syoker.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.daltabex.syoker.bean.SHOP_CART;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Wraps one private preferences file, "com.daltabex.syoker", and every setter here commits
 * synchronously, so a value is on disk when the call returns. Several keys are shared between
 * methods, e.g. "points" is written by both setJDcount and setUserInfo.
 */
public class SyokerPrefs {

    /**
     * When this name appears in an expression in this class it means this key field, because a
     * variable wins over a type of the same name. Where a type is expected, as in List<SHOP_CART>
     * or SHOP_CART[].class, it means the bean class.
     */
    public static final String SHOP_CART = "shop_cart";
    /**
     * Created by the first getInstance call and reused afterwards.
     */
    private static SyokerPrefs instance;
    /**
     * Every getter and setter reads and writes through this one handle.
     */
    private SharedPreferences prefs;
    /**
     * The context is used only to open the file and is not kept.
     */
    public SyokerPrefs(Context context) {
        prefs = context.getSharedPreferences("com.daltabex.syoker", Context.MODE_PRIVATE);
    }


    /**
     * 购物车
     * @param context
     * @param shop_carts
     */
    public void saveShopCart(Context context, List<SHOP_CART> shop_carts) {
        // The new JSON replaces the previous value under SHOP_CART, so the whole cart must be
        // passed and not just the changed entries. The context argument is not used.
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        String jsonCarts = gson.toJson(shop_carts);
        editor.putString(SHOP_CART, jsonCarts);
        editor.commit();
    }

    /**
     * Each loop pass calls getShopCarts again and re-parses the stored JSON. The count is the sum
     * of quantities, not the number of entries: two entries with quantities 2 and 3 give 5. A
     * missing or emptied cart gives 0.
     */
    public int getShopCartQuantity(Context context) {
        int count = 0;
        if (getShopCarts(context) == null) {
            count = 0;
        } else {
            for (int i = 0; i < getShopCarts(context).size(); i++) {
                SHOP_CART product = getShopCarts(context).get(i);
                count = count + product.quantity;
            }
        }
        return count;
    }

    /**
     * Adds price times quantity for each entry. For example, price 9.5 with quantity 2 plus price
     * 3.0 with quantity 1 gives 22.0. The empty branch leaves the total at 0.0 when no cart is
     * stored.
     */
    public double getShopCartMoney(Context context) {
        double count = 0.0;
        if (getShopCarts(context) == null) {
        } else {
            for (int i = 0; i < getShopCarts(context).size(); i++) {
                SHOP_CART product = getShopCarts(context).get(i);
                count += product.price * product.quantity;
            }
        }
        return count;
    }

    /**
     * 添加商品进入购物车
     *
     * @param context
     * @param product
     */
    public void addShopCart(Context context, SHOP_CART product) {
        // A null result means no cart is stored yet, so merging starts from an empty list.
        List<SHOP_CART> carts = getShopCarts(context);
        if (null == carts) {
            carts = new ArrayList<SHOP_CART>();
        }

        // An entry counts as the same item only when product_id, color and size all match. equals
        // is called on the stored entry's fields, so those fields must be non-null. Only the first
        // match is updated: stored quantity 2 plus incoming quantity 3 becomes 5, and the passed
        // object itself is not stored.
        for (int i = 0; i < carts.size(); i++) {
            SHOP_CART temp = carts.get(i);
            if (temp.product_id.equals(product.product_id)
                    && temp.color.equals(product.color)
                    && temp.size.equals(product.size)) {
                temp.quantity = temp.quantity + product.quantity;
                // Saving here and returning skips the append below, so a merged item never also
                // appears as a new entry.
                saveShopCart(context, carts);
                return;
            }
        }

        // No stored entry matched, so the item is stored as a new line at the end of the cart.
        carts.add(product);
        saveShopCart(context, carts);
    }

    /**
     * 移除购物车里面的商品
     *
     * @param context
     * @param product
     */
    public void removeShopCart(Context context, SHOP_CART product) {
        // The list is freshly parsed, so its entries are new objects. Removal depends on
        // SHOP_CART's equals matching the passed object against them. If nothing matches, the list
        // is saved back unchanged.
        ArrayList<SHOP_CART> carts = getShopCarts(context);
        if (null == carts)
            return;
        carts.remove(product);
        saveShopCart(context, carts);
    }

    /**
     * 清空销物车
     *
     * @param context
     */
    public void emptyShopCart(Context context) {

        // Writes an empty string instead of removing the key. getShopCarts treats that as no cart,
        // so the quantity and money totals both return 0 afterwards.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(SHOP_CART, "");
        editor.commit();
    }

    /**
     * 通过索引删除购物车里面的商品
     *
     * @param context
     * @param index
     */
    public void removeShopCartByIndex(Context context, int index) {
        // Because index is an int, the remove(int) overload is chosen rather than remove(Object).
        // The index must be between 0 and size minus 1, or ArrayList throws
        // IndexOutOfBoundsException before anything is saved.
        ArrayList<SHOP_CART> carts = getShopCarts(context);
        if (null == carts)
            return;
        carts.remove(index);
        saveShopCart(context, carts);
    }

    /**
     * Returns null both when the key is absent and when emptyShopCart has stored an empty string,
     * so callers must check for null.
     */
    public ArrayList<SHOP_CART> getShopCarts(Context context) {
        ArrayList<SHOP_CART> carts = null;
        if (prefs.contains(SHOP_CART)) {
            String jsonCarts = prefs.getString(SHOP_CART, null);
            if (TextUtils.isEmpty(jsonCarts)) {
                return carts;
            }
            Gson gson = new Gson();
            SHOP_CART[] cartArray = gson.fromJson(jsonCarts,
                    SHOP_CART[].class);

            // Arrays.asList gives a fixed-size view. Copying it into an ArrayList lets addShopCart
            // and the remove methods add and remove entries.
            carts = new ArrayList<SHOP_CART>(Arrays.asList(cartArray));
        }
        return carts;
    }

    /**
     * Only the first caller's context opens the file; contexts passed in later calls are ignored.
     */
    public static SyokerPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new SyokerPrefs(context);
        }
        return instance;
    }

    /**
     * Removes the keys that setUserInfo writes, plus has_sign and newerTaskVisible. After this,
     * getShowNewerTask falls back to true and getJDcount to "0". Email, mobile, is_sign and score
     * are kept, all in one commit.
     */
    public void clearUserInfo() {
        prefs.edit().putBoolean("isLogin", false)// 使用putBoolean方法设置SharedPreferences中的值isLogin为false,也就是设置当前非用户登录的状态
                .remove("uid")
                .remove("s_uid")
                .remove("sign")
                .remove("username")
                .remove("points")
                .remove("avatar")
                .remove("has_sign")
                .remove("sign_days")
                .remove("sign_point")
                .remove("newerTaskVisible") // 清除之前的引导
                .commit();
    }

    /**
     * Returns a boxed Long, which is 0 when nothing was saved.
     */
    public Long getActClickDate() {
        return prefs.getLong("actClickDate", 0l);
    }

    public String getActPicUrl() {
        return prefs.getString("actpic", null);
    }

    public String getAppTicks() {
        return prefs.getString("appticks", null);
    }

    /**
     * Defaults to an empty string, while the picture and cookie getters default to null.
     */
    public String getAvatarUrl() {
        return prefs.getString("avatar", "");
    }

    public long getBrowseTbWebDate() {
        return prefs.getLong("browse_tbweb_date", 0L);
    }

    public int getBrowseTbWebTimes() {
        return prefs.getInt("browse_tbweb_times", 0);
    }

    public long getClickTimeWithGiftIcon() {
        return prefs.getLong("clicktime_gift", 0L);
    }

    /**
     * 返回我的页面签到按钮点击时间
     *
     * @return
     */
    public long getClickTimeWithSignBtn() {
        return prefs.getLong("clicktime_sign", 0L);
    }

    public long getClickTomorrowTime() {
        return prefs.getLong("tomoClick", 0L);
    }

    public long getFirstStartTime() {
        return prefs.getLong("firsttime", 0l);
    }

    public long getInstallTime() {
        return prefs.getLong("installtime", 0L);
    }

    /**
     * Reads the "points" key, the same value that setUserInfo writes and clearUserInfo removes.
     */
    public String getJDcount() {
        return prefs.getString("points", "0");
    }

    /**
     * Returns true until saveNetStates has stored a value.
     */
    public boolean getNetStates() {
        return prefs.getBoolean("isWifi", true);
    }

    public int getPreVerCode() {
        return prefs.getInt("preAppCode", 0);
    }

    /**
     * Defaults to visible until setPriceNoticeVisible(false) is called.
     */
    public boolean getPriceNoticeVisible() {
        return prefs.getBoolean("price_notice_show", true);
    }

    /**
     * 获取下载与推送暂存的信息
     *
     * @return
     */
    public String getRemindInfoList() {
        return prefs.getString("remind_info", "");
    }

    public long getRequestTomorrowTime() {
        return prefs.getLong("tomoRequest", 0L);
    }

    public String getS_Uid() {
        return prefs.getString("s_uid", "");
    }

    /**
     * Defaults to true, both before the first save and again after clearUserInfo removes the key.
     */
    public boolean getShowNewerTask() {
        return prefs.getBoolean("newerTaskVisible", true);
    }

    public String getSign() {
        return prefs.getString("sign", "");
    }

    public long getSignInTime() {
        // Reads the long stored under "has_sign" by setSignInTime, or 0 if it was never set or was
        // cleared.
        return prefs.getLong("has_sign", 0l);
    }

    public int getIsSign() {
        return prefs.getInt("is_sign", 0);
    }

    public int getScore() {
        return prefs.getInt("score", 0);
    }

    public boolean getSignTips() {
        return prefs.getBoolean("sign_tips", false);
    }

    /**
     * Returns a string and defaults to "0", so callers that need a number must parse it.
     */
    public String getSign_point() {
        return prefs.getString("sign_point", "0");
    }

    public String getSigndays() {
        return prefs.getString("sign_days", "0");
    }

    public String getSiteJson() {
        return prefs.getString("site_json", null);
    }

    public long getSiteTime() {
        return prefs.getLong("site_save_time", 0l);
    }

    public long getStartTime() {
        return prefs.getLong("starttime", 0l);
    }

    /**
     * Reads "nowCount", which is a different key from "tcount" read below.
     */
    public String getTomorrowCount() {
        return prefs.getString("nowCount", "0");
    }

    public String getTomorrowPreClickCount() {
        return prefs.getString("tcount", "0");
    }

    public String getUid() {
        return prefs.getString("uid", "");
    }

    public String getUserName() {
        return prefs.getString("username", "");
    }

    public String getEmail() {
        return prefs.getString("email", "");
    }

    public String getMobile() {
        return prefs.getString("mobile", "");
    }

    public int getVersionStatus() {
        return prefs.getInt("version_status", 0);
    }

    public long getWakeUpTime() {
        return prefs.getLong("wakeuptime", 0L);
    }

    /**
     * 获取启动图片超链接地址
     *
     * @return
     */
    public String getWelPicUrl() {
        return prefs.getString("welpic", null);
    }

    public String gettbCookie() {
        return prefs.getString("tbCookie", null);
    }

    /**
     * 判断我的页面新人任务旁的小红点是否已经查看
     *
     * @return
     */
    public boolean isBrowseNewTasks() {
        return prefs.getBoolean("reddot_newusertask", false);
    }

    public boolean isLogin() {
        return prefs.getBoolean("isLogin", false);
    }

    public boolean isNightMode() {
        return prefs.getBoolean("night_mode", false);
    }

    public boolean isNoImgMode() {
        return prefs.getBoolean("noImg_mode", false);
    }

    public boolean isNotiDialog() {
        return prefs.getBoolean("isNotiDialog", false);
    }

    public boolean isPushMsg() {
        return prefs.getBoolean("push_noti", true);
    }

    public boolean isSignNotice() {
        return prefs.getBoolean("sign_notice", false);
    }

    /**
     * 设置是否第一次安装应用
     *
     * @param isFirst
     */
    public void setFirtInstall(boolean isFirst) {
        prefs.edit().putBoolean("first_install", isFirst).commit();
    }

    /**
     * Returns true until setFirtInstall(false) has been stored.
     */
    public boolean isFirstInstall() {
        return prefs.getBoolean("first_install", true);
    }

    /**
     * Removes the list built by setIsGuided together with the dialog flag and app ticks. Login and
     * cart data are kept.
     */
    public void resetData() {
        // 清除记录的数据
        prefs.edit().remove("guide_activity").remove("isNotiDialog")
                .remove("appticks").commit();
    }

    public void saveAppTicks(String info) {
        prefs.edit().putString("appticks", info).commit();
    }

    public void saveNetStates(boolean state) {
        prefs.edit().putBoolean("isWifi", state).commit();
    }

    /**
     * 存储下载与推送暂存的信息
     *
     * @param info
     */
    public void saveRemindInfoList(String info) {
        prefs.edit().putString("remind_info", info).commit();
    }

    public void saveSiteJson(String info) {
        prefs.edit().putString("site_json", info).commit();
    }

    public void saveSiteTime(long s) {
        prefs.edit().putLong("site_save_time", s).commit();
    }

    public void savetbCookie(String info) {
        prefs.edit().putString("tbCookie", info).commit();
    }

    public void setActClickDate(Long l) {
        prefs.edit().putLong("actClickDate", l).commit();
    }

    public void setActPicUrl(String info) {
        prefs.edit().putString("actpic", info).commit();
    }

    public void setAvatarUrl(String info) {
        prefs.edit().putString("avatar", info).commit();
    }

    /**
     * 浏览我的页面新人任务的时候，保存到本地
     *
     * @param show
     */
    public void setBrowseNewTasks(boolean show) {
        prefs.edit().putBoolean("reddot_newusertask", show).commit();
    }

    /**
     * 保存首次访问插值页面的时间
     *
     * @param date
     */
    public void setBrowseTbWebDate(long date) {
        prefs.edit().putLong("browse_tbweb_date", date).commit();
    }

    /**
     * 保存淘宝实代次
     *
     * @param times
     */
    public void setBrowseTbWebTimes(int times) {
        prefs.edit().putInt("browse_tbweb_times", times).commit();
    }

    public void setClickTimeWithGiftIcon(long time) {
        prefs.edit().putLong("clicktime_gift", time).commit();
    }

    /**
     * 我的页面签到按钮点击的时候，存入此时间点
     *
     * @param time
     */
    public void setClickTimeWithSignBtn(long time) {
        prefs.edit().putLong("clicktime_sign", time).commit();
    }

    public void setClickTomorrowTime(long time) {
        prefs.edit().putLong("tomoClick", time).commit();
    }

    /**
     * 设置第一次启动应用时间
     *
     * @param n
     */
    public void setFirstStartTime(long n) {
        prefs.edit().putLong("firsttime", n).commit();
    }

    public void setInstallTime(long t) {
        prefs.edit().putLong("installtime", t).commit();
    }

    /**
     * Appends a separator and then the name, so the stored text starts with "|". Starting from
     * nothing, adding "Main" and then "Cart" stores "|Main|Cart". A name added twice is stored
     * twice. A null or empty name changes nothing.
     */
    public void setIsGuided(String activity) {
        if (activity == null || "".equals(activity))
            return;
        StringBuilder activitys = new StringBuilder(prefs.getString(
                "guide_activity", ""));
        activitys.append("|").append(activity);
        prefs.edit().putString("guide_activity", activitys.toString()).commit();
    }

    public void setIsLogin(boolean isLogin) {
        prefs.edit().putBoolean("isLogin", isLogin).commit();
    }

    public void setIsNoitDialog(boolean isnoti) {
        prefs.edit().putBoolean("isNotiDialog", isnoti).commit();
    }

    public void setIsPushed(boolean b) {
        prefs.edit().putBoolean("push_noti", b).commit();
    }

    /**
     * Shares the "points" key with setUserInfo, so whichever runs last decides the value
     * getJDcount returns.
     */
    public void setJDcount(String info) {
        prefs.edit().putString("points", info).commit();
    }

    public void setNightMode(boolean nightmode) {
        prefs.edit().putBoolean("night_mode", nightmode).commit();
    }

    public void setNoImgMode(boolean noimgmode) {
        prefs.edit().putBoolean("noImg_mode", noimgmode).commit();
    }

    public void setPriceNoticeVisible(boolean show) {
        prefs.edit().putBoolean("price_notice_show", show).commit();
    }

    public void setRequestTomorrowTime(long time) {
        prefs.edit().putLong("tomoRequest", time).commit();
    }

    public void setS_Uid(String info) {
        prefs.edit().putString("s_uid", info).commit();
    }

    public void setShowNewerTask(boolean show) {
        prefs.edit().putBoolean("newerTaskVisible", show).commit();
    }

    public void setSign(String info) {
        prefs.edit().putString("sign", info).commit();
    }

    /**
     * Writes under "has_sign", which clearUserInfo removes on logout.
     */
    public void setSignInTime(long time) {
        prefs.edit().putLong("has_sign", time).commit();
    }

    public void setIsSign(int is_sign) {
        prefs.edit().putInt("is_sign", is_sign).commit();
    }

    public void setScore(int score) {
        prefs.edit().putInt("score", score).commit();
    }

    public void setSignNotice(boolean isDialog) {
        prefs.edit().putBoolean("sign_notice", isDialog).commit();
    }

    public void setSignTips(boolean alert) {
        prefs.edit().putBoolean("sign_tips", alert).commit();
    }

    public void setSign_point(String info) {
        prefs.edit().putString("sign_point", info).commit();
    }

    public void setSigndays(String days) {
        prefs.edit().putString("sign_days", days).commit();
    }

    public void setStartTime(long n) {
        prefs.edit().putLong("starttime", n).commit();
    }

    public void setTomorrowCount(String count) {
        prefs.edit().putString("nowCount", count).commit();
    }

    public void setTomorrowPreClickCount(String count) {
        prefs.edit().putString("tcount", count).commit();
    }

    public void setUid(String uid) {
        prefs.edit().putString("uid", uid).commit();
    }

    /**
     * All fields go through one editor, so the login flag and the profile values are committed
     * together. The times argument is not written to any key.
     */
    public void setUserInfo(String uid, String s_uid, String sign,
                            String username, String points, String imgurl, String times,
                            String sign_days, String sign_point) {
        prefs.edit()
                .putBoolean("isLogin", true)// 使用putBoolean方法设置SharedPreferences中的值isLogin为true,也就是设置当前的状态为用户登录的状态
                .putString("uid", uid).putString("s_uid", s_uid)
                .putString("sign", sign).putString("username", username)
                .putString("points", points).putString("avatar", imgurl)
                .putString("sign_days", sign_days)
                .putString("sign_point", sign_point).commit();
    }

    public void setUserName(String name) {
        prefs.edit().putString("username", name).commit();
    }

    public void setEmail(String email) {
        prefs.edit().putString("email", email).commit();
    }

    public void setMobile(String phoneNum) {
        prefs.edit().putString("mobile", phoneNum).commit();
    }

    /**
     * Stored under "preAppCode", which getPreVerCode reads back.
     */
    public void setVerCode(int code) {
        prefs.edit().putInt("preAppCode", code).commit();
    }

    public void setVersionStatus(int n) {
        prefs.edit().putInt("version_status", n).commit();
    }

    public void setWakeUpTime(long t) {
        prefs.edit().putLong("wakeuptime", t).commit();
    }

    public void setWelPicUrl(String weburl) {
        prefs.edit().putString("welpic", weburl).commit();
    }

    public void setAdvertiseId(String advertiseId) {
        prefs.edit().putString("advertiseId", advertiseId).commit();
    }

    /**
     * Defaults to the string "0" when setAdvertiseId has never been called.
     */
    public String getAdvertiseId() {
        return prefs.getString("advertiseId","0");
    }
}
