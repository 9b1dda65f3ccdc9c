package com.didi.map.sug.business.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.didi.map.sug.R;
import com.didi.map.sug.business.data.POI;
import com.didi.map.sug.business.data.QueryAddress;
import com.didi.map.sug.business.data.SugDriverInfo;
import com.didi.map.sug.business.distance.CheckDistanceModel;
import com.didi.map.sug.business.hundredtwentyzbpvfm.GeoSearchClient;
import com.didi.map.sug.net.ResponseCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The driver's place search: the text typed is searched (GeoSearchClient.textSearch); the place picked, once
 * mCheckDistanceModel (when set) allows it, is the result (lat, lng, name, address).
 */
public class SugSearchActivity extends Activity {
    public static final String EXTRA_DRIVER_INFO = "sug_driver_info";
    public static final String RESULT_LAT = "lat";
    public static final String RESULT_LNG = "lng";
    public static final String RESULT_NAME = "name";
    public static final String RESULT_ADDRESS = "address";

    private static CheckDistanceModel mCheckDistanceModel;

    private final List<POI> places = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView message;
    private GeoSearchClient client;
    private final SugDriverInfo driverInfo = new SugDriverInfo();
    private String mLastQuery = "";

    private AdapterView.OnItemClickListener mSearchListItemClickListener = (parent, view, position, id) -> {
        POI poi = places.get(position);
        if (mCheckDistanceModel == null) {
            choose(poi);
        } else {
            mCheckDistanceModel.checkDistance(this, poi, enabled -> {
                if (enabled) {
                    choose(poi);
                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sug_search_activity);
        driverInfo.token = getIntent().getStringExtra(EXTRA_DRIVER_INFO);
        client = new GeoSearchClient(this);
        message = findViewById(R.id.sug_search_message);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ListView list = findViewById(R.id.sug_search_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) ->
                mSearchListItemClickListener.onItemClick(parent, view, position, id));
        EditText input = findViewById(R.id.sug_search_input);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString().trim());
            }
        });
    }

    private void search(String text) {
        mLastQuery = text;
        if (text.isEmpty()) {
            show(new ArrayList<>(), "");
            return;
        }
        client.textSearch(this, driverInfo, text, 0, new ResponseCallback<QueryAddress>() {
            @Override
            public void onSuccess(QueryAddress value) {
                if (!text.equals(mLastQuery)) {
                    return;
                }
                List<POI> found = value == null || value.poi_list == null ? new ArrayList<>() : value.poi_list;
                show(found, found.isEmpty() ? getString(R.string.sug_search_no_result) : "");
            }

            @Override
            public void onFailure(IOException e) {
                if (!text.equals(mLastQuery)) {
                    return;
                }
                show(new ArrayList<>(), getString(R.string.sug_search_failed));
            }
        });
    }

    private void show(List<POI> found, String text) {
        places.clear();
        places.addAll(found);
        adapter.clear();
        for (POI poi : found) {
            adapter.add(poi.displayname);
        }
        message.setText(text);
    }

    private void choose(POI poi) {
        setResult(RESULT_OK, new Intent().putExtra(RESULT_LAT, poi.lat).putExtra(RESULT_LNG, poi.lng)
                .putExtra(RESULT_NAME, poi.displayname).putExtra(RESULT_ADDRESS, poi.address));
        finish();
    }
}
