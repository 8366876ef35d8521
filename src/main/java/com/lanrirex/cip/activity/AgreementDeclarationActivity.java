/*
 * Shows the agreement or disclaimer page, with the heading taken from the caller's intent. Only
 * the back control gets a listener.
 */
package com.lanrirex.cip.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.lanrirex.cip.R;

/**
 * 用户协议/免责声明：标题取自 "title"，返回由 AgreementDeclarationClickListener 处理
 */
public class AgreementDeclarationActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is set first so the title and back-view lookups find their views.
		setContentView(R.layout.activity_agreement_declaration);
		((TextView) findViewById(R.id.agreement_title)).setText(getIntent().getStringExtra("title"));
		findViewById(R.id.agreement_back).setOnClickListener(new AgreementDeclarationClickListener(this));
	}
}
