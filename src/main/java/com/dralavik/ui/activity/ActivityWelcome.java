package com.dralavik.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dralavik.R;
import com.dralavik.databinding.ActivityWelcomeBinding;

/**
 * Entry screen for first-run and logged-out users: sign in, or sign up as a student or a tutor.
 * The sign-in and sign-up screens come back here when closed.
 */
public class ActivityWelcome extends AppCompatActivity implements View.OnClickListener {

    private ActivityWelcome mContext;
    private ActivityWelcomeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = DataBindingUtil.setContentView(mContext, R.layout.activity_welcome);

        binding.btnSignIn.setOnClickListener(this);
        binding.btnSignUpStudent.setOnClickListener(this);
        binding.btnSignUpTutor.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == binding.btnSignIn) {
            startActivity(new Intent(mContext, ActivitySignIn.class));
        } else if (view == binding.btnSignUpStudent) {
            startActivity(new Intent(mContext, ActivitySignUpStudentUpdated.class));
        } else if (view == binding.btnSignUpTutor) {
            startActivity(new Intent(mContext, ActivitySignUpTutor.class));
        }
    }
}
