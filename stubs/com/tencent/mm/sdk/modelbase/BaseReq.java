/*
 * Stand-in for the WeChat SDK's base request (WeChat sign-in is not rebuilt): what the app asks
 * WeChat for.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
