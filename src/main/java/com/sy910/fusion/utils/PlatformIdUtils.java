/*
 * Reads the app's manifest meta-data. getMetaData returns the application's Bundle, or a new empty
 * one when there is none. The platform id here and SdkRegistry's server address are both looked up
 * in it.
 */
package com.sy910.fusion.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 读取游戏清单中的渠道平台ID
 */
public class PlatformIdUtils {
	/** Application meta-data naming the channel platform, 1 to 18. */
	public static final String META_PLATFORM_ID = "SY_PLATFORM_ID";

	/** Reads the game's application meta-data; returns 0, no platform, when it is not set. */
	public static int getPlatformId(Context context) {
		// A value stored as a string instead of an integer also gives 0.
		return getMetaData(context).getInt(META_PLATFORM_ID, 0);
	}

	/** The game's application meta-data, empty when it has none. */
	public static Bundle getMetaData(Context context) {
		try {
			Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
			return metaData == null ? new Bundle() : metaData;
		} catch (PackageManager.NameNotFoundException e) {
			return new Bundle();
		}
	}
}
