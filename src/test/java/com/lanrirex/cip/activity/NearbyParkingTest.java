/*
 * Exercises the nearby-lots list, the lot map, route planning, navigation and the real-time
 * screens, each built under Robolectric against the service from StubServer.start(). openList()
 * and openMap() set the reported place with TestPlace.set before the activity starts. The list
 * only receives a position when the location client is started and the main looper drained.
 * Picking a dialog entry is checked through the intent the activity started. Background replies
 * are awaited on fields such as parkingList, parkList or realTimeInfo rather than on fixed delays.
 */
package com.lanrirex.cip.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrirex.cip.AppState;
import com.lanrirex.cip.MyApplication;
import com.lanrirex.cip.R;
import com.lanrirex.cip.StubServer;
import com.lanrirex.cip.TestPlace;
import com.lanrirex.cip.entity.ParkingLot;
import com.lanrirex.cip.entity.ParkingLotItem;
import com.lanrirex.cip.entity.RealTimeEntry;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubservice.StubService;

/** The nearby lots list, the map, route planning, navigation and a lot's real-time info. */
@RunWith(RobolectricTestRunner.class)
public class NearbyParkingTest {
    private final StubService service = StubServer.start();

    /**
     * With inXiamen false no fix is delivered, which the toast test relies on.
     */
    private AmbitusNavigationListActivity openList(boolean inXiamen) {
        if (inXiamen) {
            TestPlace.set(24.4741, 118.1220, "福建省", "厦门市");
            // Starting the client and idling the main looper delivers the fix before the activity
            // is built, so its first lot query already carries the position.
            MyApplication.getInstance().locationClient.start();
            shadowOf(Looper.getMainLooper()).idle();
        }
        ParkingLot circle = new ParkingLot();
        circle.setBusinessName("中山路");
        // This single lot only supplies the business circle "中山路", which the keyword popup offers
        // as its first entry.
        AppState.parkingLots = new ArrayList(java.util.Collections.singletonList(circle));
        AmbitusNavigationListActivity list = Robolectric.buildActivity(AmbitusNavigationListActivity.class).setup().get();
        StubServer.await(() -> list.parkingList != null);
        return list;
    }

    /** Taps a row, lets its animation end and picks an entry of the dialog it offers. */
    private static AlertDialog tapRow(AmbitusNavigationListActivity list, int row) {
        shadowOf((ListView) list.findViewById(R.id.result_list)).performItemClick(row);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsTheLotsAroundThePlaceAndFiltersByBusinessCircle() {
        AmbitusNavigationListActivity list = openList(true);
        // gpsCoord lists longitude first and drops trailing zeros: 118.1220 and 24.4741 become
        // "118.122,24.4741".
        assertEquals("118.122,24.4741", service.last("GetParkingLotInfo").get("gpsCoord"));
        assertEquals("厦门市", service.last("GetParkingLotInfo").get("city"));
        View row = list.adapter.getView(0, null, (ListView) list.findViewById(R.id.result_list));
        assertEquals("厦门火车站停车场", text(row, R.id.parking_name));
        assertEquals("厦门市思明区厦禾路火车站广场", text(row, R.id.parking_address));
        assertEquals("150", text(row, R.id.available_space));
        assertEquals("4元/小时", text(row, R.id.price_value));
        // The two rows come from the service reply, not from the one-lot list placed in AppState.
        assertEquals(2, list.adapter.getCount());

        list.findViewById(R.id.keyword_button).performClick();
        // Picking the popup's first entry sends that circle as keyWord and narrows the list to one
        // lot.
        shadowOf((ListView) list.resultPopup.getContentView().findViewById(R.id.keyword_result_list_popup)).performItemClick(0);
        StubServer.await(() -> list.parkingList.size() == 1);
        assertEquals("中山路", service.last("GetParkingLotInfo").get("keyWord"));
        assertEquals("中山路步行街停车场", ((ParkingLotItem) list.parkingList.get(0)).getLotName());
    }

    @Test
    public void aLotOffersRouteAndNavigationToItsPlace() {
        AmbitusNavigationListActivity list = openList(true);
        AlertDialog dialog = tapRow(list, 0);
        // The dialog offers three actions: entry 0 plans a route and entry 1 starts navigation.
        assertEquals(3, dialog.getListView().getCount());
        shadowOf(dialog).clickOnItem(0);
        Intent route = shadowOf(list).getNextStartedActivity();
        assertEquals(MapRoutePlanActivity.class.getName(), route.getComponent().getClassName());
        // The route ends at the lot's own latitude and longitude and starts at the fix set in
        // openList.
        assertEquals(24.4705, route.getDoubleExtra("eLatitude", 0), 1e-9);
        assertEquals(118.1190, route.getDoubleExtra("eLongitude", 0), 1e-9);
        assertEquals(24.4741, route.getDoubleExtra("sLatitude", 0), 1e-9);

        shadowOf(tapRow(list, 0)).clickOnItem(1);
        Intent navi = shadowOf(list).getNextStartedActivity();
        assertEquals(MapNaviActivity.class.getName(), navi.getComponent().getClassName());
        // the lot's Baidu (BD-09) point converted to GCJ-02, in 1e-5 degrees
        assertEquals(11811250, navi.getIntExtra("end_x", 0));
        assertEquals(2446455, navi.getIntExtra("end_y", 0));

        list.findViewById(R.id.map_button).performClick();
        Intent map = shadowOf(list).getNextStartedActivity();
        assertEquals(MapQueryRoundParkActivity.class.getName(), map.getComponent().getClassName());
        // The map button passes an empty keyword, so the map queries without a filter.
        assertEquals("", map.getStringExtra("keywords"));
    }

    @Test
    public void withoutALocationFixARouteGivesAToast() {
        AmbitusNavigationListActivity list = openList(false);
        list.findViewById(R.id.city_button).performClick();
        // No fix was delivered, so the wait is on the coordinates that the city button's query
        // carries, longitude first.
        StubServer.await(() -> "118.122049,24.474109".equals(service.last("GetParkingLotInfo").get("gpsCoord")));
        shadowOf(tapRow(list, 0)).clickOnItem(0);
        // Routing needs the current position, so without a fix the action only shows a toast and
        // starts nothing.
        assertEquals("获取当前位置定位信息失败!!!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    private static MapQueryRoundParkActivity openMap(double latitude, double longitude, String city) {
        TestPlace.set(latitude, longitude, "福建省", city);
        Intent intent = new Intent().putExtra("isTryOption", false).putExtra("keywords", "");
        return Robolectric.buildActivity(MapQueryRoundParkActivity.class, intent).setup().get();
    }

    private static ParkOverlay markers(MapQueryRoundParkActivity map) {
        // Returns the first ParkOverlay among the map's overlays, or null when none was added.
        for (Object overlay : map.mapView.getOverlays()) {
            if (overlay instanceof ParkOverlay) {
                return (ParkOverlay) overlay;
            }
        }
        return null;
    }

    @Test
    public void mapShowsAMarkerPerLotWhosePopupOpensRouteAndRealTimeInfo() {
        MapQueryRoundParkActivity map = openMap(24.4741, 118.1220, "厦门市");
        StubServer.await(() -> map.parkList != null);
        ParkOverlay markers = markers(map);
        // There is one marker per lot. A marker's title is the lot name with its free spaces on a
        // second line.
        assertEquals(2, markers.size());
        assertEquals("中山路步行街停车场\n剩余车位:35", markers.getItem(1).getTitle());
        // the own place (24.4741, 118.1220) and both lots fit into the span zoomed to
        assertEquals(15100, map.mapView.getLatitudeSpan());
        assertEquals(37000, map.mapView.getLongitudeSpan());

        // Tapping marker 1 copies its title into the popup, and tapping the popup opens the same
        // three-action dialog the list uses.
        markers.onTap(1);
        assertEquals("中山路步行街停车场\n剩余车位:35", map.popupText.getText().toString());
        map.popupOverlay.tap(0);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(3, dialog.getListView().getCount());
        shadowOf(dialog).clickOnItem(0);
        Intent route = shadowOf(map).getNextStartedActivity();
        // The route now ends at the second lot's latitude and carries that lot's name as
        // TargetName.
        assertEquals(24.4590, route.getDoubleExtra("eLatitude", 0), 1e-9);
        assertEquals("中山路步行街停车场", route.getStringExtra("TargetName"));

        markers.onTap(1);
        map.popupOverlay.tap(0);
        // Entry 2 opens the lot's real-time screen, which is then built from the very intent the
        // map started.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(2);
        Intent realTime = shadowOf(map).getNextStartedActivity();
        ParkingRealTimeMessageActivity info = Robolectric.buildActivity(ParkingRealTimeMessageActivity.class, realTime).setup().get();
        StubServer.await(() -> info.realTimeInfo != null);
        // The real-time query uses the lot id carried by that intent.
        assertEquals("XM001", service.last("GetRealTimeInfo").get("lotId"));
        assertEquals("中山路步行街停车场", text(info.getWindow().getDecorView(), R.id.parking_rearltime_info_parkname));
        View row = info.adapter.getView(0, null, null);
        assertEquals("A区:", text(row, R.id.titleTv));
        assertEquals("2", text(row, R.id.valueTv));
        info.findViewById(R.id.realtimeinfo_backBtn).performClick();
        assertEquals(true, info.isFinishing());
    }

    @Test
    public void aLeftMapQueriesNothingWhenAFixComesLater() throws Exception {
        Intent intent = new Intent().putExtra("isTryOption", false).putExtra("keywords", "");
        // The screen is destroyed before any fix arrives, and the latest dialog is kept to compare
        // against.
        Robolectric.buildActivity(MapQueryRoundParkActivity.class, intent).setup().pause().stop().destroy();
        Dialog shown = ShadowDialog.getLatestDialog();
        TestPlace.set(24.4741, 118.1220, "福建省", "厦门市");
        MyApplication.getInstance().locationClient.start();
        shadowOf(Looper.getMainLooper()).idle();
        // Gives any query started by the late fix time to answer before the looper is drained
        // again. assertSame compares identity, so any newly shown dialog fails it.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(shown, ShadowDialog.getLatestDialog());
    }

    @Test
    public void mapWithNoLotAroundOffersTheTryInXiamen() {
        // For 泉州市 the service returns no lot, so the screen swaps the map for the no-lot layout.
        MapQueryRoundParkActivity map = openMap(24.874, 118.676, "泉州市");
        StubServer.await(() -> map.noLotLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, map.mapView.getVisibility());
        // The try button queries 厦门市 instead, and the map comes back with its two markers.
        map.findViewById(R.id.trygps_button).performClick();
        StubServer.await(() -> map.parkList != null);
        assertEquals("厦门市", service.last("GetParkingLotInfo").get("city"));
        assertEquals(2, markers(map).size());
    }

    @Test
    public void anExpandedPanelStaysOpenWhenTheAreasRedraw() {
        Intent intent = new Intent().putExtra("lotId", "XM001").putExtra("lotName", "中山路步行街停车场");
        // created only, so the grid draws no row until the test asks it to
        ParkingRealTimeMessageActivity info = Robolectric.buildActivity(ParkingRealTimeMessageActivity.class, intent).create().get();
        StubServer.await(() -> info.realTimeInfo != null);
        // Adds two areas, so the grid has three rows and row 2 exists to redraw.
        for (String area : new String[] {"B区", "C区"}) {
            RealTimeEntry entry = info.realTimeInfo.createMap();
            entry.mapName = area;
            entry.count = "3";
            info.realTimeInfo.getMaps().add(entry);
        }
        info.adapter.getView(0, null, null);
        // Drawing row 0 alone leaves the panel collapsed. After the expand click, redrawing row 2
        // must not collapse it again.
        assertEquals(View.GONE, info.expandLayout.getVisibility());
        info.expandButton.performClick();
        info.adapter.getView(2, null, null);
        assertEquals(View.VISIBLE, info.expandLayout.getVisibility());
    }

    @Test
    public void plannedRouteStartsNavigationThatBackEnds() {
        Intent intent = new Intent().putExtra("sLatitude", 24.4741).putExtra("sLongitude", 118.1220)
                .putExtra("eLatitude", 24.4705).putExtra("eLongitude", 118.1190).putExtra("TargetName", "厦门火车站停车场");
        MapRoutePlanActivity route = Robolectric.buildActivity(MapRoutePlanActivity.class, intent).setup().get();
        route.findViewById(R.id.empty).performClick();
        Intent navi = shadowOf(route).getNextStartedActivity();
        // start_y is the start latitude times 100000, so 24.4741 gives 2447410. end_y matches what
        // the list's navigation entry gave for the same lot.
        assertEquals(2447410, navi.getIntExtra("start_y", 0));
        assertEquals(2446455, navi.getIntExtra("end_y", 0));
        assertEquals("厦门火车站停车场", navi.getStringExtra("end_name"));
        Activity guidance = Robolectric.buildActivity(MapNaviActivity.class, navi).setup().get();
        guidance.onBackPressed();
        assertEquals(true, guidance.isFinishing());
    }

    @Test
    public void currentInfoScreenListsTheAreas() {
        Intent intent = new Intent().putExtra("lotId", "FZ001").putExtra("lotName", "五一广场地下停车场");
        ParkingLotCurrentInfoActivity info = Robolectric.buildActivity(ParkingLotCurrentInfoActivity.class, intent).setup().get();
        StubServer.await(() -> info.lotInfo != null);
        // The reply for FZ001 holds two areas, and row 1's title ends in a colon like the
        // real-time rows.
        assertEquals(2, info.gridAdapter.getCount());
        assertEquals("B2区:", text(info.gridAdapter.getView(1, null, null), R.id.titleTv));
    }
}
