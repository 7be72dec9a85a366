/*
 * Builds KeyboardView's keys in a RecyclerView: one centred TextView per label, at text size 22
 * and a height of 52dp. Clicks go to a single OnKeyboardClickListener. The last position in datas
 * goes to onDeleteClick and every other position to onKeyClick, each with the view, holder and
 * position. Until a listener is set, clicks do nothing.
 */
package com.prirator.medical.zhengjiang.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * The keys of KeyboardView: every label but the last is a key, the last one deletes.
 */
public class KeyboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnKeyboardClickListener {
        void onKeyClick(View view, RecyclerView.ViewHolder holder, int position);

        void onDeleteClick(View view, RecyclerView.ViewHolder holder, int position);
    }

    private final List<String> datas;
    private OnKeyboardClickListener listener;

    public KeyboardAdapter(List<String> datas) {
        this.datas = datas;
    }

    public void setOnKeyboardClickListener(OnKeyboardClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView key = new TextView(parent.getContext());
        key.setGravity(Gravity.CENTER);
        key.setTextSize(22);
        // Multiplying by the display density turns 52dp into pixels; at density 3.0 a key is 156px
        // tall. The key spans the parent's width.
        key.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (52 * parent.getResources().getDisplayMetrics().density)));
        return new RecyclerView.ViewHolder(key) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(datas.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read from the holder at click time, not captured at bind time,
                // so it reflects where the key is now.
                int at = holder.getAdapterPosition();
                if (listener == null) {
                    return;
                }
                // Only the final index deletes. With 12 labels, position 11 calls onDeleteClick
                // and positions 0 to 10 call onKeyClick.
                if (at == datas.size() - 1) {
                    listener.onDeleteClick(v, holder, at);
                } else {
                    listener.onKeyClick(v, holder, at);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
