/*
 * Fills the guide screen on the UI thread from message codes. Code 0 uses the fetched fee record,
 * 1 reports that no parking information was found, and 2 uses the extras from
 * FindCarItemClickListener. show() writes the common fields for cases 0 and 2.
 */
package com.lanrirex.cip.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.lanrirex.cip.R;
import com.lanrirex.cip.util.CommonUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Fills the guide screen: 0 from the parking information (feeRecord), 1 when there is none
 * (no payment then), 2 from the intent's extras alone.
 */
class GuideHandler extends Handler {

	final FindCarAndGuideActivity activity;

	GuideHandler(FindCarAndGuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// This case reads activity.feeRecord, so it must only be posted after feeRecord has been
		// set.
		case 0:
			show(activity.feeRecord.getCarImage(), activity.feeRecord.getCarPlateNum(), activity.feeRecord.getInCarTime(),
					activity.feeRecord.getArea() + activity.feeRecord.getParkNo());
			activity.parkTimeText.setText(activity.feeRecord.getTotalTime());
			// The total is passed through formatFenAmount, which takes an amount in fen.
			activity.feeText.setText(CommonUtils.formatFenAmount(activity.feeRecord.getTotalMoney()));
			break;
		case 1:
			activity.statusText.setText("未获取到停车信息");
			// Hiding the pay button keeps a payment from being started without parking data.
			activity.findViewById(R.id.button_GuidePay).setVisibility(View.INVISIBLE);
			break;
		case 2:
			// This case relies only on the intent's extras, so a missing extra shows as null text;
			// area plus parkingNo may read "null07".
			show(activity.intent.getStringExtra("carImage"), activity.intent.getStringExtra("carPlateNum"),
					activity.intent.getStringExtra("comeTime"), activity.intent.getStringExtra("area") + activity.intent.getStringExtra("parkingNo"));
			break;
		default:
			break;
		}
	}

	/**
	 * The lot name always comes from the intent's "lotName" extra, even in case 0. The place is
	 * shown twice, in the place field and the status line.
	 */
	private void show(String image, String plate, String time, String place) {
		ImageLoader.getInstance().displayImage(image, activity.guideImage, activity.app.displayOptions);
		activity.lotIdText.setText(activity.intent.getStringExtra("lotName"));
		activity.plateText.setText(plate);
		activity.enterTimeText.setText(time);
		activity.placeText.setText(place);
		activity.statusText.setText(place);
	}
}
