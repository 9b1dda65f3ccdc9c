package com.sdk.address.report;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.peltelin.driver.Pages;
import com.sdk.address.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReportPoiActivityTest {
    @Rule
    public final Pages pages = Pages.INSTANCE;

    @Test
    public void theReportFormListsTheReasons() {
        ReportPoiActivity activity = Pages.start(ReportPoiActivity.class).get();
        ListView reasons = activity.findViewById(R.id.report_reasons);
        assertEquals(5, reasons.getAdapter().getCount());
        assertEquals("The name is wrong", reasons.getAdapter().getItem(1));
        TextView first = reasons.getAdapter().getView(0, null, reasons).findViewById(R.id.reason);
        assertEquals("The place does not exist", first.getText().toString());
    }
}
