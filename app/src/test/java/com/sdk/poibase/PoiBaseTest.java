package com.sdk.poibase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.didichuxing.foundation.rpc.RpcService;
import com.sdk.poibase.homecompany.GuessDestSwitchInfo;
import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.endInfor.DestinationPointInfo;
import com.sdk.poibase.model.guideinfo.PoiGuideInfo;
import com.sdk.poibase.model.parkline.ParkLineInfo;
import com.sdk.poibase.model.poi.ReverseStationsInfo;
import com.sdk.poibase.model.recsug.RpcRecSug;
import com.sdk.poibase.model.scene.SceneDataInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PoiBaseTest {
    private final List<Object> answers = new ArrayList<>();

    private abstract class Collect<T> implements RpcService.Callback<T> {
        @Override
        public void onSuccess(T value) {
            answers.add(value);
        }

        @Override
        public void onFailure(IOException e) {
            answers.add(e);
        }
    }

    private void await(int count) throws InterruptedException {
        for (int i = 0; i < 500 && answers.size() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, answers.size());
    }

    private static PoiSelectPointPair place(double lat, double lng) {
        RpcPoiBaseInfo place = new RpcPoiBaseInfo();
        place.lat = lat;
        place.lng = lng;
        return new PoiSelectPointPair(new RpcPoi(place));
    }

    private static PoiSelectParam<Object, String> search(String query) {
        PoiSelectParam<Object, String> param = new PoiSelectParam<>();
        param.query = query;
        param.startPoiAddressPair = place(31.2, 121.4);
        return param;
    }

    private static final double[][] TWO_PLACES = {{31.2, 121.4}, {39.9, 116.4}};

    /** The point (lat, lng) lies within about 500 m of the place. */
    private static void assertNear(double[] place, double lat, double lng) {
        assertTrue(lat + "," + lng, Math.abs(lat - place[0]) < 0.005 && Math.abs(lng - place[1]) < 0.005);
    }

    @Test
    public void aTextSearchSendsTheQueryAndThePlaceAndReadsThePois() throws Exception {
        PoiBaseFactory.getInstance(RuntimeEnvironment.getApplication()).textSearch(search("Mall"), new Collect<RpcRecSug>() { });
        await(1);
        RpcPoi first = ((RpcRecSug) answers.get(0)).result.rec_poi_list.get(0);
        assertEquals("Mall", first.base_info.displayname);
        assertEquals(31.2, first.base_info.lat, 0);
    }

    @Test
    public void everyRpcOfThePoiBaseIsAnswered() throws Exception {
        PoiBase poiBase = PoiBaseFactory.getInstance(RuntimeEnvironment.getApplication(), true);
        PoiDeleteParam delete = new PoiDeleteParam();
        delete.poiId = "poi_1";
        Method[] methods = PoiBase.class.getMethods();
        for (Method method : methods) {
            Object param = method.getParameterTypes()[0] == PoiDeleteParam.class ? delete : search("Home");
            method.invoke(poiBase, param, new Collect<HttpResultBase>() { });
        }
        await(28);
        for (Object answer : answers) {
            assertEquals(String.valueOf(answer), 0, ((HttpResultBase) answer).errno);
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theInfoOfAPlaceIsThePlaceAndThePlacesAroundIt() throws Exception {
        PoiBase poiBase = PoiBaseFactory.getInstance(RuntimeEnvironment.getApplication());
        for (double[] at : TWO_PLACES) {
            answers.clear();
            PoiSelectParam<Object, String> selected = new PoiSelectParam<>();
            selected.startPoiAddressPair = place(at[0], at[1]);
            PoiSelectParam<Object, String> destination = new PoiSelectParam<>();
            destination.endPoiAddressPair = place(at[0], at[1]);
            poiBase.getPoiInfo(selected, new Collect<ReverseStationsInfo>() { });
            poiBase.getStartInfo(selected, new Collect<ReverseStationsInfo>() { });
            poiBase.getGuideInfo(selected, new Collect<PoiGuideInfo>() { });
            poiBase.getPickupAdditionInfo(selected, new Collect<PickupAdditionInfo>() { });
            poiBase.getEndInfo(destination, new Collect<DestinationPointInfo>() { });
            await(5);
            for (Object answer : answers) {
                List<RpcPoi> places = (List<RpcPoi>) answer.getClass().getField("result").get(answer);
                assertEquals(at[0], places.get(0).base_info.lat, 0);
                assertEquals(at[1], places.get(0).base_info.lng, 0);
                for (RpcPoi near : places) {
                    assertNear(at, near.base_info.lat, near.base_info.lng);
                }
            }
        }
    }

    @Test
    public void theParkLineAndTheSceneLieByThePlaceWhereDestinationsAreGuessed() throws Exception {
        PoiBase poiBase = PoiBaseFactory.getInstance(RuntimeEnvironment.getApplication());
        for (double[] at : TWO_PLACES) {
            answers.clear();
            PoiSelectParam<Object, String> selected = new PoiSelectParam<>();
            selected.startPoiAddressPair = place(at[0], at[1]);
            poiBase.getParkLine(selected, new Collect<ParkLineInfo>() { });
            poiBase.getSceneInfo(selected, new Collect<SceneDataInfo>() { });
            poiBase.guessDestSwitch(selected, new Collect<GuessDestSwitchInfo>() { });
            poiBase.guessDestSwitch(new PoiSelectParam<>(), new Collect<GuessDestSwitchInfo>() { });
            await(4);
            List<Integer> switches = new ArrayList<>();
            for (Object answer : answers) {
                if (answer instanceof ParkLineInfo) {
                    for (double[] point : ((ParkLineInfo) answer).points) {
                        assertNear(at, point[0], point[1]);
                    }
                } else if (answer instanceof SceneDataInfo) {
                    List<double[]> fence = ((SceneDataInfo) answer).fence;
                    assertTrue(fence.get(0)[0] <= at[0] && at[0] <= fence.get(2)[0]);
                    assertTrue(fence.get(0)[1] <= at[1] && at[1] <= fence.get(2)[1]);
                } else {
                    switches.add(((GuessDestSwitchInfo) answer).status);
                }
            }
            Collections.sort(switches);
            assertEquals(java.util.Arrays.asList(0, 1), switches);
        }
    }

    @Test
    public void theConverterKeepsTheCitiesOfTheAddressPage() {
        AddressParam<String> address = new AddressParam<>();
        address.setCities(new ArrayList<>(Collections.singletonList("Shanghai")));
        assertEquals(Collections.singletonList("Shanghai"), PoiParamConverter.toPoiSelectParam(address).getCities());
        assertNull(PoiParamConverter.toAddressParam(null));
    }
}
