/*
 * Binds student profiles into RecyclerView cards and controls whether the tutor viewing them may
 * start a chat. Each card shows the student's photo, name, location, gender, languages, skills and
 * time zone. The message button is disabled outright when isRestricted is set. Otherwise a tap
 * runs three checks in order: tutor validity, the student's own messaging setting, then isMatched.
 * The chat screen opens only when all three pass, and a message box explains the first check that
 * fails.
 */
package com.dralavik.ui.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dralavik.R;
import com.dralavik.databinding.AdpStudentBinding;
import com.dralavik.ui.activity.ActivityChatting;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import models.AppObj;
import models.Student;

import utils.Methods;

public class AdapterStudent extends RecyclerView.Adapter<AdapterStudent.ViewHolder> {

    ArrayList<Student> studentList;
    AppCompatActivity mContext;
    public boolean isRestricted, isValidTutor, isFromInpScreen;

    public AdapterStudent(AppCompatActivity mContext, ArrayList<Student> studentList, boolean isRestricted, boolean isValidTutor, boolean isFromInpScreen) {
        this.studentList = studentList;
        this.mContext = mContext;
        this.isRestricted = isRestricted;
        this.isValidTutor = isValidTutor;
        this.isFromInpScreen = isFromInpScreen;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.adp_student, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Errors while loading the image are swallowed so the text fields below still get bound.
        try {
            Methods.loadImageCircular(mContext, studentList.get(position).getImage_url(), holder.binding.imgProfile, studentList.get(position).getGender());
        } catch (Exception e) {
        }
        holder.binding.tvName.setText(studentList.get(position).getName());
        holder.binding.tvAddress.setText(studentList.get(position).getCity() + ", " + studentList.get(position).getCountry());
        holder.binding.tvGender.setText(studentList.get(position).getGender());
        holder.binding.tvLanguages.setText(studentList.get(position).getLanguages());
        holder.binding.tvSkills.setText(studentList.get(position).getSkills());
        holder.binding.tvTimeZone.setText(studentList.get(position).getTime_zone());

        // Both branches set the icon and the listener, because a recycled holder would otherwise
        // keep the previous row's enabled or disabled state.
        if (isRestricted) {
            holder.binding.btnMessage.setOnClickListener(null);
            holder.binding.btnMessage.setImageResource(R.drawable.icon_message_disabled);
        } else {
            holder.binding.btnMessage.setImageResource(R.drawable.icon_message);

            holder.binding.btnMessage.setOnClickListener(view -> {
                // Order matters: a tutor who is not valid sees that message even for a student who
                // has messaging off or does not match.
                if (!isValidTutor) {
                    Methods.showMessageBox(mContext, mContext.getString(R.string.not_moderated_tutor));
                } else if (!studentList.get(position).isMessages_enabled()) {
                    Methods.showMessageBox(mContext, mContext.getString(R.string.student_disabled_messaging));
                } else if (isMatched(studentList.get(position))) {
                    // The chat screen gets the student's id, name, gender and image, plus this
                    // adapter's isFromInpScreen flag.
                    mContext.startActivity(new Intent(mContext, ActivityChatting.class)
                            .putExtra("otherUserId", studentList.get(position).getStudentId())
                            .putExtra("otherUserName", studentList.get(position).getName())
                            .putExtra("otherUserGender", studentList.get(position).getGender())
                            .putExtra("isFromInpScreen", isFromInpScreen)
                            .putExtra("otherUserImage", studentList.get(position).getImage_url()));
                } else {
                    Methods.showMessageBox(mContext, mContext.getString(R.string.profile_not_matched));
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return studentList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private AdpStudentBinding binding;

        public ViewHolder(AdpStudentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    // A student matches when one of their skills is among ours and their preferred gender allows ours.
    private boolean isMatched(Student student) {
        // Reads the current user's profile from the default Realm each time the button is tapped.
        AppObj obj = Methods.getAppObject(Realm.getDefaultInstance());
        // Our skills are stored as ids, e.g. ["1","4"]; the student's come as names.
        String skills = obj.getSkills().replace("1", "Recitation").replace("2", "Arabic").replace("3", "Hifz").replace("4", "Tajweed");
        // Splits on commas with any whitespace around them, so "Arabic , Tajweed" gives Arabic and
        // Tajweed.
        List<String> studentSkills = Arrays.asList(student.getSkills().split("\\s*,\\s*"));
        boolean isSkillFound = false, isGender = false;

        for (int i = 0; i < studentSkills.size(); i++) {
            // A substring test on the whole converted string, not an exact list match; empty
            // entries from stray commas are skipped, since an empty string is contained in every
            // string.
            if (!studentSkills.get(i).isEmpty() && skills.contains(studentSkills.get(i))) {
                isSkillFound = true;
                break;
            }
        }

        // A preference of "either" accepts any gender; otherwise the student's preference must
        // equal ours, ignoring case.
        if (student.getPreferred_gender().equalsIgnoreCase("either") || obj.getGender().equalsIgnoreCase(student.getPreferred_gender())) {
            isGender = true;
        }

        return (isGender && isSkillFound);
    }
}
