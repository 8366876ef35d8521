/*
 * Lists the signed-in user's paid parking fees. loadPayments shows a progress dialog, sends a
 * signed GetPaidFeeInfo SOAP request handled by PaidFeeInfoCallback, and binds a
 * PaymentInfoAdapter to the list. The back and query buttons share one PaymentInfoClickListener.
 * paymentList, refreshing and retries are package-visible, so the helper classes can use them.
 */
package com.lanrirex.cip.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import com.lanrirex.cip.R;
import com.lanrirex.cip.http.SoapClient;
import com.lanrirex.cip.AppState;
import com.lanrirex.cip.util.CommonUtils;
import com.lanrirex.cip.util.DialogUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class MyPayMentInfoActivity extends Activity
{
	PaymentInfoAdapter adapter = null;
	ArrayList paymentList = null; 
	boolean refreshing = false;
	int retries = 0;
	
	/**
	 * UI 控件定义
	 */
	private ImageButton backButton, queryButton;
	private ListView paymentListView;
	
	private void loadPayments()
	{
		// The request is sent before the adapter is created and bound. The reply is handled by
		// PaidFeeInfoCallback, not here.
		DialogUtil.showProgress(this, "");
		queryPaidFees("", "", "");
		adapter = new PaymentInfoAdapter(this);
		paymentListView.setAdapter(adapter);
	}
	
	private View.OnClickListener clickListener = new PaymentInfoClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.my_payment_page);
		
		backButton = (ImageButton) findViewById(R.id.withdrawal_back_btn);

		queryButton = (ImageButton) findViewById(R.id.my_withdrawal_query);
		paymentListView = (ListView) findViewById(R.id.rentpandolist);

		// Must run after the views are found, because loadPayments sets the adapter on
		// paymentListView.
		loadPayments();

		// 添加事件监听
		backButton.setOnClickListener(clickListener);
		queryButton.setOnClickListener(clickListener);
	}
	
	/**
	 * 查询收费信息
	 */
	final void queryPaidFees(String leaseInfoType, String startTime,
			String endTime)
	{
		HashMap<String, Object> properties = new HashMap<String, Object>();
		properties.put("userNo", AppState.getUserNo());
		properties.put("startTime", startTime);
		properties.put("endTime", endTime);
		// The sign is md5 of userNo, startTime, endTime and the sign key joined in that order. The
		// server must rebuild the same string, so changing the order or the fields breaks
		// verification.
		String signText = AppState.getUserNo() + startTime + endTime + AppState.getSignKey();
		String sign = CommonUtils.md5(signText);
		properties.put("sign", sign);

		Log.i("", properties + "");
		// 发送请求
		SoapClient.send("http://cloud.parking.example:8092/WebServiceToAndroid.asmx",
				"GetPaidFeeInfo", properties, new PaidFeeInfoCallback(this));
	}
}
