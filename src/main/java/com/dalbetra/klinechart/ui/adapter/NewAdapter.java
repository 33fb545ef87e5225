/*
 * Shows a scrollable list of market entries, one row per item, with name, pair, daily change as a
 * percentage and last price. Callers pass the list in the constructor or through setData, which
 * replaces it and redraws every row. Each bind fills the row from the item at its position and
 * colours the change box by sign. A tap on the row's container hands that item to the listener, if
 * one is set.
 */
package com.dalbetra.klinechart.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalbetra.klinechart.R;
import com.dalbetra.klinechart.request.bean.MarketInfo;

import java.math.BigDecimal;
import java.util.List;

public class NewAdapter extends RecyclerView.Adapter<NewAdapter.ViewHolder> {



    public Context mContext;

    public List<MarketInfo.ListBean> data;
    public OnClickListener onClickListener = null;

    public NewAdapter(List<MarketInfo.ListBean> data, Context context) {
        this.data = data;
        this.mContext = context;
    }

    /**
     * Swaps the list reference and rebinds all rows; null is accepted and shows an empty list.
     */
    public void setData(List<MarketInfo.ListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.new_chart_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.tv_name.setText(data.get(position).getSymbol_name());
        holder.tv_type.setText(data.get(position).getSymbol_pair());
        // The daily change is a fraction, scaled to percent and rounded half up to two places,
        // e.g. 0.01234 becomes 1.234, then 1.23, shown as "1.23%".
        double round = new BigDecimal(data.get(position).getChange_daily() * 100).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        holder.tv_rose.setText(round+"%");
        holder.tv_price.setText(""+data.get(position).getLast());

        // Only a strictly positive change gets the up box; zero falls to the down box.
        if (data.get(position).getChange_daily() > 0) {
            holder.tv_rose.setBackgroundResource(R.mipmap.box_up_home);
        } else {
            holder.tv_rose.setBackgroundResource(R.mipmap.box_down_home);
        }

        // The listener field is read at tap time, so one set after binding still receives taps.
        holder.kChartBox.setOnClickListener(view -> {
            if (onClickListener != null) onClickListener.onClick(data.get(position));
        });

    }



    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no bind runs against it.
        return data == null ? 0 : data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_name,tv_rose,tv_type,tv_price;
        private LinearLayout kChartBox;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_name = itemView.findViewById(R.id.tv_name);
            tv_rose = itemView.findViewById(R.id.tv_rose);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_price = itemView.findViewById(R.id.tv_price);
            // The row container with id item is the tap target used in onBindViewHolder.
            kChartBox = itemView.findViewById(R.id.item);
        }
    }

    public interface OnClickListener{
        void onClick(MarketInfo.ListBean listBean);
    }


    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
