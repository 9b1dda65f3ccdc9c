/*
 * Shows one text row per reason string, recycling rows through a holder that keeps the row's
 * TextView. The first and last rows get their own background drawables and the rows between them
 * plain white.
 */
package com.sdk.address.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sdk.address.R;

import java.util.List;

public class ReportReasonAdapter extends BaseAdapter {
    private Context context;
    private List<String> reasons;

    public ReportReasonAdapter(Context context, List<String> reasons) {
        this.context = context;
        this.reasons = reasons;
    }

    @Override
    public int getCount() {
        // Requires a non-null list; a null one throws a NullPointerException here.
        return reasons.size();
    }

    @Override
    public Object getItem(int position) {
        return reasons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.poi_one_address_report_item, null);
            holder.reasonText = (TextView) view.findViewById(R.id.reason);
            // The holder is stored as the tag so a recycled row skips inflation and lookup.
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        holder.reasonText.setText(reasons.get(position));
        int itemBg = R.color.white;
        // Position 0 is checked first, so a single-row list gets the first-item drawable; with
        // three reasons, row 0 is first, row 2 last, and row 1 white.
        if (position == 0) {
            itemBg = R.drawable.list_first_item;
        } else if (position == reasons.size() - 1) {
            itemBg = R.drawable.list_last_item;
        }
        // Set on every bind because a recycled row keeps the background of the position it showed
        // before.
        holder.reasonText.setBackgroundResource(itemBg);
        return view;
    }

    private static class ViewHolder {
        TextView reasonText;
    }
}
