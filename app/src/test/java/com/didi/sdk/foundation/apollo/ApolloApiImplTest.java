package com.didi.sdk.foundation.apollo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.didi.sdk.business.api.ApolloParams;
import com.didi.sdk.business.api.ToggleService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class ApolloApiImplTest {
    @Test
    public void readsAToggleAndItsExperimentValueFromTheSettings() {
        ApolloApiImpl apollo = new ApolloApiImpl();
        apollo.init(new ApolloParams.Builder().setApplication(RuntimeEnvironment.getApplication())
                .setBaseUrl("https://as.platform.example/").setNamespace("gulf_driver")
                .setParamsProvider(HashMap::new).build());
        Toggle toggle = apollo.createToggle("hh_driver_update_city_id_config");
        assertTrue(toggle.allow());
        assertEquals(10L, (long) toggle.getExperiment().getParam("time_interval", 0L));
        assertFalse(apollo.createToggle("a_toggle_not_listed", false).allow());
        assertTrue(ToggleService.getInstance().getToggle("hh_driver_update_city_id_config").allow());
    }
}
