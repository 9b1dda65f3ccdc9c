/*
 * Wraps one row view. The constructor runs initView at once, so subclasses find child views there
 * before bindData.
 */
package com.didi.sdk.tools.widgets.adapter;

import android.view.View;

public abstract class ViewHolder<Data> {

    public View itemView;

    public ViewHolder(View itemView) {
        this.itemView = itemView;
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void bindData(Data data);
}
