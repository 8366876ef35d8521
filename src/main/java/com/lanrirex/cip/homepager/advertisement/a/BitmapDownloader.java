/*
 * Fetches a Bitmap for a URL, trying the disk cache first and otherwise downloading the bytes over
 * HTTP, decoding them and writing the result back to disk. Every failure, including a decode that
 * yields null, surfaces as the original Throwable rethrown unchecked, so callers such as
 * ImageCache must catch Exception themselves.
 */
package com.lanrirex.cip.homepager.advertisement.a;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 图片下载器，将Bitmap下载下来，先从磁盘上找，没有的话从网络得到。
 */
public class BitmapDownloader {

    /**
     * 默认超时30s
     * @param picUrl URL
     * @return Bitmap
     */
    public static Bitmap download(String picUrl) {
        return downloadWithTimeout(picUrl, 30000);
    }
    /**
     * 通过URL下载Bitmap,
     * 首先尝试从本地磁盘拿，下载失败时抛出异常
     * @param                picUrl
     * @param timeoutMillis 超时
     * @return Bitmap
     */
    public static Bitmap downloadWithTimeout(String picUrl, int timeoutMillis) {
        try {
            Bitmap bitmap = null;
            // A disk hit returns at once, with no network call and no rewrite of the file.
            bitmap = DiskBitmapCache.getCachedBitmap(picUrl);
            if (bitmap == null) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inDither = false;
                options.inPurgeable = true;
                // 12288-byte scratch buffer (16 × 768) that BitmapFactory uses while decoding.
                options.inTempStorage = new byte[16 * 768];
                InputStream is = null;
                BufferedInputStream bis = null;
                ByteArrayOutputStream bos = null;
                HttpURLConnection conn = null;
                bos = new ByteArrayOutputStream();
                URL url = new URL(picUrl);
                conn = (HttpURLConnection) url.openConnection();
                // A zero or negative timeout leaves the connection's default timeouts in place.
                if (timeoutMillis > 0) {
                    conn.setConnectTimeout(timeoutMillis);
                    conn.setReadTimeout(timeoutMillis);
                }
                conn.setRequestProperty("Connection", "close");
                conn.connect();
                is = conn.getInputStream();
                // Only a 200 response is read; any other status leaves bitmap null, which ends in
                // the exception thrown below.
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    bis = new BufferedInputStream(is, 4096);
                    byte[] buffer = new byte[4096];
                    int count = 0;
                    // The whole body is buffered in memory before decoding, so each image costs
                    // its raw bytes plus its decoded pixels.
                    while ((count = bis.read(buffer)) != -1) {

                        bos.write(buffer, 0, count);

                    }
                    byte[] data = bos.toByteArray();
                    bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
                }
                // Close failures are only logged, so they never hide a decoded bitmap.
                try {
                    if (null != is) {
                        is.close();
                    }
                    if (null != bis) {
                        bis.close();
                    }
                    if (null != bos) {
                        bos.close();
                    }
                    if (null != conn) {
                        conn.disconnect();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Only a successful decode is cached; a null result becomes a bare Exception so
                // the caller cannot mistake failure for an image.
                if (bitmap != null) {
                    DiskBitmapCache.saveBitmap(picUrl, bitmap);
                } else {
                    throw new Exception();
                }
            }
            return bitmap;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // 不声明受检异常，直接原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so a checked exception escapes without a throws
        // clause; the RuntimeException return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
