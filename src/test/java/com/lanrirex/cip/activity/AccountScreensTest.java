/*
 * Drives the login, registration, password-reset and profile-edit screens under Robolectric
 * against the shared stub service. The tests check toasts, what each request sent and the stub's
 * data afterwards. Input and clicks go straight to views by id, and StubServer.await idles the
 * main looper until an asynchronous answer shows as a toast or a finishing activity. Tests that
 * change a user create their own through addUser, because every test shares the stub's data.
 */
package com.lanrirex.cip.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.lanrirex.cip.AppState;
import com.lanrirex.cip.R;
import com.lanrirex.cip.StubServer;
import com.lanrirex.cip.entity.UserInfo;
import com.lanrirex.cip.util.CommonUtils;
import com.lanrirex.cip.util.Preferences;
import com.lanrirex.cip.view.CaptchaManager;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubservice.StubService;

@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    /**
     * start creates the service only once, so each test instance gets the same shared service,
     * with cip.server pointing at it.
     */
    private final StubService service = StubServer.start();

    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(android.app.Activity a, int id) {
        a.findViewById(id).performClick();
    }

    private static void awaitToast(String text) {
        // Compares against the latest toast only, so the wait ends when the newest toast has
        // exactly this text.
        StubServer.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A fresh user in the stub's data, so tests that change a user do not touch the shared ones. */
    private JSONObject addUser(String pwd, String... plates) throws Exception {
        // Builds an 11-digit number from the clock: nanoTime modulo 10^8, zero-padded to eight
        // digits after 137, so ...12345678 gives 13712345678.
        String no = String.format("137%08d", System.nanoTime() % 100000000);
        // The password is stored as its MD5 hash, the same form the app sends, and the plates
        // array keeps the given plates in order.
        JSONObject u = new JSONObject().put("userNo", no).put("userPwd", CommonUtils.md5(pwd)).put("Key", "Kt")
                .put("plates", new JSONArray(plates));
        service.data().getJSONArray("users").put(u);
        return u;
    }

    @Test
    public void loginWrongThenRightPasswordRemembersAccount() {
        // Cleared first so the null check after the failed login shows that nobody was signed in.
        AppState.userInfo = null;
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_account_input, "13800000001");
        type(login, R.id.password_input, "654321");
        click(login, R.id.login_button);
        awaitToast("密码错误");
        assertEquals(null, AppState.userInfo);

        type(login, R.id.password_input, "123456");
        click(login, R.id.remember_password_button);
        click(login, R.id.login_button);
        StubServer.await(login::isFinishing);
        // The service must receive the MD5 hash of the password, not the typed text.
        assertEquals(CommonUtils.md5("123456"), service.last("UserLogin").get("userPwd"));
        assertEquals("K7f3a9c21", AppState.getSignKey());

        // A fresh LoginActivity reads the remembered account: the account field is hidden, and the
        // saved name and password are filled in.
        LoginActivity next = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(View.GONE, next.findViewById(R.id.login_account_input).getVisibility());
        assertEquals("13800000001", ((TextView) next.findViewById(R.id.saved_user_name)).getText().toString());
        assertEquals("123456", ((TextView) next.findViewById(R.id.password_input)).getText().toString());
    }

    @Test
    public void registerChecksFormThenAddsUser() throws Exception {
        RegistrationActivity reg = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        // A new number on each run, so this registration does not collide with a user already in
        // the shared data.
        String phone = String.format("136%08d", System.nanoTime() % 100000000);
        type(reg, R.id.reg_phone, phone);
        type(reg, R.id.reg_pwd, "pw1234");
        type(reg, R.id.reg_confirm_pwd, "pw9999");
        type(reg, R.id.reg_captcha_input, "0000");
        // Each click passes one more check in turn: the passwords must match first, then the
        // captcha, then at least one plate must be given.
        click(reg, R.id.reg_form_btn);
        assertEquals("密码和确认密码不一致!", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.reg_confirm_pwd, "pw1234");
        click(reg, R.id.reg_form_btn);
        assertEquals("验证码输入错误!", ShadowToast.getTextOfLatestToast());
        // Lowercased, and still accepted, so the captcha comparison ignores case.
        type(reg, R.id.reg_captcha_input, CaptchaManager.getInstance().getCode().toLowerCase());
        click(reg, R.id.reg_form_btn);
        assertEquals("绑定车牌号不能为空(至少要有一个)!", ShadowToast.getTextOfLatestToast());

        GridView grid = reg.findViewById(R.id.reg_grid);
        // Tapping the first plate cell opens a dialog with an edit field, and the typed plate then
        // shows uppercased in that cell.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("闽a77777");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("闽A77777", ((TextView) grid.getChildAt(0)).getText().toString());
        click(reg, R.id.reg_form_btn);
        StubServer.await(reg::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // The request joins the plate slots with commas and leaves empty slots empty, so one plate
        // in three slots gives two trailing commas.
        assertEquals("闽A77777,,", service.last("UserRegist").get("carPlateNums"));
        assertEquals(phone, Preferences.get(reg, "abc", ""));
        // The new user is appended at the end of the shared users array.
        JSONObject added = service.data().getJSONArray("users").getJSONObject(service.data().getJSONArray("users").length() - 1);
        assertEquals(phone, added.getString("userNo"));
        assertEquals(CommonUtils.md5("pw1234"), added.getString("userPwd"));
    }

    @Test
    public void findPasswordNeedsAPlateOfTheAccount() throws Exception {
        JSONObject user = addUser("old123", "闽A55555");
        // The reset is checked against the plates of the account remembered in preferences.
        Preferences.put(org.robolectric.RuntimeEnvironment.getApplication(), "abc", user.getString("userNo"));
        FindThePasswordActivity find = Robolectric.buildActivity(FindThePasswordActivity.class).setup().get();
        type(find, R.id.find_pwd_plate_number, "闽A66666");
        type(find, R.id.find_pwd_input_captcha, CaptchaManager.getInstance().getCode());
        type(find, R.id.find_pwd_new_pwd, "new123");
        type(find, R.id.find_pwd_confirm_pwd, "new123");
        click(find, R.id.find_pwd_confirm);
        awaitToast("车牌号与账号不符");
        // A plate from another car is refused by the service and leaves the screen open for
        // another try.
        assertFalse(find.isFinishing());

        type(find, R.id.find_pwd_plate_number, "闽A55555");
        click(find, R.id.find_pwd_confirm);
        StubServer.await(find::isFinishing);
        assertEquals("密码已重置", ShadowToast.getTextOfLatestToast());
        // The stub changes the same JSON object that addUser returned, so the new hash shows up
        // there directly.
        assertEquals(CommonUtils.md5("new123"), user.getString("userPwd"));
    }

    @Test
    public void editUserInfoLoadsPlatesAndSubmitsDraggedOrder() throws Exception {
        JSONObject user = addUser("pw0000", "闽A11111", "闽A22222");
        AppState.userInfo = new UserInfo();
        AppState.userInfo.setUserNo(user.getString("userNo"));
        EditUserInfoActivity edit = Robolectric.buildActivity(EditUserInfoActivity.class).setup().get();
        GridView grid = edit.findViewById(R.id.gridView_Plate);
        // Two plates give three cells: the loaded plates plus one empty slot, as the printed plate
        // list below also shows.
        StubServer.await(() -> grid.getChildCount() == 3);
        assertEquals("闽A22222", ((TextView) grid.getChildAt(1)).getText().toString());

        View from = grid.getChildAt(1), to = grid.getChildAt(0);
        touch(grid, MotionEvent.ACTION_DOWN, from);
        // Holding past the long-press timeout starts the drag; moving onto the first cell and
        // releasing there swaps the two plates.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 50));
        touch(grid, MotionEvent.ACTION_MOVE, to);
        touch(grid, MotionEvent.ACTION_UP, to);
        assertEquals("[闽A22222, 闽A11111, ]", edit.plateList.toString());

        click(edit, R.id.button_Submit);
        StubServer.await(edit::isFinishing);
        assertEquals("闽A22222,闽A11111,", service.last("ModifyPwdAndPlate").get("carPlateNums"));
        assertEquals("[\"闽A22222\",\"闽A11111\"]", user.getJSONArray("plates").toString());
        // When only the plates change, the old password is sent empty.
        assertTrue(service.last("ModifyPwdAndPlate").get("oldPwd").isEmpty());
    }

    @Test
    public void editUserInfoComparesPasswordsWithTheirCase() throws Exception {
        JSONObject user = addUser("pw0000", "闽A11111");
        AppState.userInfo = new UserInfo();
        AppState.userInfo.setUserNo(user.getString("userNo"));
        EditUserInfoActivity edit = Robolectric.buildActivity(EditUserInfoActivity.class).setup().get();
        StubServer.await(() -> edit.plateList.toString().startsWith("[闽A11111"));
        type(edit, R.id.editText_OldPassword, "pw0000");
        type(edit, R.id.editText_NewPassword, "Pw1111");
        // Passwords that differ only in case count as different.
        type(edit, R.id.editText_ConfirmPassword, "PW1111");
        click(edit, R.id.button_Submit);
        assertEquals("两次新密码输入不同!", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.editText_NewPassword, "PW0000");
        type(edit, R.id.editText_ConfirmPassword, "PW0000");
        click(edit, R.id.button_Submit);
        StubServer.await(edit::isFinishing);
        // The new password is stored as the MD5 hash of its exact case.
        assertEquals(CommonUtils.md5("PW0000"), user.getString("userPwd"));
    }

    private static void touch(GridView grid, int action, View at) {
        long now = SystemClock.uptimeMillis();
        // Touches land at the centre of the given cell; getLeft and getTop are relative to the
        // grid, which is the coordinate space dispatchTouchEvent expects.
        MotionEvent e = MotionEvent.obtain(now, now, action, at.getLeft() + at.getWidth() / 2f, at.getTop() + at.getHeight() / 2f, 0);
        grid.dispatchTouchEvent(e);
        e.recycle();
    }
}
