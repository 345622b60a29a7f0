/*
 * Walks one game session through the fusion SDK under Robolectric and prints each step instead of
 * asserting. It starts a FusionServer and puts platform id 4 and that server's URL into the
 * application's meta-data. It then runs, in the order a game would, the application hooks, init,
 * login, role submission, a pay, the account calls and the shutdown lifecycle. Callbacks go to a
 * printing Calls proxy. The pay step idles the main looper until a payCallBack arrives or five
 * seconds pass.
 */
package com.sy910.fusion;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.channel.ChannelSdk;
import com.fusionserver.FusionServer;
import com.sy910.fusion.dao.SYFuSionSdkCallBack;
import com.sy910.fusion.entity.SYFusionSdkGameData;
import com.sy910.fusion.entity.SYFusionSdkInitInfo;
import com.sy910.fusion.entity.SYFusionSdkPayInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import support.Calls;

/** Does a game's part: declares platform 4 and the server stand-in in its meta-data and calls the SDK. */
@RunWith(RobolectricTestRunner.class)
public class SYFuSionSdkExample {
	@Test
	public void run() throws Exception {
		FusionServer server = new FusionServer();
		Bundle metaData = new Bundle();
		metaData.putInt("SY_PLATFORM_ID", 4);
		metaData.putString("SY_SERVER_URL", server.start());
		Application application = RuntimeEnvironment.getApplication();
		// Set before any SDK call, so the platform id and server URL are in place whenever the SDK
		// reads them from the application.
		application.getApplicationInfo().metaData = metaData;

		SYFuSionSdk sdk = SYFuSionSdk.getInstance();
		sdk.applicationAttachBaseContext(application);
		sdk.applicationOnCreate(application);
		// Shows whether one of the two application hooks handed a context to
		// ChannelSdk.initApplication; SYFuSionSdkTest expects that for platform 4.
		System.out.println("platform id " + sdk.getSDKPlatFormID(application) + ", channel set up: " + (ChannelSdk.getApplication() != null));

		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// true makes every recorded callback print as it arrives, prefixed with its interface
		// name.
		Calls calls = new Calls(true);
		SYFusionSdkInitInfo initInfo = new SYFusionSdkInitInfo();
		initInfo.setDebug(true);
		System.out.println("initSYFuSionSdk");
		sdk.initSYFuSionSdk(activity, initInfo, calls.of(SYFuSionSdkCallBack.class));
		// poll waits up to five seconds and gives null if no report came; the run goes on either
		// way.
		System.out.println("server got platform report: " + server.platformReports.poll(5, TimeUnit.SECONDS));
		sdk.onResume(activity);

		System.out.println("doLogin");
		sdk.doLogin(activity);
		SYFusionSdkGameData role = new SYFusionSdkGameData();
		role.setServerId("s1");
		role.setServerName("一区");
		role.setRoleId("r1");
		role.setRoleName("hero");
		role.setRoleLevel("10");
		sdk.submitRoleLoginData(activity, role);
		sdk.submitExtendsData(activity, role);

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
		System.out.println("doPay (the channel's billing answers unpaid)");
		sdk.doPay(activity, payInfo);
		// The pay outcome is expected on the main looper after the order request, so the looper is
		// idled until a payCallBack is the last call or five seconds pass. calls.last() is not
		// null here because init already recorded initCallBack.
		Calls.idleUntil(() -> calls.last().startsWith("payCallBack"), 5000);
		System.out.println("  order id from the server: " + payInfo.getOrderId());

		System.out.println("showPersonView = " + sdk.showPersonView(activity));
		System.out.println("getAntiAddiction = " + sdk.getAntiAddiction(activity));
		System.out.println("switchAccount");
		sdk.switchAccount(activity);
		System.out.println("logout");
		System.out.println("  = " + sdk.logout(activity));
		sdk.onPause(activity);
		sdk.onStop(activity);
		System.out.println("onExit = " + sdk.onExit(activity) + " (the game shows its own exit dialog)");
		sdk.onRelease(activity);
		server.stop();
	}
}
