package com.lanrirex.cip.activity;

import android.content.Intent;
import android.view.View;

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
			case R.id.affirmPayMent:
					String[] subMoney = (activity.moneyView.getText().toString()).split("\\.");
					String Ordererr = subMoney[0].toString()+subMoney[1].toString();
					String payOrderCarNumber = activity.numberView.getText().toString();
					String payOrderElectronicId = activity.nameView.getText().toString();
					Intent payIntent = new Intent(activity,PayWebviewActivity.class);
					payIntent.putExtra("number", payOrderCarNumber);
					payIntent.putExtra("name", payOrderElectronicId);
					payIntent.putExtra("money", Ordererr);
					activity.startActivity(payIntent);
				break;
			//点击标题栏的“返回”按钮，关闭该页面
			case R.id.payOrderInfo_backBtn:
				activity.finish();
				break;
		}
	}

}
