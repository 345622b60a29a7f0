/* Stand-in for the FN SDK core, which loads and calls the platform adapters; the real core cannot be had here. */
package com.lanvelor.fnsdk.core.listener;

import com.lanvelor.fnsdk.core.entity.SsjjFNUser;

public interface SsjjFNUserListener {
	void onLoginSucceed(SsjjFNUser user);
	void onLoginFailed(String msg);
	void onLoginCancel();
	void onSwitchUser(SsjjFNUser user);
	void onLogout();
}
