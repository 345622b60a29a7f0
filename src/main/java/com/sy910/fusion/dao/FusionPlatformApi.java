/*
 * The contract every channel platform implements. init comes first and hands over the callback
 * through which init, login, logout and pay results come back. pay expects payInfo to already
 * carry an order id, which requestOrder gets from the fusion server. The boolean methods pass back
 * the channel's own answer.
 */
package com.sy910.fusion.dao;

import android.app.Activity;

import com.sy910.fusion.entity.SYFusionSdkGameData;
import com.sy910.fusion.entity.SYFusionSdkInitInfo;
import com.sy910.fusion.entity.SYFusionSdkPayInfo;

/**
 * 渠道平台接口，每个渠道平台实现一次
 */
public interface FusionPlatformApi {
	void init(Activity activity, SYFusionSdkInitInfo initInfo, SYFuSionSdkCallBack callback);

	void login(Activity activity);

	void submitRoleLoginData(Activity activity, SYFusionSdkGameData gdata);

	void pay(Activity activity, SYFusionSdkPayInfo payInfo);

	/** Runs off the UI thread. Returns the order id, "0" for an unknown user, or null on failure. */
	String requestOrder(SYFusionSdkPayInfo payInfo, Activity activity);

	void setForeground(Activity activity, boolean isForeground);

	void setDebugMode(boolean isDebugMode);

	void submitExtendsData(Activity activity, SYFusionSdkGameData gdata);

	boolean exit(Activity activity);

	boolean getAntiAddiction(Activity activity);

	void switchAccount(Activity activity);

	boolean showPersonView(Activity activity);

	void release(Activity activity);

	boolean logout(Activity activity);
}
