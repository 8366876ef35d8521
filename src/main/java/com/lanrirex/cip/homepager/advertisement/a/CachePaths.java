/*
 * Fixed external-storage directories under wxy; DiskBitmapCache builds every cached picture path
 * under picDir.
 */
package com.lanrirex.cip.homepager.advertisement.a;

import android.os.Environment;

public class CachePaths {
    public static final String picDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/wxy/pic/";
    public static final String fileDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/wxy/file/";
}
