/*
 * Shows a list of arbitrary items in a bottom-sliding dialog, one text row per item built from its
 * toString. setListener and addFooterView only record values and return the dialog for chaining.
 * bindSwipeView reads those values when the view is bound, so both must be called before the
 * dialog is shown. The listener is registered as an item touch listener on the RecyclerView, and
 * each queued footer is handed to the adapter.
 */
package com.dalvidex.ehealth_zj.ui.register.v.dialog;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseViewHolder;
import com.dalvidex.ehealth_lib.adapter.recyclerview.listener.OnItemClickListener;
import com.dalvidex.ehealth_lib.base.BaseDialog;
import com.dalvidex.ehealth_zj.R;

import java.util.ArrayList;
import java.util.List;

public class ListDialog<T> extends BaseDialog {
    private static final String TAG = "ListDialog";

    /**
     * Used only at bind time, so a listener set after the view is bound is never attached.
     */
    private OnItemClickListener listener;
    private ListAdapter adapter;
    private RecyclerView recyclerView;
    private List<T> list;
    /**
     * Allocated only in newInstance, so instances must come from there before addFooterView is
     * used.
     */
    private List<View> footViewList;

    public static <T> ListDialog newInstance(List<T> list) {
        ListDialog<T> dialog = new ListDialog();
        dialog.footViewList = new ArrayList<>();
        dialog.list = list;
        return dialog;
    }

    @Override
    protected String getDialogTag() {
        return TAG;
    }

    @Override
    protected int getDialogLayout() {
        return R.layout.dialog_list;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.BaseDialogStyle;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        build(DialogType.bottom);
        setAnimations(R.style.AnimationSlide);
        bindSwipeView();
    }

    private void bindSwipeView() {
        recyclerView = findViewById(R.id.swipe_target);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);

        // A new adapter is created on each bind around the same list reference passed to
        // newInstance.
        adapter = new ListAdapter(R.layout.view_item_list, list);
        recyclerView.setAdapter(adapter);
        if (listener != null) {
            recyclerView.addOnItemTouchListener(listener);
        }
        // Footers are added in the order they were queued, after the adapter already holds the
        // item rows.
        for (View footView :footViewList){
            adapter.addFooterView(footView);
        }
        adapter.notifyDataSetChanged();
    }

    public ListDialog<T> setListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public ListDialog<T> addFooterView(View view){
        footViewList.add(view);
        return this;
    }

    public class ListAdapter extends BaseQuickAdapter<T, BaseViewHolder> {

        public ListAdapter(int layoutResId, List<T> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, T item) {
            // The row text is item.toString(), so T needs a meaningful toString for readable rows.
            helper.setText(R.id.view_item_tx, item.toString());
        }
    }
}
