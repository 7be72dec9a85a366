/*
 * Lays out the pad as a three-column RecyclerView grid fed by one list of twelve key labels, so
 * the keys fill four rows. KeyboardAdapter handles key taps and forwards them to the listener that
 * setOnKeyBoardClickListener installs. show and dismiss only toggle this view's visibility.
 */
package com.prirator.medical.zhengjiang.ui.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.ui.adapter.KeyboardAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The in-app number pad, shown in place of the system keyboard: 1-9, "." (position 9), 0 and a
 * delete key.
 */
public class KeyboardView extends FrameLayout {
    private final List<String> datas = new ArrayList<>(Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", ".", "0"));
    private final KeyboardAdapter adapter;

    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The delete label comes from a string resource at run time and is appended after the
        // eleven fixed keys, so it sits at index 11.
        datas.add(context.getString(R.string.keyboard_delete));
        RecyclerView keys = new RecyclerView(context);
        keys.setLayoutManager(new GridLayoutManager(context, 3));
        adapter = new KeyboardAdapter(datas);
        keys.setAdapter(adapter);
        addView(keys);
    }

    /**
     * Returns the same list object that was handed to the adapter, so a tapped position can be
     * mapped back to its label.
     */
    public List<String> getDatas() {
        return datas;
    }

    public void setOnKeyBoardClickListener(KeyboardAdapter.OnKeyboardClickListener listener) {
        adapter.setOnKeyboardClickListener(listener);
    }

    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void dismiss() {
        setVisibility(GONE);
    }
}
