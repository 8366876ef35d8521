/*
 * Collects feedback text and sends it to the UserFeedBack service with a signature.
 * FeedbackClickListener handles the quit and confirm controls, and FeedbackCallback handles the
 * answer.
 */
package com.lanrirex.cip.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.lanrirex.cip.AppState;
import com.lanrirex.cip.R;
import com.lanrirex.cip.http.SoapClient;
import com.lanrirex.cip.util.CommonUtils;
import com.lanrirex.cip.util.DialogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 意见反馈：输入内容后通过 UserFeedBack 提交，结果由 FeedbackCallback 处理
 */
public class FeedbackActivity extends Activity {

	/**
	 * The text box whose content is submitted; the click listener reads it through this field.
	 */
	EditText contentInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		contentInput = (EditText) findViewById(R.id.feedback_content);
		View.OnClickListener listener = new FeedbackClickListener(this);
		findViewById(R.id.quit).setOnClickListener(listener);
		findViewById(R.id.confirm_btn).setOnClickListener(listener);
	}

	/**
	 * Shows a progress dialog, then sends userNo, content and an MD5 sign over userNo + content +
	 * sign key. Without a login both userNo and the key are "", so the sign covers the content
	 * alone.
	 */
	final void submitFeedback(String content) {
		DialogUtil.showProgress(this, "正在提交,请稍等...");
		Map<String, String> params = new HashMap<String, String>();
		params.put("userNo", AppState.getUserNo());
		params.put("content", content);
		// The sign must concatenate the same values in the same order the service expects, or the
		// service rejects the request.
		params.put("sign", CommonUtils.md5(AppState.getUserNo() + content + AppState.getSignKey()));
		SoapClient.send("http://203.0.113.10:8092/WebServiceToAndroid.asmx", "UserFeedBack", params,
				new FeedbackCallback(this));
	}
}
