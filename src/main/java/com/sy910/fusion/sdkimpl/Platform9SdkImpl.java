package com.sy910.fusion.sdkimpl;

/**
 * 渠道平台 9
 */
public class Platform9SdkImpl extends BasePlatformSdkImpl {
}
