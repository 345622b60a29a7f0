package com.sy910.fusion.sdkimpl;

/**
 * 渠道平台 5
 */
public class Platform5SdkImpl extends BasePlatformSdkImpl {
}
