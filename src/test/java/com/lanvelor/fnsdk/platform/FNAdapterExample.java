/*
 * Plays through one full session in a single test and prints a readable transcript: init, login,
 * pay, the data logs, the user center, the version check, the special APIs and the exit dialog.
 * Each step is followed by the dialog title, the button tapped or the toast shown. It makes no
 * assertions, so it fails only when something throws.
 */
package com.lanvelor.fnsdk.platform;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.lanvelor.fnsdk.core.SsjjFNAdapter;
import com.lanvelor.fnsdk.core.SsjjFNSpecialAdapter;
import com.lanvelor.fnsdk.core.entity.SsjjFNProduct;
import com.lanvelor.fnsdk.core.entity.SsjjFNTag;
import com.lanvelor.fnsdk.core.entity.SsjjFNUser;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitDialogListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNInitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNPayListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUpdateListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUserListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;

import support.Calls;

/** Does the FN SDK core's part: loads both demo adapters by name and calls them, answering each dialog. */
@RunWith(RobolectricTestRunner.class)
public class FNAdapterExample {
	private final Calls calls = new Calls(true);

	private static Object load(String className) throws Exception {
		// getDeclaredConstructor together with setAccessible reaches the no-argument constructor
		// even when it is not public.
		Constructor<?> constructor = Class.forName(className).getDeclaredConstructor();
		constructor.setAccessible(true);
		return constructor.newInstance();
	}

	private static AlertDialog show(String call) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Prints before returning, so each dialog's title appears under the call that opened it.
		System.out.println(call + ": dialog \"" + shadowOf(dialog).getTitle() + "\"");
		return dialog;
	}

	private static void click(AlertDialog dialog, int button) {
		// The button's own label is printed, so the transcript shows the text a user would see.
		System.out.println("  user taps \"" + dialog.getButton(button).getText() + "\"");
		dialog.getButton(button).performClick();
		Calls.idle();
	}

	private static void step(String call) {
		// Reads the latest toast; after a call that shows none, the previous toast is printed
		// again.
		System.out.println(call + ": toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
	}

	@Test
	public void run() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		SsjjFNAdapter adapter = (SsjjFNAdapter) load("com.lanvelor.fnsdk.platform.FNAdapterDemo");
		SsjjFNSpecialAdapter special = (SsjjFNSpecialAdapter) load("com.lanvelor.fnsdk.platform.FNSpecialAdapterDemo");
		// Set before login so the login result is recorded and its ext can be printed.
		adapter.setUserListener(calls.of(SsjjFNUserListener.class));

		adapter.init(activity, calls.of(SsjjFNInitListener.class));
		click(show("init"), DialogInterface.BUTTON_POSITIVE);

		adapter.login(activity);
		show("login");
		System.out.println("  user picks fn_user_03");
		// Item 2 is the third entry, fn_user_03; the item click alone records the login result.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		System.out.println("  ext " + ((SsjjFNUser) calls.lastArgs[0]).ext);

		SsjjFNProduct product = new SsjjFNProduct();
		// productId is set here, so the pay dialog shows p60 instead of null.
		product.productId = "p60";
		product.productName = "60元宝";
		product.price = "6";
		adapter.pay(activity, product, calls.of(SsjjFNPayListener.class));
		AlertDialog pay = show("pay");
		// Newlines become "; " so the order details fit on one printed line.
		System.out.println("  " + shadowOf(pay).getMessage().toString().replace("\n", "; "));
		click(pay, DialogInterface.BUTTON_POSITIVE);

		// Uses the uid of the user picked at login, so the later log lines carry it.
		adapter.logLoginFinish("fnuid0003");
		step("logLoginFinish");
		adapter.logSelectServer("1", "fn_user_03", "s1");
		step("logSelectServer");
		adapter.logCreateRole("r1", "hero", "s1", "一区");
		step("logCreateRole");
		adapter.logRoleLevel("2", "s1");
		step("logRoleLevel");
		adapter.logEnterGame("r1", "hero", "2", "s1", "一区");
		step("logEnterGame");
		System.out.println("isSurportFunc(showUserCenter) = " + adapter.isSurportFunc(SsjjFNTag.FUNC_showUserCenter));
		adapter.showUserCenter(activity);
		step("showUserCenter");

		adapter.checkAndUpdateVersion(activity, calls.of(SsjjFNUpdateListener.class));
		click(show("checkAndUpdateVersion"), DialogInterface.BUTTON_POSITIVE);

		// special.init is given the same adapter used above.
		special.init(activity, adapter);
		System.out.println("isSurportApi(qihooQueryAntiAddiction) = " + special.isSurportApi(SsjjFNTag.API_qihooQueryAntiAddiction));
		special.qihooQueryAntiAddiction(activity, calls.of(SsjjFNSpecialAdapter.QihooQueryAntiAddictionListener.class));
		// The no-argument form of momoGetUserInfo; the printed name is read from the arguments of
		// this call.
		special.momoGetUserInfo(calls.of(SsjjFNSpecialAdapter.MomoGetUserInfoListener.class));
		System.out.println("  momo user: " + ((SsjjFNSpecialAdapter.MomoUserInfo) calls.lastArgs[0]).name);

		adapter.showPlatformExitDialog(calls.of(SsjjFNExitDialogListener.class));
		AlertDialog exit = show("showPlatformExitDialog");
		// Each line of the list of calls since init is printed indented under the call.
		System.out.println("  " + shadowOf(exit).getMessage().toString().replace("\n", "\n  "));
		// The positive button exits, ending the session.
		click(exit, DialogInterface.BUTTON_POSITIVE);
	}
}
