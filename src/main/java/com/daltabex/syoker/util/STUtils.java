/*
 * Helpers shared across screens, reached through a lazily created singleton that holds no other
 * state. They cover toasts, dp-to-pixel conversion and screen width, image loader options,
 * query-string building, installed-package checks, MD5 hex and network state.
 */
package com.daltabex.syoker.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.widget.Toast;

import com.daltabex.syoker.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.Collection;
import java.util.Map;

/**
 * 常用工具：提示、尺寸、图片配置、参数拼接
 */
public class STUtils {

	private static STUtils instance;

	public static STUtils getInstance() {
		if (instance == null) {
			instance = new STUtils();
		}
		return instance;
	}

	public void showShort(String text, Context context) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	public void showCenterToast(String title, String msg, Activity activity, int duration) {
		// Any nonzero duration gives a long toast and 0 gives a short one. title is put directly
		// before msg with no separator.
		Toast toast = Toast.makeText(activity, title + msg, duration == 0 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	public int dip2px(Context context, float dpValue) {
		// Adding 0.5 before the int cast rounds to the nearest pixel. For example, 3dp at density
		// 1.5 is 4.5, plus 0.5 is 5.0, which gives 5 rather than 4.
		return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public int getWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public DisplayImageOptions getDefaultOptions() {
		return LZImageLoader.getDefaultOptions();
	}

	public DisplayImageOptions getSpecialOptions() {
		return LZImageLoader.getOptions(R.drawable.default_banner);
	}

	public ImageLoadingListener defaultImageLoadingListener() {
		return new SimpleImageLoadingListener();
	}

	/**
	 * 参数拼接成 "&k1=v1&k2=v2"，值经 URL 编码，空值略过
	 */
	public String mapToString(Map<String, Object> params) {
		StringBuilder sb = new StringBuilder();
		// A null map gives an empty string.
		if (params == null) {
			return "";
		}
		// Example: {sign=a b, page=2} gives "&sign=a+b&page=2", in the map's iteration order. Only
		// values are encoded, not keys.
		for (Map.Entry<String, Object> entry : params.entrySet()) {
			if (entry.getValue() == null) {
				continue;
			}
			try {
				sb.append('&').append(entry.getKey()).append('=')
						.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
			} catch (java.io.UnsupportedEncodingException e) {
				// Every Java platform must support UTF-8, so this branch is not expected to run.
				throw new IllegalStateException(e);
			}
		}
		return sb.toString();
	}

	public boolean checkApkExist(Context context, String packageName) {
		try {
			// Flag 0 asks for no extra details, because only whether the package is installed
			// matters.
			context.getPackageManager().getApplicationInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public String toMd5(String text) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
				// %02x keeps leading zeros and treats negative bytes as unsigned. Each byte gives
				// exactly two lowercase hex digits, so the result is 32 characters.
				sb.append(String.format("%02x", b));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public boolean isEmpty(Collection<?> list) {
		return list == null || list.isEmpty();
	}

	public boolean isNetWorkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing ConnectivityManager and no active network both count as offline.
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
