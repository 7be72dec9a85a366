/*
 * Shows strings as they are, handing each item unchanged to BeanListAdapter as its row text.
 */
package com.prirator.medical.zhengjiang.ui.adapter;

import android.content.Context;


import java.util.List;

/**
 * Plain text rows.
 */
public class TextListAdapter extends BeanListAdapter<String> {
    public TextListAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    protected CharSequence text(String item) {
        return item;
    }
}
