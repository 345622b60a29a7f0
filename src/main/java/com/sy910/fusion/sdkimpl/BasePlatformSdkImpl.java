/*
 * Forwards each platform call to ChannelSdk and turns its answers into callback results with code
 * 0 or -1. init stores the callback that every later result goes through. login records the
 * channel user id that requestOrder sends to the fusion server, and pay gives ChannelSdk the order
 * id that requestOrder obtained. The per-platform subclasses inherit all of this.
 */
package com.sy910.fusion.sdkimpl;

import android.app.Activity;

import com.channel.ChannelSdk;
import com.sy910.fusion.dao.FusionPlatformApi;
import com.sy910.fusion.dao.SYFuSionSdkCallBack;
import com.sy910.fusion.entity.SYFusionSdkGameData;
import com.sy910.fusion.entity.SYFusionSdkInitInfo;
import com.sy910.fusion.entity.SYFusionSdkPayInfo;
import com.sy910.fusion.net.SdkRegistry;

/**
 * 渠道平台的公共实现：经由渠道 sdk 初始化、登录、支付，并通过游戏的回调报告结果
 */
public class BasePlatformSdkImpl implements FusionPlatformApi {
	/**
	 * Set only by init; login, logout, switchAccount and pay all report through it, so calling any
	 * of them before init throws NullPointerException.
	 */
	SYFuSionSdkCallBack callback;
	// The signed-in channel user, sent with each order request; null when nobody is signed in.
	String userId;

	@Override
	public void init(Activity activity, SYFusionSdkInitInfo initInfo, SYFuSionSdkCallBack callback) {
		this.callback = callback;
		if (ChannelSdk.init(activity)) {
			callback.initCallBack("初始化成功", 0);
		} else {
			callback.initCallBack("初始化失败", -1);
		}
	}

	@Override
	public void login(Activity activity) {
		// A null answer from the channel means failure and also leaves userId null.
		userId = ChannelSdk.login(activity);
		if (userId == null) {
			callback.loginCallBack("登录失败", -1);
		} else {
			callback.loginCallBack(userId, 0);
		}
	}

	@Override
	public void switchAccount(Activity activity) {
		// The logout result is ignored and no logoutCallBack is sent; the game only sees the
		// loginCallBack from the new login.
		ChannelSdk.logout();
		login(activity);
	}

	@Override
	public boolean logout(Activity activity) {
		boolean loggedOut = ChannelSdk.logout();
		// Cleared even when the channel logout fails, so later orders carry an empty user id.
		userId = null;
		if (loggedOut) {
			callback.logoutCallBack("注销成功", 0);
		} else {
			callback.logoutCallBack("注销失败", -1);
		}
		return loggedOut;
	}

	@Override
	public String requestOrder(SYFusionSdkPayInfo payInfo, Activity activity) {
		// With nobody signed in an empty user id is sent, which the server answers with "0".
		return SdkRegistry.getInstance(activity).requestOrder(payInfo, userId == null ? "" : userId);
	}

	@Override
	public void pay(Activity activity, SYFusionSdkPayInfo payInfo) {
		// On success the order id, not a message, is passed to payCallBack.
		if (ChannelSdk.pay(activity, payInfo.getOrderId(), payInfo.getPrice(), payInfo.getProductName())) {
			callback.payCallBack(payInfo.getOrderId(), 0);
		} else {
			callback.payCallBack("支付未完成", -1);
		}
	}

	@Override
	public void setForeground(Activity activity, boolean isForeground) {
		ChannelSdk.setForeground(activity, isForeground);
	}

	@Override
	public void setDebugMode(boolean isDebugMode) {
		ChannelSdk.setDebugMode(isDebugMode);
	}

	@Override
	public void submitRoleLoginData(Activity activity, SYFusionSdkGameData gdata) {
		// Role login data reaches the channel through the same call as extended data.
		submitExtendsData(activity, gdata);
	}

	@Override
	public void submitExtendsData(Activity activity, SYFusionSdkGameData gdata) {
		ChannelSdk.submitRoleData(gdata.getServerId(), gdata.getRoleId(), gdata.getRoleName(), gdata.getRoleLevel());
	}

	@Override
	public boolean exit(Activity activity) {
		return ChannelSdk.exit(activity);
	}

	@Override
	public boolean getAntiAddiction(Activity activity) {
		return ChannelSdk.antiAddiction(activity);
	}

	@Override
	public boolean showPersonView(Activity activity) {
		return ChannelSdk.showUserCenter(activity);
	}

	@Override
	public void release(Activity activity) {
		ChannelSdk.release();
	}
}
