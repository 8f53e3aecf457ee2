/*
 * Binds each DraftStudent of the list to an adp_draft_student row through data binding, one row
 * per element. The constructor keeps the caller's own list object, so changes made to it later are
 * shown once the adapter is notified.
 */
package com.dralavik.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dralavik.R;
import com.dralavik.databinding.AdpDraftStudentBinding;

import java.util.ArrayList;

import models.DraftStudent;

import utils.Methods;

/**
 * Lists the students matched for the one-click mail: picture, masked name and, when known, time
 * zone.
 */
public class AdapterDraftStudent extends RecyclerView.Adapter<AdapterDraftStudent.ViewHolder> {

    private ArrayList<DraftStudent> studentList;
    private AppCompatActivity mContext;

    public AdapterDraftStudent(AppCompatActivity mContext, ArrayList<DraftStudent> studentList) {
        this.studentList = studentList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.adp_draft_student, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position indexes the list directly; there are no header rows.
        DraftStudent student = studentList.get(position);
        holder.binding.tvName.setText(student.getName());
        // The demo's sample students carry no time zone.
        holder.binding.tvTimeZone.setVisibility(student.getTime_zone() == null ? View.GONE : View.VISIBLE);
        // With a null time zone the row is already hidden, so the text set here does not show.
        holder.binding.tvTimeZone.setText(student.getTime_zone());
        // Image loading is left to Methods, which gets the activity, the URL, the target view and
        // the gender.
        Methods.loadImageCircular(mContext, student.getImage_url(), holder.binding.imgUser, student.getGender());
    }

    @Override
    public int getItemCount() {
        return studentList.size();
    }

    /**
     * Holds the row's binding, so binding a row reaches its views without looking them up again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private AdpDraftStudentBinding binding;

        public ViewHolder(AdpDraftStudentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
