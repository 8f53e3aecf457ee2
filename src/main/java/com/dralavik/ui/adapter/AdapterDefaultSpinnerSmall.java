package com.dralavik.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * The small form of AdapterDefaultSpinner, for the classroom toolbars: the same position-0
 * convention, with smaller text in the default colour and no drop-down icon.
 */
public class AdapterDefaultSpinnerSmall extends AdapterDefaultSpinner {

    public AdapterDefaultSpinnerSmall(Context mContext, String[] items, String constantString) {
        super(mContext, items, constantString, 0, 0);
    }

    @Override
    protected void styleShownView(TextView tvTitle) {
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvTitle.setPadding(tvTitle.getPaddingLeft(), 0, tvTitle.getPaddingRight(), 0);
    }
}
