package com.dralavik.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dralavik.R;

import utils.Methods;

/**
 * Why a Virtual Classroom Plan is worth buying, as plain text.
 */
public class ActivityStudentPAPWhyPurchase extends AppCompatActivity {

    private ActivityStudentPAPWhyPurchase mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        DataBindingUtil.setContentView(mContext, R.layout.activity_student_pap_why_purchase);
        Methods.setActionBar(mContext, "Why Dralavik");
        findViewById(R.id.tvReportError).setOnClickListener(v -> Methods.EmailReport(mContext));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
