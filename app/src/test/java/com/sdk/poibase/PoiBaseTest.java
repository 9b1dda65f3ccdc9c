package com.sdk.poibase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Looper;

import com.didichuxing.foundation.rpc.RpcService;
import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.recsug.RpcRecSug;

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

    private static PoiSelectParam<Object, String> search(String query) {
        RpcPoiBaseInfo place = new RpcPoiBaseInfo();
        place.lat = 31.2;
        place.lng = 121.4;
        PoiSelectParam<Object, String> param = new PoiSelectParam<>();
        param.query = query;
        param.startPoiAddressPair = new PoiSelectPointPair(new RpcPoi(place));
        return param;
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
    public void theConverterKeepsTheCitiesOfTheAddressPage() {
        AddressParam<String> address = new AddressParam<>();
        address.setCities(new ArrayList<>(Collections.singletonList("Shanghai")));
        assertEquals(Collections.singletonList("Shanghai"), PoiParamConverter.toPoiSelectParam(address).getCities());
        assertNull(PoiParamConverter.toAddressParam(null));
    }
}
