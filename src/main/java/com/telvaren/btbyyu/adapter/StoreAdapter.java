/*
 * Shows news entries in a RecyclerView with two row layouts. The first two positions use the
 * layout held by StoreInfoHolder, and every later position uses the image layout held by
 * StoreImgHolder. Each holder fills itself from the entry at its position. When a listener has
 * been set, a tap on the holder's item view reports that position through OnClickViewListener.
 */
package com.telvaren.btbyyu.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvaren.btbyyu.R;
import com.telvaren.btbyyu.viewHolder.StoreImgHolder;
import com.telvaren.btbyyu.viewHolder.StoreInfoHolder;
import com.qh.scrblibrary.entity.NewInfo;

import java.util.ArrayList;
import java.util.List;

public class StoreAdapter extends RecyclerView.Adapter {

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder.
     */
    private static final int TYPE_ONE = 1;
    private static final int TYPE_TWO = 2;

    private List<NewInfo.ListBean> list = new ArrayList<>();


    public StoreAdapter(List<NewInfo.ListBean> list) {
        // The list passed in is kept by reference, so changes made by the caller appear after a
        // notify call; a null list counts as empty.
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 判断当前类型
        if (viewType == TYPE_ONE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.store_info_item, parent, false);
            return new StoreInfoHolder(view);
        } else if (viewType == TYPE_TWO) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.store_info_item_img, parent, false);
            return new StoreImgHolder(view);
        }
        // Reached only for a view type other than the two codes, which getItemViewType never
        // returns.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // 判断是否为StoreInfoHolder实例
        if (holder instanceof StoreInfoHolder) {
            StoreInfoHolder viewHolder = (StoreInfoHolder) holder;
            viewHolder.bind(list.get(position));
            // The click handler is attached only at bind time, so rows bound before setListener is
            // called get none until rebound; the lambda keeps the position from that bind.
            if (listener != null) {
                ((StoreInfoHolder) holder).item.setOnClickListener(v -> {
                    listener.listeners(position);
                });
            }
        } else if (holder instanceof StoreImgHolder) {
            StoreImgHolder imgHolder = (StoreImgHolder) holder;
            imgHolder.bind(list.get(position));
            if (listener != null) {
                ((StoreImgHolder) holder).item.setOnClickListener(v -> {
                    listener.listeners(position);
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    private OnClickViewListener listener;

    public void setListener(OnClickViewListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: positions 0 and 1 get TYPE_ONE, and position 2 onward gets TYPE_TWO.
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
