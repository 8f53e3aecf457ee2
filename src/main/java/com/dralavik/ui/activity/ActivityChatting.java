/*
 * Hosts a FragmentChatting conversation with one other user, whose id, name, image and gender come
 * from the launching intent. The toolbar shows that user, and tapping it either returns to the
 * profile it came from or, for students, opens the tutor's profile. While the activity is started,
 * a local broadcast receiver passes incoming message payloads to the fragment, and the static
 * currentOtherUserID exposes which conversation is on screen. The activity opens a Realm instance
 * when it is created and closes it when it is destroyed.
 */
package com.dralavik.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dralavik.R;
import com.dralavik.databinding.ActivityChattingBinding;
import com.dralavik.ui.fragments.FragmentChatting;

import io.realm.Realm;

import models.AppObj;

import utils.Methods;

public class ActivityChatting extends AppCompatActivity {

    //Variable
    private FragmentChatting fragChatting;
    private Realm realm;
    /**
     * Holds the other user's id as text while this screen is started and "" otherwise, so code
     * elsewhere can read it; an intent with no id gives "0".
     */
    public static String currentOtherUserID = "";

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ActivityChatting mContext = this;
        final ActivityChattingBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_chatting);

        // A missing id gives 0, and the profile-open check below then never fires.
        final int otherUserId = getIntent().getIntExtra("otherUserId", 0);
        String otherUserName = getIntent().getStringExtra("otherUserName");
        String otherUserImage = getIntent().getStringExtra("otherUserImage");
        String otherUserGender = getIntent().getStringExtra("otherUserGender");
        boolean isFromInpScreen = getIntent().getBooleanExtra("isFromInpScreen", false);

        realm = Realm.getDefaultInstance();
        AppObj appObj = Methods.getAppObject(realm);
        // Tutors see a masked student name
        if (appObj != null && !appObj.isStudent())
            otherUserName = Methods.getMaskedName(otherUserName);


        // *** For Action Bar *** //
        binding.toolbar.setNavigationIcon(R.drawable.icon_back);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.tvTitle.setText(otherUserName);
        Methods.loadImageCircular(this, otherUserImage, binding.imgUser, otherUserGender);

        binding.layProfileView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // If chat was opened from a profile, finishing returns there instead of stacking
                // another profile screen.
                if (getIntent().getBooleanExtra("fromProfile", false)) {
                    finish();
                } else {
                    // Only students with a positive id open the tutor profile; CLEAR_TOP reuses an
                    // existing profile screen in the back stack instead of adding one.
                    if (otherUserId > 0 && appObj != null && appObj.isStudent()) {
                        Intent intent = new Intent(mContext, ActivityTutorProfile.class).putExtra("id", otherUserId);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        mContext.startActivity(intent);
                    }
                }
            }
        });

        // The fragment gets the name after masking, so for tutors it too receives the masked name.
        fragChatting = new FragmentChatting(otherUserName, otherUserImage, otherUserId, false, false, isFromInpScreen);
        Methods.attachFragment(this, fragChatting, R.id.layContainer, false);

        findViewById(R.id.tvReportError).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Methods.EmailReport(mContext);
            }
        });
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The receiver is registered in onStart and removed in onStop, so messages reach the
        // fragment only while the screen is started, and fragChatting is set by then because
        // onCreate runs first.
        LocalBroadcastManager.getInstance(this).registerReceiver(userMessageReceiver, new IntentFilter("broadcaster_user_message"));
        currentOtherUserID = "" + getIntent().getIntExtra("otherUserId", 0);
    }

    @Override
    protected void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(userMessageReceiver);
        currentOtherUserID = "";
    }

    @Override
    protected void onDestroy() {
        // Closes the Realm opened in onCreate, guarded so a null or already-closed instance is
        // skipped.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroy();
    }

    private BroadcastReceiver userMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast's "data" extra is passed to the fragment as a raw string.
            fragChatting.addMEssageInList(intent.getStringExtra("data"));
        }
    };

    @Override
    public void onBackPressed() {
        // When chat is the only activity in its task, for instance when launched on its own, back
        // opens the home screen rather than leaving the app.
        if (isTaskRoot()) {
            startActivity(new Intent(ActivityChatting.this, ActivityHome.class)
                    .putExtra("canChange", false).putExtra("c_id", 0)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
