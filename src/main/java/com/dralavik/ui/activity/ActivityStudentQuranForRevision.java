package com.dralavik.ui.activity;

import android.os.Bundle;
import android.view.Menu;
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
    private FragmentClassroomHomeQuran fragQuran;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = DataBindingUtil.setContentView(mContext, R.layout.activity_student_quran_for_revision);
        Methods.setActionBar(mContext, "Quran for Revision");
        findViewById(R.id.tvReportError).setOnClickListener(v -> Methods.EmailReport(mContext));

        fragQuran = new FragmentClassroomHomeQuran(mContext);
        Methods.attachFragment(mContext, fragQuran, binding.layContainer.getId(), false);
    }

    /** The reader's surah, juz, ayah, text and font choices, as the classroom's menu opens them. */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, R.id.action_quran_filter, Menu.NONE, "Quran Options");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == R.id.action_quran_filter) {
            fragQuran.showQuranFilters();
        }
        return super.onOptionsItemSelected(item);
    }
}
