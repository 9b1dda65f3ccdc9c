/*
 * Shows a list of report reasons read from a string-array resource, one row per string through
 * ReportReasonAdapter. onCreate sets the layout, and loadContentView looks up the list in it, so
 * that lookup needs that layout to be set. The receiver's handler is empty, and onDestroy releases
 * it.
 */
package com.sdk.address.report;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.sdk.address.R;
import com.sdk.address.fastframe.BaseActivity;

import java.util.Arrays;

public class ReportPoiActivity extends BaseActivity {

    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.poi_one_address_activity_report);
    }

    @Override
    public void loadContentView(Bundle savedInstanceState) {
        ListView reasons = findViewById(R.id.report_reasons);
        reasons.setAdapter(new ReportReasonAdapter(this,
                Arrays.asList(getResources().getStringArray(R.array.poi_one_address_report_reasons))));
    }

    private void releaseReceiver() {
        if (receiver != null) {
            try {
                // unregisterReceiver throws IllegalArgumentException for a receiver that is not
                // registered; catching it lets onDestroy finish.
                unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
                // receiver was not registered
            }
            // Clearing the field makes any later call a no-op.
            receiver = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseReceiver();
    }
}
