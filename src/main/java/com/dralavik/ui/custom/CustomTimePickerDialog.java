package com.dralavik.ui.custom;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.NumberPicker;
import android.widget.TimePicker;

/**
 * Time picker in spinner form whose minutes offer only 00 and 30, matching the half-hour schedule
 * slots. The listener is told the hour and the real minute (0 or 30).
 */
public class CustomTimePickerDialog extends TimePickerDialog {
    private static final int INTERVAL = 30;
    private final OnTimeSetListener listener;
    private TimePicker timePicker;
    /** True once the minute spinner shows the half-hour steps, so its value is a step index. */
    private boolean halfHourSteps;

    public CustomTimePickerDialog(Context context, OnTimeSetListener listener, int hourOfDay, int minute, boolean is24HourView) {
        super(context, android.R.style.Theme_Holo_Light_Dialog_NoActionBar, null, hourOfDay, minute, is24HourView);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Resources system = Resources.getSystem();
        timePicker = findViewById(system.getIdentifier("timePicker", "id", "android"));
        NumberPicker minutePicker = timePicker == null ? null
                : timePicker.findViewById(system.getIdentifier("minute", "id", "android"));
        if (minutePicker != null) {
            int step = timePicker.getMinute() / INTERVAL;
            minutePicker.setMinValue(0);
            minutePicker.setMaxValue(60 / INTERVAL - 1);
            minutePicker.setDisplayedValues(new String[]{"00", "30"});
            minutePicker.setValue(step);
            halfHourSteps = true;
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == BUTTON_POSITIVE && timePicker != null) {
            timePicker.clearFocus();
            int minute = timePicker.getMinute();
            // Without the stepped spinner the minute is rounded down to its half hour.
            listener.onTimeSet(timePicker, timePicker.getHour(), halfHourSteps ? minute * INTERVAL : minute - minute % INTERVAL);
        } else {
            super.onClick(dialog, which);
        }
    }
}
