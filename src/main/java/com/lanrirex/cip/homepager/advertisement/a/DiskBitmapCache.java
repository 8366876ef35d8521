package com.lanrirex.cip.homepager.advertisement.a;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 磁盘缓存，缓存图片来自网络下载的
 */
public class DiskBitmapCache {

	/**
	 * Absolute path of the last file whose write began; it is set before the image bytes are
	 * written, so it holds a path even if compression fails.
	 */
	public static String lastSavedPath;

	/**
	 * 根据缓存的url找到图片
	 * 
	 * @param url
	 *            网络url
	 * @return 返回的图片
	 */
	public static Bitmap getCachedBitmap(String url) {
		Bitmap result = null;
		try {
			// Empty URLs, and URLs containing jietu past index 0, bypass the disk cache; indexOf
			// returning -1 or 0 both pass.
			if (!TextUtils.isEmpty(url) && url.indexOf("jietu") <= 0) {
				Bitmap bitmap = null;

				String path = url.replace(".jpg", ".temp");
				StringBuffer sb = new StringBuffer(path);

				if (path.startsWith("http://")) {
					sb.delete(0, "http://".length());
				}
				path = CachePaths.picDir + sb.toString();

				if (isInPicDir(path)) {
					bitmap = decodeBitmapFile(path);
				}
				result = bitmap;
			}
		} catch (Exception e) {
		}

		return result;
	}

	/**
	 * 将Bitmap 写到储存卡
	 * 
	 * @param bitmap
	 *            要保存的Bitmap
	 * @param fileDir
	 *            要保存的Bitmap的目录
	 * @param name
	 *            文件名
	 */
	private static void writeBitmapFile(Bitmap bitmap, String fileDir,
			String name) {
		File file = null;
		FileOutputStream fos = null;
		try {
			File dir = new File(fileDir);
			if (!dir.exists()){
				dir.mkdirs();
			}
			file = new File(fileDir, name);
			file.createNewFile();
			DiskBitmapCache.setLastSavedPath(file.getAbsolutePath());
			fos = new FileOutputStream(file);
			// Names ending in .temp are not .PNG, so cached downloads are written as JPEG at
			// quality 100.
			int type = getImageType(name);
			if (ImageType.TYPE_JPG == type) {
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			} else if (ImageType.TYPE_PNG == type) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
			}

			fos.flush();

		} catch (IOException e) {

		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (Exception e) {
				}
			}

		}

	}

	/**
	 * 保存bitmap到内存卡；
	 * 
	 * @param url
	 *            网络url
	 * @param bitmap
	 *            要保存的Bitmap
	 */
	public static void saveBitmap(String url, Bitmap bitmap) {

		try {
			if (!TextUtils.isEmpty(url) && url.indexOf("jietu") <= 0) {
				String[] path = splitCachePath(url.replace(".jpg", ".temp"));
				if (path != null) {
					writeBitmapFile(bitmap, path[0], path[1]);
				}

			}
		} catch (Exception e) {

		}

	}

	/**
	 * 
	 * @param path
	 *            路径
	 */
	public static void setLastSavedPath(String path) {
		lastSavedPath = path;

	}

	/**
	 * 根据路径转化Bitmap
	 * 
	 * @param path
	 *            要转化的路径
	 * @return 返回转化好的Bitmap
	 */
	private static Bitmap decodeBitmapFile(String path) {
		File file = new File(path);
		if (file.exists()) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inDither = false;
			options.inPurgeable = true;
			options.inTempStorage = new byte[16 * 768];
			return BitmapFactory.decodeFile(path, options);
		}
		return null;
	}

	/**
	 * 根据文件名后缀判断图片类型
	 */
	private static int getImageType(String name) {
		int type = 0;
		String compareString = name.toUpperCase();
		// The check ignores case, so a.png and a.PNG both give PNG; any other suffix falls back to
		// JPEG.
		if (compareString.endsWith(".PNG")) {
			type = ImageType.TYPE_PNG;
		} else {
			type = ImageType.TYPE_JPG;
		}

		return type;
	}

	/**
	 * 把url转换成缓存目录和文件名
	 * 
	 * @param uri
	 *            网络url
	 * @return 目录和文件名，无法拆分时返回null
	 */
	private static String[] splitCachePath(String uri) {
		try {
			StringBuffer sb = new StringBuffer(uri);
			if (uri.startsWith("http://")) {
				sb.delete(0, "http://".length());
			}
			String path = CachePaths.picDir + sb.toString();
			if (!isInPicDir(path)) {
				return null;
			}

			String[] ret = null;

			// Splits at the last slash: picDir + host/a/b.temp gives the directory picDir + host/a
			// and the name b.temp.
			int index = path.lastIndexOf("/");
			if (index > 0) {
				String dir = path.substring(0, index);
				String filename = path.substring(index + 1);
				ret = new String[2];
				ret[0] = dir;
				ret[1] = filename;
				return ret;
			}

		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * 判断路径是否位于图片缓存目录之下
	 */
	private static boolean isInPicDir(String path) throws IOException {
		String base = new File(CachePaths.picDir).getCanonicalPath();
		String target = new File(path).getCanonicalPath();
		// Comparing canonical forms rejects paths that climb out with .. segments, and the
		// appended separator also rejects a sibling directory such as wxy/pics.
		return target.startsWith(base + File.separator);
	}

	private static interface ImageType {
		public static final int TYPE_JPG = 1;
		public static final int TYPE_PNG = 2;
	}

}
