/*
 * Lists VaccineBean entries in item_vaccine rows, with the age text at the top and, below it, one
 * item_health_text row per vaccine built by hand into ll_vaccines. Tapping a vaccine row starts
 * VaccineDetActivity with the age text under "time" and the vaccine object under "itemAtPosition".
 */
package com.prirator.medical.zhengjiang.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.bean.VaccineBean;
import com.prirator.medical.zhengjiang.ui.activity.VaccineDetActivity;

import java.util.List;

/** The schedule: one row per age with its vaccines; a vaccine opens its detail. */
public class VaccineAdapter extends BaseAdapter {
    private final Context context;
    private final List<VaccineBean> list;

    public VaccineAdapter(Context context, List<VaccineBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_vaccine, parent, false);
        }
        // The bean is final so the click listeners below can capture it.
        final VaccineBean bean = list.get(position);
        ((TextView) view.findViewById(R.id.tv_time)).setText(bean.getTime());
        LinearLayout vaccines = view.findViewById(R.id.ll_vaccines);
        // A recycled row still holds the vaccine rows of the age it showed before, so those are
        // removed before this age's rows are added.
        vaccines.removeAllViews();
        for (final VaccineBean.Vaccine vaccine : bean.getVaccines()) {
            // The row is inflated with the container as parent, which gives it layout params, but
            // it is not attached, so addView below adds it exactly once.
            View row = LayoutInflater.from(context).inflate(R.layout.item_health_text, vaccines, false);
            ((TextView) row.findViewById(R.id.tv_title)).setText(vaccine.getName());
            ((TextView) row.findViewById(R.id.tv_content)).setText(vaccine.getCount());
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, VaccineDetActivity.class);
                    intent.putExtra("time", bean.getTime());
                    // putExtra accepts an object only as Serializable or Parcelable, so Vaccine
                    // must implement one of them.
                    intent.putExtra("itemAtPosition", vaccine);
                    context.startActivity(intent);
                }
            });
            vaccines.addView(row);
        }
        return view;
    }
}
