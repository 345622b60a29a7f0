/*
 * Static, so Application.onCreate can give the channel its Application before any instance exists.
 */
package com.sy910.fusion.sdkimpl;

import android.app.Application;

import com.channel.ChannelSdk;

/**
 * 渠道平台 2：需在 Application 的 onCreate 中初始化
 */
public class Platform2SdkImpl extends BasePlatformSdkImpl {
	public static void initApplication(Application application) {
		ChannelSdk.initApplication(application);
	}
}
