package com.sy910.fusion.sdkimpl;

/**
 * 渠道平台 3：华为
 */
public class HuaWeiSdkImpl extends BasePlatformSdkImpl {
}
