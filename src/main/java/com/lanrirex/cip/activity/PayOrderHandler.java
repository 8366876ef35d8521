/*
 * Receives the payment result string that PayOrderClickListener posts as message 1, on the
 * handler's thread. A result status of 9000 confirms the payment with the server through
 * activity.confirmPayment; any other status shows the result's memo as a toast.
 */
package com.lanrirex.cip.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.lanrirex.cip.pay.PayResult;
import com.lanrirex.cip.util.Logger;

/**
 *@描述:PayOrderInfoActivity界面的handler事件处理
 */
class PayOrderHandler extends Handler{

	final PayOrderInfoActivity activity;

	 PayOrderHandler(PayOrderInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch(msg.what){
			case 1:
				Logger.logIfEnabled("result>>>" + msg.obj);
				PayResult payResult = new PayResult((String) msg.obj);
				payResult.parse();
				if(payResult.resultStatus.trim().equalsIgnoreCase("9000")){
					//支付金额，以分记
					String oreder = String.valueOf(Math.round(Float.parseFloat(activity.amountText.getText().toString()) * 100)); 
					activity.confirmPayment(activity.orderNoText.getText().toString(), oreder);
				}else{
					Toast.makeText(activity, payResult.memo, Toast.LENGTH_SHORT).show();
				}
				break;
		}
	}

}
