/*
 * Follows the find-a-car and pay flow across its screens against the stub service, signed in
 * before each test as one stub user. Each screen is built from the intent the previous one
 * started, which next takes once it appears. tapLot and enterPlate open the fee-lot list and drive
 * its plate dialog. The tests cover plate checks, the plate history in preferences, an unreachable
 * service, fee display, the amount passed to payment, and payment recorded only once the pay task
 * reports success.
 */
package com.lanrirex.cip.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.lanrirex.cip.AppState;
import com.lanrirex.cip.MyApplication;
import com.lanrirex.cip.R;
import com.lanrirex.cip.StubServer;
import com.lanrirex.cip.entity.UserInfo;
import com.lanrirex.cip.util.Preferences;

import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubservice.StubService;

@RunWith(RobolectricTestRunner.class)
public class FindCarAndPayTest {
    private StubService service;

    @Before
    public void logIn() {
        service = StubServer.start();
        // A user number and key in AppState stand in for a completed login, so screens that need a
        // signed-in user can run.
        AppState.userInfo = new UserInfo();
        AppState.userInfo.setUserNo("13800000001");
        AppState.userInfo.setKey("K7f3a9c21");
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Intent next(Activity from) {
        // Waits because screens are started from asynchronous answers; getNextStartedActivity then
        // consumes the intent, so a later call sees the following one.
        StubServer.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the fee-lot list and taps lot row, which opens the plate dialog. */
    private FindVehicleFeesParkListActivity tapLot(int row) {
        FindVehicleFeesParkListActivity lots = open(FindVehicleFeesParkListActivity.class, new Intent());
        // filteredLots being set means the lot answer has arrived; populateItems then builds the
        // rows so that getChildAt finds them.
        StubServer.await(() -> lots.filteredLots != null);
        ListView list = lots.parkListView;
        shadowOf(list).populateItems();
        list.performItemClick(list.getChildAt(row), row, row);
        // Runs a full second of main-looper time so the dialog opened by the tap is showing before
        // its parts are used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return lots;
    }

    /** Taps lot row and types plate into the dialog that opens. */
    private FindVehicleFeesParkListActivity enterPlate(int row, String plate) {
        FindVehicleFeesParkListActivity lots = tapLot(row);
        lots.plateEditText.setText(plate);
        // The positive button submits the typed plate, and idling afterwards runs whatever it
        // queued.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return lots;
    }

    @Test
    public void findCarSeeFeeAndReachRoutePage() {
        ListView list = enterPlate(3, "闽D54321").parkListView;
        assertEquals(5, list.getCount());
        // The lot list was fetched with type 1.
        assertEquals("1", service.last("GetParkingLotInfo").get("type"));
        TextView name = list.getChildAt(3).findViewById(R.id.lotName);
        assertEquals("中山路步行街停车场", name.getText().toString());
        Intent found = next((Activity) list.getContext());
        assertEquals("XM001", service.last("FindCar").get("lotId"));
        // The searched plate is written to the start of the plate history.
        assertEquals("闽D54321", Preferences.getStringArray(list.getContext(), "carPlateNumList")[0]);

        FindVehiclePlateNumbersListActivity cars = open(FindVehiclePlateNumbersListActivity.class, found);
        ListView carList = cars.findViewById(R.id.plate_list);
        assertEquals(1, carList.getCount());
        // A null row view is passed; only the position is given to the click.
        carList.performItemClick(null, 0, 0);
        FindVehicleSeekAndPayActivity seek = open(FindVehicleSeekAndPayActivity.class, next(cars));
        StubServer.await(() -> seek.orderInfo != null);
        shadowOf(Looper.getMainLooper()).idle();
        Map<String, String> sent = service.last("GetParkingInfo");
        // The lot and plate chosen earlier are both sent, joined here so one assertion checks
        // them.
        assertEquals("XM001闽D54321", sent.get("lotId") + sent.get("carPlateNum"));
        assertEquals("56.00", text(seek, R.id.parking_fee));
        assertEquals("A区A-02", text(seek, R.id.no_fee_button));

        seek.findViewById(R.id.navigate_button).performClick();
        // The first item of the navigation dialog leads to the space search.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        FindVehicleSeekPlateNumberActivity space = open(FindVehicleSeekPlateNumberActivity.class, next(seek));
        // Typed in lower case: the request carries it unchanged, while the results show upper-case
        // space numbers.
        space.parkNoEditText.setText("a-0");
        shadowOf(space).setCurrentFocus(space.parkNoEditText);
        space.findViewById(R.id.button_ok).performClick();
        StubServer.await(() -> space.results != null);
        assertEquals("a-0", service.last("FindPSPlace").get("parkNo"));
        ListView places = space.findViewById(R.id.come_list);
        assertEquals(3, places.getCount());
        TextView row = places.getAdapter().getView(1, null, places).findViewById(R.id.list_item_name);
        assertEquals("A-02", row.getText().toString());
        places.performItemClick(null, 1, 1);
        assertEquals("A-02", ShadowToast.getTextOfLatestToast());
        FindVehicleCircuitActivity route = open(FindVehicleCircuitActivity.class, next(space));
        String url = shadowOf((android.webkit.WebView) route.findViewById(R.id.parking_in_the_road_map_web_view))
                .getLastLoadedUrl();
        // The route URL carries the lot, the space's place and its number, and the begin address
        // comes last.
        assertTrue(url, url.contains("lotId=XM001&endAddr=一层北侧&parkNo=A-02&"));
        assertTrue(url, url.endsWith("&beginAddr=一层北侧"));
    }

    @Test
    public void shortOrUnknownPlateFindsNoCar() {
        // Kept so the test can show that a too-short plate sends no FindCar request at all.
        Map<String, String> before = service.last("FindCar");
        FindVehicleFeesParkListActivity lots = enterPlate(0, "闽A123");
        assertEquals("车牌号不合法,请重新输入!", ShadowToast.getTextOfLatestToast());
        assertEquals(before, service.last("FindCar"));
        enterPlate(0, "闽A99999");
        StubServer.await(() -> "未找到该车辆".equals(ShadowToast.getTextOfLatestToast()));
        // The service rejects the unknown plate, and no next screen starts.
        assertNull(shadowOf(lots).getNextStartedActivity());
    }

    @Test
    public void plateHistoryOverwritesOldestSlotWhenFull() {
        Context app = RuntimeEnvironment.getApplication();
        // A full history of ten entries with the write mark on the last slot: the next new plate
        // overwrites index 9, and the mark wraps to 0.
        Preferences.put(app, "carPlateNumList", "a,b,c,d,e,f,g,h,i,j");
        Preferences.put(app, "carNumAlterMark", 9);
        next(enterPlate(0, "闽A88888"));
        assertEquals("a,b,c,d,e,f,g,h,i,闽A88888", Preferences.getString(app, "carPlateNumList", ""));
        assertEquals(0, Preferences.get(app, "carNumAlterMark", -1));
        // Searching the same plate again leaves the list unchanged even though the mark now points
        // at slot 0, so a plate already present is not written twice.
        next(enterPlate(0, "闽A88888"));
        assertEquals("a,b,c,d,e,f,g,h,i,闽A88888", Preferences.getString(app, "carPlateNumList", ""));
    }

    @Test
    public void emptyPlateHistoryAsksForTheFirstPlateAndKeepsIt() {
        Context app = RuntimeEnvironment.getApplication();
        // An empty history as read back from the preferences file: equal to "", not the same object.
        Preferences.put(app, "carPlateNumList", new String(""));
        // sdkInt is switched so the query button runs both at the device's level and at 13, and is
        // restored in finally so later tests keep the real value.
        int sdk = MyApplication.sdkInt;
        try {
            for (int level : new int[] {sdk, 13}) {
                MyApplication.sdkInt = level;
                ShadowToast.reset();
                // With an empty history, the query button only asks for a plate to be typed.
                tapLot(0).queryButton.performClick();
                assertEquals("初次查询请手动输入", ShadowToast.getTextOfLatestToast());
            }
        } finally {
            MyApplication.sdkInt = sdk;
        }
        next(enterPlate(0, "闽A88888"));
        // The first plate entered becomes history entry 0.
        assertEquals("闽A88888", Preferences.getStringArray(app, "carPlateNumList")[0]);
    }

    @Test
    public void unreachableServiceEndsCarSearchAndPaymentListWithAMessage() {
        FindVehicleFeesParkListActivity lots = tapLot(0);
        // Loopback port 1 refuses connections, so the requests fail; finally calls start again,
        // which points cip.server back at the stub.
        System.setProperty("cip.server", "http://127.0.0.1:1");
        try {
            lots.plateEditText.setText("闽A88888");
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            StubServer.await(() -> "获取应答数据错误".equals(ShadowToast.getTextOfLatestToast()));
            // After the failure, the progress dialog is no longer showing.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            ShadowToast.reset();
            open(MyPayMentInfoActivity.class, new Intent());
            StubServer.await(() -> "获取应答数据错误".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            StubServer.start();
        }
    }

    @Test
    public void payWithoutParkingInformationOpensNoOrder() {
        Intent car = new Intent().putExtra("type", "1").putExtra("lotId", "FZ002")
                .putExtra("carPlateNum", "闽A12345").putExtra("comeTime", "");
        FindVehicleSeekAndPayActivity seek = open(FindVehicleSeekAndPayActivity.class, car);
        seek.findViewById(R.id.pay_button).performClick();
        // For this lot and plate, the first pay click only makes the navigate layout visible once
        // the answer arrives, and a second click still starts no order screen.
        StubServer.await(() -> seek.navigateLayout.getVisibility() == View.VISIBLE);
        seek.findViewById(R.id.pay_button).performClick();
        assertNull(shadowOf(seek).getNextStartedActivity());
    }

    @Test
    public void orderAmountWithoutTwoDecimalsIsPaidInCents() {
        // Each pair is a total_fee and the cents expected from it, the amount times 100: 5 gives
        // 500 and 5.5 gives 550.
        for (String[] fee : new String[][] {{"5", "500"}, {"5.5", "550"}}) {
            // A minimal order string of key="value" pairs joined by &, with the fee under
            // total_fee.
            Intent alicode = new Intent().putExtra("alicode", "partner=\"cip\"&out_trade_no=\"T1\"&subject=\"停车费\"&body=\"b\"&total_fee=\""
                    + fee[0] + "\"&notify_url=\"n\"");
            PayOrderInfoActivity order = open(PayOrderInfoActivity.class, alicode);
            order.findViewById(R.id.confirm_payment_btn).performClick();
            assertEquals(fee[1], next(order).getStringExtra("money"));
        }
    }

    @Test
    public void payOnlyWhenBillingAnswersPaidThenPaymentIsListed() {
        Intent car = new Intent().putExtra("type", "1").putExtra("lotId", "FZ001")
                .putExtra("carPlateNum", "闽A88888").putExtra("comeTime", "");
        FindVehicleSeekAndPayActivity seek = open(FindVehicleSeekAndPayActivity.class, car);
        StubServer.await(() -> seek.orderInfo != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5.00", text(seek, R.id.parking_fee));
        seek.findViewById(R.id.pay_button).performClick();
        PayOrderInfoActivity order = open(PayOrderInfoActivity.class, next(seek));
        assertEquals("5.00", text(order, R.id.pay_order_info_amount));
        assertEquals("停车费", text(order, R.id.pay_order_info_name));
        String orderNo = text(order, R.id.pay_order_info_no);

        // Saved so the test can show that the cancelled payment sent no new PrePaidFee request.
        Map<String, String> before = service.last("PrePaidFee");
        order.findViewById(R.id.confirm_payment_btn).performClick();
        assertEquals("500", next(order).getStringExtra("money"));
        StubServer.await(() -> "用户中途取消支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, service.last("PrePaidFee"));

        // answerPaid(true) makes the pay task report success; finally switches it back so later
        // tests see a cancelled payment again.
        PayTask.answerPaid(true);
        try {
            order.findViewById(R.id.confirm_payment_btn).performClick();
            StubServer.await(order::isFinishing);
        } finally {
            PayTask.answerPaid(false);
        }
        // The payment is recorded with the order number shown on screen and the amount in cents.
        assertEquals(orderNo + "500", service.last("PrePaidFee").get("orderNo") + service.last("PrePaidFee").get("paidMoney"));

        MyPayMentInfoActivity payments = open(MyPayMentInfoActivity.class, new Intent());
        StubServer.await(() -> payments.paymentList != null);
        ListView rows = payments.findViewById(R.id.rentpandolist);
        shadowOf(rows).populateItems();
        TextView remark = rows.getChildAt(0).findViewById(R.id.payMethod);
        // The new payment is listed first, with its order number in the payMethod field.
        assertEquals(orderNo, remark.getText().toString());
    }
}
