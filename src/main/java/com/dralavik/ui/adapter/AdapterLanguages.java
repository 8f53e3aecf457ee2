package com.dralavik.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dralavik.R;

import org.json.JSONArray;

/**
 * One checkbox per entry of R.array.languages, in array order; each row's root view is the
 * CheckBox. A language starts checked when its name occurs in the preselected text. checkOnRight
 * puts the box at the end of a full-width row (adp_languages_right) instead of before the text.
 */
public class AdapterLanguages extends RecyclerView.Adapter<AdapterLanguages.ViewHolder> {

    private final AppCompatActivity mContext;
    private final String[] languages;
    private final boolean[] checked;
    private final boolean checkOnRight;

    public AdapterLanguages(AppCompatActivity mContext, String preselected, boolean checkOnRight) {
        this.mContext = mContext;
        this.checkOnRight = checkOnRight;
        languages = mContext.getResources().getStringArray(R.array.languages);
        checked = new boolean[languages.length];
        for (int i = 0; i < languages.length; i++) {
            checked[i] = preselected != null && preselected.contains(languages[i]);
        }
    }

    /**
     * The checked language names as JSON array text, e.g. ["Arabic","English"], in array order.
     */
    public String getSelectedLanguages() {
        JSONArray selected = new JSONArray();
        for (int i = 0; i < languages.length; i++) {
            if (checked[i]) {
                selected.put(languages[i]);
            }
        }
        return selected.toString();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(mContext),
                checkOnRight ? R.layout.adp_languages_right : R.layout.adp_languages, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CheckBox checkBox = (CheckBox) holder.binding.getRoot();
        // The listener is cleared first, so setting a recycled row's state does not write it back.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setText(languages[position]);
        checkBox.setChecked(checked[position]);
        checkBox.setOnCheckedChangeListener((button, isChecked) -> checked[holder.getAdapterPosition()] = isChecked);
    }

    @Override
    public int getItemCount() {
        return languages.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ViewDataBinding binding;

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
