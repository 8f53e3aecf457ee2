/*
 * Shows the FAQ layout, links the report-error text to Methods.EmailReport and shows or hides the
 * referral answer according to the launching intent.
 */
package com.dralavik.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dralavik.R;
import com.dralavik.databinding.ActivityStudentPapFaqBinding;

import utils.Methods;

/**
 * Questions and answers about the plans. Opened from the share dialog ("show" true) it starts
 * with the answer on inviting friends.
 */
public class ActivityStudentPAPFaq extends AppCompatActivity {

    private ActivityStudentPAPFaq mContext;
    private ActivityStudentPapFaqBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = DataBindingUtil.setContentView(mContext, R.layout.activity_student_pap_faq);
        Methods.setActionBar(mContext, "FAQ");
        findViewById(R.id.tvReportError).setOnClickListener(v -> Methods.EmailReport(mContext));

        // With no "show" extra, or with it false, tvReferral is GONE and takes no room in the
        // layout.
        binding.tvReferral.setVisibility(getIntent().getBooleanExtra("show", false) ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow does the same as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
