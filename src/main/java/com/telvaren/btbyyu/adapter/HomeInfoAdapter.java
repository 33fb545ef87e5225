/*
 * Shows a list of talks in which the first two positions use one layout and holder and every later
 * position uses another, both bound from the same entry type. A listener set by the caller
 * receives the adapter position of a clicked row.
 */
package com.telvaren.btbyyu.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvaren.btbyyu.R;
import com.telvaren.btbyyu.viewHolder.HomeInfoHolder;
import com.telvaren.btbyyu.viewHolder.HomeNewHolder;
import com.qh.scrblibrary.entity.MineTalk;

import java.util.ArrayList;
import java.util.List;

public class HomeInfoAdapter extends RecyclerView.Adapter {

    private static final int TYPE_ONE = 1;
    private static final int TYPE_TWO = 2;
    /**
     * The constructor overwrites this with the caller's list, keeping the same reference, so the
     * caller's changes show after a notify call.
     */
    private List<MineTalk.ListBean> list = new ArrayList<>();

    private OnClickViewListener listener;

    public HomeInfoAdapter(List<MineTalk.ListBean> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, so only 1 or 2 arrive here.
        if (viewType == TYPE_ONE) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_info_item, parent, false);
            return new HomeInfoHolder(v);
        } else if (viewType == TYPE_TWO) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_info_img_item, parent, false);
            return new HomeNewHolder(v);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HomeInfoHolder) {
            HomeInfoHolder homeInfoHolder = (HomeInfoHolder) holder;
            homeInfoHolder.bind(list.get(position));
            if (listener != null) {
                // The listener is read at bind time, so setting it later affects rows only as they
                // rebind. The lambda captures the position at bind time, so after an insert or
                // removal without a rebind a click reports the old position.
                homeInfoHolder.item.setOnClickListener(view -> listener.listeners(position));
            }
        } else if (holder instanceof HomeNewHolder) {
            HomeNewHolder homeNewHolder = (HomeNewHolder) holder;
            homeNewHolder.bind(list.get(position));
            if (listener != null) {
                homeNewHolder.item.setOnClickListener(view -> listener.listeners(position));
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    public void setListener(OnClickViewListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Chosen by position alone: with five items, positions 0 and 1 use home_info_item and
        // positions 2 to 4 use home_info_img_item.
        if (position < 2) {
            return TYPE_ONE;
        } else {
            return TYPE_TWO;
        }
    }

    public interface OnClickViewListener {
        void listeners(int position);
    }


}
