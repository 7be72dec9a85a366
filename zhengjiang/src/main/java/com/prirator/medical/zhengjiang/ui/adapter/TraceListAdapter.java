/*
 * Shows the refund_trace string array from resources as a RecyclerView list, one item_text row per
 * entry. The array is read once in the constructor, so the row count is fixed.
 */
package com.prirator.medical.zhengjiang.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prirator.medical.zhengjiang.R;

/** The steps a refund goes through, one row each. */
public class TraceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final String[] steps;

    public TraceListAdapter(Context context) {
        this.context = context;
        steps = context.getResources().getStringArray(R.array.refund_trace);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass. Binding looks
        // up tv_text on itemView each time.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_text, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.tv_text)).setText(steps[position]);
    }

    @Override
    public int getItemCount() {
        return steps.length;
    }
}
