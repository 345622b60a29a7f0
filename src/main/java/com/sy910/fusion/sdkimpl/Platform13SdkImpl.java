package com.sy910.fusion.sdkimpl;

/**
 * 渠道平台 13
 */
public class Platform13SdkImpl extends BasePlatformSdkImpl {
}
