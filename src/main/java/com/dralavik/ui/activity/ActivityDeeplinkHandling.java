/*
 * Routes an incoming link: a path containing "instant_message" opens the home screen with the
 * show_inp_screen flag set, but only for a logged-in user who is not a student. Every other case,
 * including a missing link, goes to the splash screen.
 */
package com.dralavik.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dralavik.R;

import io.realm.Realm;

import models.AppObj;

import utils.Methods;

public class ActivityDeeplinkHandling extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        handleDeepLink();
    }

    private void handleDeepLink() {
        Uri deepLink = getIntent().getData();
        if (deepLink != null && deepLink.getPath().contains("instant_message")) {
            openScreen();
        }
        else
        {
            openSplash();
        }
    }

    private void openScreen() {
        try {
            final AppObj appObj = Methods.getAppObject(Realm.getDefaultInstance());
            // Any exception while reading or checking the stored app object also falls back to the
            // splash screen.
            if(appObj.isLogin() && !appObj.isStudent()) {
                Intent intent = new Intent(this, ActivityHome.class);
                intent.putExtra("show_inp_screen", true);

                // The intent is copied and started as a new task, with the extra kept in the copy.
                Methods.startActivityAsNewTask(this, new Intent(intent));
            }
            else {
                openSplash();
            }

        }
        catch (Exception e)
        {
            openSplash();
        }
    }


    private void openSplash() {
        Methods.startActivityAsNewTask(this, ActivitySplash.class);
    }
}
