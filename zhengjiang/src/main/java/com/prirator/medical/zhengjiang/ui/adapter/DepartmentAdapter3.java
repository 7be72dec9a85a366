/*
 * Fills a RecyclerView with a hospital's departments, one item_text_row per RecordBean, each
 * showing the department name. Tapping a row starts DoctorListActivity. It passes the department's
 * hospital code and name, its department id and name, and the categoryType given at construction
 * under "mType", so every row of one adapter opens with the same type. getData returns the backing
 * list itself, so a caller that changes it has to notify the adapter.
 */
package com.prirator.medical.zhengjiang.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.bean.HospitalMessageBean;
import com.prirator.medical.zhengjiang.ui.activity.DoctorListActivity;

import java.util.List;

/**
 * A hospital's departments; a department opens its doctors (expert category "2") or its
 * ordinary clinic's times (specialty category "1").
 */
public class DepartmentAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<HospitalMessageBean.RecordBean> data;
    private final String categoryType;

    public DepartmentAdapter3(Context context, List<HospitalMessageBean.RecordBean> data, String categoryType) {
        this.context = context;
        this.data = data;
        this.categoryType = categoryType;
    }

    public List<HospitalMessageBean.RecordBean> getData() {
        return data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        // Binding casts the root view to TextView, so item_text_row must have a TextView root.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_text_row, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Final so the click listener below captures this row's record. The listener is set again
        // on every bind, so a recycled holder opens the department it now shows.
        final HospitalMessageBean.RecordBean dep = data.get(position);
        ((TextView) holder.itemView).setText(dep.getDepName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DoctorListActivity.class);
                intent.putExtra("hosCode", dep.getHosCode());
                intent.putExtra("hosName", dep.getHosName());
                intent.putExtra("depId", dep.getDepId());
                intent.putExtra("depName", dep.getDepName());
                intent.putExtra("mType", categoryType);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
