/*
 * Login screen offering WeChat, QQ, Weibo and account login. Each third-party button is swapped
 * for a fallback button when its app is not installed. onCreate registers with WeChat, creates the
 * QQ and Weibo auth objects, and wires every plain button to one LogInClickListener. QQ login runs
 * through loginWithTencent and loginWithQq, which fetch the profile with a QqLoginListener.
 * thirdPartyLogin registers an account with the server, and UserRegistCallback takes the reply. A
 * second Back press within two seconds tears the app down and kills its process.
 */
package com.lanrirex.cip.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.lanrirex.cip.MyApplication;
import com.lanrirex.cip.R;
import com.lanrirex.cip.http.SoapClient;
import com.lanrirex.cip.util.CommonUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.UsersAPI;
import com.sina.weibo.sdk.widget.LoginButton;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.util.HashMap;

/**
 * 选择登陆方式Activity 微信登陆 qq登陆 新浪微博登陆 注册账号登陆
 * Sign加密方式（小写）：md5(手机号 + 密码MD5 + 昵称+ 自定义的字符串)
 * 
 */
public class SelectLogInAcitivity extends Activity
{
	/**
	 * These fields are public static so code outside this activity can reach them. Each onCreate
	 * overwrites them.
	 */
	public static String tencentAppId;
	public static QQAuth tencentInstance;
	private Tencent tencentAuth;
	public static IWXAPI wxApi;
	private static final String TAG = SelectLogInAcitivity.class.getName();
	
	private MyApplication app;
	/**
	 * 控件定义
	 */
	private Button wechatLoginButton, qqLoginButton, loginButton;
	private LoginButton weiboLoginButton;
	private Button weiboFallbackButton, wechatFallbackButton, qqFallbackButton;
	/**
	 * QQ登陆API
	 */
	private UserInfo qqUserInfo;
	/**
	 * 微博登录Api
	 */
	UsersAPI weiboApi;
	/**
	 * 微博授权认证信息
	 */
	private AuthInfo weiboAuthInfo;
	
	/**
	 * 第三方登录OpenId，access token
	 */
	private final String placeholder = "";
	/**
	 * Package-visible so the login listener classes can store the OpenId, token and nickname.
	 */
	String qqOpenId, accessToken, qqNickname;
	
	/**
	 * 初始化微信登录
	 */
	public void initWeChat()
	{
		// 获取微信API实例
		wxApi = WXAPIFactory.createWXAPI(this, placeholder, true);
		// 将应用的appId注册到微信
		wxApi.registerApp(placeholder);
	}

	/**
	 * 注册点击及监听事件
	 */
	private View.OnClickListener clickListener = new LogInClickListener(this);

	/**
	 * 获取微博用户信息的请求监听
	 */
	RequestListener weiboRequestListener = new WeiboLoginCallback(this);
	

	/**
	 * QQ登陆注册响应方法
	 */
	final void loginWithQq()
	{
		// Both checks must pass. Otherwise no profile is requested and nothing happens.
		if (tencentInstance != null)
		{
			if (tencentInstance.isSessionValid())
			{
				
				QqLoginListener qqLoginListener = new QqLoginListener(this);

				// UserInfo is built from the current QQ token, which is why a valid session is
				// checked first.
				qqUserInfo = new UserInfo(this, tencentInstance.getQQToken());
				qqUserInfo.getUserInfo(qqLoginListener);
			}
		}
	}

	/**
	 * 点击登陆方法
	 */
	final void loginWithTencent()
	{
		// Needs tencentInstance, created in onCreate. Without a valid session, both QQAuth and
		// Tencent start a login with the same listener. With one, it logs out first and then calls
		// loginWithQq.
		if (!tencentInstance.isSessionValid())
		{
			QqLoginSuccessListener loginListener = new QqLoginSuccessListener(this, this);
			tencentInstance.login(this, "all", loginListener);
			tencentAuth.login(this, "all", loginListener);
		} else
		{
			tencentInstance.logout(this);
			loginWithQq();
		}
	}

	Handler userInfoHandler = new UserInfoHandler(this);
	
	/**
	 * 注册方法
	 * 
	 * @param userNo
	 *            手机号
	 * @param password
	 *            密码
	 * @param nickName
	 *            昵称
	 */
	final void thirdPartyLogin(String userNo, String password, String nickName)
	{
		// The raw password is hashed once, and only the hash is sent. UserRegistCallback still
		// receives the plain userNo, password and nickname.
		HashMap<String, Object> properties = new HashMap<String, Object>();
		properties.put("userNo", userNo);
		String passwordMD5 = CommonUtils.md5(password);
		properties.put("userPwd", passwordMD5);
		properties.put("carPlateNum", "");
		properties.put("userName", nickName);
		properties.put("userSex", "");
		properties.put("userTel", "");

		// 设置 Sign 为md5(userNo + md5(password) + UserName + 盐值)
		String params = userNo + passwordMD5 + nickName + "SIGN_SALT";
		String sign = CommonUtils.md5(params);
		properties.put("sign", sign);
		// 发送请求
		SoapClient.send("http://cloud.parking.example:8092/WebServiceToAndroid.asmx", "UserRegist", properties, new UserRegistCallback(this, userNo, password, nickName));
	}

	/**
	 * 将授权结果交给微博登录按钮处理
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Weibo authorization returns through this callback, and forwarding it lets the
		// LoginButton finish the login.
		super.onActivityResult(requestCode, resultCode, data);
		if (weiboLoginButton != null && weiboLoginButton instanceof LoginButton) 
        {
            weiboLoginButton.onActivityResult(requestCode, resultCode, data);
        }
	}

	/*
	 * 此变量用于表示返回键第一次点击和第二次点击
	 */
	private long lastBackPressTime = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_log_in_page);
		// Kept so onKeyDown can stop location updates on exit.
		app = MyApplication.getInstance();
		initWeChat();
		wechatLoginButton = (Button) findViewById(R.id.wechat_log_in);
		weiboLoginButton = (LoginButton) findViewById(R.id.tencent_weibo_log_in);
		qqLoginButton = (Button) findViewById(R.id.qq_log_in);
		loginButton = (Button) findViewById(R.id.log_in_button);

		weiboFallbackButton = (Button) findViewById(R.id.tencent_weibo_log_in_fallback);
		wechatFallbackButton = (Button) findViewById(R.id.wechat_log_in_fallback);
		qqFallbackButton = (Button) findViewById(R.id.qq_log_in_fallback);

		
		// 设置响应事件监听
		wechatLoginButton.setOnClickListener(clickListener);
		qqLoginButton.setOnClickListener(clickListener);
		loginButton.setOnClickListener(clickListener); 

		weiboFallbackButton.setOnClickListener(clickListener);
		wechatFallbackButton.setOnClickListener(clickListener);
		qqFallbackButton.setOnClickListener(clickListener);

		
				
		/**
		 * QQ界面登陆必须设置APPID
		 */
		tencentAppId = placeholder;
		// Both QQ objects share one app id, and loginWithTencent calls login on both.
		tencentInstance = QQAuth.createInstance(tencentAppId, this);
		tencentAuth = Tencent.createInstance(tencentAppId, this);
		/** * 新浪微博登陆认证信息 */
		weiboAuthInfo = new AuthInfo(this,placeholder, placeholder, "email,direct_messages_read,direct_messages_write," +
				"friendships_groups_read,friendships_groups_write,statuses_to_me_read," +
				"follow_app_official_microblog," + "invitation_write");
		
		// WeiboAuthListener receives the authorization result that onActivityResult forwards.
		weiboLoginButton.setWeiboAuthInfo(weiboAuthInfo, new WeiboAuthListener(this));
		/**
		 * 检测机器上是否有微博、微信或者QQ
		 */
		if (!CommonUtils.isPackageInstalled(this, "com.sina.weibo"))
		{

			weiboLoginButton.setVisibility(View.GONE);
			weiboFallbackButton.setVisibility(View.VISIBLE);
		}
		if (!CommonUtils.isPackageInstalled(this, "com.tencent.mm"))
		{

			wechatLoginButton.setVisibility(View.GONE);
			wechatFallbackButton.setVisibility(View.VISIBLE);
		}

		if (!CommonUtils.isPackageInstalled(this, "com.tencent.mobileqq"))
		{
			qqLoginButton.setVisibility(View.GONE);
			// Same view as qqFallbackButton, looked up again by id.
			findViewById(R.id.qq_log_in_fallback).setVisibility(View.VISIBLE);
		}
	}
	/**
	 * 重写方法 判断返回键 是否两次连续点击
	 */
  @Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN)
		{
			long currentTime = System.currentTimeMillis();
			// 如果两次按键时间间隔大于2秒，则不退出
			if ((currentTime - lastBackPressTime) > 2 * 1000)
			{
				Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
				lastBackPressTime = System.currentTimeMillis();
			} else
			{
				// 两次按键小于2秒时，退出应用
				finish();
				// Closes every tracked activity, empties and destroys the image loader, and stops
				// location before killProcess ends the process, so all cleanup must come before
				// that call.
				MyApplication.getInstance().finishAllActivities();
				ImageLoader.getInstance().clearMemoryCache();
				ImageLoader.getInstance().clearDiskCache();
				ImageLoader.getInstance().destroy();
				app.stopLocation();
				android.os.Process.killProcess(android.os.Process.myPid());
			}
			// Consuming the key stops the default Back handling from finishing the activity on the
			// first press.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
