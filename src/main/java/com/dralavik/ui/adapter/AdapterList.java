package com.dralavik.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dralavik.R;
import com.dralavik.databinding.AdpListBinding;

import java.util.ArrayList;

/**
 * Pick list shown in a dialog. The list is the caller's own instance, which it filters in place.
 * Tapping a row writes the row's text into the target view first and then dismisses the dialog, so
 * the dialog's dismiss listener already sees the choice.
 */
public class AdapterList extends RecyclerView.Adapter<AdapterList.ViewHolder> {

    private final AppCompatActivity mContext;
    private final TextView target;
    private final ArrayList<String> itemList;
    private final AlertDialog dialog;

    public AdapterList(AppCompatActivity mContext, TextView target, ArrayList<String> itemList, AlertDialog dialog) {
        this.mContext = mContext;
        this.target = target;
        this.itemList = itemList;
        this.dialog = dialog;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.adp_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TextView tvItem = (TextView) holder.binding.getRoot();
        tvItem.setText(itemList.get(position));
        tvItem.setOnClickListener(view -> {
            target.setText(itemList.get(holder.getAdapterPosition()));
            dialog.dismiss();
        });
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final AdpListBinding binding;

        public ViewHolder(AdpListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
