/*
 * Each result reaches the game as a message and a code; in BasePlatformSdkImpl a successful pay
 * sends the order id as msg.
 */
package com.sy910.fusion.dao;

/**
 * 游戏的回调；code 为 0 表示成功，-1 表示失败
 */
public interface SYFuSionSdkCallBack {
	void initCallBack(String msg, int code);

	/** On success msg is the user id. */
	void loginCallBack(String msg, int code);

	void logoutCallBack(String msg, int code);

	void payCallBack(String msg, int code);
}
