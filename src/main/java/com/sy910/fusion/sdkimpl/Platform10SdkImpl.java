package com.sy910.fusion.sdkimpl;

/**
 * 渠道平台 10
 */
public class Platform10SdkImpl extends BasePlatformSdkImpl {
}
