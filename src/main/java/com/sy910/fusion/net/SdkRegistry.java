/*
 * Talks to the fusion server over HTTP. reportPlatformId and requestOrder both go through post,
 * which form-encodes name and value pairs and sends them to the server address from the app's
 * meta-data plus a path. post returns the trimmed body, or null on any failure. The singleton
 * keeps only the application context, so the first context passed in decides the package name used
 * in every later request. Requests block on the network and must run off the UI thread.
 */
package com.sy910.fusion.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.sy910.fusion.entity.SYFusionSdkPayInfo;
import com.sy910.fusion.utils.LogUtils;
import com.sy910.fusion.utils.PlatformIdUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * 与融合服务器的通信：上报平台ID、生成订单
 */
public class SdkRegistry {
	/** Application meta-data holding the fusion server's address, such as http://host:port. */
	public static final String META_SERVER_URL = "SY_SERVER_URL";

	private static SdkRegistry instance;
	private final Context context;

	private SdkRegistry(Context context) {
		// The application context outlives any Activity, so keeping it in the static instance
		// keeps no Activity alive.
		this.context = context.getApplicationContext();
	}

	public static synchronized SdkRegistry getInstance(Context context) {
		if (instance == null) {
			instance = new SdkRegistry(context);
		}
		return instance;
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing ConnectivityManager and a missing active network both count as offline.
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** Reports the platform id and the game's package name; a failure is only logged. */
	public void reportPlatformId(int platformId) {
		post("/platform", "platformId", String.valueOf(platformId), "packageName", context.getPackageName());
	}

	/**
	 * Runs off the UI thread. Returns the server's answer, an order id or "0" for an unknown user,
	 * or null when the request fails.
	 */
	public String requestOrder(SYFusionSdkPayInfo payInfo, String userId) {
		return post("/order", "userId", userId, "serverId", payInfo.getServerId(),
				"serverName", payInfo.getServerName(), "callbackURL", payInfo.getCallbackURL(),
				"productId", payInfo.getProductId(), "productName", payInfo.getProductName(),
				"roleId", payInfo.getRoleId(), "roleName", payInfo.getRoleName(),
				"roleLevel", payInfo.getRoleLevel(), "rate", String.valueOf(payInfo.getRate()),
				"price", String.valueOf(payInfo.getPrice()), "packageName", context.getPackageName());
	}

	/** Posts the name and value pairs form-encoded; returns the answer's body, or null on failure. */
	private String post(String path, String... nameValues) {
		HttpURLConnection conn = null;
		try {
			StringBuilder form = new StringBuilder();
			// nameValues alternates name, value, name, value and the index steps by two; an odd
			// count throws ArrayIndexOutOfBoundsException, which the IOException catch does not
			// handle.
			for (int i = 0; i < nameValues.length; i += 2) {
				// Null values are sent as empty strings, and only values are URL-encoded: a name
				// of roleName with the value "a b" becomes roleName=a+b.
				String value = nameValues[i + 1] == null ? "" : nameValues[i + 1];
				form.append(i == 0 ? "" : "&").append(nameValues[i]).append('=').append(URLEncoder.encode(value, "UTF-8"));
			}
			// If SY_SERVER_URL is absent, getString returns null and the address becomes
			// "null/order". new URL then throws MalformedURLException, which the IOException catch
			// logs before returning null.
			String server = PlatformIdUtils.getMetaData(context).getString(META_SERVER_URL);
			conn = (HttpURLConnection) new URL(server + path).openConnection();
			conn.setConnectTimeout(5000);
			// Longer than PayOrderTask's 10 s timeout, which decides when a slow order is given up.
			conn.setReadTimeout(20000);
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = conn.getOutputStream();
			out.write(form.toString().getBytes("UTF-8"));
			out.close();
			// Any status other than 200 is a failure, other 2xx codes included.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				LogUtils.log(path + " failed: HTTP " + conn.getResponseCode());
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buf = new byte[1024];
			// read returns -1 at end of stream, and the loop stops on any count that is not
			// positive.
			for (int n; (n = in.read(buf)) > 0; ) {
				body.write(buf, 0, n);
			}
			in.close();
			// Trimming removes a trailing newline, so a reply of "0\n" reaches callers as "0".
			return body.toString("UTF-8").trim();
		} catch (IOException e) {
			LogUtils.log(path + " failed: " + e);
			return null;
		} finally {
			// disconnect runs on every path, including the early null return after a bad status.
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
