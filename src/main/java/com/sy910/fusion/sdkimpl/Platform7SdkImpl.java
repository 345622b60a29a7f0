package com.sy910.fusion.sdkimpl;

/**
 * 渠道平台 7
 */
public class Platform7SdkImpl extends BasePlatformSdkImpl {
}
