package com.didi.sdk.business.api;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.didi.map.sug.business.view.SugSearchActivity;
import com.sdk.poibase.PoiSelectPointPair;

/** The place search the driver picks a place in (SugSearchActivity). */
public final class PoiSelectService {
    private static final PoiSelectService INSTANCE = new PoiSelectService();

    public static PoiSelectService getInstance() {
        return INSTANCE;
    }

    /**
     * Opens the place search over the activity (without one, as a new task of the app). The search page searches
     * what the driver types: it reads none of the pick's other arguments (address type, title, start and end, hint, map).
     */
    public void selectPoi(FragmentActivity activity, int addressType, String title, PoiSelectPointPair start,
                          PoiSelectPointPair end, String hint, boolean withMap) {
        Context context = activity != null ? activity : ContextProviderService.getInstance().getAppContext();
        Intent intent = new Intent(context, SugSearchActivity.class);
        if (activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
