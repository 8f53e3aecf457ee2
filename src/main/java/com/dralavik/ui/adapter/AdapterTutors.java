/*
 * Binds tutor summaries into RecyclerView cards showing photo, location, rating, skills, hourly
 * rate, a tested badge and an online status. Tapping the card opens that tutor's profile by id.
 * The message button opens a chat with the tutor without any further checks. When the adapter is
 * built for recommended tutors, the status line is hidden on every row.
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
import com.dralavik.databinding.AdpTutorBinding;
import com.dralavik.ui.activity.ActivityChatting;
import com.dralavik.ui.activity.ActivityTutorProfile;

import java.util.ArrayList;

import models.Tutor;

import utils.Methods;

public class AdapterTutors extends RecyclerView.Adapter<AdapterTutors.ViewHolder> {

    ArrayList<Tutor> tutorList;
    AppCompatActivity mContext;
    private boolean isFromRecommended;

    public AdapterTutors(AppCompatActivity mContext, ArrayList<Tutor> tutorList, boolean isFromRecommended) {
        this.tutorList = tutorList;
        this.mContext = mContext;
        this.isFromRecommended = isFromRecommended;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.adp_tutor, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        Methods.loadImageCircular(mContext, tutorList.get(position).getImage_url(), holder.binding.imgProfile, tutorList.get(position).getGender());
        holder.binding.tvName.setText(tutorList.get(position).getName());
        holder.binding.tvAddress.setText(tutorList.get(position).getCity() + ", " + tutorList.get(position).getCountry());
        // The average rating goes straight to the rating bar, which draws it as filled stars.
        holder.binding.ratingBar.setRating(tutorList.get(position).getAverage_rating());
        holder.binding.tvGender.setText(tutorList.get(position).getGender());
        holder.binding.tvLanguages.setText(tutorList.get(position).getLanguages());
        holder.binding.tvSkills.setText(tutorList.get(position).getSkills());
        // Builds the rate label by concatenation, so a rate of 15 shows as "US$15/Hour".
        holder.binding.tvRates.setText("US$" + tutorList.get(position).getRate()+"/Hour");

        holder.binding.layCell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the tutor id is passed to the profile screen.
                mContext.startActivity(new Intent(mContext, ActivityTutorProfile.class)
                        .putExtra("id", tutorList.get(position).getTutorId()));
            }
        });

        // Both VISIBLE and GONE are set so a recycled holder does not keep the badge of an earlier
        // tutor; GONE also frees the badge's space.
        if (tutorList.get(position).isDralavik_tested()) {
            holder.binding.imgShield.setVisibility(View.VISIBLE);
        } else {
            holder.binding.imgShield.setVisibility(View.GONE);
        }

        // Being in a call takes priority over being signed in: a tutor with both flags set shows
        // Busy, and only a tutor with neither shows Offline.
        if(tutorList.get(position).isIn_call()){
            holder.binding.tvStatus.setText("Busy");
            holder.binding.tvStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_bussy, 0, 0, 0);
        }else if(tutorList.get(position).isSigned_in()){
            holder.binding.tvStatus.setText("Online");
            holder.binding.tvStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_online, 0, 0, 0);
        }else{
            holder.binding.tvStatus.setText("Offline");
            holder.binding.tvStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_offline, 0, 0, 0);
        }

        // The flag is fixed for the adapter, so every row in a recommended list hides its status,
        // even though the text and icon above were still set.
        if(isFromRecommended){
            holder.binding.tvStatus.setVisibility(View.GONE);
        }

        holder.binding.btnMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chat screen receives the tutor's id, name, gender and image URL under the
                // otherUser keys.
                mContext.startActivity(new Intent(mContext, ActivityChatting.class)
                        .putExtra("otherUserId", tutorList.get(position).getTutorId())
                        .putExtra("otherUserName", tutorList.get(position).getName())
                        .putExtra("otherUserGender", tutorList.get(position).getGender())
                        .putExtra("otherUserImage", tutorList.get(position).getImage_url()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return tutorList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private AdpTutorBinding binding;

        public ViewHolder(AdpTutorBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
