package com.sy910.fusion.sdkimpl;

/**
 * 渠道平台 1
 */
public class Platform1SdkImpl extends BasePlatformSdkImpl {
}
