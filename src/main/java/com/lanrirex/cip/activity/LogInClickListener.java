/*
 * Routes clicks on the login choice screen. Each third-party login button first checks that the
 * matching package is installed, then shows a progress dialog, starts that login and closes the
 * screen. The fallback buttons only show a not-installed toast. The auto-register button stores a
 * marker that LoginFragment.onCreate reads, then opens MainActivity.
 */
package com.lanrirex.cip.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lanrirex.cip.R;
import com.lanrirex.cip.util.CommonUtils;
import com.lanrirex.cip.util.DialogUtil;
import com.lanrirex.cip.util.Preferences;
import com.tencent.mm.sdk.modelmsg.SendAuth;

/**
 *@描述:SelectLogInAcitivity登陆界面事件监听器
 */
class LogInClickListener implements View.OnClickListener{

	final SelectLogInAcitivity activity;

	 LogInClickListener(SelectLogInAcitivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			//点击微信登录
			case R.id.wechat_log_in:
				// If the package is missing, this button does nothing; the separate fallback view
				// shows the toast instead.
				if(CommonUtils.isPackageInstalled(activity, "com.tencent.mm")){
					DialogUtil.showProgress(activity, "数据加载中···");
					final SendAuth.Req req = new SendAuth.Req();
					req.scope = "snsapi_userinfo";
					req.state = "wechat_sdk_demo_test";
					// The request is handed to the installed app through the WeChat SDK, and this
					// screen closes without waiting for a reply.
					SelectLogInAcitivity.wxApi.sendReq(req);
					activity.finish();
				}
				break;
			case R.id.wechat_log_in_fallback:
				Toast.makeText(activity, "您的手机未安装微信", Toast.LENGTH_SHORT).show();
				break;
			case R.id.tencent_weibo_log_in_fallback:
				Toast.makeText(activity, "您的手机未安装新浪微博", Toast.LENGTH_SHORT).show();
				break;
				//点击腾讯qq登录
			case R.id.qq_log_in:
				if(CommonUtils.isPackageInstalled(activity, "com.tencent.mobileqq")){
					DialogUtil.showProgress(activity, "数据加载中···");
					activity.loginWithTencent();
					activity.finish();
				}
				break;
			case R.id.qq_log_in_fallback:
				Toast.makeText(activity, "您的手机未安装标准版ＱＱ", Toast.LENGTH_SHORT).show();
				break;
				//点击自动注册登录
			case R.id.log_in_button:
				// LoginFragment.onCreate sees this value, sets its auto-register flag and
				// overwrites the marker, so the marker takes effect only once.
				Preferences.put(activity, "selfMotionMark", "自动注册登录");
				activity.startActivity(new Intent(activity, MainActivity.class).putExtra("mark", "007")) ;
				activity.overridePendingTransition(R.anim.push_left_in, R.anim.no_anim);
				activity.finish();
				break;
		}
	}

}
