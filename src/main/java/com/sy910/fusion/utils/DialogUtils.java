/*
 * Wraps ProgressDialog for the order flow. Showing a dialog returns it for later dismissal, and
 * dismissal accepts a null or already closed dialog.
 */
package com.sy910.fusion.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 进度对话框
 */
public class DialogUtils {
	/** Shows a cancelable progress dialog; cancelling it calls cancelListener. */
	public static ProgressDialog showProgressDialog(Context context, String title, String message,
			DialogInterface.OnCancelListener cancelListener) {
		// An indeterminate spinner that the back key can cancel; the listener is how the caller
		// finds out.
		return ProgressDialog.show(context, title, message, true, true, cancelListener);
	}

	public static void dismissProgressDialog(ProgressDialog progressDialog) {
		// The timeout path can call this even after the dialog has closed.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}
}
