package com.lanrirex.cip.activity;

import android.os.Handler;
import android.os.Message;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lanrirex.cip.util.CommonUtils;

/**
 * Handler for the seek-and-pay screen. It fills that activity's views from its intent and its
 * parsed order, keyed by message code.
 */
class FindVehicleSeekAndPayHandler extends Handler
{
  final FindVehicleSeekAndPayActivity activity;

  FindVehicleSeekAndPayHandler(FindVehicleSeekAndPayActivity paramFindVehicleSeekAndPayActivity)
  {
    this.activity = paramFindVehicleSeekAndPayActivity;
  }

  @Override
  public void handleMessage(Message paramMessage)
  {
    switch (paramMessage.what)
    {
    // Code 0 follows a successful parking-info parse. It shows the order details and hides the pay
    // layout (8 is View.GONE).
    case 0:
    {
      this.activity.payLayout.setVisibility(8);
      ImageLoader.getInstance().displayImage(this.activity.orderInfo.getCarImage(), this.activity.parkImage, this.activity.application.displayOptions);
      this.activity.lotNameText.setText(this.activity.orderInfo.getCarPlateNum());
      // With a "type" extra of neither "1" nor "2", noFeeText keeps its previous contents.
      if (this.activity.intent.getStringExtra("type").equals("1"))
      {
        // Type "1" takes area and parking number from the server order. The String.valueOf wrapper
        // turns a null area into "null" instead of throwing.
        this.activity.noFeeText.setText(String.valueOf(this.activity.orderInfo.getArea()) + this.activity.orderInfo.getParkNo());
      }
      else if (this.activity.intent.getStringExtra("type").equals("2"))
      {
        this.activity.noFeeText.setText(String.valueOf(this.activity.intent.getStringExtra("area")) + this.activity.intent.getStringExtra("parkingNo"));
      }
      this.activity.plateText.setText(this.activity.orderInfo.getCarPlateNum());
      this.activity.timeText.setText(this.activity.orderInfo.getInCarTime());
      String str = CommonUtils.formatFenAmount(this.activity.orderInfo.getTotalMoney());
      // A null formatted fee shows a fixed notice in place of an amount.
      this.activity.feeText.setText(str == null ? "以出口岗亭处费用为准!" : str);
      break;
    }
    // Code 1 is sent when parking info is missing. It swaps the pay layout for the navigation
    // layout (0 is View.VISIBLE).
    case 1:
      this.activity.payLayout.setVisibility(8);
      this.activity.navigateLayout.setVisibility(0);
      break;
    // Code 2 fills the header only from intent extras, with no server order involved.
    case 2:
      ImageLoader.getInstance().displayImage(this.activity.intent.getStringExtra("carImage"), this.activity.parkImage, this.activity.application.displayOptions);
      this.activity.lotNameText.setText(this.activity.intent.getStringExtra("carPlateNum"));
      this.activity.noFeeText.setText(String.valueOf(this.activity.intent.getStringExtra("area")) + this.activity.intent.getStringExtra("parkingNo"));
      break;
    default:
      break;
    }
  }
}
