package com.sy910.fusion.sdkimpl;

/**
 * 渠道平台 15
 */
public class Platform15SdkImpl extends BasePlatformSdkImpl {
}
