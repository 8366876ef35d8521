/*
 * Drives the main screen under Robolectric against the service that StubServer.start() brings up,
 * and checks what it signs in, shows and requests. Each test builds the activity through open(),
 * which keeps the ActivityController in a field so close() can tear down that same instance.
 * Failures are produced by pointing the "cip.server" property at an unreachable local port.
 * Calling StubServer.start() again afterwards is what lets the next request in the same test
 * succeed.
 */
package com.lanrirex.cip.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import org.ksoap2.serialization.SoapObject;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanrirex.cip.AppState;
import com.lanrirex.cip.R;
import com.lanrirex.cip.StubServer;
import com.lanrirex.cip.TestPlace;
import com.lanrirex.cip.gifview.LoadingDialog;
import com.lanrirex.cip.util.CommonUtils;
import com.lanrirex.cip.util.Preferences;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubservice.StubService;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Initialised per test instance, so each test gets the service from its own StubServer.start()
     * call and reads the requests it recorded with last().
     */
    private final StubService service = StubServer.start();

    @Before
    public void place() {
        // These statics would otherwise carry a user, city and lot list over from an earlier test,
        // and the awaits below could pass on those instead of this test's replies.
        AppState.userInfo = null;
        AppState.cityTitle = null;
        AppState.parkingLots = null;
        TestPlace.set(24.474109, 118.122049, "福建省", "厦门市");
    }

    private ActivityController<MainActivity> controller;

    /** Destroying the screen stops its timer, so it cannot post into the next test. */
    @After
    public void close() {
        // Every test assigns controller through open(). The auto-register test reassigns it with a
        // second open(), so this tears down whichever screen is still alive.
        controller.pause().stop().destroy();
    }

    private MainActivity open(Intent intent) {
        // setup() runs create, start and resume and makes the window visible, so the screen's
        // start-up requests begin here.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        return controller.get();
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void rememberedUserSignsInAndSeesCityTitleAndMessageUntilGetCityMsgFails() {
        // Remembers an account the way the screen reads it: the number under "abc" and the base64
        // of the password under "abcc". Start-up then signs in without any tap.
        Preferences.put(RuntimeEnvironment.getApplication(), "abc", "13800000001");
        Preferences.put(RuntimeEnvironment.getApplication(), "abcc", CommonUtils.base64Encode("123456"));
        Preferences.put(RuntimeEnvironment.getApplication(), "nickname", "13800000001");
        final MainActivity main = open(null);
        // The marquee and AppState.parkingLots are both filled by replies that arrive in the
        // background, so the assertions wait until both are present.
        StubServer.await(() -> text(main, R.id.marquee_text).length() > 0 && AppState.parkingLots != null);
        assertEquals("13800000001", AppState.userInfo.getUserNo());
        assertEquals("13800000001", text(main, R.id.nickname));
        assertEquals("厦门好停车", text(main, R.id.city_text));
        assertEquals("厦门市共接入2个停车场,  恭贺中山路步行街停车场、厦门火车站停车场等停车场接入成功!", text(main, R.id.marquee_text));
        assertEquals("厦门市", text(main, R.id.city_name));
        assertEquals("厦门市", service.last("GetCityMsg").get("city"));
        assertEquals(2, AppState.parkingLots.size());
        main.findViewById(R.id.marquee_switch).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.marquee_text).getVisibility());
        // Nothing is expected to answer on port 1, so the GetCityMsg request made next fails and
        // the screen empties the marquee.
        System.setProperty("cip.server", "http://127.0.0.1:1");
        try {
            main.requestCityMsg("");
            StubServer.await(() -> text(main, R.id.marquee_text).isEmpty());
        } finally {
            StubServer.start();
        }
    }

    @Test
    public void weatherButtonShowsTheCitysWeatherOrAskToRetry() {
        final MainActivity main = open(null);
        // Waiting for the title lets the start-up requests finish against the working service
        // before the address is cut.
        StubServer.await(() -> text(main, R.id.city_text).length() > 0);
        System.setProperty("cip.server", "http://127.0.0.1:1");
        try {
            main.findViewById(R.id.weather_button).performClick();
            StubServer.await(() -> ShadowToast.getLatestToast() != null);
        } finally {
            StubServer.start();
        }
        assertEquals("天气信息获取未成功，请重新尝试", ShadowToast.getTextOfLatestToast());
        // After the restart in finally, the same button reaches the service. The toast puts city,
        // weather, temperature range and source on separate lines.
        main.findViewById(R.id.weather_button).performClick();
        StubServer.await(() -> ShadowToast.getTextOfLatestToast().startsWith("厦门市"));
        assertEquals("厦门市\n晴\n温度:29 ~ 22℃\n由百度天气网实时发布", ShadowToast.getTextOfLatestToast());
        assertEquals("厦门市", service.last("/telematics/v3/weather").get("location"));
    }

    @Test
    public void autoRegisterFromSignInScreenStoresTheNewUser() throws Exception {
        Preferences.put(RuntimeEnvironment.getApplication(), "selfMotionMark", "自动注册登录");
        // Counted before the screen opens, so the final assertion can show that exactly one
        // account was added across both starts.
        int users = service.data().getJSONArray("users").length();
        final MainActivity main = open(new Intent().putExtra("mark", "007"));
        StubServer.await(() -> AppState.userInfo != null && text(main, R.id.nickname).equals(AppState.getUserNo())
                && Preferences.getString(main, "abc", "").equals(AppState.getUserNo()));
        // An empty userNo in the request means the service chooses the number, and the screen then
        // adopts it as AppState.getUserNo().
        assertEquals("", service.last("AutoRegist").get("userNo"));
        assertEquals(AppState.getUserNo(), Preferences.getString(main, "nickname", ""));
        String password = CommonUtils.base64Decode(Preferences.getString(main, "abcc", ""));
        assertNotEquals("123456", password);
        // The check reads "not this user, or a matching hash", so only the new account's row must
        // store the MD5 of the remembered plain password.
        for (int k = 0; k < service.data().getJSONArray("users").length(); k++) {
            JSONObject user = service.data().getJSONArray("users").getJSONObject(k);
            assertTrue(!user.getString("userNo").equals(AppState.getUserNo())
                    || user.getString("userPwd").equals(CommonUtils.md5(password)));
        }
        assertEquals(true, Preferences.get(main, "isRemenberPwd", false));
        assertEquals("不自动注册登录", Preferences.getString(main, "selfMotionMark", ""));
        // The next start re-registers the same account with the remembered password.
        controller.pause().stop().destroy();
        String userNo = AppState.getUserNo();
        // Cleared so the await below cannot pass on the user from the first screen.
        AppState.userInfo = null;
        open(null);
        StubServer.await(() -> AppState.userInfo != null);
        assertEquals(userNo, AppState.getUserNo());
        // The tap registered one account, the one the panel showed.
        assertEquals(users + 1, service.data().getJSONArray("users").length());
    }

    @Test
    public void refusedAutoRegisterSaysSoAndClosesTheLoadingDialog() {
        final MainActivity main = open(null);
        LoadingDialog.showLoadingDialog(main, "自动注册登录中···");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Calls the callback directly with a reply whose Result is 0, with no network round trip.
        new MainAutoRegistCallback(main, "pw", 6000).onResult(new SoapObject(StubService.NS, "AutoRegistResponse")
                .addProperty("AutoRegistResult", "{\"Result\":0,\"Message\":\"注册失败\"}"));
        assertFalse(dialog.isShowing());
        // The failure toast uses its own layout, so its text is read from the toast_text view
        // inside it.
        assertEquals("加载失败~请重新尝试", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText());
    }

    @Test
    public void buttonsOpenTheirScreens() {
        final MainActivity main = open(null);
        main.findViewById(R.id.navigation_button).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ray_menu).getVisibility());
        main.findViewById(R.id.tingchechang_button).performClick();
        assertEquals("欢迎使用!\n即将上线,敬请期待!", ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.cheliangjiance_button).performClick();
        assertEquals(AmbitusNavigationListActivity.class.getName(), next(main));
        main.findViewById(R.id.heartbeat_button).performClick();
        assertEquals(FindVehicleFeesParkListActivity.class.getName(), next(main));
        main.findViewById(R.id.setting_button).performClick();
        assertEquals(SettingActivity.class.getName(), next(main));
        main.findViewById(R.id.loginButton).performClick();
        assertEquals(MyPayMentInfoActivity.class.getName(), next(main));
    }

    private static String next(final MainActivity main) {
        // peek leaves the intent queued while waiting, and get then removes it. The next call
        // therefore waits for the following button's screen instead of seeing this one again.
        StubServer.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }
}
