package com.didi.map.sug.business.hundredtwentyzbpvfm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.didi.common.map.model.LatLng;
import com.didi.map.sug.business.data.CityListResponse;
import com.didi.map.sug.business.data.QueryAddress;
import com.didi.map.sug.business.data.ReverseAddress;
import com.didi.map.sug.business.data.SugDriverInfo;
import com.didi.map.sug.net.ResponseCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GeoSearchClientTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SugDriverInfo driver = new SugDriverInfo();
    private final List<Object> answers = new ArrayList<>();

    private abstract class Collect<T> implements ResponseCallback<T> {
        @Override
        public void onSuccess(T value) {
            answers.add(value);
        }

        @Override
        public void onFailure(IOException e) {
            answers.add(e);
        }
    }

    private Object await() throws InterruptedException {
        for (int i = 0; i < 500 && answers.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return answers.remove(0);
    }

    @Test
    public void reverseGeoAndTextSearchAnswerPlaces() throws Exception {
        GeoSearchClient client = new GeoSearchClient(app);
        client.reverseGeo(app, driver, new LatLng(39.9, 116.4), new Collect<ReverseAddress>() { });
        ReverseAddress reverse = (ReverseAddress) await();
        assertEquals(39.9, reverse.result.get(0).lat, 0);
        client.textSearch(app, driver, "Airport", 1, new Collect<QueryAddress>() { });
        assertEquals("Airport", ((QueryAddress) await()).poi_list.get(0).displayname);
    }

    @Test
    public void theCityListSaysWhichCityWasAskedAbout() throws Exception {
        new CityListFetcherImpl(app).queryCityList(2, driver, new Collect<CityListResponse>() { });
        CityListResponse cities = (CityListResponse) await();
        assertEquals(4, cities.cities.size());
        assertEquals("Shanghai", cities.current.name);
    }
}
