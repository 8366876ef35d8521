package com.lanrirex.cip.activity;

import android.view.View;
import android.widget.Toast;

/**
 * Click handling for the plate-number search screen. One view id closes the screen and the other
 * submits the search.
 */
class FindVehicleSeekPlateNumberClickListener
  implements View.OnClickListener
{
  final FindVehicleSeekPlateNumberActivity activity;

  FindVehicleSeekPlateNumberClickListener(FindVehicleSeekPlateNumberActivity paramFindVehicleSeekPlateNumberActivity)
  {
    this.activity = paramFindVehicleSeekPlateNumberActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    switch (paramView.getId())
    {
    case 2131493050:
      this.activity.finish();
      break;
    case 2131493053:
    {
      // The input is trimmed first, so an all-space entry counts as empty and is rejected with a
      // toast.
      String str = this.activity.plateEditText.getText().toString().trim();
      if (str.equalsIgnoreCase(""))
      {
        Toast.makeText(this.activity, "车位号不能为空!", 0).show();
        break;
      }
      // The search runs only after the non-empty check above.
      this.activity.checkParkNo(this.activity.lotId, str);
      break;
    }
    default:
      break;
    }
  }
}
