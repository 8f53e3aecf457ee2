/*
 * Shows a fixed preview of the draft screen with no network or storage access. onCreate puts
 * today's date in tvDate, fills studentList with thirteen sample students before handing it to the
 * adapter, and wires the same two segment buttons, which swap between the llFirst panel and the
 * date and list views. The learn-more button ends the screen with RESULT_OK and an empty Intent.
 */
package com.dralavik.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dralavik.R;
import com.dralavik.databinding.ActivityTutorDraftDemoBinding;
import com.dralavik.ui.adapter.AdapterDraftStudent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import models.DraftStudent;

import utils.Methods;

public class ActivityTutorDraftDemo extends AppCompatActivity {

    private ActivityTutorDraftDemo mContext;
    ActivityTutorDraftDemoBinding binding;
    public RadioButton btnSegmentFirst, btnSegmentSecond;
    private ArrayList<DraftStudent> studentList = new ArrayList<>();
    private AdapterDraftStudent adapterStudent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tutor_draft_demo);
        Methods.setActionBar(mContext, "One-Click Mail");
        btnSegmentFirst = binding.btnSegmentFirst;
        btnSegmentSecond = binding.btnSegmentSecond;
        getPreviousDate();
        // setList runs before the adapter is created, so the rows are already present at the first
        // layout and no notify call is needed.
        setList();

        adapterStudent = new AdapterDraftStudent(mContext,studentList);
        binding.recyclerView.setAdapter(adapterStudent);

        btnSegmentFirst.setOnClickListener(view -> {
            binding.llFirst.setVisibility(View.VISIBLE);
            binding.tvDate.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.GONE);
        });
        btnSegmentSecond.setOnClickListener(view -> {
            binding.llFirst.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.tvDate.setVisibility(View.VISIBLE);
        });
        binding.btnLearnMore.setOnClickListener(view -> {
        // The Intent carries no extras, so only the RESULT_OK code tells the caller the button was
        // used. Leaving by back or home keeps the default RESULT_CANCELED.
        setResult(Activity.RESULT_OK,new Intent());
        finish();
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home goes back through onBackPressed, and the event is still passed to super.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private void getPreviousDate() {
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
        try {
            Calendar cal = Calendar.getInstance();
            // Only today's date is shown, in dd-MM-yyyy. There is no spinner and no earlier days,
            // unlike the live screen.
            binding.tvDate.setText(format.format(cal.getTime()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each entry pairs a name with "male" or "female". The method only appends, so calling it a
     * second time would add every row twice.
     */
    private void setList(){
        studentList.add(new DraftStudent("B Carter","male"));
        studentList.add(new DraftStudent("E Novak","female"));
        studentList.add(new DraftStudent("J Moreau","male"));
        studentList.add(new DraftStudent("K Ellison","female"));
        studentList.add(new DraftStudent("P Hartley","male"));
        studentList.add(new DraftStudent("D Okafor","male"));
        studentList.add(new DraftStudent("G Brennan","male"));
        studentList.add(new DraftStudent("V Castillo","male"));
        studentList.add(new DraftStudent("W Tanaka","male"));
        studentList.add(new DraftStudent("C Whitford","male"));
        studentList.add(new DraftStudent("Y Larsen","male"));
        studentList.add(new DraftStudent("O Petrov","male"));
        studentList.add(new DraftStudent("I Delgado","male"));
    }
}
