/*
 * Appends timestamped lines to one log file in a fixed folder at the root of external storage. The
 * folder and file paths are computed once and cached in static fields. Each write opens the file
 * for appending, writes one line and closes it, and deletes the file once it reaches 10 MB, so the
 * next write starts a new one. If storage is not mounted when the path is first computed, enabled
 * is cleared, which stops logIfEnabled and logException from then on.
 */
package com.lanrirex.cip.util;

import android.annotation.SuppressLint;
import android.os.Environment;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 *  日志记录器（Android），日志文件超过10M时删除
 */
@SuppressLint("SimpleDateFormat")
public class Logger {
	/**
	 *  存储路径
	 */
	private static String logDirPath;

	private static String logFilePath;

	private static File logFile = null;


	/**
	 *  日志大小比较
	 * MAX_LOG_FILE_SIZE
	 * 10M
	 */
	private static final long MAX_LOG_FILE_SIZE = 1024 * 1024 * 10;

	public static boolean enabled = true;

	private static String getStorageDir() {
		String sdcard = null;
		if (Environment.getExternalStorageState().equals( Environment.MEDIA_MOUNTED)) {
			sdcard = Environment.getExternalStorageDirectory().toString().trim();
		} else{
			enabled=false;
		}
		return sdcard;
	}
	
	private static String getLogDir() {
		if (logDirPath == null) {
			// Computed once, so a later change in storage state is not seen.
			logDirPath = getStorageDir() + File.separator + "keytop_CIP" + File.separator;
		}
		return logDirPath;
	}

	public static void logIfEnabled(String message) {
		if (enabled)
			write(message);
	}

	public static void write(String message) {
		prepareLogFile();
		BufferedWriter bufWriter = null;
		try {
			bufWriter = new BufferedWriter(new FileWriter(logFilePath,  true), 2048);
			// 写入内容
			bufWriter.append(getTimestamp() + " " + message);
			bufWriter.newLine();
			bufWriter.flush();
			bufWriter.close();
			// The size is checked after appending, so the file can pass 10 MB by one entry before
			// it is deleted.
			File log = new File(getLogDir() + "keytop_CIP" + ".log");
			if (log.length() >= MAX_LOG_FILE_SIZE) {
				log.delete();
				// Clearing logFile makes the next prepareLogFile check the folder again.
				logFile=null;
				return;
			}
		} catch (IOException e) {
			e.printStackTrace();
			// A failed append or flush skips the close above; the file must not stay open.
			try {
				if (bufWriter != null)
					bufWriter.close();
			} catch (IOException ignored) {
			}
		}

	}

	public static void logException(String message, Exception e) {
		if (e != null) {
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			e.printStackTrace(pw);
			Throwable cause = e.getCause();
			for (; cause != null; cause = cause.getCause()) {
				cause.printStackTrace(pw);
			}
			pw.close();
			// A null message leaves the first line holding only the timestamp.
			logIfEnabled((message == null ? "" : message)+ "\n" + sw.toString());
		}
		return;
	}

	private static String getTimestamp() {
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss.SSS");
		return sdf.format(cal.getTime());
	}

	private static void prepareLogFile() {
		if (logFile == null
				|| !logFile.getName()
						.equals(getLogDir() + "keytop_CIP" + ".log")) {
			if (logFilePath == null) {
				logFilePath = getLogDir() + "keytop_CIP" + ".log";
			}
			try {
				// Only a missing folder is created here; otherwise FileWriter creates the file on
				// the first append. Failures are swallowed.
				logFile = new File(getLogDir());
				if (!logFile.exists()) {
					logFile.mkdirs();
					logFile = new File(logFilePath);
					if (!logFile.exists())
						logFile.createNewFile();
				}
			} catch (Exception e) {
				
			}
		}
	}
}
