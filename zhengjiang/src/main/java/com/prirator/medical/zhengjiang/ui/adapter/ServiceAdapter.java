package com.prirator.medical.zhengjiang.ui.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/** The service cells of the visit-history page's grid. */
public class ServiceAdapter extends ArrayAdapter<String> {

    public ServiceAdapter(ArrayList<String> list, Context context) {
        super(context, android.R.layout.simple_list_item_1, list);
    }
}
