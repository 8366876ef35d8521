package com.lanrirex.cip.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.lanrirex.cip.MyApplication;
import com.lanrirex.cip.common.codec.Codec;
import com.lanrirex.cip.entity.BDWeatherDataEntity;
import com.lanrirex.cip.entity.BDWeatherEntity;
import com.lanrirex.cip.http.JsonUtils;
import com.lanrirex.cip.util.CommonUtils;
import com.lanrirex.cip.util.DialogUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Raw AsyncTask: doInBackground runs fetchWeather off the UI thread, then onPostExecute hands its
 * string to showWeather on the UI thread.
 */
class WeatherFetchTask extends AsyncTask {
	final MainActivity activity;

	WeatherFetchTask(MainActivity paramMainActivity) {
		super();
		this.activity = paramMainActivity;
	}

	String responseJson = ""; // 返回的json数据

	volatile String weatherJson = null;

	protected String fetchWeather(Void[] paramArrayOfVoid) {
		String encodeCityName = null;
		try {
			// If encoding throws, encodeCityName stays null and the literal "null" ends up in the
			// query string.
			encodeCityName = URLEncoder.encode(MyApplication.currentCity, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// 发送http请求
		String httpUrl = "http://api.map.baidu.com/telematics/v3/weather?location="
				+ encodeCityName
				+ "&output=json&ak=YOUR_BAIDU_AK&mcode="
				+ new String(Codec.decode(MyApplication.secretKey));
		try {
			// On a failed request responseJson keeps its previous value, initially "", and the
			// JSON parse below then fails.
			String fetched = CommonUtils.fetchUrlContent(httpUrl);
			responseJson = fetched != null ? fetched : responseJson;
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		JSONObject jsonObj;
		// On a JSONException parkList is emptied, so showWeather reports the failure rather than
		// an earlier run's weather.
		try {
			jsonObj = new JSONObject(responseJson);
			weatherJson = jsonObj.getString("results");
			activity.cityList = JsonUtils.parseArrayOf(weatherJson, BDWeatherEntity.class);
			// The weather list comes from the first city result only.
			activity.parkList = JsonUtils.parseArrayOf(((BDWeatherEntity) this.activity.cityList.get(0)).getWeather_data(),
					BDWeatherDataEntity.class);
		} catch (JSONException e) {
			activity.parkList.clear();
		}
		return responseJson;
	}

	protected void showWeather(String paramString) {
		DialogUtil.dismissProgress();
		// Reads parkList without a null check, so it must have been initialised before this task
		// runs.
		if (this.activity.parkList.size() > 0) {
			// Duration 1 equals Toast.LENGTH_LONG; the 0 below equals LENGTH_SHORT.
			Toast.makeText(
					this.activity,
					(new StringBuilder(String.valueOf(((BDWeatherEntity) this.activity.cityList.get(0)).getCurrentCity())))
							.append("\n")
							.append(((BDWeatherDataEntity) this.activity.parkList.get(0)).getWeather())
							.append("\n温度:")
							.append(((BDWeatherDataEntity) this.activity.parkList.get(0)).getTemperature())
							.append("\n由百度天气网实时发布").toString(), 1).show();
		} else {
			Toast.makeText(this.activity, "天气信息获取未成功，请重新尝试", 0).show();
		}

		super.onPostExecute(paramString);
	}

	@Override
	protected Object doInBackground(Object... params) {
		return fetchWeather((Void[]) params);
	}

	@Override
	protected void onPostExecute(Object paramString) {
		showWeather((String) paramString);
	}

}
