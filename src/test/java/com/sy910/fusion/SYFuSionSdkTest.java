/*
 * Checks the fusion SDK's behaviour through its public calls, with each test acting as a fresh
 * game process. setUp clears the SDK's singletons, resets ChannelSdk billing to unpaid and starts
 * a FusionServer on a free loopback port. game() then writes that server's URL and a platform id
 * into the application meta-data before taking SYFuSionSdk.getInstance(). Callbacks are recorded
 * by a Calls proxy whose last entry the assertions read, and work posted to the main looper is run
 * through Calls.idleUntil. Two pay tests point the SDK at a bare ServerSocket that never answers,
 * to hold an order request open.
 */
package com.sy910.fusion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.channel.ChannelSdk;
import com.fusionserver.FusionServer;
import com.sy910.fusion.dao.SYFuSionSdkCallBack;
import com.sy910.fusion.entity.SYFusionSdkGameData;
import com.sy910.fusion.entity.SYFusionSdkInitInfo;
import com.sy910.fusion.entity.SYFusionSdkPayInfo;
import com.sy910.fusion.net.EventDispatcher;
import com.sy910.fusion.net.SdkRegistry;
import com.sy910.fusion.utils.LogUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import support.Calls;

@RunWith(RobolectricTestRunner.class)
public class SYFuSionSdkTest {
	/**
	 * JUnit builds a new test object per test, so these fields start fresh each time; only static
	 * state in SYFuSionSdk, SdkRegistry, LogUtils and ChannelSdk outlives a test, which is why
	 * setUp resets it.
	 */
	private final Calls calls = new Calls(false);
	private final SYFusionSdkInitInfo initInfo = new SYFusionSdkInitInfo();
	private final FusionServer server = new FusionServer();
	/**
	 * Taken from server.start() in setUp; the silent-socket tests overwrite it before started(),
	 * so the SDK sends its order request to their socket instead.
	 */
	private String serverUrl;
	private Activity activity;

	@Before
	public void setUp() throws Exception {
		// Clears the singletons first, so nothing left from the previous test answers this test's
		// calls.
		newProcess();
		// paid is a static field in ChannelSdk, so a test that set it true would otherwise make
		// the next test's first pay succeed.
		ChannelSdk.setPaid(false);
		serverUrl = server.start();
	}

	/** The SDK keeps one instance per process; each test starts as a new game process. */
	private static void newProcess() throws Exception {
		// A platform id report still under way would otherwise bring back the last process's registry.
		CountDownLatch reportsDone = new CountDownLatch(1);
		// Queues a countdown behind whatever the dispatcher already holds and waits for it for at
		// most five seconds; await's false result on timeout is ignored, so the reset below still
		// runs.
		EventDispatcher.getInstance().dispatch(reportsDone::countDown);
		reportsDone.await(5, TimeUnit.SECONDS);
		// Both classes must declare a static field named instance, or getDeclaredField throws
		// NoSuchFieldException and the test fails; the tests count on the nulled field to make
		// getInstance give a fresh object.
		for (Class<?> type : new Class<?>[] {SYFuSionSdk.class, SdkRegistry.class}) {
			Field instance = type.getDeclaredField("instance");
			instance.setAccessible(true);
			instance.set(null, null);
		}
		// init's debug flag ends up in this static field, as
		// debugModeIsTakenOnlyOnceAPlatformIsChosen checks, so it is cleared for every process.
		LogUtils.debug = false;
	}

	@After
	public void tearDown() {
		// stop acts on the HttpServer from the latest start call.
		server.stop();
	}

	/** Declares the platform id and server address as a game's manifest does, and opens the game's activity. */
	private SYFuSionSdk game(int platformId) {
		Bundle metaData = new Bundle();
		metaData.putInt("SY_PLATFORM_ID", platformId);
		metaData.putString("SY_SERVER_URL", serverUrl);
		// Replaces the whole bundle, so calling game again with another id swaps the platform
		// while the test keeps using the same SDK reference, as
		// applicationSetupIsFor2_4_6AndOnStopFor12 does.
		RuntimeEnvironment.getApplication().getApplicationInfo().metaData = metaData;
		// setup() takes a new activity through create, start and resume, so each call gives the
		// SDK a resumed activity.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		return SYFuSionSdk.getInstance();
	}

	private SYFuSionSdk started(int platformId) {
		SYFuSionSdk sdk = game(platformId);
		// Tests read calls.last() right after this, so they expect initCallBack to be recorded
		// before initSYFuSionSdk returns.
		sdk.initSYFuSionSdk(activity, initInfo, calls.of(SYFuSionSdkCallBack.class));
		return sdk;
	}

	/**
	 * A pay request that passes every check in doPay; eachPayCheckShowsItsToastAndRequestsNoOrder
	 * blanks the role name or makes the rate negative to trip one check at a time.
	 */
	private static SYFusionSdkPayInfo payInfo() {
		SYFusionSdkPayInfo payInfo = new SYFusionSdkPayInfo();
		payInfo.setServerId("s1");
		payInfo.setServerName("一区");
		payInfo.setCallbackURL("http://game.invalid/pay");
		payInfo.setProductId("p60");
		payInfo.setProductName("60元宝");
		payInfo.setRoleId("r1");
		payInfo.setRoleName("hero");
		payInfo.setRoleLevel("10");
		payInfo.setRate(10);
		payInfo.setPrice(6);
		return payInfo;
	}

	private void awaitPay(long timeoutMillis) throws InterruptedException {
		// There must be at least one recorded call, since last() gives null on an empty list and
		// startsWith would then throw; every caller has run init first.
		Calls.idleUntil(() -> calls.last().startsWith("payCallBack"), timeoutMillis);
	}

	@Test
	public void initChoosesThePlatformAndReportsItsIdToTheServer() throws Exception {
		started(7);
		// The second argument is the result code: 0 here, and -1 for an unknown platform in the
		// next test.
		assertEquals("initCallBack [初始化成功, 0]", calls.last());
		// The report is queued as "platformId packageName"; if none arrives within five seconds,
		// poll gives null and the equality fails.
		assertEquals("7 " + activity.getPackageName(), server.platformReports.poll(5, TimeUnit.SECONDS));
	}

	@Test
	public void onlyIds1To18HaveAPlatformAndAnUnknownIdDropsLaterCalls() throws Exception {
		// Ids 0 and 19 lie just outside 1 to 18, so both edges are covered, and newProcess gives
		// each id a fresh SDK.
		for (int id = 0; id <= 19; id++) {
			newProcess();
			SYFuSionSdk sdk = started(id);
			boolean known = id >= 1 && id <= 18;
			assertEquals("id " + id, known ? "initCallBack [初始化成功, 0]" : "initCallBack [未找到此平台sdk, -1]", calls.last());
			sdk.doLogin(activity);
			// For an unknown id no loginCallBack is recorded, so calls.last() stays the failed
			// initCallBack.
			assertEquals("id " + id, known, calls.last().startsWith("loginCallBack"));
		}
		// After the loop the instance belongs to id 19, so these calls show that an unknown
		// platform answers false.
		assertFalse(SYFuSionSdk.getInstance().showPersonView(activity));
		assertFalse(SYFuSionSdk.getInstance().logout(activity));
	}

	@Test
	public void loginSwitchLogoutAndReleaseGoThroughTheChannel() {
		SYFuSionSdk sdk = started(3);
		sdk.doLogin(activity);
		// ChannelSdk.login makes a random guest id, so the test reads it back from the callback's
		// first argument rather than predicting it.
		String user = (String) calls.lastArgs[0];
		assertEquals("loginCallBack [" + user + ", 0]", calls.last());
		assertTrue(sdk.showPersonView(activity));
		assertTrue(sdk.getAntiAddiction(activity));

		sdk.switchAccount(activity);
		// Each ChannelSdk login draws a new random id, so a switch that signs in again reports a
		// different user.
		assertNotEquals(user, calls.lastArgs[0]);
		assertTrue(sdk.logout(activity));
		assertEquals("logoutCallBack [注销成功, 0]", calls.last());
		// After logout the channel holds no user, so the user centre is expected to answer false.
		assertFalse(sdk.showPersonView(activity));

		sdk.doLogin(activity);
		// Logging in again first shows that onRelease itself clears the user: getAntiAddiction was
		// true while signed in and is expected false afterwards.
		sdk.onRelease(activity);
		assertFalse(sdk.getAntiAddiction(activity));
		assertFalse(sdk.onExit(activity));
	}

	@Test
	public void payTakesAnOrderIdFromTheServerToTheChannel() throws Exception {
		SYFuSionSdk sdk = started(1);
		sdk.doLogin(activity);
		sdk.submitRoleLoginData(activity, new SYFusionSdkGameData());
		SYFusionSdkPayInfo payInfo = payInfo();
		sdk.doPay(activity, payInfo);
		// The latest dialog is the progress dialog that doPay opens during the order request; it
		// must close once the pay callback comes.
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		awaitPay(5000);
		// Billing answers unpaid after setUp's setPaid(false), so the first pay ends with -1 even
		// though the server issued an order id.
		assertEquals("payCallBack [支付未完成, -1]", calls.last());
		assertFalse(progress.isShowing());
		String firstOrder = payInfo.getOrderId();
		// FusionServer answers "SY" plus a counter starting at 10001 whenever the form carries a
		// non-empty userId, so the prefix shows that the order came from the server after login.
		assertTrue(firstOrder, firstOrder.startsWith("SY"));

		ChannelSdk.setPaid(true);
		sdk.doPay(activity, payInfo);
		awaitPay(5000);
		// Each order request bumps the server's counter, so the second pay gets a new id (SY10002
		// after SY10001), and the success callback carries it.
		assertNotEquals(firstOrder, payInfo.getOrderId());
		assertEquals("payCallBack [" + payInfo.getOrderId() + ", 0]", calls.last());
	}

	@Test
	public void eachPayCheckShowsItsToastAndRequestsNoOrder() {
		// No init yet, so the first doPay stops at the initialisation check.
		SYFuSionSdk sdk = game(1);
		sdk.doPay(activity, payInfo());
		assertEquals("sdk还没初始化", ShadowToast.getTextOfLatestToast());

		sdk.initSYFuSionSdk(activity, initInfo, calls.of(SYFuSionSdkCallBack.class));
		sdk.doPay(activity, null);
		assertEquals("充值信息不能为空", ShadowToast.getTextOfLatestToast());
		SYFusionSdkPayInfo noRole = payInfo();
		noRole.setRoleName("");
		sdk.doPay(activity, noRole);
		assertEquals("请填好相应的充值参数", ShadowToast.getTextOfLatestToast());
		SYFusionSdkPayInfo negativeRate = payInfo();
		negativeRate.setRate(-1);
		sdk.doPay(activity, negativeRate);
		// Four toasts in all: uninitialised, null pay info, a blank field, and the negative rate,
		// whose text is not checked.
		assertEquals(4, ShadowToast.shownToastCount());

		// With no active network the network check refuses the pay; getLatestDialog stays null
		// because none of these five refused pays opened the progress dialog.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		sdk.doPay(activity, payInfo());
		assertEquals("请检查您的网络配置，稍后重试！", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void orderAnswersDecideWhetherPayStarts() throws Exception {
		SYFuSionSdk sdk = started(2);
		// FusionServer answers "0" to any order without a userId; before login, the test expects
		// that answer to end in a toast rather than a pay.
		sdk.doPay(activity, payInfo());
		// The order answer arrives off the test thread, so the looper is idled until a toast is
		// shown.
		Calls.idleUntil(() -> ShadowToast.shownToastCount() > 0, 5000);
		assertEquals("用户不存在，请重新登录", ShadowToast.getTextOfLatestToast());

		sdk.doLogin(activity);
		sdk.doPay(activity, payInfo());
		awaitPay(5000);
		// Logged in but with no role data submitted, the test expects a pay callback and this
		// toast naming submitServerData.
		assertEquals("登录后请调用submitServerData接口", ShadowToast.getTextOfLatestToast());

		// With the server stopped the order request fails; the count above 2 waits for this third
		// toast. The server is started again so tearDown has one to stop.
		server.stop();
		sdk.doPay(activity, payInfo());
		Calls.idleUntil(() -> ShadowToast.shownToastCount() > 2, 5000);
		assertEquals("获取订单失败，请重试", ShadowToast.getTextOfLatestToast());
		server.start();
	}

	@Test
	public void cancellingTheOrderDialogStartsNoPay() throws Exception {
		// A loopback socket with backlog 1 that is never read: the SDK's order request connects
		// but gets no answer until the accepted connection is closed.
		try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			// Points the SDK at the silent socket instead of FusionServer.
			serverUrl = "http://" + silent.getInetAddress().getHostAddress() + ":" + silent.getLocalPort();
			SYFuSionSdk sdk = started(1);
			sdk.doLogin(activity);
			sdk.doPay(activity, payInfo());
			// The player cancels while the order is unanswered; then the request fails.
			ShadowDialog.getLatestDialog().cancel();
			// Closing the accepted connection makes the pending request fail, after the cancel has
			// already happened.
			silent.accept().close();
		}
		// The condition never holds, so this idles a full second for any late callback or toast to
		// land; none should, since the cancelled order starts no pay and shows no error.
		Calls.idleUntil(() -> false, 1000);
		assertTrue(calls.last(), calls.last().startsWith("loginCallBack"));
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void anOrderUnansweredFor10sIsGivenUp() throws Exception {
		try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			serverUrl = "http://" + silent.getInetAddress().getHostAddress() + ":" + silent.getLocalPort();
			SYFuSionSdk sdk = started(1);
			sdk.doLogin(activity);
			sdk.doPay(activity, payInfo());
			// Holding the connection open keeps the order unanswered; the toast is expected after
			// a 10-second order timeout, so the wait allows 12 seconds.
			try (Socket request = silent.accept()) {
				Calls.idleUntil(() -> ShadowToast.shownToastCount() > 0, 12000);
				assertEquals("生成订单超时，请重试", ShadowToast.getTextOfLatestToast());
				assertFalse(ShadowDialog.getLatestDialog().isShowing());
			}
		}
		// Another half second of idling would catch a pay that started late; the last call must
		// still be the login.
		Calls.idleUntil(() -> false, 500);
		assertTrue(calls.last().startsWith("loginCallBack"));
	}

	@Test
	public void applicationSetupIsFor2_4_6AndOnStopFor12() {
		Application application = RuntimeEnvironment.getApplication();
		Context base = new ContextWrapper(application);
		SYFuSionSdk sdk = game(4);
		// Platform 4 hands its base context to ChannelSdk in applicationAttachBaseContext; under
		// platform 5 neither hook replaces it, so base is still set afterwards.
		sdk.applicationAttachBaseContext(base);
		assertSame(base, ChannelSdk.getApplication());
		game(5);
		sdk.applicationAttachBaseContext(application);
		sdk.applicationOnCreate(application);
		assertSame(base, ChannelSdk.getApplication());
		// Each of 2, 4 and 6 is first primed with base through platform 4, so finding application
		// afterwards proves that applicationOnCreate for that id set it.
		for (int id : new int[] {2, 4, 6}) {
			game(4);
			sdk.applicationAttachBaseContext(base);
			game(id);
			sdk.applicationOnCreate(application);
			assertSame("id " + id, application, ChannelSdk.getApplication());
		}

		// Under platform 5 onStop leaves the foreground flag that onResume set and only onPause
		// clears it; under platform 12 onStop clears it.
		started(5);
		sdk.onResume(activity);
		sdk.onStop(activity);
		assertTrue(ChannelSdk.isForeground());
		sdk.onPause(activity);
		assertFalse(ChannelSdk.isForeground());
		started(12);
		sdk.onResume(activity);
		sdk.onStop(activity);
		assertFalse(ChannelSdk.isForeground());
	}

	@Test
	public void debugModeIsTakenOnlyOnceAPlatformIsChosen() throws Exception {
		initInfo.setDebug(true);
		// Platform 40 is unknown, so the debug flag in initInfo is not applied; under platform 8
		// it reaches LogUtils.debug.
		started(40);
		assertFalse(LogUtils.debug);
		newProcess();
		started(8);
		assertTrue(LogUtils.debug);
	}
}
