package com.didi.map.sug.business.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.didi.map.sug.R;
import com.didi.map.sug.business.distance.CheckDistanceModel;

import com.peltelin.driver.Pages;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SugSearchActivityTest {
    @Rule
    public final Pages pages = Pages.INSTANCE;

    @Test
    public void theTextTypedIsSearchedAndThePlacePickedOnceTheDistanceAllowsIt() throws Exception {
        SugSearchActivity activity = Pages.start(SugSearchActivity.class).get();
        ((EditText) activity.findViewById(R.id.sug_search_input)).setText("Airport");
        ListView list = activity.findViewById(R.id.sug_search_list);
        for (int i = 0; i < 500 && list.getAdapter().getCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Airport", list.getAdapter().getItem(0));

        boolean[] allow = {false};
        CheckDistanceModel near = (context, poi, listener) -> listener.setEnabled(allow[0]);
        ReflectionHelpers.setStaticField(SugSearchActivity.class, "mCheckDistanceModel", near);
        list.performItemClick(null, 0, 0);
        assertFalse(activity.isFinishing());
        allow[0] = true;
        list.performItemClick(null, 0, 0);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Airport", shadowOf(activity).getResultIntent().getStringExtra(SugSearchActivity.RESULT_NAME));
        ReflectionHelpers.setStaticField(SugSearchActivity.class, "mCheckDistanceModel", null);
    }
}
