/*
 * Static helpers with no shared state. One turns a response string into a parsed JSON value or
 * else the trimmed text. Two shrink a bitmap to fit a size limit while keeping its aspect ratio.
 * One reads the app's version name from the package manager, falling back to an empty string.
 */
package com.daltabex.beeframework.Utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import org.json.JSONException;
import org.json.JSONTokener;

public class Utils {
    /**
     * Null input throws NullPointerException at trim. Only text starting with a brace or bracket
     * is tokenized, and malformed JSON there throws JSONException.
     */
    public static Object parseResponse(String result) throws JSONException {

        Object json = null;
        String trimmed = result.trim();
        if (trimmed.startsWith("{") || trimmed.startsWith("[")) {
            json = new JSONTokener(trimmed).nextValue();
        }
        // 有可能是空数据，如null，false则也返回
        if (json != null) {
            return json;
        }
        // Any other text, including an empty string, comes back trimmed as a String, so callers
        // must check the returned type.
        return trimmed;
    }

    public static Bitmap scaleBitmap(Bitmap bm, int pixel) {
        int imgHeight = bm.getHeight();
        int imgWidth = bm.getWidth();
        if (imgHeight > pixel || imgWidth > pixel) {
            float scale_x = 0.0f;
            float scale_y = 0.0f;

            // The longer side sets one uniform factor. For example, height 400 and width 200 with
            // pixel 100 give 0.25 on both axes, producing a 100x50 result.
            if (imgHeight > imgWidth) {
                scale_y = pixel / (float) imgHeight;
                scale_x = scale_y;
            } else {
                scale_y = pixel / (float) imgWidth;
                scale_x = scale_y;
            }

            Matrix matrix = new Matrix();
            matrix.postScale(scale_x, scale_y);
            return Bitmap.createBitmap(bm, 0, 0, imgWidth, imgHeight, matrix,
                    true);
        }

        return Bitmap.createBitmap(bm);
    }

    public static Bitmap scaleBitmap(Bitmap bm, int dstHeight, int dstWidth) {

        if (bm == null)
            return null;

        int imgHeight = bm.getHeight();
        int imgWidth = bm.getWidth();
        if (imgHeight > dstHeight || imgWidth > dstWidth) {
            float scale_x = 0.0f;
            float scale_y = 0.0f;

            // scale_x comes from the heights and scale_y from the widths. Keeping the smaller one
            // makes the result fit both limits. For example, 300 high by 600 wide into 200x200
            // gives 0.667 and 0.333, so the result is 100x200.
            scale_x = dstHeight / (float) imgHeight;
            scale_y = dstWidth / (float) imgWidth;

            if (scale_x < scale_y) {
                scale_y = scale_x;
            } else {
                scale_x = scale_y;
            }

            Matrix matrix = new Matrix();
            matrix.postScale(scale_x, scale_y);
            return Bitmap.createBitmap(bm, 0, 0, imgWidth, imgHeight, matrix,
                    true);
        }

        return Bitmap.createBitmap(bm);
    }

    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            // A null or empty name, or any exception during lookup, yields an empty string.
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
        }
        return versionName;
    }

}
