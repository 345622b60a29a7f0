package com.sy910.fusion.sdkimpl;

/**
 * 渠道平台 8
 */
public class Platform8SdkImpl extends BasePlatformSdkImpl {
}
