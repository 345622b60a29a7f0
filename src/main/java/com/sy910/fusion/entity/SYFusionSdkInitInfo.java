/*
 * Holds the debug flag a game passes along with init.
 */
package com.sy910.fusion.entity;

/**
 * 初始化信息
 */
public class SYFusionSdkInitInfo {
	private boolean debug;

	public boolean isDebug() {
		return debug;
	}

	public void setDebug(boolean debug) {
		this.debug = debug;
	}
}
