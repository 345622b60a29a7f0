/*
 * Runs background events one at a time, in the order they are dispatched, on one worker thread
 * owned by a lazily created singleton. getInstance is synchronized, so concurrent first calls
 * still build only one instance.
 */
package com.sy910.fusion.net;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台事件分发，事件依次在一个后台线程上执行
 */
public class EventDispatcher {
	private static EventDispatcher instance;
	private final ExecutorService executor = Executors.newSingleThreadExecutor();

	public static synchronized EventDispatcher getInstance() {
		if (instance == null) {
			instance = new EventDispatcher();
		}
		return instance;
	}

	public void dispatch(Runnable event) {
		executor.execute(event);
	}
}
