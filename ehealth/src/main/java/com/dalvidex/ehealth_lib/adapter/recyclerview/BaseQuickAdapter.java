/*
 * Maps adapter positions onto an optional header row, the data rows and an optional footer row.
 * While the data is empty and an empty view is set, positions map instead onto the empty row, with
 * the header and footer kept beside it only when setHeaderFooterEmpty allows. A present header
 * takes position 0, so a data index is the adapter position minus getHeaderLayoutCount. The three
 * wrapper layouts are built lazily, and onCreateViewHolder hands them out as row views after
 * detaching them from any former parent.
 */
package com.dalvidex.ehealth_lib.adapter.recyclerview;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dalvidex.ehealth_lib.adapter.recyclerview.entity.IExpandable;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over one row layout; the subclass fills each row in convert. Optional rows around the data:
 * one header row (a LinearLayout of header views), one footer row, and an empty view shown while there is no data.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    /**
     * A subclass's own item types must not equal these ids, or onCreateViewHolder and
     * onBindViewHolder would treat those data rows as wrapper rows.
     */
    public static final int HEADER_VIEW = 0x111, FOOTER_VIEW = 0x333, EMPTY_VIEW = 0x555;

    private final int layoutResId;
    private List<T> data;
    private LinearLayout headerLayout;
    private LinearLayout footerLayout;
    private FrameLayout emptyLayout;
    /**
     * When true, the header row stays beside the empty view; footAndEmpty does the same for the
     * footer. Both start false.
     */
    private boolean headAndEmpty;
    private boolean footAndEmpty;
    private SpanSizeLookup spanSizeLookup;

    public BaseQuickAdapter(@LayoutRes int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        // A null list becomes an empty ArrayList, so later size and add calls never meet null.
        this.data = data == null ? new ArrayList<>() : data;
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    /** The view type of the data row at this data position. */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    /** The row layout of a data view type. */
    protected int getLayoutId(int viewType) {
        return layoutResId;
    }

    /**
     * Empty mode needs all three: the frame exists, it holds a view, and the data list is empty.
     */
    private boolean showEmpty() {
        return emptyLayout != null && emptyLayout.getChildCount() > 0 && data.isEmpty();
    }

    public int getHeaderLayoutCount() {
        // All header views share one LinearLayout row, so the count is 0 or 1, never the number of
        // header views.
        return headerLayout == null || headerLayout.getChildCount() == 0 ? 0 : 1;
    }

    public int getFooterLayoutCount() {
        return footerLayout == null || footerLayout.getChildCount() == 0 ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        if (showEmpty()) {
            // Example: empty data, header and footer set, headAndEmpty true and footAndEmpty false
            // gives 1 + 1 + 0 = 2 rows, the header and then the empty row.
            return 1 + (headAndEmpty ? getHeaderLayoutCount() : 0) + (footAndEmpty ? getFooterLayoutCount() : 0);
        }
        return getHeaderLayoutCount() + data.size() + getFooterLayoutCount();
    }

    @Override
    public int getItemViewType(int position) {
        // In empty mode a header hidden by headAndEmpty false counts as 0 rows, so the empty row
        // moves up to position 0.
        int header = showEmpty() && !headAndEmpty ? 0 : getHeaderLayoutCount();
        if (position < header) {
            return HEADER_VIEW;
        }
        if (showEmpty()) {
            return position == header ? EMPTY_VIEW : FOOTER_VIEW;
        }
        int dataPos = position - header;
        // Example: a header, 3 items and a footer: position 0 is HEADER_VIEW, positions 1 to 3 map
        // to data 0 to 2, and position 4 is FOOTER_VIEW.
        return dataPos < data.size() ? getDefItemViewType(dataPos) : FOOTER_VIEW;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case HEADER_VIEW:
                // The header row is one shared view, so it must leave any former parent before the
                // new holder's parent can add it.
                view = detach(headerLayout);
                break;
            case FOOTER_VIEW:
                view = detach(footerLayout);
                break;
            case EMPTY_VIEW:
                view = detach(emptyLayout);
                break;
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        }
        return (K) new BaseViewHolder(view);
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
            case FOOTER_VIEW:
            case EMPTY_VIEW:
                // Wrapper rows already hold the views given to the add and set methods, so there
                // is nothing to bind.
                break;
            default:
                // With a header present, adapter position 1 binds data item 0.
                convert(holder, data.get(position - getHeaderLayoutCount()));
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The lookup is installed only if the grid manager is set before the adapter is attached.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    if (type == HEADER_VIEW || type == FOOTER_VIEW || type == EMPTY_VIEW) {
                        return grid.getSpanCount();
                    }
                    // Data rows use the supplied lookup with a data index, or a width of 1 without
                    // one; wrapper rows always fill every column.
                    return spanSizeLookup == null ? 1 : spanSizeLookup.getSpanSize(grid, position - getHeaderLayoutCount());
                }
            });
        }
    }

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        // Out-of-range indices, negative ones included, give null instead of throwing.
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public void setNewData(List<T> data) {
        // The given list is kept itself, not copied, so later changes to it show at the next
        // refresh.
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void addData(T item) {
        // The first item takes the empty view's place, so the rows are not one more
        boolean wasEmpty = showEmpty();
        data.add(item);
        if (wasEmpty) {
            notifyDataSetChanged();
        } else {
            // The new item's adapter position is its data index plus the header row: with a header
            // and now 4 items, 1 + 4 - 1 = 4.
            notifyItemInserted(getHeaderLayoutCount() + data.size() - 1);
        }
    }

    public void remove(int position) {
        data.remove(position);
    }

    public void addHeaderView(View header) {
        addHeaderView(header, -1, LinearLayout.VERTICAL);
    }

    /** Adds a view to the header row at index (the end when out of range), laid out in the given orientation. */
    public void addHeaderView(View header, int index, int orientation) {
        if (headerLayout == null) {
            // The first header view fixes the row's orientation; later orientation arguments are
            // ignored once the layout exists.
            headerLayout = newLayout(header, orientation);
        }
        boolean first = headerLayout.getChildCount() == 0;
        // Example: with 2 views already in place, index 5 or -1 appends at 2, while index 1
        // inserts between them.
        headerLayout.addView(header, index < 0 || index > headerLayout.getChildCount() ? headerLayout.getChildCount() : index);
        if (first) {
            // Only the first view changes the row count from 0 to 1, so only then is the whole
            // list refreshed.
            notifyDataSetChanged();
        }
    }

    public void removeHeaderView(View header) {
        if (headerLayout != null) {
            headerLayout.removeView(header);
            if (headerLayout.getChildCount() == 0) {
                // Removing the last header view drops the header row and shifts every position by
                // one, hence the full refresh.
                notifyDataSetChanged();
            }
        }
    }

    public LinearLayout getHeaderLayout() {
        return headerLayout;
    }

    public void addFooterView(View footer) {
        if (footerLayout == null) {
            footerLayout = newLayout(footer, LinearLayout.VERTICAL);
        }
        footerLayout.addView(footer);
        if (footerLayout.getChildCount() == 1) {
            notifyDataSetChanged();
        }
    }

    private static LinearLayout newLayout(View child, int orientation) {
        LinearLayout layout = new LinearLayout(child.getContext());
        layout.setOrientation(orientation);
        boolean vertical = orientation == LinearLayout.VERTICAL;
        // A vertical row fills the list's width and wraps its height; a horizontal one wraps its
        // width and fills the height.
        layout.setLayoutParams(new RecyclerView.LayoutParams(vertical ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                vertical ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT));
        return layout;
    }

    /** The view shown in place of the rows while the data is empty. */
    public void setEmptyView(View emptyView) {
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(emptyView.getContext());
            emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // The frame holds one empty view at a time, so a new one replaces the old.
        emptyLayout.removeAllViews();
        emptyLayout.addView(detach(emptyView));
        notifyDataSetChanged();
    }

    /** Whether the header and the footer stay shown beside the empty view. */
    public void setHeaderFooterEmpty(boolean isHeadAndEmpty, boolean isFootAndEmpty) {
        headAndEmpty = isHeadAndEmpty;
        // Only the flags change here; they take effect at the next refresh.
        footAndEmpty = isFootAndEmpty;
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        this.spanSizeLookup = spanSizeLookup;
    }

    /** Shows the sub items of the expandable item at this adapter position under it; returns how many. */
    public int expand(int position) {
        // Items that are not expandable, or are already expanded, return 0 and change nothing.
        T item = getItem(position - getHeaderLayoutCount());
        if (!(item instanceof IExpandable) || ((IExpandable) item).isExpanded()) {
            return 0;
        }
        IExpandable<?> expandable = (IExpandable<?>) item;
        List<?> subItems = expandable.getSubItems();
        int count = subItems == null ? 0 : subItems.size();
        // The flag is set even with no sub items, so a later collapse treats the item as expanded.
        expandable.setExpanded(true);
        if (count > 0) {
            // Example: a parent at data index 2 with 3 sub items puts them at indices 3 to 5.
            insertData(position - getHeaderLayoutCount() + 1, subItems);
        }
        notifyDataSetChanged();
        return count;
    }

    @SuppressWarnings("unchecked")
    private void insertData(int dataPos, List<?> items) {
        data.addAll(dataPos, (List<T>) items);
    }

    /** Hides the sub items shown under the expandable item at this adapter position; returns how many. */
    public int collapse(int position) {
        T item = getItem(position - getHeaderLayoutCount());
        if (!(item instanceof IExpandable) || !((IExpandable) item).isExpanded()) {
            return 0;
        }
        IExpandable<?> expandable = (IExpandable<?>) item;
        List<?> subItems = expandable.getSubItems();
        int count = subItems == null ? 0 : subItems.size();
        // The count items right after the parent are taken to be its sub items; for a parent at
        // index 2 with 3 of them, this clears 3 to 5 (the end index 6 is exclusive).
        data.subList(position - getHeaderLayoutCount() + 1, position - getHeaderLayoutCount() + 1 + count).clear();
        expandable.setExpanded(false);
        notifyDataSetChanged();
        return count;
    }

    /** The grid columns a data row takes (position: in the data). */
    public interface SpanSizeLookup {
        int getSpanSize(GridLayoutManager gridLayoutManager, int position);
    }
}
