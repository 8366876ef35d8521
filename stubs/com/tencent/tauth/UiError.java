/*
 * Stand-in for the QQ SDK's error (QQ sign-in is not rebuilt). The stand-ins never fail, so it
 * holds nothing.
 */
package com.tencent.tauth;

public class UiError {
}
