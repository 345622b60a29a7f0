/* Stand-in for the FN SDK core, which loads and calls the platform adapters; the real core cannot be had here. */
package com.lanvelor.fnsdk.core;

import android.app.Activity;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/** The adapter for channel-specific APIs (360, UC, momo) that the core hands on by name. */
public abstract class SsjjFNSpecialAdapter {
	public interface QihooRegRealNameListener { void onCompleted(String result); }
	public interface QihooQueryAntiAddictionListener { void onCompleted(String result); }
	public interface UCShowVipPageListener { }
	public interface MomoFriendListListener { void onFriendListSuccess(List<MomoUserInfo> friends); }
	public interface MomoShareListener { void onShareSuccess(); }
	public interface MomoGetUserInfoListener { void onGetInfoSuccess(MomoUserInfo user); }

	public static class MomoUserInfo {
		public String userId;
		public String name;
		public int age;
		public String birthday;
		public String sexFlag;
		public float score;
		public String regTime;
	}

	public abstract void init(Activity activity, SsjjFNAdapter adapter);
	public abstract boolean isSurportApi(String curApi);
	public abstract void qihooRegRealName(Activity activity, QihooRegRealNameListener listener);
	public abstract void qihooQueryAntiAddiction(Activity activity, QihooQueryAntiAddictionListener listener);
	public abstract void ucShowVipPage(Activity activity, UCShowVipPageListener listener);
	public abstract void momoFeedback(Activity activity);
	public abstract void momoGetFriendList(int authType, MomoFriendListListener listener);
	public abstract void momoGetShareWithUiItent(Activity context, int shareType, String content,
			String imageUrl, String callbackId, MomoShareListener shareListener);
	public abstract void momoGetUserInfo(MomoGetUserInfoListener listener);
	public abstract void momoGetUserInfo(String uId, MomoGetUserInfoListener listener);
	public abstract void momoShareToFeed(Activity context, String content, File imageFile, String callbackId,
			MomoShareListener shareListener);
	public abstract void momoShowUserCenterLogo(Activity activity, int location);
	public abstract void momoHideUserCenterLogo(Activity activity);
	public abstract void momoShareToFriend(Activity context, String friendId, String content, String callbackId,
			MomoShareListener shareListener);
	public abstract void momoShowUserCenter(Activity activity);

	/** Whether name is one of names. */
	public boolean isIn(String name, String... names) {
		return Arrays.asList(names).contains(name);
	}
}
