package com.dralavik.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dralavik.R;
import com.dralavik.databinding.ActivityOneClickPlanDetailsBinding;

import io.realm.Realm;

import models.AppObj;

import utils.Methods;

/**
 * Describes the One-Click Mail plan and opens its demo. A tutor without the plan returns RESULT_OK
 * to buy it, which the caller turns into the purchase; a tutor who holds it goes on to write the
 * mail in ActivityTutorDraft.
 */
public class ActivityOneClickPlanDetails extends AppCompatActivity {

    private ActivityOneClickPlanDetails mContext;
    private ActivityOneClickPlanDetailsBinding binding;
    private AppObj appObj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_one_click_plan_details);
        Methods.setActionBar(mContext, "One-Click Mail");
        appObj = Methods.getAppObject(Realm.getDefaultInstance());
        binding.tvPrice.setText(getResources().getString(R.string.one_click_plan_price));
        binding.tvDetails.setText(getResources().getString(R.string.one_click_plan_details));
        // The demo's "learn more" only closes it, which brings this description back.
        binding.btnDemo.setOnClickListener(view -> startActivity(new Intent(mContext, ActivityTutorDraftDemo.class)));
        if (appObj.is_basic_plan()) {
            binding.btnBuy.setText("WRITE ONE-CLICK MAIL");
            binding.btnBuy.setOnClickListener(view -> {
                startActivity(new Intent(mContext, ActivityTutorDraft.class));
                finish();
            });
        } else {
            binding.btnBuy.setOnClickListener(view -> {
                setResult(RESULT_OK, new Intent());
                finish();
            });
        }
        findViewById(R.id.tvReportError).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Methods.EmailReport(mContext);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
