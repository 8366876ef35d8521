/*
 * Holds one public string, read directly or through getValue; no setter exists.
 */
package com.lanrirex.cip.entity;

public class ValueHolder {

	public String value;

	public String getValue() {
		return value;
	}
}
