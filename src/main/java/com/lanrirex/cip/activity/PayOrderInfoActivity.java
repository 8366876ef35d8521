/*
 * Shows a payment order decoded from the alicode intent extra and lets the user confirm it.
 * loadOrderInfo replaces the default PayOrder with the parsed one and fills four text views. The
 * confirm and back buttons share a PayOrderClickListener. confirmPayment sends a signed PrePaidFee
 * SOAP request behind a progress dialog, and PrePaidFeeCallback handles the reply.
 */
package com.lanrirex.cip.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lanrirex.cip.R;
import com.lanrirex.cip.entity.PayOrder;
import com.lanrirex.cip.http.SoapClient;
import com.lanrirex.cip.AppState;
import com.lanrirex.cip.util.BaseActivity;
import com.lanrirex.cip.util.CommonUtils;
import com.lanrirex.cip.util.DialogUtil;

import java.util.HashMap;

public class PayOrderInfoActivity extends BaseActivity
{
	/**
	 * This starting instance only serves to call parseOrder; loadOrderInfo overwrites it with the
	 * parsed result.
	 */
	private PayOrder orderInfo = new PayOrder();
	
	private View.OnClickListener clickListener = new PayOrderClickListener(this);
	
	private ImageButton backButton;
	TextView orderNoText;
	TextView amountText;
	private TextView stateText;
	TextView nameText;
	private Button confirmButton; 
		  
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_order_info_page);
		
		orderNoText = (TextView) findViewById(R.id.pay_order_info_no);
		amountText = (TextView) findViewById(R.id.pay_order_info_amount);
		stateText = (TextView) findViewById(R.id.pay_order_info_status);
		nameText = (TextView) findViewById(R.id.pay_order_info_name);
		confirmButton = (Button) findViewById(R.id.confirm_payment_btn);
		backButton = (ImageButton) findViewById(R.id.pay_order_back_btn);
		
		// Must run after the text views are found, since it sets their text.
		loadOrderInfo();
		
		confirmButton.setOnClickListener(clickListener);
		backButton.setOnClickListener(clickListener);
	}
	
	private void loadOrderInfo()
	{		
		Intent intent = getIntent();
		orderInfo = orderInfo.parseOrder(intent.getStringExtra("alicode"));
		orderNoText.setText(orderInfo.getOutTradeNo());
		amountText.setText(orderInfo.getTotalFee());
		// The status view shows the order's body field, and the name view shows its subject.
		stateText.setText(orderInfo.getBody());
		nameText.setText(orderInfo.getSubject());
	}
	
	/**
	 * Package-visible handler bound to this activity.
	 */
	Handler handler = new PayOrderHandler(this);
	
	/**
	 * The sign text joins userNo, paidMoney, orderNo and the sign key in that order, which differs
	 * from the order the properties are added. The server must recompute it in this exact order.
	 */
	final void confirmPayment(final String orderNo, final String paidMoney) 
	{
		DialogUtil.showProgress(this, "订单信息确认中...");
		HashMap<String, Object> properties = new HashMap<String, Object>();
		properties.put("userNo", AppState.getUserNo());
		properties.put("paidMoney", paidMoney);
		properties.put("orderNo", orderNo);
		String signText = AppState.getUserNo() + paidMoney + orderNo + AppState.getSignKey();
		String sign = CommonUtils.md5(signText);
		properties.put("sign", sign);
		SoapClient.send(
				"http://cloud.parking.example:8092/WebServiceToAndroid.asmx",
				"PrePaidFee", properties,
				new PrePaidFeeCallback(this));
	}
}
