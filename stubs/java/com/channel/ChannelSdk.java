/*
 * Stand-in for the channels' sign-in and billing SDKs that the fusion SDK's platforms wrap; none of
 * them can be had here. It answers from its own state: init succeeds, sign-in makes a guest user,
 * there is no exit dialog, and billing answers unpaid unless a test calls setPaid.
 */
package com.channel;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.UUID;

public class ChannelSdk {
	private static final String TAG = "ChannelSdk";
	private static Context application;
	private static boolean foreground;
	private static boolean debug;
	private static boolean paid;
	private static String userId;

	public static void initApplication(Context context) {
		application = context;
	}

	/** The context set up by initApplication, null before. */
	public static Context getApplication() {
		return application;
	}

	public static void onActivityStop() {
		foreground = false;
	}

	public static boolean isForeground() {
		return foreground;
	}

	public static boolean init(Activity activity) {
		log("init " + activity.getPackageName());
		return true;
	}

	/** Signs in a new guest user and returns its id. */
	public static String login(Activity activity) {
		userId = "guest_" + UUID.randomUUID().toString().substring(0, 8);
		log("login " + userId);
		return userId;
	}

	/** Signs out; answers whether a user was signed in. */
	public static boolean logout() {
		boolean signedIn = userId != null;
		userId = null;
		return signedIn;
	}

	public static boolean showUserCenter(Activity activity) {
		return userId != null;
	}

	public static boolean antiAddiction(Activity activity) {
		return userId != null;
	}

	/** The channels here have no exit dialog, so the game shows its own. */
	public static boolean exit(Activity activity) {
		return false;
	}

	/** Answers whether the order was paid. */
	public static boolean pay(Activity activity, String orderId, int price, String productName) {
		log("pay " + orderId + " " + price + " " + productName + " paid=" + paid);
		return paid;
	}

	/** Only a test calls this, to make billing answer paid. */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public static void setForeground(Activity activity, boolean isForeground) {
		foreground = isForeground;
	}

	public static void submitRoleData(String serverId, String roleId, String roleName, String roleLevel) {
		log("role " + serverId + " " + roleId + " " + roleName + " " + roleLevel);
	}

	public static void setDebugMode(boolean isDebugMode) {
		debug = isDebugMode;
	}

	public static void release() {
		userId = null;
	}

	private static void log(String msg) {
		if (debug) {
			Log.d(TAG, msg);
		}
	}
}
