/*
 * Checks the find-car screens that are reached from a parking-lot list. Each test opens one screen
 * with the extras it needs and waits for its list or text to load from the stub service. It then
 * checks the request that was sent and the intent that a tap starts. The current user's plate is
 * set before each test because the car search sends it.
 */
package com.lanrirex.cip.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrirex.cip.AppState;
import com.lanrirex.cip.MyApplication;
import com.lanrirex.cip.R;
import com.lanrirex.cip.StubServer;
import com.lanrirex.cip.TestPlace;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubservice.StubService;

@RunWith(RobolectricTestRunner.class)
public class FindCarFlowTest {
    private StubService service;

    @Before
    public void startStub() {
        service = StubServer.start();
        AppState.currentUser.setCarPlateNum("闽A12345");
    }

    /**
     * Extras come as name, value pairs, so open(X, "lotId", "FZ001") puts one extra; an odd count
     * throws an ArrayIndexOutOfBoundsException at the last name.
     */
    private static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int k = 0; k < extras.length; k += 2) {
            intent.putExtra(extras[k], extras[k + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static ListView loaded(Activity a, int list) {
        ListView view = (ListView) a.findViewById(list);
        StubServer.await(() -> view.getAdapter() != null && view.getAdapter().getCount() > 0);
        // Measuring and laying out in a fixed 480×2000 box gives the list room for its rows.
        view.measure(0, 0);
        view.layout(0, 0, 480, 2000);
        return view;
    }

    private static Intent clickRow(Activity a, ListView list, int row) {
        // The row view comes from the adapter rather than the laid-out children, and the intent
        // the click started is consumed and returned.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        return shadowOf(a).getNextStartedActivity();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void lotListShowsNearestLotFirstAndOpensItsCarSearch() {
        TestPlace.set(24.474109, 118.122049, "福建省", "厦门市");
        // Location is started so the app picks up the fix from TestPlace, and the await makes sure
        // the longitude arrived before the lot list opens.
        MyApplication.getInstance().locationClient.start();
        StubServer.await(() -> MyApplication.getInstance().locationInfo.longitude == 118.122049);
        FindCarFindParkingLotActivity a = open(FindCarFindParkingLotActivity.class);
        ListView list = loaded(a, R.id.listView_ParkingLots);
        assertEquals("1", service.last("GetParkingLotInfo").get("type"));
        // Coordinates are sent as longitude, then latitude.
        assertEquals("118.122049,24.474109", service.last("GetParkingLotInfo").get("gpsCoord"));
        Intent next = clickRow(a, list, 0);
        assertEquals(FindCarFindParkingActivity.class.getName(), next.getComponent().getClassName());
        // The nearest lot comes first, and its funcFlag goes along in the intent.
        assertEquals("XM002", next.getStringExtra("lotId"));
        assertEquals("7", next.getStringExtra("funcFlag"));
        MyApplication.getInstance().stopLocation();
    }

    @Test
    public void carSearchListsTheLotsCarAndOpensItsGuide() {
        FindCarFindParkingActivity a = open(FindCarFindParkingActivity.class, "lotId", "FZ001", "funcFlag", "15");
        ListView list = loaded(a, R.id.listView_FindingParkingMsg);
        assertEquals("FZ001", service.last("FindCar").get("lotId"));
        // A row shows the plate, area and space joined by spaces.
        assertTrue(list.getAdapter().getItem(0).toString().startsWith("闽A12345  B1区 B1-002"));
        Intent next = clickRow(a, list, 0);
        assertEquals(FindCarAndGuideActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("type"));
        assertEquals("B1-002", next.getStringExtra("parkingNo"));
        assertEquals("15", next.getStringExtra("funcFlag"));
    }

    @Test
    public void carSearchForAnUnknownPlateShowsTheServicesMessage() {
        AppState.currentUser.setCarPlateNum("闽Z00000");
        open(FindCarFindParkingActivity.class, "lotId", "FZ001");
        StubServer.await(() -> "未找到该车辆".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void guideShowsTheFeeAndLeadsToPaymentAndToTheSpaceSearch() {
        FindCarAndGuideActivity a = open(FindCarAndGuideActivity.class, "type", "2", "funcFlag", "15", "lotId", "FZ001",
                "lotName", "五一广场地下停车场", "carPlateNum", "闽A12345", "comeTime", "", "addr", "负一层东侧", "parkingNo", "B1-002");
        StubServer.await(() -> !text(a, R.id.textView_GuideDescription).isEmpty());
        // The guide shows the fee with two decimals.
        assertEquals("15.00", text(a, R.id.textView_GuideDescription));
        assertEquals("B1区B1-002", text(a, R.id.textView_LeftCarportDescription));
        a.findViewById(R.id.button_GuidePay).performClick();
        assertTrue(shadowOf(a).getNextStartedActivity().getStringExtra("alicode").contains("total_fee=\"15.00\""));
        a.findViewById(R.id.button_ChooseParkingPosition).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(FindCarAndGuide_ParkingNoEditActivity.class.getName(), next.getComponent().getClassName());
        // The route URL is built from the lot's address, space and name, and ends with an empty
        // begin address.
        assertTrue(next.getStringExtra("route_url").endsWith("&endAddr=负一层东侧&parkNo=B1-002&lotName=五一广场地下停车场&beginAddr="));
    }

    @Test
    public void guideWithoutParkingInformationOffersNoPayment() {
        FindCarAndGuideActivity a = open(FindCarAndGuideActivity.class, "type", "1", "lotId", "FZ002", "carPlateNum", "闽A12345", "comeTime", "");
        StubServer.await(() -> "未找到该车辆的停车信息".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.INVISIBLE, a.findViewById(R.id.button_GuidePay).getVisibility());
    }

    @Test
    public void spaceSearchListsMatchingSpacesAndOpensTheRouteFromOne() {
        FindCarAndGuide_ParkingNoEditActivity a = open(FindCarAndGuide_ParkingNoEditActivity.class,
                "route_url", "http://route.example/r?beginAddr=", "lotId", "FZ001");
        a.findViewById(R.id.button_Search).performClick();
        assertEquals("车位号不能为空!", ShadowToast.getTextOfLatestToast());
        // The surrounding spaces are trimmed, while the lower case is kept in the request.
        a.parkNoEdit.setText(" b2 ");
        a.findViewById(R.id.button_Search).performClick();
        ListView list = loaded(a, R.id.listView_Result);
        assertEquals("b2", service.last("FindPSPlace").get("parkNo"));
        assertEquals(2, list.getAdapter().getCount());
        Intent next = clickRow(a, list, 1);
        assertEquals(FindVehicleCircuitActivity.class.getName(), next.getComponent().getClassName());
        // The begin place of the chosen space is appended to the given route URL.
        assertEquals("http://route.example/r?beginAddr=负二层西侧", next.getStringExtra("URL_"));
    }
}
