/*
 * Tests of AppConfig's parsing of lot-list JSON answers into ParkingLotItem lists, and of
 * JsonUtils filling an object from JSON. The parse tests cover the defaults for keys that are
 * empty or absent. They also cover a null result for a failed answer or an empty list, and a
 * JSONException when the Result key is missing.
 */
package com.lanrirex.cip.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lanrirex.cip.entity.JsonSample;
import com.lanrirex.cip.entity.ParkingLotItem;

import java.util.ArrayList;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {

    @Test
    public void lotListBecomesItemsWithDefaultsForMissingKeys() throws Exception {
        // The second lot has an empty lotId and isFree and lacks count, total, funcFlag and the
        // work time, so the asserts below fix what each of these becomes.
        String answer = "{\"Result\":1,\"List\":["
                + "{\"lotId\":\"7\",\"lotName\":\"A\",\"lotAddr\":\"Road 1\",\"lotCoord\":\"116.40,39.91\","
                + "\"lotImage\":\"a.png\",\"isFree\":\"0\",\"count\":\"12\",\"total\":\"80\",\"funcFlag\":\"8\"},"
                + "{\"lotId\":\"\",\"lotName\":\"B\",\"lotAddr\":\"Road 2\",\"lotCoord\":\"116.41,39.92\","
                + "\"lotImage\":\"b.png\",\"isFree\":\"\"}]}";
        ArrayList lots = AppConfig.getInstance().parseLotList(answer);
        assertEquals(2, lots.size());
        ParkingLotItem first = (ParkingLotItem) lots.get(0);
        assertEquals("7", first.getLotId());
        assertEquals("12", first.getCount());
        assertEquals("8", first.getFuncFlag());
        ParkingLotItem second = (ParkingLotItem) lots.get(1);
        assertEquals("B", second.getLotName());
        // Defaults traced from the second lot: an empty lotId becomes "0", an empty isFree becomes
        // "1", a missing count becomes "0", and a missing work time becomes the all-day text.
        assertEquals("0", second.getLotId());
        assertEquals("1", second.getIsFree());
        assertEquals("0", second.getCount());
        assertEquals("24小时全天", second.getWorkTime());
    }

    @Test
    public void failedOrEmptyAnswersGiveNull() throws Exception {
        // Both a Result of 0 and an empty list give null, so callers must check for null rather
        // than for an empty list.
        assertNull(AppConfig.getInstance().parseLotList("{\"Result\":0,\"Message\":\"no lot\"}"));
        assertNull(AppConfig.getInstance().parseLotList("{\"Result\":1,\"List\":[]}"));
    }

    @Test
    public void jsonFillsNonPublicFieldsAndLeavesMissingOrNullNumbersAtTheirDefault() {
        // JsonSample is in another package and has package-private and protected fields, so the
        // parse must reach fields that are not public.
        assertEquals("B,3,true,厦门市", JsonUtils.parseObject(
                "{\"name\":\"B\",\"count\":3,\"free\":true,\"city\":\"厦门市\"}", JsonSample.class).toString());
        // A null count and an absent free leave 0 and false, the defaults of int and boolean.
        assertEquals("A,0,false,厦门市", JsonUtils.parseObject(
                "{\"name\":\"A\",\"count\":null,\"city\":\"厦门市\"}", JsonSample.class).toString());
    }

    @Test(expected = JSONException.class)
    public void answerWithoutResultThrows() throws Exception {
        // An answer with no Result key must throw JSONException instead of returning null.
        AppConfig.getInstance().parseLotList("{\"List\":[]}");
    }
}
