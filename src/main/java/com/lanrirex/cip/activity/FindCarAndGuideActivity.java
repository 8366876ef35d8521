/*
 * Shows the parking status for the user's car and offers find-car and pay actions. The intent's
 * "type" extra drives two steps. applyStatus sets which rows and buttons are visible. initData
 * then either posts message 2 to GuideHandler (type "0") or sends GetParkingInfo for types "1" and
 * "2", with ParkingInfoCallback receiving the reply. Any other type makes applyStatus post message
 * 1. The pay button reads the fee text and feeRecord; this class only initialises feeRecord to
 * null.
 */
package com.lanrirex.cip.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanrirex.cip.MyApplication;
import com.lanrirex.cip.R;
import com.lanrirex.cip.AppState;
import com.lanrirex.cip.entity.FeeRecord;
import com.lanrirex.cip.util.Logger;
import com.lanrirex.cip.util.CommonUtils;
import com.lanrirex.cip.gifview.LoadingDialog;
import com.lanrirex.cip.http.SoapClient;

import java.util.HashMap;

/**
 * 
 * <code>
 * 找车与停车诱导.
 * </code>
 */
public class FindCarAndGuideActivity extends Activity implements
		OnClickListener {

	private ImageButton backButton;
	//状态
	TextView statusText;
	ImageView guideImage;
	//服务车场
	TextView lotIdText;
	//车牌号
	TextView plateText;
	//入场时间
	TextView enterTimeText;
	TextView parkTimeText;
	TextView placeText;
	
	//停车费
	TextView feeText;
	
	//找车
	private Button chooseButton;
	private Button payButton;
	
	MyApplication app;
	//支付宝二维码
	FeeRecord feeRecord = null;
	Intent intent = null;
	//每行布局
	private View plateRow;
	private View enterTimeRow;
	private View parkTimeRow;
	private View placeRow;
	private View feeRow;
	
	/**
	 * Receives message 1 from applyStatus for an unrecognised type and message 2 from initData for
	 * type "0".
	 */
	Handler handler = new GuideHandler(this);
	
	/**
	 * 事件监听.
	 * 
	 * @methodsName: bindListeners
	 */
	private void bindListeners() {
		payButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		chooseButton.setOnClickListener(this);
	}
	
	/**
	 * 按类型显示对应的状态.
	 * 
	 * @methodsName: applyStatus
	 */
	private void applyStatus(String type) {
		// type must be non-null. Type "0" shows the plate text, enter-time text and find button,
		// and hides the park-time, place and fee rows and the pay button.
		if (type.equalsIgnoreCase("0")) {
			statusText = (TextView) findViewById(R.id.textView_InterestingTips);
			plateRow.setVisibility(View.VISIBLE);
			plateText.setVisibility(View.VISIBLE);
			enterTimeText.setVisibility(View.VISIBLE);
			
			enterTimeRow.setVisibility(View.INVISIBLE);
			parkTimeText.setVisibility(View.INVISIBLE);
			parkTimeRow.setVisibility(View.INVISIBLE);
			placeText.setVisibility(View.INVISIBLE);
			placeRow.setVisibility(View.INVISIBLE);
			feeText.setVisibility(View.INVISIBLE);
			feeRow.setVisibility(View.INVISIBLE);
			
			chooseButton.setVisibility(View.VISIBLE);
			payButton.setVisibility(View.INVISIBLE);
			
		} else if (type.equalsIgnoreCase("1")
				|| type.equalsIgnoreCase("2")) {
			// Types "1" and "2" both show the time, place and fee rows. Type "2" also shows the
			// plate and enter-time text and the find button; type "1" hides them.
			statusText = (TextView) findViewById(R.id.textView_InterestingTips);
			
			enterTimeRow.setVisibility(View.VISIBLE);
			parkTimeText.setVisibility(View.VISIBLE);
			parkTimeRow.setVisibility(View.VISIBLE);
			placeText.setVisibility(View.VISIBLE);
			placeRow.setVisibility(View.VISIBLE);
			feeText.setVisibility(View.VISIBLE);
			feeRow.setVisibility(View.VISIBLE);
			
			if (type.equalsIgnoreCase("2")) {
				chooseButton.setVisibility(View.VISIBLE);
				plateRow.setVisibility(View.VISIBLE);
				plateText.setVisibility(View.VISIBLE);
				enterTimeText.setVisibility(View.VISIBLE);
			} else {
				chooseButton.setVisibility(View.INVISIBLE);
				plateRow.setVisibility(View.INVISIBLE);
				plateText.setVisibility(View.INVISIBLE);
				enterTimeText.setVisibility(View.INVISIBLE);
			}
			
			// For type "2", funcFlag is tested with hasBitFlag against 4 for the find button and 2
			// for the pay button; a failed test hides that button.
			if (type.equalsIgnoreCase("2")) {
				//判断显示下边按钮情况
				if (!CommonUtils.hasBitFlag(intent
						.getStringExtra("funcFlag"), 4)) {
					//找车功能
					chooseButton.setVisibility(View.INVISIBLE);
				}
				if (!CommonUtils.hasBitFlag(intent
						.getStringExtra("funcFlag"), 2)) {
					//支付功能
					payButton.setVisibility(View.INVISIBLE);
				}
			}
		} else {
			// Any type other than "0", "1" or "2" is passed to the handler as message 1.
			handler.sendEmptyMessage(1);
		}
	}
	
	/**
	 * 获取停车信息.
	 * 
	 * @methodsName: requestParkingInfo
	 */
	private void requestParkingInfo(String userNo, String lotId,
			String carPlateNum, String comeTime) {
		// The sign is the MD5 of userNo, lotId, carPlateNum, comeTime and the sign key, in that
		// order.
		LoadingDialog.showLoadingDialog(this, "数据加载中...");
		HashMap webParamMap = new HashMap();
		webParamMap.put("userNo", userNo);
		webParamMap.put("lotId", lotId);
		webParamMap.put("carPlateNum", carPlateNum);
		webParamMap.put("comeTime", comeTime);
		// sign
		webParamMap
				.put("sign",
						CommonUtils.md5(userNo + lotId + carPlateNum + comeTime
								+ AppState.getSignKey()));
		// 调用WEB SERVICE
		SoapClient.send("http://203.0.113.10:8092/WebServiceToAndroid.asmx",
				"GetParkingInfo", webParamMap,
				new ParkingInfoCallback(this));
	}
	
	/**
	 * 初始化数据.
	 * 
	 * @methodsName: initData
	 */
	private void initData() {
		app = MyApplication.getInstance();
		// Must be assigned before applyStatus, which reads funcFlag from this field for type "2".
		intent = getIntent();
		String type = intent.getStringExtra("type");
		applyStatus(type);
		
		//获取信息并显示
		if (type.equalsIgnoreCase("0")) {
			handler.sendEmptyMessage(2);
		} else if (type.equalsIgnoreCase("1")
				|| type.equalsIgnoreCase("2")) {
			Logger.logIfEnabled("FindCarAndGuideActivity>>>lotId>>"+intent.getStringExtra("lotId"));
			this.requestParkingInfo(AppState.getUserNo(),
					intent.getStringExtra("lotId"),
					intent.getStringExtra("carPlateNum"),
					intent.getStringExtra("comeTime"));
		}
	}

	/**
	 * 初始化界面元素.
	 * 
	 * @methodsName: initViews
	 */
	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.imageButton_GuideBack);
		
		statusText = (TextView) findViewById(R.id.textView_InterestingTips);
		guideImage = (ImageView) findViewById(R.id.imageView_GuidePicture);
		
		lotIdText=(TextView) findViewById(R.id.textView_LotId);
		plateText = (TextView) findViewById(R.id.textView_PlateNoDescription);
		enterTimeText = (TextView) findViewById(R.id.textView_EnterTimeDescription);
		parkTimeText = (TextView) findViewById(R.id.textView_GuideTimeDescription);
		placeText = (TextView) findViewById(R.id.textView_LeftCarportDescription);

		feeText = (TextView) findViewById(R.id.textView_GuideDescription);

		chooseButton = (Button) findViewById(R.id.button_ChooseParkingPosition);
		payButton = (Button) findViewById(R.id.button_GuidePay);
		//布局
		plateRow = findViewById(R.id.relativeLayou_PlateNo);
		enterTimeRow = findViewById(R.id.relativeLayou_EnterTime);
		parkTimeRow = findViewById(R.id.relativeLayou_GuideTime);
		placeRow = findViewById(R.id.relativeLayou_LeftCarport);
		feeRow = findViewById(R.id.linearLayou_GuideDescription);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		System.out.println("requestCode>>>" + requestCode);
		System.out.println("resultCode>>>" + resultCode);
		// Only request code 1 (a QR scan) is handled: its "result" string is shown in a toast. The
		// result from the pay screen, started with code 2, matches no case here.
		switch (requestCode) {
		case 1:
			// 扫描二维码
			if (resultCode == RESULT_OK) {
				Bundle bundle = data.getExtras();
				String scanResult = bundle.getString("result");
				// 显示扫描到的内容
				Toast.makeText(FindCarAndGuideActivity.this, scanResult,
						Toast.LENGTH_LONG).show();
			}
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageButton_GuideBack:
			finish();
			break;
		// ParkingTypeDialogListener receives the index of the chosen item: 0 for a parking space
		// number, 1 for a QR code.
		case R.id.button_ChooseParkingPosition:
			// 选择车位
			new AlertDialog.Builder(this)
					.setTitle("请您选择")
					.setItems(
							new String[] { "车位号 -> 请输入附近的车位编码",
									"二维码 -> 请扫描附近的找车二维码" },
							new ParkingTypeDialogListener(this))
					.setNegativeButton("取消", new DialogCancelListener(this))
					.create().show();
			break;
		case R.id.button_GuidePay:
			// 支付
			String fee=feeText.getText().toString();
			//判断费用
			try{
				float payFee = Float.parseFloat(fee);
				if(payFee==0.0f){
					Toast.makeText(this, "停车费为零,不需要缴费!", Toast.LENGTH_SHORT).show();
					break;
				}
			}catch(NumberFormatException e){
				//解析出错
				Toast.makeText(this, "系统错误,请到出口岗亭处缴费!", Toast.LENGTH_LONG).show();
				break;
			}
			//转到支付宝支付页面
			Intent payIntent = new Intent(FindCarAndGuideActivity.this,
					PayOrderInfoActivity.class);
			// An empty Alipay code stops here; otherwise it is passed on and the pay screen is
			// started with request code 2.
			if(feeRecord.getAliCode().equals("")){
				Toast.makeText(this, "获取信息错误,请升级应用后重新尝试!", Toast.LENGTH_SHORT).show();
				break;
			}
			payIntent.putExtra("alicode", feeRecord.getAliCode());
			startActivityForResult(payIntent, 2);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Views must be found before initData, because applyStatus changes their visibility right
		// away.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_car_and_guide);
		initViews();
		initData();
		bindListeners();
	}
}
