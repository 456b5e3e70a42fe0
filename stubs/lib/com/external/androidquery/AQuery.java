/*
 * Stand-in for the AQuery library (com.external.androidquery), which no registry serves:
 * only the members this app calls. ajax() does the request for real on a background thread:
 * GET without params, POST form with params; the reply parsed to the callback's type and handed to
 * callback(url, object, status) on the main thread, null on any failure, as the library does.
 */
package com.external.androidquery;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.external.androidquery.callback.AjaxCallback;
import com.external.androidquery.callback.AjaxStatus;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AQuery {

	private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(4, r -> {
		Thread t = new Thread(r, "aquery");
		t.setDaemon(true);
		return t;
	});
	private static final Handler MAIN = new Handler(Looper.getMainLooper());

	protected Context context;

	public AQuery(Context context) {
		this.context = context;
	}

	public <K> AQuery ajax(final AjaxCallback<K> callback) {
		final String url = callback.getUrl();
		EXECUTOR.execute(() -> {
			AjaxStatus status = new AjaxStatus();
			K result = null;
			try {
				String body = fetch(url, callback.getParams(), status);
				result = parse(body, callback.getType());
			} catch (Exception e) {
				status.code = AjaxStatus.NETWORK_ERROR;
				status.message = String.valueOf(e);
			}
			final K object = result;
			MAIN.post(() -> callback.callback(url, object, status));
		});
		return this;
	}

	private static String fetch(String url, Map<String, ?> params, AjaxStatus status) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(15000);
		conn.setReadTimeout(30000);
		if (params != null) {
			StringBuilder form = new StringBuilder();
			for (Map.Entry<String, ?> e : params.entrySet()) {
				if (e.getValue() == null) continue;
				if (form.length() > 0) form.append('&');
				form.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(e.getValue().toString(), "UTF-8"));
			}
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
			try (OutputStream out = conn.getOutputStream()) {
				out.write(form.toString().getBytes("UTF-8"));
			}
		}
		status.code = conn.getResponseCode();
		// A reply outside 2xx is thrown here, so the catch in ajax turns its code into
		// NETWORK_ERROR. AQuery's own status keeps the HTTP code, such as 404.
		if (status.code < 200 || status.code >= 300) throw new Exception("HTTP " + status.code);
		try (InputStream in = conn.getInputStream()) {
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			byte[] b = new byte[8192];
			for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
			return buf.toString("UTF-8");
		} finally {
			conn.disconnect();
		}
	}

	@SuppressWarnings("unchecked")
	private static <K> K parse(String body, Class<K> type) throws Exception {
		// Every other type gets the body string, cast unchecked. AQuery also parses JSONArray,
		// byte[] and Bitmap replies.
		if (type == JSONObject.class) return (K) new JSONObject(body);
		return (K) body;
	}
}
