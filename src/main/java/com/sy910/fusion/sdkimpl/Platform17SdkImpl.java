package com.sy910.fusion.sdkimpl;

/**
 * 渠道平台 17
 */
public class Platform17SdkImpl extends BasePlatformSdkImpl {
}
