/*
 * Hands back a new AlertDialog.Builder bound to the given activity, for the caller to set up and
 * show.
 */
package com.lanvelor.fnsdk.platform;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * demo 对话框工具
 */
public class DemoUtil {
	/**
	 * Every demo dialog starts from this builder.
	 */
	public static AlertDialog.Builder getDialog(Activity activity) {
		return new AlertDialog.Builder(activity);
	}
}
