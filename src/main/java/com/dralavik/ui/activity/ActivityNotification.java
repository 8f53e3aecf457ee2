/*
 * Routes a tapped notification to the right screen from its intent extras and finishes at once.
 * The first match wins: a "fromService" extra opens the call screen, a "c_id" key with a null
 * value opens home, and a non-null "s_id" opens chat. If none match and this is the task root, the
 * splash screen starts a new task.
 */
package com.dralavik.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dralavik.R;

import utils.Methods;

public class ActivityNotification extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        if (getIntent().hasExtra("fromService"))
            startActivity(new Intent(getApplicationContext(), ActivityDoCall.class).putExtras(getIntent().getExtras()));
        else if (getIntent().hasExtra("c_id") && getIntent().getExtras().getString("c_id", null) == null)
        {
            // Tab 1 is chosen for the two invitation message types and tab 0 for any other "m_t"
            // value.
            int tab = 0;
            if (getIntent().getExtras().getString("m_t","").equals("new invitation") || getIntent().getExtras().getString("m_t","").equals("invitation rejected"))
                tab = 1;
            startActivity(new Intent(this, ActivityHome.class).putExtra("canChange", false).putExtra("tab", tab).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        } else if (getIntent().hasExtra("s_id") && getIntent().getExtras().getString("s_id", null) != null)
        {
            // The sender id arrives as a string and is parsed into the int the chat screen
            // expects; the gender extra is always "male".
            startActivity(new Intent(this, ActivityChatting.class).putExtra("otherUserId", Integer.parseInt(getIntent().getExtras().getString("s_id"))).putExtra("otherUserName", getIntent().getExtras().getString("s_name")).putExtra("otherUserGender", "male").putExtra("otherUserImage", getIntent().getExtras().getString("s_pic")));
        } else if (isTaskRoot())
            Methods.startActivityAsNewTask(this, ActivitySplash.class);


        // Every branch ends here, so this activity never stays on screen.
        finish();
    }
}
