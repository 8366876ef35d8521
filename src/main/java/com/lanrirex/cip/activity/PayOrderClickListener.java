/*
 * Handles the pay order screen's buttons. Confirm converts the shown amount to hundredths, opens
 * PayWebviewActivity with the order number, name and amount, and also runs the Alipay SDK pay call
 * with the "alicode" extra. That call runs on a background thread and posts its result to the
 * activity's handler as message 1, which PayOrderHandler reads.
 */
package com.lanrirex.cip.activity;

import android.content.Intent;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.lanrirex.cip.R;

/**
 *@描述:PayOrderInfoActivity界面的按钮事件处理
 */
class PayOrderClickListener implements View.OnClickListener{

	final PayOrderInfoActivity activity;

	 PayOrderClickListener(PayOrderInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			//点击“确认支付”按钮，进入网页支付页面
			case R.id.confirm_payment_btn:
					// The amount text is multiplied by 100 and rounded, so "12.5" gives "1250";
					// text that is not a number throws NumberFormatException.
					String money = String.valueOf(Math.round(Float.parseFloat(activity.amountText.getText().toString()) * 100));
					String orderNo = activity.orderNoText.getText().toString();
					String orderName = activity.nameText.getText().toString();
					Intent payIntent = new Intent(activity,PayWebviewActivity.class);
					payIntent.putExtra("number", orderNo);
					payIntent.putExtra("name", orderName);
					payIntent.putExtra("money", money);
					activity.startActivity(payIntent);
					// 支付应答由支付宝在后台线程返回，交给handler的消息1
					final String payInfo = activity.getIntent().getStringExtra("alicode");
					new Thread() {
						@Override
						public void run() {
							String result = new PayTask(activity).pay(payInfo);
							// The result string goes back to the main thread through the handler,
							// not straight to the views.
							activity.handler.obtainMessage(1, result).sendToTarget();
						}
					}.start();
				break;
			//点击标题栏的“返回”按钮，关闭该页面
			case R.id.pay_order_back_btn:
				activity.finish();
				break;
		}
	}

}
