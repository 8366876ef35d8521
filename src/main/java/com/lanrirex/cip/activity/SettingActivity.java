/*
 * Settings screen in which every button goes through the single onClick and is told apart by view
 * id. Some buttons open the help, feedback, open-source and about screens, one checks for updates
 * through UmengUpdateAgent, one shows a QR-code dialog, and one shares a text link through the
 * system chooser. onCreate looks up each button after setContentView and then registers this
 * activity as their shared listener.
 */
package com.lanrirex.cip.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.lanrirex.cip.R;
import com.lanrirex.cip.util.CommonUtils;
import com.lanrirex.cip.util.DialogUtil;
import com.umeng.update.UmengUpdateAgent;

public class SettingActivity extends Activity implements View.OnClickListener{
	
	private ImageButton backButton;
	private Button updateButton;
	private Button qrCodeButton;
	private Button feedbackButton;
	private Button usageHelpButton;
	private Button openSourceButton;
	private Button aboutButton;
	private Button shareButton;
	
	private void initViews() { 
	}

	/**
	 * Converts dp to pixels using the screen density and rounds to the nearest value by adding 0.5
	 * before truncating: 3dp at density 1.5 gives 4.5 + 0.5 = 5.0, so 5 px.
	 */
	private int dpToPx(float dp) {
		float scale = getResources().getDisplayMetrics().density;
		return (int) (dp * scale + 0.5f);
	}
	
	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		//后退
		case R.id.back:
			finish();
			break;
		//使用帮助
		case R.id.usage_help_btn:
			intent=new Intent(this,UsinghelpActivity.class);
			startActivity(intent);
			break;
		//意见反馈
		case R.id.feedback_btn:
			intent=new Intent(this,FeedbackActivity.class);
			startActivity(intent);
			break;
		//开源信息
		case R.id.open_source_btn:
			intent=new Intent(this,OpenSourceActivity.class);
			startActivity(intent);
			break;
		//检查更新
		case R.id.app_update_btn:
			// The progress dialog is shown before forceUpdate starts the check, and
			// UmengUpdateCheckListener receives this activity so it can handle the result.
			DialogUtil.showProgress(SettingActivity.this, "正在检查版本...");
			UmengUpdateAgent.forceUpdate(SettingActivity.this);
			UmengUpdateAgent.setUpdateListener(new UmengUpdateCheckListener(this));
			break;
		//二维码下载
		case R.id.download_qr_code:
			ImageView img = new ImageView(SettingActivity.this);
			// Rounds the qrcode_size dimension to whole pixels. The view is then made 100 px
			// larger each way on a white background, so a 200 px code sits in a 300×300 view.
			int size=(int) (getResources().getDimension(R.dimen.qrcode_size) + 0.5f);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size+100, size+100);
			img.setLayoutParams(layoutParams);
			img.setBackgroundColor(Color.WHITE);
			try {
				img.setImageBitmap(CommonUtils.createQrCode("http://www.parking-app.example/app.html", size, size));
			} catch (com.google.zxing.WriterException e) {
				Toast.makeText(getApplicationContext(), "欢迎使用!\n即将上线,敬请期待!", Toast.LENGTH_SHORT).show();
			}
			AlertDialog.Builder builder =new AlertDialog.Builder(SettingActivity.this);
			builder.setView(img)
			 .setTitle("扫描二维码下载本应用")
			 .setNegativeButton("取消", new SettingDialogCloseListener(this));
			builder.create().show();
			break;
		//关于我们
		case R.id.about_us_btn:
			intent = new Intent(this,AboutUsActivity.class);
			startActivity(intent);
			break;
		case R.id.share_btn:
			intent = new Intent(Intent.ACTION_SEND);
			// The plain-text share goes through createChooser, so the user picks the target app
			// each time.
			intent.setType("text/plain"); //纯文本
			intent.putExtra(Intent.EXTRA_TEXT,"免费的停车信息平台\"城市好停车\"正式开通啦!\nhttp://www.parking-app.example/app.html");
			startActivity(Intent.createChooser(intent, "分享到"));
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		backButton = (ImageButton) findViewById(R.id.back);
		shareButton=(Button) findViewById(R.id.share_btn);
		updateButton=(Button) findViewById(R.id.app_update_btn);
		qrCodeButton=(Button) findViewById(R.id.download_qr_code);
		usageHelpButton=(Button) findViewById(R.id.usage_help_btn);
		aboutButton=(Button) findViewById(R.id.about_us_btn);
		openSourceButton=(Button) findViewById(R.id.open_source_btn);
		feedbackButton=(Button) findViewById(R.id.feedback_btn);
		initViews();
		backButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		updateButton.setOnClickListener(this);
		qrCodeButton.setOnClickListener(this);
		usageHelpButton.setOnClickListener(this);
		aboutButton.setOnClickListener(this);
		feedbackButton.setOnClickListener(this);
		openSourceButton.setOnClickListener(this);
		
	}
}
