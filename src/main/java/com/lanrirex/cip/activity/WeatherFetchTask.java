/*
 * Fetches the weather for MyApplication.currentCity from the Baidu weather service off the main
 * thread and reports it on MainActivity. doInBackground builds the request URL, downloads the JSON
 * and parses it into the activity's weatherCities and weatherDays. onPostExecute then closes the
 * progress dialog and toasts the first city's current weather, or a failure message when
 * weatherDays is empty.
 */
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

class WeatherFetchTask extends AsyncTask {
	final MainActivity activity;

	WeatherFetchTask(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * If the download throws or returns null, this keeps its earlier value, and that value is what
	 * gets parsed.
	 */
	String responseJson = ""; // 返回的json数据

	volatile String weatherJson = null;

	protected String fetchWeather(Void[] params) {
		String encodeCityName = null;
		try {
			// The city name is URL-encoded as UTF-8 so non-ASCII characters survive in the query
			// string.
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
			String fetched = CommonUtils.fetchUrlContent(httpUrl);
			responseJson = fetched != null ? fetched : responseJson;
		} catch (Exception e) {
			e.printStackTrace();
		}
		JSONObject jsonObj;
		// On a JSONException weatherDays is emptied, so showWeather reports the failure rather than
		// an earlier run's weather.
		try {
			jsonObj = new JSONObject(responseJson);
			weatherJson = jsonObj.getString("results");
			activity.weatherCities = JsonUtils.parseArrayOf(weatherJson, BDWeatherEntity.class);
			// Only the first city's weather_data array is parsed into days.
			activity.weatherDays = JsonUtils.parseArrayOf(((BDWeatherEntity) this.activity.weatherCities.get(0)).getWeather_data(),
					BDWeatherDataEntity.class);
		} catch (JSONException e) {
			activity.weatherDays.clear();
		}
		return responseJson;
	}

	protected void showWeather(String result) {
		DialogUtil.dismissProgress();
		// Reads weatherDays without a null check, so it must have been initialised before this task
		// runs.
		if (this.activity.weatherDays.size() > 0) {
			Toast.makeText(
					this.activity,
					((BDWeatherEntity) this.activity.weatherCities.get(0)).getCurrentCity() + "\n"
							+ ((BDWeatherDataEntity) this.activity.weatherDays.get(0)).getWeather() + "\n温度:"
							+ ((BDWeatherDataEntity) this.activity.weatherDays.get(0)).getTemperature()
							+ "\n由百度天气网实时发布", Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(this.activity, "天气信息获取未成功，请重新尝试", Toast.LENGTH_SHORT).show();
		}

		super.onPostExecute(result);
	}

	@Override
	protected Object doInBackground(Object... params) {
		// The parameters are cast to Void[]; fetchWeather does not read them.
		return fetchWeather((Void[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showWeather((String) result);
	}

}
