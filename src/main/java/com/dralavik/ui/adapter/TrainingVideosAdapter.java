/*
 * Shows training videos as thumbnail cards loaded with Glide. Tapping a card opens the video
 * player with the video's URL and a youtube flag set to true. Cards whose name is empty have their
 * name area hidden.
 */
package com.dralavik.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dralavik.R;
import com.dralavik.databinding.AdpTrainingAreaBinding;
import com.dralavik.ui.activity.ActivityVideoPlay;

import java.util.ArrayList;

import models.Training;

public class TrainingVideosAdapter extends RecyclerView.Adapter<TrainingVideosAdapter.ViewHolder> {

    /**
     * A plain Context is enough here, since it is only used for inflation, Glide and starting the
     * player.
     */
    Context mContext;
    ArrayList<Training> trainingVideosList;

    public TrainingVideosAdapter(Context mContext, ArrayList<Training> trainingVideosList) {
        this.mContext = mContext;
        this.trainingVideosList = trainingVideosList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.adp_training_area, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // DiskCacheStrategy.ALL keeps both the downloaded image and its resized version on disk,
        // and the same default drawable shows while loading and when loading fails.
        Glide.with(mContext)
                .load(trainingVideosList.get(position).getImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.default_image_video)
                .error(R.drawable.default_image_video)

                .into(holder.binding.imgVideo);

        holder.binding.tvName.setText(trainingVideosList.get(position).getName());

        holder.binding.layCell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every card sends youtube as true along with its link.
                mContext.startActivity(new Intent(mContext, ActivityVideoPlay.class)
                        .putExtra("link", trainingVideosList.get(position).getUrl())
                        .putExtra("youtube", true)
                );
            }
        });

        // A name of length zero hides the lay container; the else branch restores it because
        // holders are recycled between rows.
        if (trainingVideosList.get(position).getName().length() == 0) {
            holder.binding.lay.setVisibility(View.GONE);
        } else {
            holder.binding.lay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return trainingVideosList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private AdpTrainingAreaBinding binding;

        public ViewHolder(AdpTrainingAreaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
