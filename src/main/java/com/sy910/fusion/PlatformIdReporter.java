/*
 * Runnable, dispatched by FusionPlatformAdapter.init, that sends the adapter's platform id to
 * SdkRegistry using the adapter's current Activity.
 */
package com.sy910.fusion;

import com.sy910.fusion.net.SdkRegistry;

/**
 * 上报平台ID
 */
class PlatformIdReporter implements Runnable {
    final FusionPlatformAdapter adapter;

    PlatformIdReporter(FusionPlatformAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        SdkRegistry.getInstance(this.adapter.activity).reportPlatformId(adapter.platformId);
    }
}
