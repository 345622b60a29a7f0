/* Stand-in for the FN SDK core, which loads and calls the platform adapters; the real core cannot be had here. */
package com.lanvelor.fnsdk.core;

import android.app.Activity;
import android.util.Log;

/** The core's data logs; the FN log server is out of reach, so each log goes to logcat. */
public class SsjjFNLogManager {
	private static final String TAG = "fnsdk-log";
	private static SsjjFNLogManager instance;

	public static synchronized SsjjFNLogManager getInstance() {
		if (instance == null) {
			instance = new SsjjFNLogManager();
		}
		return instance;
	}

	public void logAppOpen(Activity activity) {
		Log.i(TAG, "appOpen " + activity.getPackageName());
	}

	public void logBeforeLogin() {
		Log.i(TAG, "beforeLogin");
	}

	public void logLoginFinish(String uid) {
		Log.i(TAG, "loginFinish uid=" + uid);
	}

	public void logSelectServer(String roleLevel, String uid, String userName, String serverId) {
		Log.i(TAG, "selectServer roleLevel=" + roleLevel + " uid=" + uid + " userName=" + userName + " serverId=" + serverId);
	}

	public void logCreateRole(String roleName, String uid, String serverId) {
		Log.i(TAG, "createRole roleName=" + roleName + " uid=" + uid + " serverId=" + serverId);
	}

	public void logRoleLevel(String roleLevel, String uid, String serverId) {
		Log.i(TAG, "roleLevel roleLevel=" + roleLevel + " uid=" + uid + " serverId=" + serverId);
	}
}
