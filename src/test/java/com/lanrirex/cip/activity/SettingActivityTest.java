/*
 * Robolectric tests for the settings screen and the screens it opens. open runs an activity
 * through setup(), which covers create to resume, with an optional intent. click presses a view
 * and takes the next intent the activity started from its shadow, so the test can start the target
 * screen with that same intent. The tests cover the navigation routes and back buttons, feedback
 * sent to the stub service, the three outcomes of the update check, the QR code dialog read back
 * with ZXing, and a list-tap toast; tests that need the server call StubServer.start() first and
 * wait through StubServer.await.
 */
package com.lanrirex.cip.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lanrirex.cip.R;
import com.lanrirex.cip.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubservice.StubService;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Clicks a button of the screen and returns the Intent it started. */
    private static Intent click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // getNextStartedActivity removes the intent it returns from the shadow's queue, so each
        // click yields only what it started itself, and null if it started nothing.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void eachButtonOpensItsScreenAndEachScreenGoesBack() {
        SettingActivity settings = open(SettingActivity.class, null);
        // Each row holds the button id on the settings screen, the screen class it must open, and
        // the id of that screen's back button.
        Object[][] routes = {{R.id.usage_help_btn, UsinghelpActivity.class, R.id.help_back},
                {R.id.feedback_btn, FeedbackActivity.class, R.id.quit},
                {R.id.open_source_btn, OpenSourceActivity.class, R.id.my_scannercode_bank_back_btn},
                {R.id.about_us_btn, AboutUsActivity.class, R.id.btnBack}};
        for (Object[] route : routes) {
            Intent next = click(settings, (Integer) route[0]);
            // The check compares the class name of the intent's component, so only an explicit
            // intent passes.
            assertEquals(((Class<?>) route[1]).getName(), next.getComponent().getClassName());
            // Starting the target with the captured intent gives it whatever extras the settings
            // screen put in.
            Activity screen = open((Class<? extends Activity>) route[1], next);
            screen.findViewById((Integer) route[2]).performClick();
            // isFinishing shows that the back button called finish() on that screen.
            assertTrue(screen.isFinishing());
        }
        AboutUsActivity about = open(AboutUsActivity.class, null);
        // The intent from the user-protocol click is taken and dropped here, so the disclaimer
        // click that follows gets its own intent and not this one.
        click(about, R.id.userProtocol);
        AgreementDeclarationActivity agreement = open(AgreementDeclarationActivity.class, click(about, R.id.disclaimer));
        // The title shows that the disclaimer button's intent chose the disclaimer content of the
        // shared agreement screen.
        assertEquals("免责声明", ((TextView) agreement.findViewById(R.id.agreement_title)).getText().toString());
        agreement.findViewById(R.id.agreement_back).performClick();
        assertTrue(agreement.isFinishing());

        Intent chooser = click(settings, R.id.share_btn);
        // The share button wraps its intent in a chooser, and the actual share intent travels in
        // the chooser's EXTRA_INTENT extra.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The check uses endsWith, so any text in front of the download link is allowed.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://www.parking-app.example/app.html"));
        settings.findViewById(R.id.back).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void feedbackIsRefusedWhenEmptyAndSentOtherwise() {
        // The returned service is kept so the test can read back what the app posted.
        StubService service = StubServer.start();
        FeedbackActivity feedback = open(FeedbackActivity.class, null);
        // With the field empty, the click must only raise a toast.
        feedback.findViewById(R.id.confirm_btn).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.feedback_content)).setText("找车很方便");
        feedback.findViewById(R.id.confirm_btn).performClick();
        // Submission runs asynchronously, so the test waits until the activity finishes after the
        // stub answers.
        StubServer.await(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // last("UserFeedBack") gives the parameters of the latest call of that method, so the
        // typed text must reach the server unchanged under the key content.
        assertEquals("找车很方便", service.last("UserFeedBack").get("content"));
    }

    @Test
    public void updateCheckReportsNoUpdateOffersNewerAndTimesOut() throws Exception {
        StubService service = StubServer.start();
        SettingActivity settings = open(SettingActivity.class, null);
        try {
            // The first publish must produce the up-to-date toast, which quotes the published name
            // "1.0".
            service.publish(1, "1.0");
            settings.findViewById(R.id.app_update_btn).performClick();
            // The latest toast text is null until any toast is shown, so waiting for non-null
            // waits for the answer.
            StubServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("1.0,已是最新版本!", ShadowToast.getTextOfLatestToast());

            service.publish(2, "1.1");
            settings.findViewById(R.id.app_update_btn).performClick();
            // The test waits until the latest dialog is no longer the progress dialog, then checks
            // that the offer dialog's title quotes "1.1".
            StubServer.await(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
            assertEquals("发现新版本 1.1", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());

            // With the server property cleared, the next check must end in the timeout toast
            // asserted below.
            System.clearProperty("cip.server");
            settings.findViewById(R.id.app_update_btn).performClick();
            // The first phase showed one toast and the second phase a dialog, so a count of 2
            // means the third phase's toast has arrived.
            StubServer.await(() -> ShadowToast.shownToastCount() == 2);
            assertEquals("超时,请检查网络连接是否通畅", ShadowToast.getTextOfLatestToast());
        } finally {
            // In finally, StubServer.start() runs again and version "1.0" is republished, so a
            // failed assert still leaves the state the test began with.
            StubServer.start();
            service.publish(1, "1.0");
        }
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void qrCodeDialogHoldsTheDownloadLink() throws Exception {
        SettingActivity settings = open(SettingActivity.class, null);
        settings.findViewById(R.id.download_qr_code).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("扫描二维码下载本应用", shadowOf(dialog).getTitle());
        Bitmap code = ((BitmapDrawable) ((ImageView) shadowOf(dialog).getView()).getDrawable()).getBitmap();
        // Under the hdpi qualifier, the bitmap width must equal qrcode_size converted to pixels.
        assertEquals(settings.getResources().getDimensionPixelSize(R.dimen.qrcode_size), code.getWidth());
        // getPixels copies ARGB pixels row by row with stride width, which is the layout
        // RGBLuminanceSource reads; decoding then shows the drawn code holds the same download
        // link as the share text.
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)));
        assertEquals("http://www.parking-app.example/app.html", new QRCodeReader().decode(image).getText());
    }

    @Test
    public void cuoshiListTellsWhichEntryWasTapped() {
        CuoshiParkingActivity_new_new cuoshi = open(CuoshiParkingActivity_new_new.class, null);
        // No toast has been shown yet, so the latest toast text is null.
        assertNull(ShadowToast.getTextOfLatestToast());
        ((ListView) cuoshi.findViewById(R.id.cuoshi_list)).performItemClick(null, 2, 2);
        assertEquals("点击了第3出租信息", ShadowToast.getTextOfLatestToast());
    }
}
