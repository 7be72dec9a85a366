/*
 * Shows each string of the given list as one row through ArrayAdapter's single-text platform
 * layout, with no extra binding.
 */
package com.prirator.medical.zhengjiang.ui.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/** A package's items (one row per entry). */
public class SetMealDetailAdapter extends ArrayAdapter<String> {

    public SetMealDetailAdapter(Context context, ArrayList<String> list) {
        super(context, android.R.layout.simple_list_item_1, list);
    }
}
