package com.sy910.fusion.sdkimpl;

/**
 * 渠道平台 18
 */
public class Platform18SdkImpl extends BasePlatformSdkImpl {
}
