package com.lanrirex.cip.activity;

import android.view.View;

import com.lanrirex.cip.R;
import com.lanrirex.cip.util.DialogUtil;

class PaymentInfoClickListener implements View.OnClickListener {
	final MyPayMentInfoActivity activity;

	PaymentInfoClickListener(MyPayMentInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The back button closes the screen.
		case R.id.withdrawal_back_btn:
			activity.finish();
			break;
		case R.id.my_withdrawal_query:
			// The query button sets refreshing and queries again with empty filters.
			activity.refreshing = true;
			DialogUtil.showProgress(activity, "数据加载中...");
			activity.queryPaidFees("", "", "");
			break;
		}
	}
}
