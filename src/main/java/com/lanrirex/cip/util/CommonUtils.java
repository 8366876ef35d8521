/*
 * Static helpers with no state of their own: a QR code bitmap rendered with ZXing, hashing and hex
 * encoding, Base64 round trips, money and time formatting, input checks, a blocking HTTP GET and a
 * failure toast. They stand apart from one another, except that md5 formats its digest through
 * toHex; logScreenMetrics also writes the screen width into MyApplication.retryCount.
 */
package com.lanrirex.cip.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.lanrirex.cip.MyApplication;
import com.lanrirex.cip.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.net.URI;
import java.security.SecureRandom;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class CommonUtils {
	
	
	/**
	 * Each set module of the matrix becomes a black pixel and each clear one a white pixel in an
	 * ARGB_8888 bitmap of the requested size. Encoding problems surface as WriterException.
	 */
	public static Bitmap createQrCode(String info, int width, int height) throws WriterException {
		// 根据字符串生成二维码
		BitMatrix byteMatrix = new MultiFormatWriter().encode(
				info, BarcodeFormat.QR_CODE, width, height);

		// 根据生成的二维码矩阵绘制图片
		int[] pixels = new int[width * height];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				if (byteMatrix.get(x, y)) {
					// Row-major index: at width 200, pixel (3, 2) goes to 2 * 200 + 3 = 403.
					pixels[y * width + x] = Color.BLACK;
				} else {
					pixels[y * width + x] = Color.WHITE;
				}
			}
		}

		Bitmap bmp = Bitmap.createBitmap(width, height,
				Bitmap.Config.ARGB_8888);
		bmp.setPixels(pixels, 0, width, 0, 0, width, height);
		
		return bmp;
	}
	/**
	 * 获取当前时间的小时，返回一个字串
	 * @return
	 */
	public static String getCurrentHour(){
		// HH is the two-digit 24-hour hour in the default time zone, so 9 p.m. gives "21" and 7
		// a.m. gives "07".
		SimpleDateFormat sdf = new SimpleDateFormat("HH");  
		return sdf.format(new Date(System.currentTimeMillis()));
	}
	
	
	public static String md5(String text) {
		try {
			// Create MD5 Hash
			MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
			// getBytes uses the platform default charset, UTF-8 on Android, so non-ASCII text is
			// hashed by its UTF-8 bytes.
			digest.update(text.getBytes());
			
			// The result is 32 lowercase hex digits without spaces; null comes back only if no MD5
			// provider exists.
			return toHex(digest.digest(), false);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public static String toHex(byte[] data, boolean withSpaces) {
		if (data != null) {
			StringBuffer sb = new StringBuffer(data.length);
			for (int i = 0; i < data.length; ++i) {
				// Masking with 0xFF keeps negative bytes positive. {0x0A, 0xFF} gives "0aff", or
				// "0a ff" when withSpaces is true; the trailing space is trimmed.
				String hex = Integer.toHexString(0xFF & data[i]).trim();
				if (hex.length() < 2) {
					hex = "0" + hex;
				}
				if (withSpaces) {
					hex += " ";
				}

				sb.append(hex);
			}
			return sb.toString().trim();
		} else {
			return null;
		}
	}
	
	/**检验屏幕的宽高获取数据*/
	public static void  logScreenMetrics( Activity activity){
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		Log.i("Main", "Width = " + metrics.widthPixels);
		Log.i("Main", "Height = " + metrics.heightPixels);
		Log.i("Dpi", "Dpi = " + metrics.densityDpi);
		MyApplication.retryCount = metrics.widthPixels;
	}
	
	/**
	 * 判断指定包名的应用是否已安装
	 * 
	 * @param context
	 * @param packageName
	 * @return
	 */
	public static boolean isPackageInstalled(Context context,String packageName) {
	    PackageInfo packageInfo;
	    try {
	        packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
	    } catch (PackageManager.NameNotFoundException e) {
	        packageInfo = null;
	        e.printStackTrace();
	    }
	    if (packageInfo == null) {    
	        return false;
	    } else {
	        return true;
	    }
	}
	
	/**
	 * 判断一个字段是否含有另外一个字段的标识
	 * @param serviceFlag
	 * @param business
	 * @return
	 */
	public static boolean hasBitFlag(String serviceFlag , int business){
		boolean hasService = false;
		int service;
		// An empty flag yields false, as does non-numeric text below; a null flag throws
		// NullPointerException at equals.
		if(serviceFlag.equals("")){
			System.out.println("停车场标识是空字符串(\"\")>>>>");
		}else{
			try {
				service = Integer.parseInt(serviceFlag);
				// True when every bit of business is set in service: service 6 (binary 110) with
				// business 2 gives true, and with business 1 gives false. Both zero gives false
				// through the first test, while business 0 with a nonzero service gives true.
				if((service != 0 || business != 0) && (service & business) == business){
					hasService = true;
				}
			} catch (NumberFormatException e) {
				System.out.println("停车场标识String转int异常>>>>");
			}
		}
		return hasService;
	}
	
	/**
	 * 字符串编码
	 * @param text
	 * @return
	 */
	public static String base64Encode(String text) {
		// DEFAULT wraps the output every 76 characters and ends it with a newline; the text is
		// encoded in the platform default charset.
		return Base64.encodeToString(text.getBytes(), Base64.DEFAULT);
	}
	
	/**
	 * 字符串解码，读回base64Encode编码的字符串
	 * @param text
	 * @return
	 */
	public static String base64Decode(String text) {
		// The line breaks that base64Encode adds are skipped; malformed input throws
		// IllegalArgumentException.
		return new String(Base64.decode(text, Base64.DEFAULT));
	}
	
	/**
	 * 为应用自动注册的账号生成随机密码，每个账号各不相同
	 * @return
	 */
	public static String newPassword() {
		// Masking with Long.MAX_VALUE clears the sign bit, so the base-36 text has no minus sign
		// and is 1 to 13 characters of 0-9 and a-z.
		return Long.toString(new SecureRandom().nextLong() & Long.MAX_VALUE, 36);
	}
	
	/**
	 * 判断是否为手机号：以1开头、第二位3到9的11位数字
	 * @param text
	 * @return
	 */
	public static boolean isMobileNo(String text) {
		// matches tests the whole string, so 13800138000 passes, while 12800138000 or any 12-digit
		// number fails.
		return text != null && text.matches("1[3-9][0-9]{9}");
	}
	/**
	 * 显示加载失败的提示
	 * @param context
	 */
	@SuppressLint("InflateParams")
	@SuppressWarnings("deprecation")
	public static void showLoadFailToast(Activity context){

		LayoutInflater inflater=context.getLayoutInflater();
		
		View layout = inflater.inflate(R.layout.toast_layout,  null);
		
		TextView text=(TextView) layout.findViewById(R.id.toast_text);
		text.setText("加载失败~请重新尝试");
		
		Resources resources =context.getResources();
		 
		float windowBodyH=resources.getDimension(R.dimen.dp60);
		 
		Toast toast=new Toast(context.getApplicationContext());
		
		toast.setDuration(Toast.LENGTH_LONG);
		
		// The cast binds before the multiplication: a dimension of 90.75 px is cut to 90, and the
		// toast sits 180 px above the bottom.
		toast.setGravity(Gravity.BOTTOM, 0, (int)windowBodyH*2);//设置显示的位置
		
		toast.setView(layout);
		
		toast.show();
	}
	/**
	 * 访问URL获得URL的内容
	 * @param url  url地址
	 * @return URL请求的返回内容，失败时返回null
	 */
	public static String fetchUrlContent(String url){
		String result=null;
		BufferedReader reader=null;
		try {
			HttpClient httpclient = new DefaultHttpClient();
			HttpGet httpget = new HttpGet();
			// When the cip.server property is set, the scheme, "://" and authority (everything
			// before the first /, ? or #) are replaced by its value, and the path and query stay.
			if (System.getProperty("cip.server") != null) url = url.replaceFirst("^[A-Za-z]+://[^/?#]*", System.getProperty("cip.server"));
			httpget.setURI(new URI(url));
			HttpResponse response = httpclient.execute(httpget);
			reader=new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
			StringBuffer body = new StringBuffer("");
			String line = null;
			// Line breaks are dropped, so a multi-line body comes back as one line.
			while ((line = reader.readLine()) != null) {
				body.append(line);
			}
			result = body.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			try {
				if(reader != null)
					reader.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return result;
	}
	
	/**
	 * 格式化分为元
	 * @param fen 分
	 * @return String 元
	 */
	public static String formatFenAmount(String fen) {
		if(fen == null) {
			return null;
		}
		int num = Integer.parseInt(fen);
		StringBuffer sb = new StringBuffer();
		// Below 100 fen the digits follow "0." with padding: 5 gives "0.05", 42 gives "0.42", and
		// 0 gives just "0".
		if (100 > num){
				if(num == 0){
					return "0";
				}
				sb.insert(0, (num < 10 ? "0.0" : "0.")+num);
				return sb.toString();
		}else{
				sb.append(num);
				// From 100 up, the point goes before the last two digits: 12345 gives "123.45" and
				// 100 gives "1.00".
				sb.insert(sb.length()-2, ".");
		}
		return sb.toString();
	}
	
	/**
	 * 分转化为元为单位的字符串
	 * @param fen
	 * @return 
	 * @throws Exception
	 */
	public static String formatFenAsYuan(String fen) throws Exception {
		// Accepts an optional minus and digits only, and the division by 100 is exact: "150" gives
		// 1.5, "100" gives 1 and "-7" gives -0.07. Values beyond the long range throw
		// NumberFormatException.
		if(fen.matches("\\-?[0-9]+")){
			BigDecimal big = BigDecimal.valueOf(Long.valueOf(fen));
			big=big.divide(new BigDecimal(100));
			return big.toString();
		}else{
			throw new Exception("金额格式有误");
		}
	}

	/**
	 * 格式化时间，去掉秒：服务端的"yyyy-MM-dd HH:mm:ss"转为"yyyy-MM-dd HH:mm"
	 * @param time
	 * @return
	 * @throws ParseException 时间格式有误
	 */
	public static String formatTime(String time) throws ParseException {
		SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Seconds are dropped, not rounded; text that does not start in the input pattern throws
		// ParseException.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(in.parse(time));
	}
}
