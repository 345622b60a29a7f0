package com.sy910.fusion.sdkimpl;

/**
 * 渠道平台 16
 */
public class Platform16SdkImpl extends BasePlatformSdkImpl {
}
