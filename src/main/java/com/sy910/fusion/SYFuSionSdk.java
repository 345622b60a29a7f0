/*
 * The public entry point for the game: a lazily created singleton that wraps one
 * FusionPlatformAdapter and forwards lifecycle and account calls to it. Some hooks check the
 * platform id and call a static initialiser or callback on a specific implementation class.
 * initSYFuSionSdk must run before the other forwarded calls, because the adapter ignores them
 * until an implementation is chosen.
 */
package com.sy910.fusion;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.sy910.fusion.dao.SYFuSionSdkCallBack;
import com.sy910.fusion.entity.SYFusionSdkGameData;
import com.sy910.fusion.entity.SYFusionSdkInitInfo;
import com.sy910.fusion.entity.SYFusionSdkPayInfo;
import com.sy910.fusion.sdkimpl.Platform12SdkImpl;
import com.sy910.fusion.sdkimpl.Platform2SdkImpl;
import com.sy910.fusion.sdkimpl.Platform4SdkImpl;
import com.sy910.fusion.sdkimpl.Platform6SdkImpl;
import com.sy910.fusion.utils.PlatformIdUtils;

/**
 * 对外接口类
 *
 */
public class SYFuSionSdk {
	private static SYFuSionSdk instance ;
	private Context mContext;
	private SYFuSionSdk(){
		impl = new FusionPlatformAdapter();
	}
	private FusionPlatformAdapter impl;

	/***
	 * 返回sdk的实例
	 *
	 */
	public static synchronized SYFuSionSdk getInstance(){
		if( instance == null){
			instance = new SYFuSionSdk();
		}
		return instance;
	}

	/***
	 * 在游戏的Application的attachBaseContext中调用
	 *
	 */
	public void applicationAttachBaseContext(final Context context){
		// Platform 4 initialises in attachBaseContext and again in applicationOnCreate; other ids
		// need nothing at this stage.
		if(4 == getSDKPlatFormID(context)){
			Platform4SdkImpl.initApplication(context);
		}
	}

	/***
	 * 在游戏的Application的onCreate中调用
	 *
	 */
	public void applicationOnCreate(final Application application){
		// Each branch reads the platform id again through PlatformIdUtils, and at most one
		// initialiser runs.
		if(4 == getSDKPlatFormID(application)){
			Platform4SdkImpl.initApplication(application);
		}else if(6 == getSDKPlatFormID(application)){
			Platform6SdkImpl.initApplication(application);
		}else if(2 == getSDKPlatFormID(application)){
			Platform2SdkImpl.initApplication(application);
		}
	}

	/***
	 * 初始化
	 *
	 */
	public void initSYFuSionSdk(final Activity activity, final SYFusionSdkInitInfo initInfo,
			final SYFuSionSdkCallBack callback) {
		// A null activity only prints a stack trace; the method does not return, so init still
		// runs with null.
		if (null == activity) {
			try {
				throw new Exception("activity is null");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Only the first non-null Activity is kept; later init calls do not replace it.
		if(mContext == null){
			mContext = activity;
		}
		impl.init(activity, initInfo, callback);
		// Runs after init so the adapter has an implementation to receive the debug flag; a null
		// initInfo throws here, after init has already run.
		impl.setDebugMode(initInfo.isDebug());// 是否是debug模式
	}

	/***
	 * 在游戏Activity的onResume中调用
	 *
	 */
	public void onResume(final Activity activity) {
		impl.setForeground(activity, true);		
	}
	/***
	 * 在游戏Activity的onPause中调用
	 *
	 */
	public void onPause(final Activity activity) {
		impl.setForeground(activity, false);
	}
	/***
	 * 在游戏Activity的onStop中调用
	 *
	 */
	public void onStop(final Activity activity) {
		// Only platform 12 has a stop hook; other platforms do nothing here.
		if(12 == getSDKPlatFormID(activity)){
			Platform12SdkImpl.onActivityStop();
		}
	}
	/***
	 * 在游戏Activity的onDestroy中调用
	 *
	 */
	public void onRelease(final Activity activity) {
		impl.release(activity);
	}
	/***
	 * 在游戏Activity的onActivityResult中调用
	 *
	 */
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data){
	}

	/***
	 * 在游戏Activity的onNewIntent中调用
	 *
	 */
	public void onNewIntent(final Activity activity){
	}

	/***
	 * 在游戏Activity的onWindowFocusChange中调用
	 *
	 */
	public void onWindowFocusChange(boolean hasFocus){		
	}

	/***
	 * 打开登录窗口
	 * 
	 */
	public void doLogin(final Activity activity) {
		impl.login(activity);
	}

	/***
	 * 提交游戏账号数据
	 * 
	 */
	public void submitRoleLoginData(final Activity activity, final SYFusionSdkGameData data) {
		impl.submitRoleLoginData(activity, data);
	}

	/***
	 * 切换账号
	 * 
	 */
	public void switchAccount(final Activity activity) {
		impl.switchAccount(activity);
	}

	/***
	 * 打开支付窗口
	 * 
	 */
	public void doPay(final Activity activity, final SYFusionSdkPayInfo payInfo) {
		// Validation, order creation and the platform pay call all happen in
		// FusionPlatformAdapter.pay and PayOrderTask.
		impl.pay(activity, payInfo);
	}

	/***
	 * 发送角色数据
	 * 
	 */
	public void submitExtendsData(final Activity activity, final SYFusionSdkGameData gdata) {
		impl.submitExtendsData(activity, gdata);
	}

	/***
	 * 打开个人中心
	 * 
	 */
	public boolean showPersonView(final Activity activity) {
		return impl.showPersonView(activity);
	}

	/***
	 * 退出对话框
	 * 
	 */
	public boolean onExit(final Activity activity) {
		return impl.exit(activity);
	}

	/***
	 * 注销用户
	 * 
	 */
	public boolean logout(final Activity activity){
		return impl.logout(activity);
	}

	/***
	 * 是否开启防沉迷认证
	 * 
	 */
	public boolean getAntiAddiction(final Activity activity) {
		return impl.getAntiAddiction(activity);
	}

	/***
	 * 获取当前渠道ID
	 *
	 */
	public int getSDKPlatFormID(Context context) {
		// Reads the id fresh on each call; nothing is cached.
		return PlatformIdUtils.getPlatformId(context);
	}
}
