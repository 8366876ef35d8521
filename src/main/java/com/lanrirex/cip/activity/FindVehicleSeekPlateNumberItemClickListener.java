package com.lanrirex.cip.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.lanrirex.cip.entity.ParkingRecord;

/**
 * Opens the route page for the tapped search result.
 */
class FindVehicleSeekPlateNumberItemClickListener
  implements AdapterView.OnItemClickListener
{
  final FindVehicleSeekPlateNumberActivity activity;

  FindVehicleSeekPlateNumberItemClickListener(FindVehicleSeekPlateNumberActivity paramFindVehicleSeekPlateNumberActivity)
  {
    this.activity = paramFindVehicleSeekPlateNumberActivity;
  }

  @Override
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // paramInt indexes activity.results directly, so the list and the adapter must stay in step.
    System.out.println("position>>>" + ((ParkingRecord)this.activity.results.get(paramInt)).getParkNo());
    Toast.makeText(this.activity, ((ParkingRecord)this.activity.results.get(paramInt)).getParkNo(), 1).show();
    Intent localIntent = new Intent(this.activity, FindVehicleCircuitActivity.class);
    // The destination is routeUrl with the place address appended. For example, "...&beginAddr=" +
    // "B2-15" gives "...&beginAddr=B2-15". A null routeUrl becomes the text "null".
    String str = String.valueOf(this.activity.routeUrl) + ((ParkingRecord)this.activity.results.get(paramInt)).getAddr();
    localIntent.putExtra("URL_", str);
    System.out.println("URL>>>>>" + this.activity.routeUrl + ((ParkingRecord)this.activity.results.get(paramInt)).getAddr());
    this.activity.startActivity(localIntent);
  }
}
