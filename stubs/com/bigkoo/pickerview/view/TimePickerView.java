// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.TimePickerView): shows the
// platform's date dialog (then a time dialog when hours or minutes are picked) and hands the
// confirmed date to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private final Context context;
    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final Calendar date;
    private final Calendar startDate;
    private final Calendar endDate;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type,
                          Calendar date, Calendar startDate, Calendar endDate) {
        this.context = context;
        this.listener = listener;
        this.type = type;
        this.date = date;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    /**
     * The library shows its own wheel picker, but this stub opens the platform's DatePickerDialog
     * and then, when needed, a TimePickerDialog.
     */
    public void show() {
        final Calendar initial = (Calendar) (date != null ? date : Calendar.getInstance()).clone();
        DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
            Calendar picked = (Calendar) initial.clone();
            picked.set(year, month, dayOfMonth);
            // type[5] (seconds) is never asked for: the seconds keep the value of the initial
            // date, whereas the library's picker can show a seconds column.
            boolean pickTime = type != null && type.length > 4 && (type[3] || type[4]);
            if (!pickTime) {
                select(picked);
                return;
            }
            new TimePickerDialog(context, (timeView, hourOfDay, minute) -> {
                picked.set(Calendar.HOUR_OF_DAY, hourOfDay);
                picked.set(Calendar.MINUTE, minute);
                select(picked);
            }, picked.get(Calendar.HOUR_OF_DAY), picked.get(Calendar.MINUTE), true).show();
        }, initial.get(Calendar.YEAR), initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH));
        if (startDate != null) {
            dialog.getDatePicker().setMinDate(startDate.getTimeInMillis());
        }
        if (endDate != null) {
            dialog.getDatePicker().setMaxDate(endDate.getTimeInMillis());
        }
        dialog.show();
    }

    private void select(Calendar picked) {
        if (listener != null) {
            listener.onTimeSelect(picked.getTime(), null);
        }
    }
}
