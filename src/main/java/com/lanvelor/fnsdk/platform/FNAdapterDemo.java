/*
 * Implements the SsjjFNAdapter calls by showing dialogs and toasts. A tester picks each outcome
 * (success, failure, cancel and so on) for init, login, user switching, payment, exit and update
 * checks, and the choice is passed on to the caller's listener. Each method logs through log(),
 * which also records recognized adapter method names with a time into mCalledFuncs and a file on
 * external storage; the exit dialog shows that record. init should come first: it rebuilds the set
 * of recognized names, clears the file and stores the activity that later toasts use. Login and
 * switchUser build users from generated name and uid tables and keep the last chosen index in
 * shared preferences.
 */
package com.lanvelor.fnsdk.platform;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.lanvelor.fnsdk.core.SsjjFNAdapter;
import com.lanvelor.fnsdk.core.SsjjFNLogManager;
import com.lanvelor.fnsdk.core.SsjjFNUtility;
import com.lanvelor.fnsdk.core.entity.SsjjFNProduct;
import com.lanvelor.fnsdk.core.entity.SsjjFNTag;
import com.lanvelor.fnsdk.core.entity.SsjjFNUser;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitDialogListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNInitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNPayListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUpdateListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUserListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * 此类是 demo，使用前，请将 FNConfigDemo 属性修改为自己的值
 */

public class FNAdapterDemo extends SsjjFNAdapter {
	/**
	 * Set inside init's UI-thread runnable; toasts and dialogs in methods below use it rather than
	 * their own activity argument.
	 */
	private Activity mActivity;
	/**
	 * Set by setUserListener; login, switchUser and logout report through it and skip the call
	 * when it is null.
	 */
	private SsjjFNUserListener mUserListener;
	/**
	 * Uid of the last user chosen in a login or switch dialog; passed to the log manager for
	 * server selection, role creation and role level events.
	 */
	private String mUid;
	
	/**
	 * Folder on external storage holding the call record file named by FILE_NAME.
	 */
	private final String FILE_FOLDER = Environment.getExternalStorageDirectory().toString() + "/fnsdk/test/";
	private final String FILE_NAME = "test.0";
	
	/**
	 * Text of this run's timed calls; init replaces it with a fresh builder, and
	 * showPlatformExitDialog displays it.
	 */
	private StringBuilder mCalledFuncs = new StringBuilder(1024);
	/**
	 * Names that count as adapter calls; it is empty until initFuncKey fills it, so saveFunc
	 * records nothing before init.
	 */
	private Set<String> adapterSet = new HashSet<String>();
	
	/**
	 * These two-entry arrays are replaced by the static block below, so the dialogs list all
	 * generated entries.
	 */
	private static String[] USERNAMES = { "fn_user_01", "fn_user_02" };
	private static String[] UIDS = { "fnuid0001", "fnuid0002" };
	
	static {
		int cnt = 200;
		USERNAMES = new String[cnt];
		UIDS = new String[cnt];
		for (int i = 0; i < cnt; i++)
		{
			// Index i maps to the same position in both arrays: i = 0 gives "fn_user_01" and
			// "fnuid0001"; i = 199 gives "fn_user_200" (%02d only pads) and "fnuid0200".
			USERNAMES[i] = String.format("fn_user_%02d", i + 1);
			UIDS[i] = String.format("fnuid%04d", i + 1);
		}
	}
	
	/**
	 * Copies the demo values into FNConfig, so the JSON built in getLoginSuccessUser carries these
	 * platform and game ids.
	 */
	FNAdapterDemo() {
		
		FNConfig.fn_gameId = FNConfigDemo.fn_gameId;
		FNConfig.fn_platformId = FNConfigDemo.fn_platformId;
		FNConfig.fn_platformTag = FNConfigDemo.fn_platformTag;
		
	}
	
	@Override
	public boolean isSurportFunc(String funcName) {
		// Checks funcName against the eight listed function tags through the inherited isIn; pay
		// and login are not in the list.
		boolean ret = this.isIn(funcName,
				SsjjFNTag.FUNC_switchUser,
				SsjjFNTag.FUNC_logout,
				SsjjFNTag.FUNC_showUserCenter,
				SsjjFNTag.FUNC_showGameCenter,
				SsjjFNTag.FUNC_showFloatBar,
				SsjjFNTag.FUNC_hideFloatBar,
				SsjjFNTag.FUNC_showBBS,
				SsjjFNTag.FUNC_showPlatformExitDialog
				);
		
		// The message starts with "isSurportFunc(name)", so saveFunc records the name up to "("
		// and writes the first word, argument included, to the file.
		log("isSurportFunc(" + funcName + ") = " + ret);
		return ret;
	}
	
	@Override
	public void init(final Activity activity, final SsjjFNInitListener initListener) {
		// Starts a fresh record so the exit dialog shows only calls made since this init.
		mCalledFuncs = new StringBuilder(2048);
		
		// Must come before log("init"): it fills adapterSet and deletes the old file, so "init" is
		// the first entry in both the new file and the new record.
		initFuncKey(activity);
		
		log("============================");
		log("init");
		
		// Dialog work runs on the UI thread; mActivity is assigned only once this runnable runs.
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				mActivity = activity;
				
				SsjjFNLogManager.getInstance().logAppOpen(activity);
				
				AlertDialog.Builder builder = DemoUtil.getDialog(activity);
				builder.setTitle("初始化接口 init();");
				
				builder.setMessage("\n初始化\n");
				
				builder.setPositiveButton("初始化成功", new OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						Toast.makeText(activity, "初始化成功", Toast.LENGTH_SHORT).show();
						if (initListener != null) {
							initListener.onSucceed();
						}
					}
				});
				
				builder.setNegativeButton("初始化失败", new OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						Toast.makeText(activity, "初始化失败", Toast.LENGTH_SHORT).show();
						if (initListener != null) {
							initListener.onFailed("");
						}
					}
				});
				
				final AlertDialog dialog = builder.create();
				dialog.show();
				//不返回回调，自动处理
				new Thread(){
					int cnt = 3;
					@Override
					public void run() {
						while(cnt > 0)
						{
							cnt--;
							activity.runOnUiThread(new Thread() {
								@Override
								public void run() {
									if(dialog.isShowing())
									{
										// The posted runnable reads cnt when it runs, not when it
										// was posted; after the first decrement cnt is 2, so the
										// title shows 3, then 2, then 1.
										dialog.setTitle("初始化接口 " + (cnt + 1) + " 秒后自动 初始化成功");
									}
								}
							});
							try {
								Thread.sleep(1000);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
						activity.runOnUiThread(new Thread() {
							@Override
							public void run() {
								// If a button already dismissed the dialog, nothing happens here,
								// so onSucceed is not called a second time.
								if(dialog.isShowing())
								{
									dialog.dismiss();
									Toast.makeText(activity, "初始化成功", Toast.LENGTH_SHORT).show();
									if (initListener != null) {
										initListener.onSucceed();
									}
								}
							}
						});
					}
					
				}.start();
			}
		});
	}
	
	@Override
	public void login(final Activity activity) {
		
		log("login");
		
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				
				SsjjFNLogManager.getInstance().logBeforeLogin();
				
				AlertDialog.Builder builder = DemoUtil.getDialog(activity);
				builder.setTitle("登录接口 login();");
				
				// 用户名列表
				builder.setItems(USERNAMES, new OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						
						Toast.makeText(activity, "登录成功", Toast.LENGTH_SHORT).show();

						// which is the tapped row, so it picks the same index in USERNAMES and
						// UIDS and is saved as the last login.
						SsjjFNUser user = getLoginSuccessUser(activity, which);
						mUid = user.uid;
						if (mUserListener != null) {
							mUserListener.onLoginSucceed(user);
						}
					}
				});
				
				// The negative button reports a failed login and the positive button a cancelled
				// one.
				builder.setNegativeButton("登录失败", new OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						
						Toast.makeText(activity, "登录失败", Toast.LENGTH_SHORT).show();
						if (mUserListener != null) {
							mUserListener.onLoginFailed("登录失败");
						}
					}
				});
				
				builder.setPositiveButton("登录取消", new OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						
						Toast.makeText(activity, "登录取消", Toast.LENGTH_SHORT).show();
						if (mUserListener != null) {
							mUserListener.onLoginCancel();
						}
					}
				});
				
				//最后一个登录的用户序号
				int idx = activity.getSharedPreferences("fntest", Context.MODE_PRIVATE).getInt("name_which", 0);
				// Reads the saved index, defaulting to 0 (the first user) when none is stored;
				// building this user writes the same index back.
				final SsjjFNUser lastUser = getLoginSuccessUser(activity, idx);
				// The neutral button logs in again as the last chosen user without scrolling the
				// list.
				builder.setNeutralButton("登陆账号：\n" + lastUser.name, new OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						
						Toast.makeText(activity, "登录成功", Toast.LENGTH_SHORT).show();
						
						mUid = lastUser.uid;
						if (mUserListener != null) {
							mUserListener.onLoginSucceed(lastUser);
						}
					}
				});
				
				builder.create().show();
			}
		});
	}
	
	/**
	 * which must be within 0..199 to index both arrays. The user's ext holds JSON with uid, name,
	 * token and the configured platform and game ids.
	 */
	private SsjjFNUser getLoginSuccessUser(Activity activity, int which) {
		String name = USERNAMES[which];
		String uid = UIDS[which];
		
		JSONObject json = new JSONObject();
		try {
			json.put("uid", uid);// 用户强相关id，这里的 uid 是fnuid
			json.put("name", name);// 用户名
			// Token is SsjjFNUtility.md5 of the uid followed by the name, e.g. of
			// "fnuid0001fn_user_01" for index 0.
			json.put("token", SsjjFNUtility.md5(uid + name));// 用户token验证数据
			json.put("fnpid", FNConfig.fn_platformId);// 平台id
			json.put("fngid", FNConfig.fn_gameId);// 游戏id
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		SsjjFNUser user = new SsjjFNUser();
		user.uid = uid;
		user.name = name;
		// ext carries the JSON as a string for the login listener.
		user.ext = json.toString();// ext为string类型
		
		//记录
		activity.getSharedPreferences("fntest", Context.MODE_PRIVATE).edit().putInt("name_which", which).commit();
		
		return user;
	}
	
	/**
	 * Unlike login, builds and shows the dialog on the calling thread without runOnUiThread.
	 */
	@Override
	public void switchUser(final Activity activity) {
		
		log("switchUser");
		
		AlertDialog.Builder builder = DemoUtil.getDialog(activity);
		builder.setTitle("切换帐号接口 switchUser();");
		
		// 用户名列表
		builder.setItems(USERNAMES, new OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				
				Toast.makeText(activity, "切换帐号并登录成功", Toast.LENGTH_SHORT).show();
				
				SsjjFNUser user = getLoginSuccessUser(activity, which);
				mUid = user.uid;
				if (mUserListener != null) {
					mUserListener.onSwitchUser(user);
				}
			}
		});
		
		// The failure and cancel buttons only show a toast; no listener method is called for
		// either.
		builder.setNegativeButton("切换失败", new OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				
				Toast.makeText(activity, "切换失败执行，无回调", Toast.LENGTH_SHORT).show();
			}
		});
		
		builder.setNeutralButton("切换取消", new OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				
				Toast.makeText(activity, "切换取消执行，无回调", Toast.LENGTH_SHORT).show();
			}
		});
		
		builder.create().show();
	}
	
	@Override
	public void setUserListener(SsjjFNUserListener listener) {
		log("setUserListener");
		// Replaces any earlier listener; null is accepted because every use checks for it.
		mUserListener = listener;
	}
	
	@Override
	public void pay(final Activity activity, final SsjjFNProduct productInfo, final SsjjFNPayListener listener) {
		
		log("pay " + productInfo);
		
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				AlertDialog.Builder builder = DemoUtil.getDialog(activity);
				builder.setTitle("充值接口 pay();");
				// Concatenation turns a null product into "null"; one leading newline is stripped,
				// so "\nprice=1" shows as "price=1".
				String msg = productInfo + "";
				if (msg.charAt(0) == '\n') {
					msg = msg.substring(1);
				}
				builder.setMessage(msg);
				
				// Positive, negative and neutral buttons map to onSucceed, onFailed("") and
				// onCancel of the given listener.
				builder.setPositiveButton("充值成功", new OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						Toast.makeText(activity, "充值成功", Toast.LENGTH_SHORT).show();
						if (listener != null) {
							listener.onSucceed();
						}
					}
				});
				
				builder.setNegativeButton("充值失败", new OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						Toast.makeText(activity, "充值失败", Toast.LENGTH_SHORT).show();
						if (listener != null) {
							listener.onFailed("");
						}
					}
				});
				
				builder.setNeutralButton("充值取消", new OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						Toast.makeText(activity, "充值取消", Toast.LENGTH_SHORT).show();
						if (listener != null) {
							listener.onCancel();
						}
					}
				});
				
				builder.create().show();
			}
		});
		
	}
	
	@Override
	public void showBBS(Activity activity) {
		log("showBBS");
		// Shows the toast on mActivity; the activity argument is not used.
		Toast.makeText(mActivity, "打开论坛", Toast.LENGTH_SHORT).show();
	}
	
	@Override
	public void logLoginFinish(String uid) {
		log("logLoginFinish");
		
		// 保存用户信息
		if (mUid == null || mUid.equals("")) {
			// Fills mUid only when no dialog login has set it, so a uid chosen in the dialog takes
			// precedence.
			mUid = uid;
		}
		
		Toast.makeText(mActivity, "登录成功日志", Toast.LENGTH_SHORT).show();
		// Forwards the uid argument, not mUid, to the log manager.
		SsjjFNLogManager.getInstance().logLoginFinish(uid);
	}
	
	@Override
	public void logSelectServer(String roleLevel, String userName, String serverId) {
		log("logSelectServer");
		
		Toast.makeText(mActivity, "选服成功日志", Toast.LENGTH_SHORT).show();
		// Sends mUid, the dialog-selected uid, along with the caller's role level, name and
		// server.
		SsjjFNLogManager.getInstance().logSelectServer(roleLevel, mUid, userName, serverId);
	}
	
	@Override
	public void logCreateRole(String roleId, String roleName, String serverId, String serverName) {
		log("logCreateRole");
		
		Toast.makeText(mActivity, "创建角色日志", Toast.LENGTH_SHORT).show();
		// Only roleName, mUid and serverId reach the log manager.
		SsjjFNLogManager.getInstance().logCreateRole(roleName, mUid, serverId);
	}
	
	@Override
	public void logRoleLevel(String roleLevel, String serverId) {
		log("logRoleLevel");
		
		Toast.makeText(mActivity, "角色升级日志", Toast.LENGTH_SHORT).show();
		SsjjFNLogManager.getInstance().logRoleLevel(roleLevel, mUid, serverId);
	}
	
	@Override
	public void logEnterGame(String roleId, String roleName, String roleLevel, String serverId, String serverName) {
		log("logEnterGame " + roleId + ", " + roleName + ", " + roleLevel + ", " + serverId + ", " + serverName);
		// Only logs and shows a toast; no log manager call is made for entering the game.
		Toast.makeText(mActivity, "进入游戏日志", Toast.LENGTH_SHORT).show();
	}
	
	@Override
	public void logout(Activity activity) {
		log("logout");
		
		Toast.makeText(mActivity, "注销", Toast.LENGTH_SHORT).show();
		
		if (mUserListener != null) {
			// Tells the listener about the logout straight away, with no dialog.
			mUserListener.onLogout();
		}
	}
	
	@Override
	public void showUserCenter(Activity activity) {
		log("showUserCenter");
		Toast.makeText(mActivity, "打开个人中心", Toast.LENGTH_SHORT).show();
	}
	
	@Override
	public void showGameCenter(Activity activity) {
		log("showGameCenter");
		Toast.makeText(mActivity, "打开游戏中心", Toast.LENGTH_SHORT).show();
	}
	
	@Override
	public void showFloatBar(Activity activity) {
		log("showFloatBar");
		Toast.makeText(mActivity, "显示悬浮窗", Toast.LENGTH_SHORT).show();
	}
	
	@Override
	public void hideFloatBar(Activity activity) {
		log("hideFloatBar");
		Toast.makeText(mActivity, "隐藏悬浮窗", Toast.LENGTH_SHORT).show();
	}
	
	@Override
	public void exit(SsjjFNExitListener listener) {
		log("exit");
		Toast.makeText(mActivity, "退出释放sdk资源", Toast.LENGTH_SHORT).show();
		if (listener != null) {
			// Reports completion synchronously, before this method returns.
			listener.onCompleted();
		}
	}
	
	@Override
	public void showPlatformExitDialog(final SsjjFNExitDialogListener listener) {
		log("showPlatformExitDialog");
		
		AlertDialog.Builder builder = DemoUtil.getDialog(mActivity);
		builder.setTitle("退出对话框接口 showPlatformExitDialog();");
		
		// Lists the record kept by saveFunc, one "h:m:s name" line per recognized call.
		builder.setMessage("本次运行调用到的接口：\n" + mCalledFuncs);
		
		builder.setPositiveButton("确定退出", new OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				Toast.makeText(mActivity, "确定退出", Toast.LENGTH_SHORT).show();
				if (listener != null) {
					listener.onExit();
				}
			}
		});
		
		builder.setNegativeButton("取消退出", new OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				Toast.makeText(mActivity, "取消退出", Toast.LENGTH_SHORT).show();
				if (listener != null) {
					listener.onCancel();
				}
			}
		});
		
		builder.create().show();
	}
	
	@Override
	public void checkAndUpdateVersion(Activity activity, final SsjjFNUpdateListener updateListener) {
		log("checkAndUpdateVersion");
		
		AlertDialog.Builder builder = DemoUtil.getDialog(mActivity);
		builder.setTitle("更新接口 checkAndUpdateVersion();");
		
		// Row positions 0 to 7 match switch cases 0 to 7 in the listener below.
		final String[] items = {
				"onCancelForceUpdate 取消强制更新",
				"onCancelNormalUpdate 取消非强制更新",
				"onForceUpdateLoading 正在强制更新",
				"onNormalUpdateLoading 正在非强制更新",
				"onCheckVersionFailure 检查更新失败",
				"onNetWorkError 网络错误",
				"onException 更新异常",
				"onNotSDCard 无SD卡",
				};
		// The positive button is the no-new-version outcome.
		builder.setPositiveButton("onNotNewVersion 无新版本", new OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				if (updateListener != null) {
					updateListener.onNotNewVersion();
				}
			}
		});
		
		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				if (updateListener != null) {
					// which is the tapped row index, choosing one update callback.
					switch (which) {
					case 0:
						updateListener.onCancelForceUpdate();
						break;
					case 1:
						updateListener.onCancelNormalUpdate();
						break;
					case 2:
						updateListener.onForceUpdateLoading();
						break;
					case 3:
						updateListener.onNormalUpdateLoading();
						break;
					case 4:
						updateListener.onCheckVersionFailure();
						break;
					case 5:
						updateListener.onNetWorkError();
						break;
					case 6:
						updateListener.onException("");
						break;
					case 7:
						updateListener.onNotSDCard();
						break;
					case 9:
						updateListener.onNotNewVersion();
						break;

					default:
						break;
					}
				}
			}
		};
		builder.setItems(items, listener);
		
		builder.create().show();
	}
	
	/**
	 * The lifecycle hooks only log; their names are written to the record when they are in
	 * adapterSet.
	 */
	@Override
	public void onStart() {
		log("onStart");
	}
	
	@Override
	public void onRestart() {
		log("onRestart");
	}
	
	@Override
	public void onResume() {
		log("onResume");
	}
	
	@Override
	public void onPause() {
		log("onPause");
	}
	
	@Override
	public void onStop() {
		log("onStop");
	}
	
	@Override
	public void onDestroy() {
		log("onDestroy");
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		log("onActivityResult");
	}
	
	@Override
	public void onNewIntent(Intent intent) {
		log("onNewIntent");
	}
	
	void log(String msg) {
		// A null message becomes "null". Each embedded newline gets the prefix so every logcat
		// line is tagged. saveFunc then receives the prefixed text and uses only its first word.
		String s = msg == null ? "null" : msg.replace("\n", "\nfnsdk: [demo]: ");
		Log.i("fnsdk", "fnsdk: [demo]: " + s);
		saveFunc(s);
	}
	
	void saveFunc(String msg) {
		// The first space-separated word is kept, e.g. "pay" from "pay product" or
		// "isSurportFunc(logout)"; the part before "(" is the lookup name.
		String val = msg.split(" ")[0];
		String func = val.split("\\(")[0];
		// Messages whose first word is not an adapter method name, such as the "====" separator,
		// are not recorded.
		if (adapterSet.contains(func)) {
			File dir = new File(FILE_FOLDER);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			
			File file = new File(FILE_FOLDER + FILE_NAME);
			if (!file.exists()) {
				try {
					file.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			
			String dat = "";
			try {
				// Reads the whole file into a string so the new entry can be appended and the file
				// rewritten in full.
				FileInputStream fi = new FileInputStream(file);
				byte[] buf = new byte[fi.available()];
				fi.read(buf);
				dat = new String(buf, "utf-8");
				fi.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			// "h:m:s" is a 12-hour clock without zero padding, so 15:07:09 becomes "3:7:9".
			String curDat = new SimpleDateFormat("h:m:s").format(new Date()) + " " + val + "\n";
			mCalledFuncs.append(curDat);
			dat += curDat;
			
			try {
				FileOutputStream fo = new FileOutputStream(file);
				fo.write(dat.getBytes("utf-8"));
				fo.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Deleting the file makes the next saveFunc create it again empty.
	 */
	private void clear() {
		File file = new File(FILE_FOLDER + FILE_NAME);
		if (file.exists()) {
			file.delete();
		}
	}
	
	private void initFuncKey(Activity activity) {
		// getMethods returns public methods including those inherited from Object; those names are
		// removed below so calls like toString are not recorded.
		Method[] adapterMethods = SsjjFNAdapter.class.getMethods();
		adapterSet = new HashSet<String>();
		for (Method m : adapterMethods) {
			adapterSet.add(m.getName());
		}
		
		Method[] objMethods = Object.class.getMethods();
		Set<String> objSet = new HashSet<String>();
		for (Method m : objMethods) {
			objSet.add(m.getName());
		}
		
		adapterSet.removeAll(objSet);
		
		// isIn and share are dropped from the recognized names as well.
		adapterSet.remove("isIn");
		adapterSet.remove("share");
		
		// Each init starts a new log file, so the file matches mCalledFuncs.
		clear();
		
	}
}
