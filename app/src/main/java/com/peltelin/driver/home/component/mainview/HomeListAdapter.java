package com.peltelin.driver.home.component.mainview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.sdk.business.core.home.component.viewholder.msg.HomeNormalMsgViewHolder;
import com.didi.sdk.business.core.home.component.viewholder.protocol.HomePlatformRulesViewHolder;
import com.didi.sdk.tools.utils.Schedulers;
import com.peltelin.driver.home.component.mainview.hundredtwentyzbpvfm.hundredtwentyhwnex.HomePicMsgViewHolder;
import com.peltelin.driver.home.component.mainview.hundredtwentyzbpvfm.hundredtwentyhwnex.HomeServeNoticeMsgViewHolder;
import com.peltelin.driver.home.component.mainview.hundredtwentyzbpvfm.hundredtwentyhwnex.HomeWeakMsgViewHolder;
import com.peltelin.driver.home.component.mainview.viewholder.banner.BannerViewHolder;
import com.peltelin.driver.home.component.mainview.viewholder.emptytips.EmptyTipsViewHolder;
import com.peltelin.driver.home.component.mainview.viewholder.header.HomeHeaderViewHolder;
import com.peltelin.driver.home.component.mainview.viewholder.reward.HomeRewardListHeaderViewHolder;
import com.peltelin.driver.home.component.mainview.viewholder.reward.HomeRewardWebCardViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/** The home list: each item's type picks its view holder; a new list is diffed off the main thread. */
public class HomeListAdapter extends RecyclerView.Adapter<HomeListAdapter.AbsViewHolder> {

    public List<ItemData> mList = Collections.emptyList();
    /** Counts the lists given: a diff finished for an older list than the newest is not dispatched. */
    int mGeneration;
    private final ListUpdateCallback adapter = new AdapterListUpdateCallback(this);

    public ListUpdateCallback getAdapter() {
        return adapter;
    }

    public void setData(List<? extends ItemData> list) {
        List<ItemData> items = new ArrayList<>();
        for (ItemData item : list) {
            if (item != null) {
                items.add(item);
            }
        }
        Schedulers.execute(new CalculateDiffAction(this, items, ++mGeneration));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mList.get(position).getType();
    }

    @NonNull
    @Override
    public AbsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0:
                return HomeHeaderViewHolder.Companion.build(inflater, parent);
            case 3:
                return HomeNormalMsgViewHolder.Companion.build(inflater, parent);
            case 5:
                return HomePicMsgViewHolder.Companion.build(inflater, parent);
            case 6:
                return HomeWeakMsgViewHolder.Companion.build(inflater, parent);
            case 20:
                return HomeServeNoticeMsgViewHolder.Companion.build(inflater, parent);
            case 11:
                return BannerViewHolder.Companion.build(inflater, parent);
            case 7:
                return HomeRewardListHeaderViewHolder.Companion.build(inflater, parent);
            case 10:
                return HomeRewardWebCardViewHolder.Companion.build(inflater, parent);
            case 12:
                return HomePlatformRulesViewHolder.Companion.build(inflater, parent);
            default:
                return EmptyTipsViewHolder.Companion.build(inflater, parent);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull AbsViewHolder holder, int position) {
        holder.bind(mList.get(position), position);
    }

    /** An item of the list: its type picks the view holder, its data is what that holder shows. */
    public interface ItemData {
        int getType();

        default Object getData() {
            return this;
        }
    }

    public abstract static class AbsViewHolder extends RecyclerView.ViewHolder {
        public AbsViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public abstract void bind(ItemData itemData, int position);

        public void setViewVisible(boolean visible) {
            itemView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        /** Shows the changed parts only (keyed as the holder names them). */
        public void bindPartial(Map<String, Object> payloads) {
        }
    }

    public static class DiffCallback extends DiffUtil.Callback {
        private final List<ItemData> oldList;
        private final List<ItemData> newList;

        public DiffCallback(List<ItemData> oldList, List<ItemData> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public int getOldListSize() {
            return oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldPosition, int newPosition) {
            return oldList.get(oldPosition).getType() == newList.get(newPosition).getType();
        }

        @Override
        public boolean areContentsTheSame(int oldPosition, int newPosition) {
            return Objects.equals(oldList.get(oldPosition), newList.get(newPosition));
        }
    }
}
