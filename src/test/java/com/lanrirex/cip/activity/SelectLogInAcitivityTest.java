/*
 * Checks the sign-in screen's third-party and automatic sign-ins against the service from
 * StubServer.start(). screen() marks the named app packages as installed before building the
 * activity, which decides whether the real buttons or their fallbacks show. Each successful path
 * ends in registered(), which waits for MainActivity to be started. It then compares the
 * UserRegist request with what was remembered in Preferences. Answers from the other apps are
 * injected with IWXAPI.answer, QQAuth.answer or a delivered activity result.
 */
package com.lanrirex.cip.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import org.ksoap2.serialization.SoapObject;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.lanrirex.cip.R;
import com.lanrirex.cip.StubServer;
import com.lanrirex.cip.util.CommonUtils;
import com.lanrirex.cip.util.Preferences;
import com.lanrirex.cip.wxapi.WXEntryActivity;
import com.tencent.connect.auth.QQAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowActivity;

import stubservice.StubService;

@RunWith(RobolectricTestRunner.class)
public class SelectLogInAcitivityTest {
    private StubService service;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        service = StubServer.start();
    }

    private SelectLogInAcitivity screen(String... installed) {
        for (String pkg : installed) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            // The shadow package manager then reports the app as installed, so the screen shows
            // its real button for it.
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        return Robolectric.buildActivity(SelectLogInAcitivity.class).setup().get();
    }

    /** Waits until the activity opens MainActivity, then checks the registration and the remembered account. */
    private Intent registered(Activity activity, String userNo, String nickname, String password) {
        ShadowActivity shadow = shadowOf(activity);
        // A one-element array lets the lambda keep the intent it takes, since
        // getNextStartedActivity removes it from the queue.
        Intent[] next = new Intent[1];
        StubServer.await(() -> (next[0] = shadow.getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        Map<String, String> sent = service.last("UserRegist");
        assertEquals(userNo, sent.get("userNo"));
        assertEquals(nickname, sent.get("userName"));
        // The service receives the MD5 of the password, while Preferences keeps its base64 under
        // "abcc" and the number under "abc".
        assertEquals(CommonUtils.md5(password), sent.get("userPwd"));
        assertEquals(userNo, Preferences.getString(app, "abc", ""));
        assertEquals(password, CommonUtils.base64Decode(Preferences.getString(app, "abcc", "")));
        assertEquals(nickname, Preferences.getString(app, "nickname", ""));
        assertTrue((Boolean) Preferences.get(app, "isRemenberPwd", false));
        return next[0];
    }

    @Test
    public void weChatSignInRegistersTheWeChatUser() throws Exception {
        SelectLogInAcitivity screen = screen("com.tencent.mm");
        screen.findViewById(R.id.wechat_log_in).performClick();
        // The screen finishes as soon as the sign-in is asked for, and the answer arrives in
        // WXEntryActivity instead.
        assertTrue(screen.isFinishing());
        // A fresh code per run keeps the derived id new in the service's stored data.
        String code = "C" + System.nanoTime();
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class,
                IWXAPI.answer(app, 0, code)).setup().get();
        // The id is "o" plus 16 hex characters, 17 in all, so substring(13) takes its last four
        // for the nickname. This path remembers "123456" as the password.
        String openId = "o" + CommonUtils.md5(code).substring(0, 16);
        registered(entry, openId, "微信用户" + openId.substring(13), "123456");
        assertEquals(code, service.last("/sns/oauth2/access_token").get("code"));
    }

    @Test
    public void refusedWeChatAuthorisationRegistersNobody() throws Exception {
        // Taken before the refused answer. assertSame below expects last() to return this very
        // object, showing that no token request was recorded afterwards.
        Map<String, String> before = service.last("/sns/oauth2/access_token");
        screen("com.tencent.mm").findViewById(R.id.wechat_log_in).performClick();
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class,
                IWXAPI.answer(app, -4, null)).setup().get();
        Thread.sleep(1000); // time for a token request, were one sent
        shadowOf(Looper.getMainLooper()).idle();
        // A -4 answer ends in the refusal toast without starting MainActivity.
        assertEquals("用户拒绝授权", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(entry).getNextStartedActivity());
        assertSame(before, service.last("/sns/oauth2/access_token"));
    }

    @Test
    public void aSignInTriedAgainShowsItsProgressOnTheNewScreen() {
        screen("com.tencent.mm").findViewById(R.id.wechat_log_in).performClick();
        Robolectric.buildActivity(WXEntryActivity.class, IWXAPI.answer(app, -4, null)).setup();
        SelectLogInAcitivity again = screen();
        again.findViewById(R.id.wechat_log_in).performClick();
        // The progress dialog's context wraps the second screen, so the progress shows there and
        // not on the first screen, which has already finished.
        assertSame(again, ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
    }

    @Test
    public void qqSignInRegistersThenSignsInAgain() throws Exception {
        String openId = "Q" + System.nanoTime();
        // The same openId is used in both rounds. The second registration therefore meets an
        // existing name and must still lead into MainActivity with the same remembered account.
        for (int i = 0; i < 2; i++) { // the second time the service answers 用户名已存在
            SelectLogInAcitivity screen = screen("com.tencent.mobileqq");
            screen.findViewById(R.id.qq_log_in).performClick();
            QQAuth.answer(openId);
            // This registration sends an empty password, and the nickname ends with the id's last
            // four characters.
            registered(screen, openId, "QQ用户" + openId.substring(openId.length() - 4), "");
        }
        assertTrue(service.data().toString().contains(openId));
    }

    @Test
    public void weiboSignInRegistersTheWeiboUser() throws Exception {
        SelectLogInAcitivity screen = screen("com.sina.weibo");
        screen.findViewById(R.id.tencent_weibo_log_in).performClick();
        String uid = String.valueOf(System.nanoTime());
        // The click starts an activity in the com.sina.weibo package. Its answer is delivered back
        // as RESULT_OK carrying uid, token and expiry.
        Intent ask = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.sina.weibo", ask.getPackage());
        shadowOf(screen).receiveResult(ask, Activity.RESULT_OK,
                new Intent().putExtra("uid", uid).putExtra("access_token", "2.00T").putExtra("expires_in", "3600"));
        registered(screen, uid, "微博用户" + uid, "");
        // The uid is also stored in the "com_weibo_sdk_android" preferences file.
        assertEquals(uid, app.getSharedPreferences("com_weibo_sdk_android", 0).getString("uid", ""));
    }

    @Test
    public void registrationReplyIsReadByItsResult() {
        SelectLogInAcitivity screen = screen();
        // Feeds a reply with Result 1 straight to the callback, which opens MainActivity and
        // remembers the number.
        new UserRegistCallback(screen, "13700000010", "pw", "n").onResult(new SoapObject(StubService.NS, "UserRegistResponse")
                .addProperty("UserRegistResult", "{\"Result\":1,\"Message\":\"注册成功\",\"Time\":\"2026-12-10 08:00\"}"));
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("13700000010", Preferences.getString(app, "abc", ""));
    }

    @Test
    public void autoRegisterOpensMainWithMark007() {
        SelectLogInAcitivity screen = screen();
        screen.findViewById(R.id.log_in_button).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Mark "007" together with the flag below is what MainActivityTest's auto-register test
        // sets up by hand.
        assertEquals("007", next.getStringExtra("mark"));
        assertEquals("自动注册登录", Preferences.getString(app, "selfMotionMark", ""));
    }

    @Test
    public void withoutTheAppsTheFallbacksSayWhatIsMissing() {
        SelectLogInAcitivity screen = screen();
        // ids and texts are paired by index: each fallback button shows when its app is missing
        // and names that app in a toast.
        int[] ids = {R.id.wechat_log_in_fallback, R.id.tencent_weibo_log_in_fallback, R.id.qq_log_in_fallback};
        String[] texts = {"您的手机未安装微信", "您的手机未安装新浪微博", "您的手机未安装标准版ＱＱ"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(View.VISIBLE, screen.findViewById(ids[i]).getVisibility());
            screen.findViewById(ids[i]).performClick();
            assertEquals(texts[i], ShadowToast.getTextOfLatestToast());
        }
        assertEquals(View.GONE, screen.findViewById(R.id.wechat_log_in).getVisibility());
    }

    @Test
    public void backTwiceWithinTwoSecondsFinishesOnceOnlyWarns() {
        SelectLogInAcitivity screen = screen();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only warns. The second, sent at once, finishes the screen.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(screen.isFinishing());
    }
}
