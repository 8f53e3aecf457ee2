package com.dralavik.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dralavik.R;
import com.dralavik.databinding.ActivityStudentQuranForRevisionBinding;
import com.dralavik.ui.fragments.FragmentClassroomHomeQuran;

import utils.Methods;

/**
 * The classroom's Quran reader for a student revising alone. Outside a classroom the reader
 * sends nothing to the other party.
 */
public class ActivityStudentQuranForRevision extends AppCompatActivity {

    private ActivityStudentQuranForRevision mContext;
    private ActivityStudentQuranForRevisionBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = DataBindingUtil.setContentView(mContext, R.layout.activity_student_quran_for_revision);
        Methods.setActionBar(mContext, "Quran for Revision");
        findViewById(R.id.tvReportError).setOnClickListener(v -> Methods.EmailReport(mContext));

        Methods.attachFragment(mContext, new FragmentClassroomHomeQuran(mContext), binding.layContainer.getId(), false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
