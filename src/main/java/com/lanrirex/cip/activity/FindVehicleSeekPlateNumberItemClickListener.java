package com.lanrirex.cip.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.lanrirex.cip.entity.ParkPlace;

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
    System.out.println("position>>>" + ((ParkPlace)this.activity.results.get(paramInt)).getName());
    Toast.makeText(this.activity, ((ParkPlace)this.activity.results.get(paramInt)).getName(), 1).show();
    Intent localIntent = new Intent(this.activity, FindVehicleCircuitActivity.class);
    // The destination is routeUrl with the place address appended. For example, "...&beginAddr=" +
    // "B2-15" gives "...&beginAddr=B2-15". A null routeUrl becomes the text "null".
    String str = String.valueOf(this.activity.routeUrl) + ((ParkPlace)this.activity.results.get(paramInt)).getAddress();
    localIntent.putExtra("URL_", str);
    System.out.println("URL>>>>>" + this.activity.routeUrl + ((ParkPlace)this.activity.results.get(paramInt)).getAddress());
    this.activity.startActivity(localIntent);
  }
}
