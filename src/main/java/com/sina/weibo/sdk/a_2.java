package com.sina.weibo.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

/**
 * This class is used to check the application's signature.
 */
public class a_2 {
	
    private static final String a = a_2.class.getName();
	
	/**
	 * Check whether the signature is valid or not.
	 * @param context application's contex
	 * @param packageName host application's packagename
	 * @return true if the signature is valid, otherwise false.
	 */
    public static boolean a(Context context, String packageName) {
		// An empty package name, a package that is not installed, or no matching signature all
		// return false.
		boolean isValid = false;
    	if (!TextUtils.isEmpty(packageName)) {
			PackageInfo packageInfo = null;
			try {
				packageInfo = context.getPackageManager()
						.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
			} catch (PackageManager.NameNotFoundException e) {
				return isValid;
			}
			// equals is case-sensitive, so the hash must match exactly, including letter case.
			isValid = a(packageInfo.signatures, "18da2bf10352443a00a5e046d9fca6bd");
    	}
        return isValid;
    }
	
	private static boolean a(Signature[] signatures, String expectedHash){
		if((signatures == null) || (expectedHash == null))
			return false;
				
		// One matching signature is enough, and the remaining ones are not checked.
		for(Signature signature:signatures){	
			//将签名的hash值跟合法的值进行比较
			if(expectedHash.equals(com.sina.weibo.sdk.e.g.a(signature.toByteArray()))){
				com.sina.weibo.sdk.e.f.a(a, "check pass");		
				return true;
			}
		}

		return false;
	}
}
