package com.lanrirex.cip.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.baidu.navisdk.BNaviEngineManager;
import com.lanrirex.cip.AppState;
import com.lanrirex.cip.MyApplication;
import com.lanrirex.cip.R;
import com.lanrirex.cip.gifview.LoadingDialog;
import com.lanrirex.cip.http.SoapClient;
import com.lanrirex.cip.util.CommonUtils;
import com.lanrirex.cip.view.ToggleListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The main screen: the city title, the city message banner, weather, settings, the function menu
 * (nearby lots, find the car and pay) and the login panel (LoginFragment). Its timer tasks wait for
 * the location fix and post the next step to uiHandler (MainMessageHandler).
 */
public class MainActivity extends FragmentActivity {
	static final String URL = "http://cloud.parking.example:8092/WebServiceToAndroid.asmx";

	MyApplication app;
	Handler uiHandler = new MainMessageHandler(this);
	Handler handler = new MainActivityHandler(this);
	/**
	 * One timer runs every wait task. After onDestroy cancels it, all scheduled tasks stop, and
	 * schedule would throw IllegalStateException.
	 */
	Timer timer = new Timer();
	/** Lots the city message counted; 0 until it has been shown. */
	int lotCount;
	RayMenu rayMenu = new RayMenu();
	TextView marqueeText;
	TextView cityText;
	/** The weather answer: cities (BDWeatherEntity) and the first city's days (BDWeatherDataEntity). */
	List weatherCities = new ArrayList();
	List weatherDays = new ArrayList();
	/** Set when the navigation engine is ready. */
	boolean engineReady;
	/** Set while the auto-register started by the "007" mark is loading. */
	boolean loading;

	/** The function menu that the navigation and function-list buttons open; it names the city. */
	static class RayMenu {
		View view;
		TextView cityName;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		app = (MyApplication) getApplication();
		cityText = (TextView) findViewById(R.id.city_text);
		marqueeText = (TextView) findViewById(R.id.marquee_text);
		rayMenu.view = findViewById(R.id.ray_menu);
		rayMenu.cityName = (TextView) findViewById(R.id.city_name);
		findViewById(R.id.weather_button).setOnClickListener(new MainClickListener(this, 0));
		findViewById(R.id.setting_button).setOnClickListener(new MainClickListener(this, 1));
		View.OnClickListener menuListener = new MainMenuClickListener(this);
		// All five buttons share one listener, which routes by view id.
		for (int id : new int[] {R.id.navigation_button, R.id.function_list_button, R.id.heartbeat_button,
				R.id.tingchechang_button, R.id.cheliangjiance_button}) {
			findViewById(id).setOnClickListener(menuListener);
		}
		bindSwitch(R.id.marquee_switch, new MainSwitchListener(this));
		bindSwitch(R.id.online_switch, new MainOnlineSwitchListener(this));
		// The panel is added only on a fresh start. After recreation the fragment manager restores
		// it, so adding it again would stack a second panel.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.login_panel, new LoginFragment()).commit();
		}
		BNaviEngineManager.getInstance().initEngine(this, getFilesDir().getPath(), new MainNaviEngineInitListener(this),
				new MainKeyVerifyListener(this));
		if (AppState.cityTitle != null) {
			cityText.setText(AppState.cityTitle);
		}
		// Only the "007" mark starts automatic registration. Any other value or no extra skips it.
		if ("007".equals(getIntent().getStringExtra("mark"))) {
			autoRegister();
		}
		// These three tasks run together on the shared timer, and each schedule call starts
		// location again.
		startStatusTimer();
		schedule(new MainLocationCheckTask(this));
		schedule(new MainNetworkCheckTask(this));
	}

	@Override
	protected void onDestroy() {
		// The timer is cancelled before super so no task posts work to a destroyed screen.
		timer.cancel();
		super.onDestroy();
	}

	private void bindSwitch(int id, final ToggleListener listener) {
		((CompoundButton) findViewById(id)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton button, boolean on) {
				listener.onToggle(on);
			}
		});
	}

	/** Starts location and runs the task every half second until it cancels itself. */
	private void schedule(TimerTask task) {
		// The task runs first at once, then every 500 ms, on the timer thread. UI work must
		// therefore be posted to a handler.
		app.locationClient.start();
		timer.schedule(task, 0, 500);
	}

	/** Sets the city title once the city is known. */
	void startStatusTimer() {
		schedule(new MainStatusCheckTask(this));
	}

	/** Opens the nearby lots once there is a fix. */
	void startBusinessTimer() {
		schedule(new MainAmbitusWaitTask(this));
	}

	/** Opens the fee lot list (find the car and pay) once there is a fix. */
	void startHeartbeatTimer() {
		schedule(new MainNavigationWaitTask(this));
	}

	void toggleMenu() {
		rayMenu.view.setVisibility(rayMenu.view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}

	void setMarqueeVisible(boolean visible) {
		marqueeText.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/** Names the located city in the menu. */
	void loadCityInfo(TextView cityName) {
		cityName.setText(app.locationInfo.city);
	}

	/** Registers this device with a new random password; MainAutoRegistCallback then posts 6000. */
	void autoRegister() {
		loading = true;
		LoadingDialog.showLoadingDialog(this, "自动注册登录中···");
		String password = CommonUtils.newPassword();
		Map<String, String> params = new HashMap<String, String>();
		// userNo and userMac are sent empty. The password leaves only as its MD5. The plain
		// password goes to the callback.
		params.put("userNo", "");
		params.put("userPwd", CommonUtils.md5(password));
		params.put("userMac", "");
		params.put("sign", CommonUtils.md5(CommonUtils.md5(password) + "YOUR_SIGN_KEY"));
		// The 6000 passed here is the message code the callback posts.
		SoapClient.send(URL, "AutoRegist", params, new MainAutoRegistCallback(this, password, 6000));
	}

	/** Asks how many lots of the located city are connected; MainCityMsgCallback shows the banner. */
	void requestCityMsg(String keyWord) {
		Map<String, String> params = cityParams();
		params.put("keyWord", keyWord);
		// The sign joins user, province, city, keyword and sign key in this order. Reordering
		// changes the sign, and a null value joins as "null".
		params.put("sign", CommonUtils.md5(params.get("userNo") + params.get("province") + params.get("city") + keyWord
				+ AppState.getSignKey()));
		SoapClient.send(URL, "GetCityMsg", params, new MainCityMsgCallback(this));
	}

	/** Loads the located city's business circles into AppState.parkingLots. */
	void loadBusinessList() {
		Map<String, String> params = cityParams();
		// This sign has the same order as GetCityMsg's, without the keyword.
		params.put("sign", CommonUtils.md5(params.get("userNo") + params.get("province") + params.get("city")
				+ AppState.getSignKey()));
		SoapClient.send(URL, "GetBusinessList", params, new MainBusinessListCallback(this));
	}

	/**
	 * Province and city come from the last fix stored on the application.
	 */
	private Map<String, String> cityParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("userNo", AppState.getUserNo());
		params.put("province", app.locationInfo.province);
		params.put("city", app.locationInfo.city);
		return params;
	}
}
