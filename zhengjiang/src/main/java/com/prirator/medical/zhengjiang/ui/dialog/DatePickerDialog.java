/*
 * A DialogFragment built through create(), which stores title, date and mode as fragment arguments
 * so they survive recreation. onCreateView reads the title and date from those arguments. The
 * confirm listener is a plain field and is not saved with them.
 */
package com.prirator.medical.zhengjiang.ui.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.prirator.medical.zhengjiang.R;

import java.util.Locale;

/**
 * Picks a day. It opens on the given "yyyy-MM-dd" date; its confirm button hands the listener a
 * view whose tag is the chosen day as "yyyy-MM-dd".
 */
public class DatePickerDialog extends DialogFragment {
    private View.OnClickListener onConfirmListener;

    /** {@code mode} 2: year, month and day. */
    public static DatePickerDialog create(String title, String date, int mode) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("date", date);
        args.putInt("mode", mode);
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        onConfirmListener = listener;
    }

    public void show(FragmentActivity activity) {
        show(activity.getSupportFragmentManager(), "DatePickerDialog");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_date_picker, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(getArguments().getString("title"));
        final DatePicker picker = view.findViewById(R.id.date_picker);
        // A date that does not split into exactly three dash-separated parts, including the empty
        // default, leaves the picker on its own initial date. Parts that are not numbers throw
        // NumberFormatException.
        String[] day = getArguments().getString("date", "").split("-");
        if (day.length == 3) {
            // DatePicker months count from 0, so a month part of 03 becomes index 2.
            picker.updateDate(Integer.parseInt(day[0]), Integer.parseInt(day[1]) - 1, Integer.parseInt(day[2]));
        }
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The month is converted back to one-based and zero-padded, so month index 0 and
                // day 7 give "-01-07". The dialog is not dismissed here.
                v.setTag(String.format(Locale.ROOT, "%04d-%02d-%02d", picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth()));
                if (onConfirmListener != null) {
                    onConfirmListener.onClick(v);
                }
            }
        });
        return view;
    }
}
