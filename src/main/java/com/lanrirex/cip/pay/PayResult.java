/*
 * Keeps the raw answer text and fills resultStatus and memo only when parse() runs; until then
 * both stay empty.
 */
package com.lanrirex.cip.pay;

/**
 *@描述:支付应答，形如 resultStatus={9000};memo={...};result={...}，parse()后读出状态码和说明
 */
public class PayResult {

	private final String source;

	public String resultStatus = "";

	public String memo = "";

	public PayResult(String source) {
		this.source = source;
	}

	public void parse() {
		resultStatus = value("resultStatus");
		memo = value("memo");
	}

	/** 取 key={...} 花括号内的值，没有该项时为空串 */
	private String value(String key) {
		String start = key + "={";
		int i = source == null ? -1 : source.indexOf(start);
		if (i < 0) {
			return "";
		}
		i += start.length();
		int end = source.indexOf('}', i);
		// Without a closing brace the value runs to the end of the text; for example, memo={abc
		// gives "abc".
		return end < 0 ? source.substring(i) : source.substring(i, end);
	}
}
