package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for the Alipay billing SDK (a billing service, not rebuilt here). It takes no money:
 * pay() answers unpaid (resultStatus 6001, the payer left the payment) in the SDK's answer form
 * resultStatus={..};memo={..};result={..}. Only a test's own call to answerPaid(true) makes it
 * answer paid (9000).
 */
public class PayTask {

	private static volatile boolean paid;

	public PayTask(Activity activity) {
	}

	/** For tests only: whether pay() answers paid. */
	public static void answerPaid(boolean answer) {
		paid = answer;
	}

	/** Blocks like the SDK does, so callers run it off the main thread. */
	public String pay(String orderInfo) {
		// Returns at once; the real SDK blocks.
		if (paid) {
			return "resultStatus={9000};memo={支付成功};result={" + orderInfo + "&success=\"true\"}";
		}
		return "resultStatus={6001};memo={用户中途取消支付};result={}";
	}
}
