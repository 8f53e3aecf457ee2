package com.dralavik.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dralavik.R;

/**
 * Spinner adapter whose position 0 is the constant string (a hint such as "Select gender", or the
 * current value), followed by the items, so items[i] sits at position i + 1. The closed spinner
 * shows the selected text in the given colour with the given drop-down icon at its end.
 */
public class AdapterDefaultSpinner extends BaseAdapter {
    protected final Context mContext;
    protected final String[] items;
    protected String constantString;
    private final int textColor;
    private final int dropdownIcon;

    public AdapterDefaultSpinner(Context mContext, String[] items, String constantString, int textColor, int dropdownIcon) {
        this.mContext = mContext;
        this.items = items;
        this.constantString = constantString;
        this.textColor = textColor;
        this.dropdownIcon = dropdownIcon;
    }

    public String getConstantString() {
        return constantString;
    }

    /**
     * Changes the text of position 0 and redraws the spinner.
     */
    public void setConstantString(String constantString) {
        this.constantString = constantString;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.length + 1;
    }

    @Override
    public Object getItem(int position) {
        return position == 0 ? constantString : items[position - 1];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tvTitle = convertView instanceof TextView ? (TextView) convertView
                : (TextView) LayoutInflater.from(mContext).inflate(R.layout.adp_default_spinner_show, parent, false);
        styleShownView(tvTitle);
        tvTitle.setText((String) getItem(position));
        return tvTitle;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView tvTitle = convertView instanceof TextView ? (TextView) convertView
                : (TextView) LayoutInflater.from(mContext).inflate(R.layout.adp_default_spinner, parent, false);
        tvTitle.setText((String) getItem(position));
        return tvTitle;
    }

    /**
     * Colour and drop-down icon of the closed spinner's text.
     */
    protected void styleShownView(TextView tvTitle) {
        tvTitle.setTextColor(textColor);
        tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, dropdownIcon, 0);
    }
}
