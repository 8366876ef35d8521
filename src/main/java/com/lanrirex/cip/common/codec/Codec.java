package com.lanrirex.cip.common.codec;

/**
 * Decodes the app's hidden strings. Here it hands its input back unchanged: no hidden string is
 * decoded.
 */
public class Codec {
	/**
	 * Returns s itself, so null in gives null out.
	 */
	public static String decode(String s) {
		return s;
	}
}
