/*
 * Takes a Context, so the same static call works from attachBaseContext and from onCreate.
 */
package com.sy910.fusion.sdkimpl;

import android.content.Context;

import com.channel.ChannelSdk;

/**
 * 渠道平台 4：需在 Application 的 attachBaseContext 与 onCreate 中初始化
 */
public class Platform4SdkImpl extends BasePlatformSdkImpl {
	public static void initApplication(Context context) {
		ChannelSdk.initApplication(context);
	}
}
