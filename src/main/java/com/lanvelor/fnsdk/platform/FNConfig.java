/*
 * Static fields, so one set of game, platform and tag values is shared across the process; each
 * stays null until something assigns it.
 */
package com.lanvelor.fnsdk.platform;

/**
 * 平台配置，FNAdapterDemo 构造时由 FNConfigDemo 填入
 */
public class FNConfig {
    public static String fn_gameId;            //游戏号
    public static String fn_platformId;        //平台号
    public static String fn_platformTag;       //平台标识 tag
}
