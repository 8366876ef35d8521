/*
 * Hosts the turn-by-turn navigation screen of the Baidu navigation SDK. onCreate creates a map
 * surface view, hands it with the Intent extras to BNavigator.init, and shows the view that call
 * returns. It then registers the navigator listener, starts navigation, and initialises the TTS
 * player and the route-plan observer. Back, configuration, pause and resume events are forwarded
 * to BNavigator and BNMapController. onDestroy tears down the navigator, clears the observer and
 * destroys the map view.
 */
package com.lanrirex.cip.activity;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.baidu.navisdk.BaiduNaviManager;
import com.baidu.navisdk.comapi.mapcontrol.BNMapController;
import com.baidu.navisdk.comapi.routeplan.BNRoutePlaner;
import com.baidu.navisdk.comapi.tts.BNTTSPlayer;
import com.baidu.navisdk.comapi.tts.BNavigatorTTSPlayer;
import com.baidu.navisdk.ui.routeguide.BNavigator;
import com.baidu.navisdk.ui.routeguide.IBNavigatorListener;
import com.baidu.navisdk.ui.widget.RoutePlanObserver;
import com.baidu.nplatform.comapi.map.MapGLSurfaceView;

public class MapNaviActivity extends Activity{

	@Override
	public void onBackPressed() {
		// Back is handed entirely to the navigator and super is not called, so this method does
		// not finish the activity by itself.
		BNavigator.getInstance().onBackPressed();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// The navigator sees the new configuration before the framework's own handling runs.
		BNavigator.getInstance().onConfigurationChanged(newConfig);
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Built when the activity is constructed and registered with BNavigator in onCreate.
	 */
	private IBNavigatorListener navigatorListener = new NaviNavigatorListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 低版本系统先销毁已有的地图视图再重新创建
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			// Below API 14, any existing map view is destroyed so that createNMapView builds a
			// fresh one.
			BaiduNaviManager.getInstance().destroyNMapView();
		} 
		
		// 步骤1： 得到nmapView
		MapGLSurfaceView nMapView = BaiduNaviManager.getInstance()
				.createNMapView(this);

		// 步骤2： 初始化导航引擎
		View navi = BNavigator.getInstance().init(MapNaviActivity.this,
				getIntent().getExtras(), nMapView);
		
		//将导航视图添加到当前界面中
		setContentView(navi);

		// 设置导航的监听器
		BNavigator.getInstance().setListener(navigatorListener);

		// 步骤4 ： 启动导航
		BNavigator.getInstance().startNav();

		// 初始化TTS播放器
		BNTTSPlayer.initPlayer();

		// 设置TTSPlayer回调
		BNavigatorTTSPlayer.setTTSPlayerListener(new NaviTtsListener(this));
		
		
		//初始化算路观察者
		BNRoutePlaner.getInstance().setObserver(new RoutePlanObserver(this, new RoutePlanDownloadListener(this)));
	}

	@Override
	public void onDestroy() {
		// 退出导航时销毁导航页面
		BNavigator.destory();
		// Clears the observer set in onCreate, which was built with a reference to this activity.
		BNRoutePlaner.getInstance().setObserver(null);
		// The map view is destroyed after the navigator, which was given that view in onCreate.
		BaiduNaviManager.getInstance().destroyNMapView();
		
		super.onDestroy();
	}

	@Override
	public void onPause() {
		//暂停导航
		BNavigator.getInstance().pause();
		
		// Navigation is paused before the framework pause and the map after it; onResume mirrors
		// this order.
		super.onPause();
		
		//停止地图
		BNMapController.getInstance().onPause();
	}

	@Override
	public void onResume() {
		BNavigator.getInstance().resume();
		super.onResume();
		
		BNMapController.getInstance().onResume();
	}
}
