/*
 * A facade that picks one platform implementation from the id PlatformIdUtils reads in init, then
 * forwards each SDK call to it. Every call first records the latest Activity in a package-private
 * field, which PayOrderTask and PlatformIdReporter read later. Before init, or when the id matches
 * no implementation, platformImpl is null: void calls do nothing, and boolean calls return false.
 * pay validates its input and hands order creation to PayOrderTask, which reads activity,
 * platformImpl and loggedIn straight from this object.
 */
package com.sy910.fusion;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.sy910.fusion.dao.FusionPlatformApi;
import com.sy910.fusion.dao.SYFuSionSdkCallBack;
import com.sy910.fusion.entity.SYFusionSdkGameData;
import com.sy910.fusion.entity.SYFusionSdkInitInfo;
import com.sy910.fusion.entity.SYFusionSdkPayInfo;
import com.sy910.fusion.net.EventDispatcher;
import com.sy910.fusion.net.SdkRegistry;
import com.sy910.fusion.sdkimpl.HuaWeiSdkImpl;
import com.sy910.fusion.sdkimpl.Platform10SdkImpl;
import com.sy910.fusion.sdkimpl.Platform11SdkImpl;
import com.sy910.fusion.sdkimpl.Platform12SdkImpl;
import com.sy910.fusion.sdkimpl.Platform13SdkImpl;
import com.sy910.fusion.sdkimpl.Platform14SdkImpl;
import com.sy910.fusion.sdkimpl.Platform15SdkImpl;
import com.sy910.fusion.sdkimpl.Platform16SdkImpl;
import com.sy910.fusion.sdkimpl.Platform17SdkImpl;
import com.sy910.fusion.sdkimpl.Platform18SdkImpl;
import com.sy910.fusion.sdkimpl.Platform1SdkImpl;
import com.sy910.fusion.sdkimpl.Platform2SdkImpl;
import com.sy910.fusion.sdkimpl.Platform4SdkImpl;
import com.sy910.fusion.sdkimpl.Platform5SdkImpl;
import com.sy910.fusion.sdkimpl.Platform6SdkImpl;
import com.sy910.fusion.sdkimpl.Platform7SdkImpl;
import com.sy910.fusion.sdkimpl.Platform8SdkImpl;
import com.sy910.fusion.sdkimpl.Platform9SdkImpl;
import com.sy910.fusion.utils.LogUtils;
import com.sy910.fusion.utils.PlatformIdUtils;

public class FusionPlatformAdapter implements FusionPlatformApi{
	/**
	 * Package-private so the helper classes can read it; it is overwritten by nearly every entry
	 * point, so it holds the Activity from the most recent call.
	 */
	Activity activity;
	FusionPlatformApi platformImpl;
	SYFuSionSdkCallBack callback;
	/**
	 * Set true by submitRoleLoginData; nothing in this class sets it back to false. PayOrderTask
	 * reads it to decide whether to show a reminder.
	 */
	boolean loggedIn;
	/**
	 * Kept so PlatformIdReporter can report the same id that chose the implementation.
	 */
	int platformId;

	@Override
	public void login(Activity activity) {
		this.activity = activity;

		if (platformImpl != null) {
			platformImpl.login(activity);
		}
	}

	@Override
	public void submitRoleLoginData(Activity activity, SYFusionSdkGameData gdata) {
		this.activity = activity;
		loggedIn = true;

		if (platformImpl != null) {
			platformImpl.submitRoleLoginData(activity, gdata);
		}
	}

    @Override
    public void init(Activity activity, SYFusionSdkInitInfo initInfo, SYFuSionSdkCallBack callback) {
        this.activity = activity;
		this.callback = callback;
		platformId = PlatformIdUtils.getPlatformId(activity);

		// Ids 1 to 18 each map to one implementation, with 3 mapped to HuaWeiSdkImpl. Any other id
		// falls to default and leaves platformImpl as it was, so the first init with id 19 leaves
		// it null.
		switch (platformId) {
	        case 1:
	        	this.platformImpl = new Platform1SdkImpl();
	            break;

	        case 2:
	        	this.platformImpl = new Platform2SdkImpl();
	            break;

	        case 3:
				this.platformImpl = new HuaWeiSdkImpl();
	        	break;

	        case 4:
				this.platformImpl = new Platform4SdkImpl();
	            break;

	        case 5:
				this.platformImpl = new Platform5SdkImpl();
	            break;

	        case 6:
				this.platformImpl = new Platform6SdkImpl();
	            break;

	        case 7:
				this.platformImpl = new Platform7SdkImpl();
	            break;

	        case 8:
				this.platformImpl = new Platform8SdkImpl();
	        	break;

	        case 9:
				this.platformImpl = new Platform9SdkImpl();
	            break;

	        case 10:
				this.platformImpl = new Platform10SdkImpl();
	            break;

	        case 11:
				this.platformImpl = new Platform11SdkImpl();
	        	break;

	        case 12:
				this.platformImpl = new Platform12SdkImpl();
	        	break;

	        case 13:
				this.platformImpl = new Platform13SdkImpl();
	        	break;
	        	
	        case 14:
				this.platformImpl = new Platform14SdkImpl();
	        	break;
	        
	        case 15:
				this.platformImpl = new Platform15SdkImpl();
	        	break;
	        
	        case 16:
				this.platformImpl = new Platform16SdkImpl();
	        	break;
	        
	        case 17:
				this.platformImpl = new Platform17SdkImpl();
	        	break;
	        	
	        case 18:
				this.platformImpl = new Platform18SdkImpl();
	        	break;
	        
	        default:
	        	break;
		}

		// The callback is dereferenced here, so a null callback throws when no implementation was
		// found.
		if (platformImpl == null) {
			callback.initCallBack("未找到此平台sdk", -1);
		} else {
			platformImpl.init(activity, initInfo, callback);

			// The platform id is dispatched for reporting only after the chosen implementation's
			// init has been called.
			EventDispatcher.getInstance().dispatch(new PlatformIdReporter(this));
		}
    }

	@Override
	public void pay(Activity activity, SYFusionSdkPayInfo payInfo) {
		this.activity = activity;

		// Checks run in order: network, then initialisation, then a null payInfo, then required
		// fields. Only the first failure's Toast is shown, and nothing is requested.
		if (!SdkRegistry.isNetworkAvailable(activity)) {
			Toast.makeText(this.activity, "请检查您的网络配置，稍后重试！",
					Toast.LENGTH_SHORT).show();
		} else if (platformImpl == null) {
			Toast.makeText(this.activity, "sdk还没初始化", Toast.LENGTH_SHORT)
					.show();
		} else if (payInfo == null) {
			Toast.makeText(this.activity, "充值信息不能为空", Toast.LENGTH_SHORT)
					.show();
		} else if (TextUtils.isEmpty(payInfo.getServerId())
				|| TextUtils.isEmpty(payInfo.getServerName())
				|| TextUtils.isEmpty(payInfo.getCallbackURL())
				|| TextUtils.isEmpty(payInfo.getProductId())
				|| TextUtils.isEmpty(payInfo.getProductName())
				|| TextUtils.isEmpty(payInfo.getRoleId())
				|| TextUtils.isEmpty(payInfo.getRoleName())
				|| TextUtils.isEmpty(payInfo.getRoleLevel())
				|| payInfo.getRate() < 0) {
			Toast.makeText(this.activity, "请填好相应的充值参数", Toast.LENGTH_SHORT)
					.show();
		} else {
			LogUtils.log("pay start time=" + System.currentTimeMillis());

			// The order id is requested off the main thread; the platform pay call happens in
			// PayOrderTask once an id arrives.
			new PayOrderTask(this, payInfo, callback).execute();
		}
	}

	@Override
	public String requestOrder(SYFusionSdkPayInfo payInfo, Activity activity) {
		// Always returns null here; orders are requested from platformImpl.requestOrder inside
		// PayOrderTask.
		return null;
	}

	@Override
	public void setForeground(Activity activity, boolean isForeground) {
		this.activity = activity;

		if (platformImpl != null) {
			platformImpl.setForeground(activity, isForeground);
		}
	}

	@Override
	public void setDebugMode(boolean isDebugMode) {
		// Before init this does nothing, so even LogUtils.debug keeps its previous value.
		if (platformImpl != null) {
			LogUtils.debug = isDebugMode;
			platformImpl.setDebugMode(isDebugMode);
		}
	}

	@Override
	public void submitExtendsData(Activity activity, SYFusionSdkGameData gdata) {
		this.activity = activity;

		if (platformImpl != null) {
			platformImpl.submitExtendsData(activity, gdata);
		}
	}

	@Override
	public boolean exit(Activity activity) {
		this.activity = activity;
	
		if (platformImpl != null) {
			return platformImpl.exit(activity);
		}
	
		return false;
	}

	@Override
	public boolean getAntiAddiction(Activity activity) {
		this.activity = activity;
	
		if (platformImpl != null) {
			return platformImpl.getAntiAddiction(activity);
		}
	
		return false;
	}

	@Override
	public void switchAccount(Activity activity) {
		this.activity = activity;

		if (platformImpl != null) {
			platformImpl.switchAccount(activity);
		}
	}

	@Override
	public boolean showPersonView(Activity activity) {
		this.activity = activity;

		if (platformImpl != null) {
			return platformImpl.showPersonView(activity);
		}
		return false;
	}

	@Override
	public void release(Activity activity) {
		this.activity = activity;
	
		if (platformImpl != null) {
			platformImpl.release(activity);
		}
	}

	@Override
	public boolean logout(Activity activity) {
		this.activity = activity;
		if (platformImpl != null) {
			return platformImpl.logout(activity);
		}

		return false;
	}
}
