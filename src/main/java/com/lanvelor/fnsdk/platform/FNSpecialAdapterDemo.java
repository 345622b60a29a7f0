/*
 * A demo implementation of the special channel APIs, with no real channel behind it. Each
 * supported call shows a short Toast that names the call, and most calls that receive a listener
 * report a canned success to it at once, on the calling thread. init stores the Activity, and
 * methods with no Activity parameter use that stored one, so init must run before them.
 * getSampleUser builds a fixed user record, which the friend-list and user-info calls copy and
 * then adjust.
 */
package com.lanvelor.fnsdk.platform;

import android.app.Activity;
import android.widget.Toast;

import com.lanvelor.fnsdk.core.SsjjFNAdapter;
import com.lanvelor.fnsdk.core.SsjjFNSpecialAdapter;
import com.lanvelor.fnsdk.core.entity.SsjjFNTag;

import java.io.File;
import java.util.ArrayList;

public class FNSpecialAdapterDemo extends SsjjFNSpecialAdapter
{
	/**
	 * Set only by init and used as the Toast context by calls that receive no Activity; it stays
	 * null until init runs.
	 */
	private Activity mActivity = null;
	private FNAdapterDemo mAdapter = null;
	
	private QihooRegRealNameListener mRealNameListener = null;
	private QihooQueryAntiAddictionListener mAntiAddictionListener = null;
	
	@Override 
	public void init(Activity activity, SsjjFNAdapter adapter) {
		mActivity = activity;
		// The cast throws ClassCastException if the adapter passed in is any other SsjjFNAdapter
		// subtype.
		mAdapter = (FNAdapterDemo) adapter;
	}
	
	@Override public boolean isSurportApi(String curApi) {
		// Passes the requested API tag, with every tag this class implements, to isIn; a tag left
		// off this list is not reported as supported, even if its method is overridden below.
		return isIn(curApi, SsjjFNTag.API_qihooRegRealName, SsjjFNTag.API_qihooQueryAntiAddiction,
				SsjjFNTag.API_ucShowVipPage, SsjjFNTag.API_momoFeedback, SsjjFNTag.API_momoGetFriendList,
				SsjjFNTag.API_momoGetShareWithUiItent, SsjjFNTag.API_momoGetUserInfo, SsjjFNTag.API_momoShareToFeed,
				SsjjFNTag.API_momoShowUserCenterLogo, SsjjFNTag.API_momoHideUserCenterLogo,
				SsjjFNTag.API_momoShowUserCenter, SsjjFNTag.API_momoShareToFriend);
	}

	/*****************************                      360                   ***************************/
	@Override public void qihooRegRealName(Activity activity, QihooRegRealNameListener listener) {
		// The listener is stored in a field and then invoked at once with an empty string. Any
		// later call replaces the stored listener.
		mRealNameListener = listener;
		Toast.makeText(activity, "qihooRegRealName", Toast.LENGTH_SHORT).show();
		
		if (mRealNameListener != null) {
			mRealNameListener.onCompleted("");
		}
	}
	
	@Override public void qihooQueryAntiAddiction(Activity activity, QihooQueryAntiAddictionListener listener) {
		mAntiAddictionListener = listener;
		Toast.makeText(activity, "qihooQueryAntiAddiction", Toast.LENGTH_SHORT).show();
		
		if (mAntiAddictionListener != null) {
			// Completes synchronously with a fixed result string rather than querying anything.
			mAntiAddictionListener.onCompleted("2");
		}
	}

	
	/*****************************                      UC                      ***************************/
	@Override public void ucShowVipPage(Activity activity, UCShowVipPageListener listener) {
		// Shows only the Toast; the listener is not invoked.
		Toast.makeText(activity, "ucShowVipPage", Toast.LENGTH_SHORT).show();
	}

	
	
	/*****************************                      momo                      ***************************/
	@Override public void momoFeedback(Activity activity) {
		Toast.makeText(activity, "momoFeedback", Toast.LENGTH_SHORT).show();
	}
	@Override public void momoGetFriendList(int authType, MomoFriendListListener listener) {
		// Uses the stored Activity, so calling this before init passes a null context to Toast.
		Toast.makeText(mActivity, "momoGetFriendList", Toast.LENGTH_SHORT).show();
		if (listener != null) {
			ArrayList<MomoUserInfo> friends = new ArrayList<MomoUserInfo>();
			{
				// Starts from the sample user and overrides the name and id, so the list always
				// holds exactly one friend, distinct from the current user.
				MomoUserInfo user = getSampleUser();
				
				user.name = "MomoUser";
				user.userId = "2222222222";
				friends.add(user);
			}
			
			listener.onFriendListSuccess(friends);
		}
	}
	@Override public void momoGetShareWithUiItent(Activity context, int shareType, String content,
			String imageUrl, String callbackId, MomoShareListener shareListener) {
		Toast.makeText(mActivity, "momoGetShareWithUiItent", Toast.LENGTH_SHORT).show();
		if (shareListener != null)
			shareListener.onShareSuccess();
	}
	/**
	 * Returns a new instance on every call, so callers can change its fields without affecting
	 * other results.
	 */
	private MomoUserInfo getSampleUser() {
		MomoUserInfo user = new MomoUserInfo();
		
		user.userId = "111111111";
		user.name = "fntest";
		user.age = 18;
		user.birthday = "1990-01-01";
		user.sexFlag = "M";
		user.score = -1f;
		user.regTime = "6分钟前";
		
		return user;
	}
	
	/**
	 * 获取当前登录用户在momo上的信息
	 */
	@Override public void momoGetUserInfo(MomoGetUserInfoListener listener) {
		Toast.makeText(mActivity, "momoGetUserInfo", Toast.LENGTH_SHORT).show();
		if (listener != null) {
			listener.onGetInfoSuccess(getSampleUser());
		}
	}
	/**
	 * 获取指定momo帐号在momo上的用户信息
 	*/ 
	@Override public void momoGetUserInfo(String uId, MomoGetUserInfoListener listener) {
		// The same no-argument sample user, with the requested id substituted in the next lines.
		Toast.makeText(mActivity, "momoGetUserInfo, " + uId, Toast.LENGTH_SHORT).show();
		if (listener != null) {
			MomoUserInfo user = getSampleUser();
			user.userId = uId;
			// For example, uId "42" yields userId "42" and name "42的用户名".
			user.name = uId + "的用户名";
			listener.onGetInfoSuccess(user);
		}
	}
	
	/**
	 * 分享到momo的Feed
	 */
	@Override public void momoShareToFeed(Activity context, String content,
			File imageFile, String callbackId, MomoShareListener shareListener) {
		Toast.makeText(mActivity, "momoShareToFeed, " + content, Toast.LENGTH_SHORT).show();
		// Reports success without using content, imageFile or callbackId.
		if (shareListener != null)
			shareListener.onShareSuccess();
	}
	
	@Override
	public void momoShowUserCenterLogo(Activity activity, int location) {
		Toast.makeText(mActivity, "momoShowUserCenterLogo, " + location, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * momo悬浮icon移除
	 */
	@Override public void momoHideUserCenterLogo(Activity activity) {
		Toast.makeText(mActivity, "momoHideUserCenterLogo", Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * 分享到momo好友界面
	 * 
	 * @param friendId
	 *            好友ID
	 */
	@Override public void momoShareToFriend(Activity context, String friendId,
			String content, String callbackId, MomoShareListener shareListener) {
		Toast.makeText(mActivity, "momoShareToFriend", Toast.LENGTH_SHORT).show();
		if (shareListener != null)
			shareListener.onShareSuccess();
	}
	/**
	 * 显示momo的个人中心界面
	 */
	@Override public void momoShowUserCenter(Activity activity) {
		Toast.makeText(mActivity, "momoShowUserCenter", Toast.LENGTH_SHORT).show();
	}
}
