/*
 * A list adapter where each item chooses its own row layout, and each distinct layout id becomes a
 * view type. registerViewTypes numbers new layout ids whenever items are set. getView obtains a
 * ViewHolder for the item's layout, stores it in a shared field, and then calls the subclass
 * convert. convert reads child views through findHolderView from that stored holder, so
 * findHolderView refers to the current row only while convert runs.
 */
package com.didi.sdk.fastframe.view.hundredtwentyydejbexd;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 描述: 支持多种布局的adapter
 */

public abstract class MultiTypeAdapter<T extends LayoutItem> extends BaseAdapter {
	protected List<T> items;
	protected Context context;
	private ViewHolder holder;
	protected SparseArray<Integer> viewTypes = new SparseArray();
	private int attachedTypeCount;

	public MultiTypeAdapter(Context context, List<T> items) {
		this.context = context;
		this.items = items;
		registerViewTypes(items);
	}

	public void setItems(List<T> items) {
		this.items = items;
		registerViewTypes(items);
		notifyDataSetChanged();
	}

	public List<T> getItems(){
		return  items;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// 把LayoutId传到下层ViewHolder中去，让它去初始化和管理。
		// 顺便把在这里取得的viewholder保存下来，供findHolderView使用。
		T item = getItemAt(position);
		holder = ViewHolder.get(context, convertView, parent, item.getLayoutId());
		convert(getItemAt(position), position);
		return holder.getRootView();
	}


	@Override
	public int getViewTypeCount() {
		// The count is fixed on the first call and is at least 1, even when no layouts are
		// registered.
		if (attachedTypeCount == 0) {
			attachedTypeCount = Math.max(viewTypes.size(), 1);
		}
		return attachedTypeCount;
	}

	@Override
	public int getItemViewType(int position) {
		if (getItemAt(position) == null) {
			return -1;
		}
		int type = viewTypes.get(getItemAt(position).getLayoutId());
		// Types numbered past the fixed count are not recycled. For example, layouts A and B get
		// types 0 and 1, giving a count of 2; a later setItems that adds layout C gives it type 2,
		// which maps to IGNORE_ITEM_VIEW_TYPE.
		return attachedTypeCount > 0 && type >= attachedTypeCount ? IGNORE_ITEM_VIEW_TYPE : type;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public T getItemAt(int position) {
		return items == null ? null : items.get(position);
	}

	// 给子类提供了方法，方便去处理绑定
	protected View findHolderView(int id) {
		return holder == null ? null : holder.findView(id);
	}

	/**
	 * 把layout Id 注册到view type的列表中
	 */
	private void registerViewTypes(List<T> items) {
		if (items == null) {
			return;
		}
		Set<Integer> set = new HashSet<>();
		for (T t : items) {
			set.add(t.getLayoutId());
		}
		// New ids continue from the current size, so existing numbers are kept; the order among
		// new ids follows HashSet iteration.
		int i = viewTypes.size();
		for (int layoutId : set) {
			if (viewTypes.indexOfKey(layoutId) < 0) {
				viewTypes.put(layoutId, i);
				i++;
			}
		}
	}


	// 和普通的adapter 相比，需要把ViewHolder中内容绑定部分提出来，这样从holder中获取数据比较方便，提出了convert方法
	public abstract void convert(T item, int position);
}
