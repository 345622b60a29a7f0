/* Stand-in for the FN SDK core, which loads and calls the platform adapters; the real core cannot be had here. */
package com.lanvelor.fnsdk.core.listener;

public interface SsjjFNUpdateListener {
	void onCancelForceUpdate();
	void onCancelNormalUpdate();
	void onForceUpdateLoading();
	void onNormalUpdateLoading();
	void onCheckVersionFailure();
	void onNetWorkError();
	void onException(String msg);
	void onNotSDCard();
	void onNotNewVersion();
}
