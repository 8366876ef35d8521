/*
 * Routes clicks on the about-us screen by view id: back finishes AboutUsActivity, while the
 * user-agreement and disclaimer entries both open AgreementDeclarationActivity and differ only in
 * the "title" extra they pass. Unknown ids reach default and do nothing.
 */
package com.lanrirex.cip.activity;

import android.content.Intent;
import android.view.View;

import com.lanrirex.cip.R;

class AboutUsClickListener implements View.OnClickListener {

	final AboutUsActivity activity;

	AboutUsClickListener(AboutUsActivity aboutUsActivity) {
		this.activity = aboutUsActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.btnBack:
			activity.finish();
			break;
		case R.id.userProtocol:
			intent = new Intent(activity, AgreementDeclarationActivity.class);
			intent.putExtra("title", "用户协议");
			activity.startActivity(intent);
			break;
		case R.id.disclaimer:
			intent = new Intent(activity, AgreementDeclarationActivity.class);
			intent.putExtra("title", "免责声明");
			activity.startActivity(intent);
			break;
		default:
			break;
		}
	}

}
