package com.lanvelor.fnsdk.platform;

/**
 * 此类为 demo 示例类；FNAdapterDemo 构造时会把这里的值写入 FNConfig
 */
public class FNConfigDemo {
    /**
     * Read only when FNAdapterDemo is constructed, so later changes here do not reach FNConfig.
     */
    public static String fn_gameId = "YOUR_FN_GAME_ID";            //游戏号
    public static String fn_platformId = "0";            //平台号
    public static String fn_platformTag = "demo";        //平台标识 tag
}
