/*
 * Inflates one row layout and tags the root view with its holder, so a recycled view yields the
 * same holder; child lookups are cached by id.
 */
package com.didi.sdk.fastframe.view.hundredtwentyydejbexd;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 描述:把view的查找和缓存全部封装到ViewHolder里面.
 * 把对view的管理和初始化放到了ViewHolder中
 */
class ViewHolder {
	@SuppressWarnings("unchecked")
	private SparseArray<View> views = new SparseArray();
	private View rootView;

	private ViewHolder(Context context, ViewGroup parent, int layoutId) {
		rootView = LayoutInflater.from(context).inflate(layoutId, parent, false);
		rootView.setTag(this);
	}

	static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
		if (convertView == null) {
			return new ViewHolder(context, parent, layoutId);
		}
		// A non-null convertView must have been created here, since its tag is cast back to
		// ViewHolder.
		return (ViewHolder) convertView.getTag();
	}

	View findView(int id) {
		View view = views.get(id);
		if (view == null) {
			view = rootView.findViewById(id);
			// Later calls for the same id skip the tree search.
			views.put(id, view);
		}
		return view;
	}

	View getRootView() {
		return rootView;
	}
}
