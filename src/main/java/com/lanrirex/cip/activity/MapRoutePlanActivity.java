/*
 * Plans a route from a start point to a destination given in the launching intent, shows the
 * navigation SDK's map while planning runs, and hands the planned route on to MapNaviActivity.
 * onCreate sends the request through the shared BNRoutePlaner singleton. The result observer is
 * attached in onResume and detached in onPause, and the map view is created and added on each
 * resume and removed on each pause. onGuideClosed reads routePlanModel, which this file only reads
 * and never sets, builds the navigation bundle from it, and finishes this screen.
 */
package com.lanrirex.cip.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.baidu.navisdk.BaiduNaviManager;
import com.baidu.navisdk.comapi.mapcontrol.BNMapController;
import com.baidu.navisdk.comapi.routeplan.BNRoutePlaner;
import com.baidu.navisdk.comapi.routeplan.IRouteResultObserver;
import com.baidu.navisdk.model.RoutePlanModel;
import com.baidu.navisdk.model.datastruct.RoutePlanNode;
import com.baidu.navisdk.ui.widget.RoutePlanObserver;
import com.baidu.navisdk.util.common.CoordinateTransformUtil;
import com.baidu.navisdk.util.common.ScreenUtil;
import com.baidu.nplatform.comapi.basestruct.GeoPoint;
import com.baidu.nplatform.comapi.map.MapGLSurfaceView;
import com.lanrirex.cip.MyApplication;
import com.lanrirex.cip.R;

import java.util.ArrayList;

/**
 * 此类实现路线规划结果的地图展示，并支持启动算路导航
 */
public class MapRoutePlanActivity extends Activity{
	/**
	 * 地图组件相关变量定义
	 */
	private MapGLSurfaceView mapView = null;
	MyApplication app = null;
	FrameLayout mapContainer = null;
	RoutePlanModel routePlanModel = null;
	/**
	 * Built once per activity, so planRoute and every onResume register the same observer
	 * instance.
	 */
	private IRouteResultObserver routeResultObserver = new RoutePlanResultObserver(this);

  @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.map_route_plan_page);
        app = (MyApplication)getApplication();
        mapContainer = (FrameLayout) findViewById(R.id.map_container);
		// planRoute ignores its strategy argument. onResume runs after onCreate, so the route
		// request goes out before the map view exists.
		planRoute(1);
		findViewById(R.id.empty).setOnClickListener(new GuideDismissListener(this));
    }
  /**
   * 调用路线规划
   */
  private void planRoute(int strategy)
	{
		Intent intent = getIntent();
		// Start coordinates arrive in degrees and are scaled by 100000, then truncated to int. For
		// example, 116.40397 becomes 11640397. A missing extra falls back to the application's
		// current location.
		int sLongitude = (int) (intent.getDoubleExtra("sLongitude",app.locationInfo.longitude)*100000);
		int sLatitude = (int) (intent.getDoubleExtra("sLatitude",app.locationInfo.latitude)*100000);
		// The destination is converted from BD09 to GCJ02 and read back as E6 integers. If the
		// extras are missing, it defaults to 0,0.
		GeoPoint point = CoordinateTransformUtil.transferBD09ToGCJ02(intent.getDoubleExtra("eLongitude",0), intent.getDoubleExtra("eLatitude",0));
		int eLatitude = point.getLatitudeE6();
		int eLongitude = point.getLongitudeE6();
		String targetName = intent.getStringExtra("TargetName");
		RoutePlanNode startNode =  new RoutePlanNode(sLatitude, sLongitude, 4,"",""); 
		RoutePlanNode endNode =  new RoutePlanNode(eLatitude, eLongitude, 4, targetName, targetName);
		// The start node is added before the end node.
		ArrayList<RoutePlanNode> list = new ArrayList<RoutePlanNode>(3);
		list.add(startNode);
		list.add(endNode);
		// BNRoutePlaner is a singleton shared with other screens, so its observer, calc mode and
		// result observer are set again before every request.
		BNRoutePlaner.getInstance().setObserver(new RoutePlanObserver(this, null));
		BNRoutePlaner.getInstance().setCalcMode(2);
		BNRoutePlaner.getInstance().setRouteResultObserver(routeResultObserver);
		// A false return means the points were not accepted for calculation, and a short toast is
		// the only feedback.
		if(!BNRoutePlaner.getInstance().setPointsToCalcRoute(list, 1)){
			Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * isGps picks GPS guidance (locate_mode 1) or simulated guidance (locate_mode 2). With no
	 * stored plan, only a long toast is shown. Coordinates go into the bundle as longitude for x
	 * and latitude for y, each E6.
	 */
	void onGuideClosed(boolean isGps){
		if(routePlanModel == null){
			Toast.makeText(this, "", Toast.LENGTH_LONG).show();
		} else {
			RoutePlanNode startNode = routePlanModel.getStartNode();
			RoutePlanNode endNode = routePlanModel.getEndNode();
			// If either node is null, nothing happens and the screen stays open.
			if(startNode != null && endNode != null){
				int calcMode = BNRoutePlaner.getInstance().getCalcMode();
				Bundle bundle = new Bundle();
				bundle.putInt("routeguide_view_mode", 0);
				bundle.putInt("calroute_done", 0);
				bundle.putInt("start_x", startNode.getLongitudeE6());
				bundle.putInt("start_y", startNode.getLatitudeE6());
				bundle.putInt("end_x", endNode.getLongitudeE6());
				bundle.putInt("end_y", endNode.getLatitudeE6());
				bundle.putString("start_name", routePlanModel.getStartName(this, false));
				bundle.putString("end_name", routePlanModel.getEndName(this, false));
				bundle.putInt("calcroute_mode", calcMode);
				if(!isGps){
					//模拟定位
					bundle.putInt("locate_mode", 2);
				} else {
					//gps定位
					bundle.putInt("locate_mode", 1);
				}
				Intent intent = new Intent(getApplicationContext(), MapNaviActivity.class);
				intent.putExtras(bundle);
				startActivity(intent);
				// Finishing here means Back from navigation does not return to this planning
				// screen.
				finish();
			}
		}
	}
	/**
	 * 控制指南针的显示位置
	 */
	private void setupCompass() {
		// Places the compass 30dp from the right edge and 126dp from the top. For example, a
		// 1080px-wide screen at density 3 gives a left margin of 1080 - 90 = 990 and a top margin
		// of 378.
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		int leftMargin = metrics.widthPixels - ScreenUtil.dip2px(this, 30);
		int topMargin = ScreenUtil.dip2px(this, 126);
		BNMapController.getInstance().resetCompassPosition(leftMargin, topMargin, -1);
	}
	/**
	 * 初始化地图View
	 */
	private void initMapView() {
		// Below API 14, the existing native map view is destroyed before a new one is created.
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH){
			BaiduNaviManager.getInstance().destroyNMapView();
		}
		mapView = BaiduNaviManager.getInstance().createNMapView(this);
		BNMapController.getInstance().setLevel(14);
		BNMapController.getInstance().setLayerMode(0);
		setupCompass();
		// Centres the map on the app location, scaled by 100000 in the same way as the start
		// fallback in planRoute.
		BNMapController.getInstance().locateWithAnimation((int) (app.locationInfo.longitude * 100000),
				(int) (app.locationInfo.latitude * 100000));
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Detaching stops route results from reaching this activity while it is not in the
		// foreground. onResume attaches the observer again.
		BNRoutePlaner.getInstance().setRouteResultObserver(null);
		// Pairs with addView in onResume, so the container never holds a map view from an earlier
		// resume.
		mapContainer.removeAllViews();
		BNMapController.getInstance().onPause();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		BNRoutePlaner.getInstance().setRouteResultObserver(routeResultObserver);
		initMapView();
		mapContainer.addView(mapView);
		BNMapController.getInstance().onResume();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
  
}
