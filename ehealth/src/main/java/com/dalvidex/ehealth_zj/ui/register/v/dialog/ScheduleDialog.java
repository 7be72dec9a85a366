/*
 * Presents schedule entries in a two-column grid inside a bottom-sliding dialog. The entries are
 * date rows that expand or collapse, and time-slot rows that can be picked. The caller passes
 * newInstance a flat list of MultiItemEntity objects (ScheduleDate headers and Schedule slots)
 * together with a scheduleListener. setSupportPay can turn off selection of registration slots.
 * bindView builds the grid and the header date. For each slot, the adapter's convert decides
 * whether a click reports the Schedule to the listener, shows a tip, or does nothing.
 */
package com.dalvidex.ehealth_zj.ui.register.v.dialog;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseMultiItemQuickAdapter;
import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseViewHolder;
import com.dalvidex.ehealth_lib.adapter.recyclerview.entity.MultiItemEntity;
import com.dalvidex.ehealth_lib.base.BaseDialog;
import com.dalvidex.ehealth_lib.model.schedule.Schedule;
import com.dalvidex.ehealth_lib.model.schedule.ScheduleDate;
import com.dalvidex.ehealth_lib.model.schedule.helper.DepScheduleHelper;
import com.dalvidex.ehealth_lib.model.schedule.helper.ScheduleHelper;
import com.dalvidex.ehealth_lib.util.DateUtil;
import com.dalvidex.ehealth_zj.R;

import java.util.List;

public class ScheduleDialog extends BaseDialog {
    private static final String TAG = "ScheduleDialog";
    /**
     * Defaults to true. The click handler reads it when clicked, not at bind, so changing it after
     * the rows are drawn still takes effect.
     */
    private boolean isSupportPay = true;
    /**
     * The span lookup reads this list by adapter position, so its positions are expected to match
     * the rows the adapter shows.
     */
    List<MultiItemEntity> multiItemEntities;
    scheduleListener listener;
    private RecyclerView recyclerView;

    public ScheduleDialog setSupportPay(boolean supportPay) {
        isSupportPay = supportPay;
        return this;
    }

    public static ScheduleDialog newInstance(List<MultiItemEntity> multiItemEntities, scheduleListener listener) {
        ScheduleDialog dialog = new ScheduleDialog();

        dialog.multiItemEntities = multiItemEntities;
        dialog.listener = listener;
        return dialog;
    }

    @Override
    protected String getDialogTag() {
        return TAG;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.BaseDialogStyle;
    }

    @Override
    protected int getDialogLayout() {
        return R.layout.dialog_schedule;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        build(DialogType.bottom);
        setAnimations(R.style.AnimationSlide);
        bindSwipeView();

        findViewById(R.id.dialog_schedule_cancel).setOnClickListener(view -> dismiss());
        TextView dateTv = findViewById(R.id.dialog_schedule_date);
        dateTv.setText(String.format("今天是%s", DateUtil.getCurrentDate("yyyy-MM-dd EEE")));
    }


    protected void bindSwipeView() {
        recyclerView = findViewById(R.id.swipe_target);
        recyclerView.setHasFixedSize(true);
        ScheduleAdapter adapter = new ScheduleAdapter(multiItemEntities);
        // With two columns, each entity's getSpanSize decides its width, e.g. a span of 2 fills a
        // whole row while two span-1 slots sit side by side.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(manager);
        adapter.setSpanSizeLookup((gridLayoutManager, position) -> multiItemEntities.get(position).getSpanSize());
        recyclerView.setAdapter(adapter);
    }

    public interface scheduleListener {
        void onScheduleSelect(Schedule schedule);
    }

    public class ScheduleAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

        public ScheduleAdapter(List<MultiItemEntity> data) {
            super(data);
            // item type 0: date header, 1: time slot
            addItemType(DepScheduleHelper.TYPE_DATE, R.layout.view_item_schedule_date);
            addItemType(DepScheduleHelper.TYPE_TIME, R.layout.view_item_schedule_time);
        }

        @Override
        protected void convert(BaseViewHolder helper, MultiItemEntity item) {
            switch (helper.getItemViewType()) {
                case DepScheduleHelper.TYPE_DATE:
                    // Colors are resolved on every bind of a date row: available dates use the
                    // light blue color, unavailable ones the primary content color.
                    int color = getResources().getColor(R.color.light_blue_tx);
                    int grayColor = getResources().getColor(R.color.content_color_primary);
                    ScheduleDate date = (ScheduleDate) item;
                    helper.setText(R.id.schedule_date_tx, date.getShowDate())
                            .setText(R.id.schedule_date_status_tx, date.isAvailable() ? "有号" : "无号")
                            .setTextColor(R.id.schedule_date_status_tx, !date.isAvailable() ? grayColor : color)
                            .setImageResource(R.id.schedule_date_arrow, date.isExpanded() ? R.mipmap.ic_arrow_down : R.mipmap.ic_arrow_right);

                    // The position is taken from getAdapterPosition at click time rather than
                    // captured at bind, because expanding or collapsing an earlier date shifts
                    // later positions.
                    helper.itemView.setOnClickListener(v -> {
                        int pos = helper.getAdapterPosition();
                        if (date.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    });
                    break;
                case DepScheduleHelper.TYPE_TIME:
                    Schedule time = (Schedule) item;
                    helper.setText(R.id.schedule_time_tx, time.displaySeeTime());

                    ScheduleHelper.ScheduleStatus status = time.checkScheduleStatus();
                    // Slots whose register flag equals ScheduleHelper.REG_FLAG get the
                    // registration label and others the appointment label. getRegisterFlag must
                    // not be null, because equals is called on it.
                    String availableStatusTx = time.getRegisterFlag().equals(ScheduleHelper.REG_FLAG) ? "挂号" : "预约";

                    // Only the available status makes a row clickable; any other status shows the
                    // enum constant's name as its label and a "full" background.
                    if (status == ScheduleHelper.ScheduleStatus.可约) {
                        helper.setText(R.id.schedule_time_status_tx, availableStatusTx);
                        helper.setBackgroundRes(R.id.schedule_time_status_tx, R.drawable.ic_schedule_time_available);
                        // Without a listener, an available slot is shown but gets no click
                        // handler.
                        if (listener != null) {
                            helper.itemView.setOnClickListener(new View.OnClickListener() {
                                String s = availableStatusTx;

                                @Override
                                public void onClick(View v) {
                                    // The check compares the label text rather than the flag, so
                                    // it relies on the label chosen above staying "挂号" for
                                    // registration slots.
                                    if (!isSupportPay && s.equals("挂号")) {
                                        // Blocked registration slots show a tip with the
                                        // un_support_register string instead of reporting the
                                        // schedule.
                                        TipsDialog.newInstance(getString(R.string.un_support_register)).show(getActivity());
                                    } else {
                                        listener.onScheduleSelect(time);
                                    }

                                }
                            });
                        }

                    } else {
                        helper.setText(R.id.schedule_time_status_tx, status.toString());
                        helper.setBackgroundRes(R.id.schedule_time_status_tx, R.drawable.ic_schedule_time_full);
                        // Rows are recycled, so clearing the handler stops an unavailable slot
                        // from keeping the listener of an available slot previously bound to the
                        // same view.
                        helper.itemView.setOnClickListener(null);
                    }
                    break;
            }
        }
    }
}
