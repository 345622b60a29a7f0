/*
 * Robolectric tests that drive FNAdapterDemo and FNSpecialAdapterDemo on a real Activity,
 * answering each dialog by clicking a button or a list item. One Calls recorder acts as every
 * listener. Each callback is recorded as its method name, followed by its arguments in brackets
 * when it has any, so assertions compare strings such as "onLoginFailed [登录失败]" and read raw
 * arguments from lastArgs. Most tests start with init. Results are checked in listener calls,
 * toasts, the fnsdk-log log tag and a file on external storage.
 */
package com.lanvelor.fnsdk.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Calls.idle;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;

import com.lanvelor.fnsdk.core.SsjjFNSpecialAdapter.MomoFriendListListener;
import com.lanvelor.fnsdk.core.SsjjFNSpecialAdapter.MomoGetUserInfoListener;
import com.lanvelor.fnsdk.core.SsjjFNSpecialAdapter.MomoUserInfo;
import com.lanvelor.fnsdk.core.SsjjFNSpecialAdapter.QihooQueryAntiAddictionListener;
import com.lanvelor.fnsdk.core.entity.SsjjFNProduct;
import com.lanvelor.fnsdk.core.entity.SsjjFNUser;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitDialogListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNInitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNPayListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUpdateListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUserListener;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import support.Calls;

@RunWith(RobolectricTestRunner.class)
public class FNAdapterDemoTest {
	/**
	 * JUnit builds a new test instance for each test, so recorded calls never carry over from one
	 * test to the next.
	 */
	private final Calls calls = new Calls(false);
	private Activity activity;
	private FNAdapterDemo adapter;

	@Before
	public void setUp() {
		// setup() takes the Activity through create, start and resume, so dialogs can be shown on
		// it.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		adapter = new FNAdapterDemo();
		// The user listener is set before each test runs, so login and switchUser results are
		// recorded in calls.
		adapter.setUserListener(calls.of(SsjjFNUserListener.class));
	}

	private static AlertDialog dialog() {
		// Robolectric keeps the most recently shown AlertDialog, so every helper acts on whatever
		// the adapter opened last.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void click(int button) {
		dialog().getButton(button).performClick();
		idle();
	}

	private void init() {
		adapter.init(activity, calls.of(SsjjFNInitListener.class));
		// The positive button makes init succeed; the first test shows the negative button
		// reporting failure.
		click(DialogInterface.BUTTON_POSITIVE);
	}

	@Test
	public void initReportsTheAnswerChosen() {
		init();
		assertEquals("onSucceed", calls.last());
		assertEquals("初始化成功", ShadowToast.getTextOfLatestToast());

		adapter.init(activity, calls.of(SsjjFNInitListener.class));
		click(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("onFailed []", calls.last());
	}

	@Test
	public void initLeftAloneSucceedsByItselfAfterThreeSeconds() throws Exception {
		adapter.init(activity, calls.of(SsjjFNInitListener.class));
		// Nothing is clicked here: the demo must report success and close its dialog by itself.
		Calls.idleUntil(() -> !calls.list.isEmpty(), 6000);
		assertEquals("onSucceed", calls.last());
		assertFalse(dialog().isShowing());
	}

	@Test
	public void loginPicksAUserAndTheNextDialogOffersTheSameOne() throws Exception {
		adapter.login(activity);
		// List items are zero-based, so item 1 is the second user, fn_user_02 with uid fnuid0002.
		shadowOf(dialog()).clickOnItem(1);
		assertEquals("onLoginSucceed", calls.list.get(0).split(" ")[0]);
		SsjjFNUser user = (SsjjFNUser) calls.lastArgs[0];
		assertEquals("fnuid0002", user.uid);
		// ext is JSON carrying the user name, fnpid, fngid and a token of 32 characters.
		JSONObject ext = new JSONObject(user.ext);
		assertEquals("fn_user_02", ext.getString("name"));
		assertEquals("0", ext.getString("fnpid"));
		assertEquals("YOUR_FN_GAME_ID", ext.getString("fngid"));
		assertEquals(32, ext.getString("token").length());

		adapter.login(activity);
		// The neutral button reuses the user picked last time, fnuid0002, instead of listing the
		// users again.
		click(DialogInterface.BUTTON_NEUTRAL);
		assertEquals("fnuid0002", ((SsjjFNUser) calls.lastArgs[0]).uid);
		adapter.login(activity);
		// In the login dialog, negative reports a failure and positive a cancel, unlike the init
		// dialog where positive means success.
		click(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("onLoginFailed [登录失败]", calls.last());
		adapter.login(activity);
		click(DialogInterface.BUTTON_POSITIVE);
		assertEquals("onLoginCancel", calls.last());
	}

	@Test
	public void switchUserReportsOnlyASwitch() {
		adapter.switchUser(activity);
		// Item 4 is the fifth user, fnuid0005, and the result arrives as onSwitchUser, not as a
		// login.
		shadowOf(dialog()).clickOnItem(4);
		assertEquals("fnuid0005", ((SsjjFNUser) calls.lastArgs[0]).uid);
		assertTrue(calls.last().startsWith("onSwitchUser"));

		adapter.switchUser(activity);
		click(DialogInterface.BUTTON_NEGATIVE);
		adapter.switchUser(activity);
		click(DialogInterface.BUTTON_NEUTRAL);
		// Negative and neutral both leave the list with only the one switch call, since neither
		// reports anything; the latest toast says the switch was cancelled with no callback.
		assertEquals(1, calls.list.size());
		assertEquals("切换取消执行，无回调", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void payShowsTheProductAndReportsTheAnswer() {
		SsjjFNProduct product = new SsjjFNProduct();
		product.productName = "60元宝";
		product.price = "6";
		SsjjFNPayListener listener = calls.of(SsjjFNPayListener.class);
		// All three buttons are tried in turn on one listener. Each dialog's message starts with
		// the product, and productId is unset here, so it reads null.
		int[] buttons = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL};
		for (int button : buttons) {
			adapter.pay(activity, product, listener);
			assertTrue(shadowOf(dialog()).getMessage().toString().startsWith("productId=null\nproductName=60元宝"));
			click(button);
		}
		// Positive, negative and neutral map to success, failure and cancel, in that order.
		assertEquals(List.of("onSucceed", "onFailed []", "onCancel"), calls.list);
	}

	@Test
	public void toastCallsShowTheirToastAfterInit() {
		init();
		adapter.showBBS(activity);
		assertEquals("打开论坛", ShadowToast.getTextOfLatestToast());
		adapter.showUserCenter(activity);
		assertEquals("打开个人中心", ShadowToast.getTextOfLatestToast());
		adapter.showGameCenter(activity);
		assertEquals("打开游戏中心", ShadowToast.getTextOfLatestToast());
		adapter.showFloatBar(activity);
		assertEquals("显示悬浮窗", ShadowToast.getTextOfLatestToast());
		adapter.hideFloatBar(activity);
		assertEquals("隐藏悬浮窗", ShadowToast.getTextOfLatestToast());
		// Support is answered per function name: true for showPlatformExitDialog, false for login.
		assertTrue(adapter.isSurportFunc("showPlatformExitDialog"));
		assertFalse(adapter.isSurportFunc("login"));
	}

	@Test
	public void logoutAndExitCallTheirListeners() {
		init();
		adapter.logout(activity);
		assertEquals("onLogout", calls.last());
		adapter.exit(calls.of(SsjjFNExitListener.class));
		assertEquals("onCompleted", calls.last());
		// exit reports onCompleted and shows a toast saying the sdk resources are released.
		assertEquals("退出释放sdk资源", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void dataLogsCarryTheLoggedInUid() {
		init();
		adapter.logLoginFinish("uid42");
		adapter.logSelectServer("3", "tom", "s1");
		adapter.logCreateRole("r1", "hero", "s1", "server one");
		adapter.logRoleLevel("4", "s1");
		adapter.logEnterGame("r1", "hero", "4", "s1", "server one");
		assertEquals("进入游戏日志", ShadowToast.getTextOfLatestToast());
		// Each data-log line is checked for uid42, the uid given to logLoginFinish, even though
		// the later calls never pass it, so the adapter keeps that uid between calls.
		String logs = ShadowLog.getLogsForTag("fnsdk-log").toString();
		assertTrue(logs, logs.contains("loginFinish uid=uid42"));
		assertTrue(logs, logs.contains("selectServer roleLevel=3 uid=uid42 userName=tom serverId=s1"));
		assertTrue(logs, logs.contains("createRole roleName=hero uid=uid42 serverId=s1"));
		assertTrue(logs, logs.contains("roleLevel roleLevel=4 uid=uid42 serverId=s1"));
	}

	@Test
	public void exitDialogListsTheCallsSinceInitAndTheFileHoldsThem() throws Exception {
		init();
		adapter.isSurportFunc("logout");
		adapter.login(activity);
		adapter.onResume();
		adapter.showPlatformExitDialog(calls.of(SsjjFNExitDialogListener.class));
		String message = shadowOf(dialog()).getMessage().toString();
		// The exit dialog lists every adapter call since init, one per line: a token with no
		// spaces, then the call name. isSurportFunc also shows its argument.
		assertTrue(message, message.matches("(?s)本次运行调用到的接口：\n\\S+ init\n\\S+ isSurportFunc\\(logout\\)\n"
				+ "\\S+ login\n\\S+ onResume\n\\S+ showPlatformExitDialog\n"));
		// The same list, without the heading line, is written to fnsdk/test/test.0 on external
		// storage.
		File file = new File(Environment.getExternalStorageDirectory() + "/fnsdk/test/test.0");
		assertEquals(message.substring(message.indexOf('\n') + 1), new String(Files.readAllBytes(file.toPath()), "utf-8"));
		click(DialogInterface.BUTTON_POSITIVE);
		assertEquals("onExit", calls.last());

		// After a second init the file holds only init and showPlatformExitDialog, so init starts
		// the record afresh and each exit dialog rewrites the file.
		init();
		adapter.showPlatformExitDialog(calls.of(SsjjFNExitDialogListener.class));
		assertTrue(new String(Files.readAllBytes(file.toPath()), "utf-8").matches("\\S+ init\n\\S+ showPlatformExitDialog\n"));
		click(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("onCancel", calls.last());
	}

	@Test
	public void updateDialogCallsTheChosenResult() {
		init();
		SsjjFNUpdateListener listener = calls.of(SsjjFNUpdateListener.class);
		// calls still holds init's onSucceed, so the expected list is that entry, then the eight
		// item results for items 0 to 7, then onNotNewVersion from the positive button: ten
		// entries in all.
		for (int i = 0; i < 8; i++) {
			adapter.checkAndUpdateVersion(activity, listener);
			shadowOf(dialog()).clickOnItem(i);
		}
		adapter.checkAndUpdateVersion(activity, listener);
		click(DialogInterface.BUTTON_POSITIVE);
		assertEquals(List.of("onSucceed", "onCancelForceUpdate", "onCancelNormalUpdate", "onForceUpdateLoading",
				"onNormalUpdateLoading", "onCheckVersionFailure", "onNetWorkError", "onException []", "onNotSDCard",
				"onNotNewVersion"), calls.list);
	}

	@Test
	public void specialApisAnswerWithSampleData() {
		FNSpecialAdapterDemo special = new FNSpecialAdapterDemo();
		special.init(activity, adapter);
		assertTrue(special.isSurportApi("momoShareToFriend"));
		assertFalse(special.isSurportApi("ucLogin"));

		special.qihooQueryAntiAddiction(activity, calls.of(QihooQueryAntiAddictionListener.class));
		// The anti-addiction query completes with the argument 2.
		assertEquals("onCompleted [2]", calls.last());
		special.momoGetFriendList(0, calls.of(MomoFriendListListener.class));
		// The friend list arrives as the first argument, and its first sample entry has fixed
		// values.
		MomoUserInfo friend = ((List<MomoUserInfo>) calls.lastArgs[0]).get(0);
		assertEquals("2222222222", friend.userId);
		assertEquals("1990-01-01", friend.birthday);
		special.momoGetUserInfo("333", calls.of(MomoGetUserInfoListener.class));
		// The returned name is built from the requested id, and a toast repeats the call and its
		// id.
		assertEquals("333的用户名", ((MomoUserInfo) calls.lastArgs[0]).name);
		assertEquals("momoGetUserInfo, 333", ShadowToast.getTextOfLatestToast());
	}
}
