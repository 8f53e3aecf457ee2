/*
 * Lists a student's recorded videos as date and time rows in a RecyclerView. Tapping a row opens
 * the video player with that video's URL as the "link" extra.
 */
package com.dralavik.ui.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dralavik.R;
import com.dralavik.databinding.AdpVideosBinding;
import com.dralavik.ui.activity.ActivityVideoPlay;

import java.util.ArrayList;

import models.StudentVideos;

public class AdapterVideos extends RecyclerView.Adapter<AdapterVideos.ViewHolder> {

    private ArrayList<StudentVideos> videoList;
    private AppCompatActivity mContext;

    public AdapterVideos(AppCompatActivity mContext, ArrayList<StudentVideos> videoList) {
        this.videoList = videoList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.adp_videos, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Date and time are shown exactly as the model returns them, with no formatting here.
        holder.binding.tvDate.setText(videoList.get(position).getVideoDate());
        holder.binding.tvTime.setText(videoList.get(position).getVideoTime());

        holder.binding.layCell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the link is sent; no youtube extra is added, unlike the training list.
                mContext.startActivity(new Intent(mContext, ActivityVideoPlay.class)
                        .putExtra("link", videoList.get(position).getUrl())
                );
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the size of the list reference given to the constructor, so changes the caller
        // makes to that list show up once the adapter is notified.
        return videoList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private AdpVideosBinding binding;

        public ViewHolder(AdpVideosBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
