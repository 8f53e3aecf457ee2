/*
 * Renders a list of tutor time slots as RecyclerView cells, colouring each by its state and, for
 * open slots, passing taps back to the booking activity. onBindViewHolder picks one of three looks
 * from the slot's isCompleted and isAvailable flags: available, booked or unavailable. The adapter
 * reads the activity's canSendRequest flag at bind time and calls its showDialogForInviteTeacher
 * with the row index, so the activity and this adapter must share the same list order.
 */
package com.dralavik.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dralavik.R;
import com.dralavik.databinding.AdpSchedulesAvailableBinding;
import com.dralavik.ui.activity.ActivityBookALesson;

import java.util.ArrayList;

import models.TutorSchedule;

public class AdapterSchedulesAvailable extends RecyclerView.Adapter<AdapterSchedulesAvailable.ViewHolder> {

    /**
     * Held as the concrete booking activity rather than a plain Context, because binding reads its
     * canSendRequest field and calls its invite dialog.
     */
    private ActivityBookALesson mContext;
    private ArrayList<TutorSchedule> scheduleList;


    public AdapterSchedulesAvailable(ActivityBookALesson mContext, ArrayList<TutorSchedule> scheduleList) {
        this.mContext = mContext;
        this.scheduleList = scheduleList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.adp_schedules_available, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Every branch below sets visibility, colours, text and the click listener, because
        // holders are recycled and any property left unset would keep the value from the row bound
        // before.
        if (scheduleList.get(position).isCompleted()) {
            holder.binding.tvTimeFromTo.setVisibility(View.VISIBLE);
            holder.binding.tvDate.setVisibility(View.VISIBLE);

            int colorSelect = ContextCompat.getColor(mContext, R.color.colorWhite);
            holder.binding.tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteLight));
            holder.binding.dividerImage.setImageResource(R.drawable.icon_circle_white);

            if (scheduleList.get(position).isAvailable()) {
                holder.binding.tvStatus.setText("Time slot Available");
                holder.binding.layCell.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorAccent));

                // Read on each bind, so a change to canSendRequest only affects rows bound after
                // it, for example after a notifyDataSetChanged.
                if (mContext.canSendRequest) {
                    holder.binding.layCell.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Passes the position captured when this row was bound, not one looked
                            // up from the holder at tap time.
                            mContext.showDialogForInviteTeacher(position);
                        }
                    });
                } else {
                    holder.binding.layCell.setOnClickListener(null);
                }

            } else {
                holder.binding.layCell.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorRed));
                holder.binding.tvStatus.setText("Time slot Booked");

                holder.binding.layCell.setOnClickListener(null);
            }
            holder.binding.tvTime.setTextColor(colorSelect);
            holder.binding.dividerBg.setBackgroundColor(colorSelect);
            holder.binding.tvDate.setText(scheduleList.get(position).getDate());
            holder.binding.tvTimeFromTo.setText(scheduleList.get(position).getStartShow() + " - " + scheduleList.get(position).getEndShow());
            // Spaces in the start label become line breaks, so a label such as "10:00 AM" shows as
            // "10:00" above "AM".
            holder.binding.tvTime.setText((scheduleList.get(position).getStartShow()).replace(" ", "\n"));
        } else {
            // INVISIBLE rather than GONE keeps the date and range taking up space, so unavailable
            // cells keep the same layout as the others.
            holder.binding.tvTimeFromTo.setVisibility(View.INVISIBLE);
            holder.binding.tvDate.setVisibility(View.INVISIBLE);

            int colorSelect = ContextCompat.getColor(mContext, R.color.textColorDark);
            holder.binding.tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.textColorLight));
            holder.binding.layCell.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorWhite));
            holder.binding.dividerImage.setImageResource(R.drawable.icon_circle_white_outline);
            holder.binding.tvTime.setTextColor(colorSelect);
            holder.binding.dividerBg.setBackgroundColor(colorSelect);
            holder.binding.tvStatus.setText("Time slot unavailable");
            holder.binding.tvTime.setText((scheduleList.get(position).getStartShow()).replace(" ", "\n"));
            holder.binding.layCell.setOnClickListener(null);


        }


    }

    @Override
    public int getItemCount() {
        return scheduleList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private AdpSchedulesAvailableBinding binding;

        public ViewHolder(AdpSchedulesAvailableBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
