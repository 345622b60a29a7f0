package com.sy910.fusion.sdkimpl;

/**
 * 渠道平台 11
 */
public class Platform11SdkImpl extends BasePlatformSdkImpl {
}
