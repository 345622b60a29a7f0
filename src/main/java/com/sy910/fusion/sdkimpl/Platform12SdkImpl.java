/*
 * Static, so the game's onStop can forward to ChannelSdk without an instance.
 */
package com.sy910.fusion.sdkimpl;

import com.channel.ChannelSdk;

/**
 * 渠道平台 12：需在游戏 Activity 的 onStop 中通知渠道
 */
public class Platform12SdkImpl extends BasePlatformSdkImpl {
	public static void onActivityStop() {
		ChannelSdk.onActivityStop();
	}
}
