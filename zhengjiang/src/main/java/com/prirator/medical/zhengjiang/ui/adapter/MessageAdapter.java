package com.prirator.medical.zhengjiang.ui.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/** The visits of the chosen time on the visit-history page. */
public class MessageAdapter extends ArrayAdapter<String> {

    public MessageAdapter(Context context, ArrayList<String> list) {
        super(context, android.R.layout.simple_list_item_1, list);
    }
}
