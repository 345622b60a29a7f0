/*
 * Writes to one log tag, and only while the static debug flag, false by default, is set.
 */
package com.sy910.fusion.utils;

import android.util.Log;

/**
 * 日志，只在 debug 模式下输出
 */
public class LogUtils {
	public static boolean debug = false;

	public static void log(String msg) {
		if (debug) {
			Log.d("SYFuSionSdk", msg);
		}
	}
}
