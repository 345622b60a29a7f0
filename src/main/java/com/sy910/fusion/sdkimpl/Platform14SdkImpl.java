package com.sy910.fusion.sdkimpl;

/**
 * 渠道平台 14
 */
public class Platform14SdkImpl extends BasePlatformSdkImpl {
}
