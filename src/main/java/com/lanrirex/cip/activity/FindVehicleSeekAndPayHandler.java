package com.lanrirex.cip.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lanrirex.cip.util.CommonUtils;

/**
 * Handler for the seek-and-pay screen. It fills that activity's views from its intent and its
 * parsed order, keyed by message code.
 */
class FindVehicleSeekAndPayHandler extends Handler
{
  final FindVehicleSeekAndPayActivity activity;

  FindVehicleSeekAndPayHandler(FindVehicleSeekAndPayActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    // Code 0 follows a successful parking-info parse. It shows the order details and hides the pay
    // layout.
    case 0:
    {
      this.activity.payLayout.setVisibility(View.GONE);
      ImageLoader.getInstance().displayImage(this.activity.orderInfo.getCarImage(), this.activity.parkImage, this.activity.application.displayOptions);
      this.activity.lotNameText.setText(this.activity.orderInfo.getCarPlateNum());
      // With a "type" extra of neither "1" nor "2", noFeeText keeps its previous contents.
      if (this.activity.intent.getStringExtra("type").equals("1"))
      {
        // Type "1" takes area and parking number from the server order. A null area shows as
        // "null" instead of throwing.
        this.activity.noFeeText.setText(this.activity.orderInfo.getArea() + this.activity.orderInfo.getParkNo());
      }
      else if (this.activity.intent.getStringExtra("type").equals("2"))
      {
        this.activity.noFeeText.setText(this.activity.intent.getStringExtra("area") + this.activity.intent.getStringExtra("parkingNo"));
      }
      this.activity.plateText.setText(this.activity.orderInfo.getCarPlateNum());
      this.activity.timeText.setText(this.activity.orderInfo.getInCarTime());
      String fee = CommonUtils.formatFenAmount(this.activity.orderInfo.getTotalMoney());
      // A null formatted fee shows a fixed notice in place of an amount.
      this.activity.feeText.setText(fee == null ? "以出口岗亭处费用为准!" : fee);
      break;
    }
    // Code 1 is sent when parking info is missing. It swaps the pay layout for the navigation
    // layout.
    case 1:
      this.activity.payLayout.setVisibility(View.GONE);
      this.activity.navigateLayout.setVisibility(View.VISIBLE);
      break;
    // Code 2 fills the header only from intent extras, with no server order involved.
    case 2:
      ImageLoader.getInstance().displayImage(this.activity.intent.getStringExtra("carImage"), this.activity.parkImage, this.activity.application.displayOptions);
      this.activity.lotNameText.setText(this.activity.intent.getStringExtra("carPlateNum"));
      this.activity.noFeeText.setText(this.activity.intent.getStringExtra("area") + this.activity.intent.getStringExtra("parkingNo"));
      break;
    default:
      break;
    }
  }
}
