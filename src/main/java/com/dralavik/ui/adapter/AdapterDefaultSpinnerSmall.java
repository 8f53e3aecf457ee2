package com.dralavik.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * The small form of AdapterDefaultSpinner, for the classroom toolbars: the same position-0
 * convention, with smaller text in the default colour and no drop-down icon. The constant string
 * is the spinner's value: an entry picked in the spinner is returned as the constant string until
 * a new one is set, which puts the spinner back on position 0.
 */
public class AdapterDefaultSpinnerSmall extends AdapterDefaultSpinner {

    private Spinner spinner;

    public AdapterDefaultSpinnerSmall(Context mContext, String[] items, String constantString) {
        super(mContext, items, constantString, 0, 0);
    }

    @Override
    public String getConstantString() {
        return spinner != null && spinner.getAdapter() == this && spinner.getSelectedItemPosition() > 0
                ? (String) spinner.getSelectedItem() : constantString;
    }

    @Override
    public void setConstantString(String constantString) {
        if (spinner != null && spinner.getAdapter() == this) spinner.setSelection(0);
        super.setConstantString(constantString);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (parent instanceof Spinner) spinner = (Spinner) parent;
        return super.getView(position, convertView, parent);
    }

    @Override
    protected void styleShownView(TextView tvTitle) {
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvTitle.setPadding(tvTitle.getPaddingLeft(), 0, tvTitle.getPaddingRight(), 0);
    }
}
