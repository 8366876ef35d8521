package com.lanrirex.cip.homepager.advertisement.a;

import android.os.Environment;

public class CachePaths {
    /**
     * Both paths are computed once, when the class loads, from the external storage directory at
     * that time.
     */
    public static final String picDir = new StringBuilder(Environment.getExternalStorageDirectory().getAbsolutePath()).append("/wxy/pic/").toString();
    public static final String fileDir = new StringBuilder(Environment.getExternalStorageDirectory().getAbsolutePath()).append("/wxy/file/").toString();
}
