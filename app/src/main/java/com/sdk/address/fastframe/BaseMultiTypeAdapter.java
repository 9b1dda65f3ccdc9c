/*
 * Feeds a ListView with PoiListItem rows whose layout resource id picks both the row layout and
 * its view type. buildViewTypes gives each new layout id the next view-type index, at construction
 * and on every setItems, and a numbered id keeps its index. getView inflates or reuses the row
 * through ViewHolder and keeps that holder in a shared field. It then calls the subclass's
 * bindView, which reaches child views through findItemView, so the field points at the row being
 * bound only during that call.
 */
package com.sdk.address.fastframe;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sdk.address.R;
import com.sdk.poibase.PoiListItem;

import java.util.HashSet;
import java.util.List;

public abstract class BaseMultiTypeAdapter<T extends PoiListItem> extends BaseAdapter {
    protected List<T> items;
    protected Context context;
    protected String extraInfo;
    protected boolean flagEnabled;
    protected int selectedTextColor;
    /**
     * Maps layout resource id to view-type index; entries are only added, never removed or
     * renumbered.
     */
    protected SparseArray<Integer> viewTypes = new SparseArray<>();
    private ViewHolder viewHolder;
    /**
     * Zero means the count has not been computed yet; the first getViewTypeCount call fixes it.
     */
    private int fixedTypeCount;

    public BaseMultiTypeAdapter(Context context, List<T> items, String fromPoi, boolean flagEnabled) {
        this.extraInfo = fromPoi;
        this.flagEnabled = flagEnabled;
        this.context = context;
        this.selectedTextColor = context.getResources().getColor(R.color.poi_one_address_city_tab_text_selected_color);
        this.items = items;
        this.buildViewTypes(items);
    }

    public void setItems(List<T> items, String fromPoi) {
        this.items = items;
        this.extraInfo = fromPoi;
        this.buildViewTypes(items);
        // Runs after buildViewTypes so that any new layout ids already have a type when rows are
        // requested again.
        this.notifyDataSetChanged();
    }

    public List<T> getItems() {
        return this.items;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final T item = this.getItemAt(i);
        // Overwrites the shared holder on every call; findItemView inside bindView therefore reads
        // this position's row.
        viewHolder = ViewHolder.get(context, view, viewGroup, item.getLayoutId());
        this.bindView(this.getItemAt(i), i, this.extraInfo);
        return viewHolder.getRootView();
    }

    public abstract void bindView(T poi, int position, String param);

    @Override
    public int getViewTypeCount() {
        if (fixedTypeCount == 0) {
            // The count is cached and never changes afterwards; with no items it is still 1.
            fixedTypeCount = Math.max(viewTypes.size(), 1);
        }
        return fixedTypeCount;
    }

    @Override
    public int getItemViewType(int position) {
        if (this.getItemAt(position) == null) {
            // Happens only when items is null, since getItemAt returns null then.
            return -1;
        }
        Integer type = viewTypes.get(this.getItemAt(position).getLayoutId());
        // Example: ids A and B numbered 0 and 1 and the count cached as 2; a later setItems adds C
        // as 2, and because 2 >= 2 its rows get IGNORE_ITEM_VIEW_TYPE and are not recycled.
        return type == null || type >= getViewTypeCount() ? IGNORE_ITEM_VIEW_TYPE : type;
    }

    @Override
    public int getCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public Object getItem(int i) {
        return this.getItemAt(i);
    }

    public T getItemAt(int position) {
        return this.items == null ? null : this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 根据资源id获取view的维护类，针对复用convertView场景
     *
     * @param id 资源id
     * @return view
     */
    protected View findItemView(int id) {
        // Returns null before the first getView has run.
        return viewHolder == null ? null : viewHolder.findView(id);
    }

    static class ViewHolder {

        private View rootView;

        private SparseArray<View> views;

        private ViewHolder(Context context, ViewGroup container, int layout) {
            views = new SparseArray<>();
            View view = LayoutInflater.from(context).inflate(layout, container, false);
            rootView = view;
            // The tag lets get() recover this holder and its cached child views from a recycled
            // row.
            rootView.setTag(this);
        }

        static ViewHolder get(Context context, View convertView, ViewGroup container, int layout) {
            if (convertView == null) {
                return new ViewHolder(context, container, layout);
            }
            return (ViewHolder) convertView.getTag();
        }

        View findView(int id) {
            // Caches lookups per id so repeated binds skip findViewById.
            View view = views.get(id);
            if (view == null) {
                view = rootView.findViewById(id);
                views.put(id, view);
            }
            return view;
        }

        View getRootView() {
            return rootView;
        }
    }

    private void buildViewTypes(List<T> items) {
        if (items != null) {
            HashSet<Integer> types = new HashSet<>();

            for (T poi : items) {
                types.add(poi.getLayoutId());
            }

            // Starting at the current size keeps new indexes consecutive after the existing ones,
            // which stay unchanged.
            int typeIndex = viewTypes.size();
            // Iteration follows HashSet order, so new ids are numbered in no particular list
            // order.
            for (Integer type : types) {
                if (viewTypes.indexOfKey(type) < 0) {
                    viewTypes.put(type, typeIndex);
                    typeIndex++;
                }
            }
        }
    }
}
