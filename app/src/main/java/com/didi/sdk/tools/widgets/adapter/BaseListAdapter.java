/*
 * Base ListView adapter that keeps a list and draws each row through a ViewHolder: subclasses
 * supply only createViewHolder, and getView reuses the holder stored as a recycled row's tag and
 * rebinds it.
 */
package com.didi.sdk.tools.widgets.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseListAdapter<Data> extends BaseAdapter {

    protected List<Data> items;

    public void setItems(List<Data> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be attached before setItems.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A fresh row is the only case that calls createViewHolder. A recycled convertView must
        // carry the holder that the setTag below stored.
        ViewHolder<Data> holder = convertView == null ? createViewHolder(position,parent)
                : (ViewHolder) convertView.getTag();
        holder.bindData((Data) getItem(position));
        holder.itemView.setTag(holder);
        return holder.itemView;
    }

    public abstract ViewHolder<Data> createViewHolder(int position, ViewGroup parent);
}
