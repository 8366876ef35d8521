package com.lanrirex.cip.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.lanrirex.cip.R;
import com.lanrirex.cip.util.CommonUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Fills the guide screen: 0 from the parking information (aliCodeHolder), 1 when there is none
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
		case 0:
			show(activity.aliCodeHolder.getCarImage(), activity.aliCodeHolder.getCarPlateNum(), activity.aliCodeHolder.getInCarTime(),
					activity.aliCodeHolder.getArea() + activity.aliCodeHolder.getParkNo());
			activity.label3.setText(activity.aliCodeHolder.getTotalTime());
			activity.feeText.setText(CommonUtils.formatFenAmount(activity.aliCodeHolder.getTotalMoney()));
			break;
		case 1:
			activity.statusText.setText("未获取到停车信息");
			activity.findViewById(R.id.button_GuidePay).setVisibility(View.INVISIBLE);
			break;
		case 2:
			show(activity.intent.getStringExtra("carImage"), activity.intent.getStringExtra("carPlateNum"),
					activity.intent.getStringExtra("comeTime"), activity.intent.getStringExtra("area") + activity.intent.getStringExtra("parkingNo"));
			break;
		default:
			break;
		}
	}

	private void show(String image, String plate, String time, String place) {
		ImageLoader.getInstance().displayImage(image, activity.guideImage, activity.app.displayOptions);
		activity.lotIdText.setText(activity.intent.getStringExtra("lotName"));
		activity.label1.setText(plate);
		activity.label2.setText(time);
		activity.label4.setText(place);
		activity.statusText.setText(place);
	}
}
