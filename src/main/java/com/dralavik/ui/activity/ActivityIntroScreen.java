/*
 * Shows a three-page full-screen intro carousel that the user can leave only through the done
 * button, which becomes active on the last page. onCreate builds the pages, gives them to the
 * pager adapter and links the page indicator; the page-change listener toggles the button, and its
 * click saves the never-show choice if ticked and then finishes.
 */
package com.dralavik.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.dralavik.R;
import com.dralavik.databinding.ActivityIntroScreenBinding;
import com.dralavik.ui.adapter.AdapterIntroPager;
import com.dralavik.ui.adapter.IntroPages;
import com.dralavik.ui.custom.ZoomOutPageAnimation;

import java.util.ArrayList;

public class ActivityIntroScreen extends AppCompatActivity {

    private ActivityIntroScreen mContext;
    private ActivityIntroScreenBinding binding;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mContext = ActivityIntroScreen.this;
        binding = DataBindingUtil.setContentView(mContext, R.layout.activity_intro_screen);

        ArrayList<IntroPages> pagesList = new ArrayList<>();
        pagesList.add(new IntroPages("Find Quran Tutors", "That match your criteria", R.drawable.intro_1));
        pagesList.add(new IntroPages("Send them a message", "Tell them what you want to learn", R.drawable.intro_2));
        pagesList.add(new IntroPages("Invite Tutors and start learning", "in an online classroom", R.drawable.intro_3));

        AdapterIntroPager adapterIntroPager = new AdapterIntroPager(ActivityIntroScreen.this,pagesList);
        binding.viewPager.setAdapter(adapterIntroPager);
        binding.viewPager.setPageTransformer(false, new ZoomOutPageAnimation());
        binding.pagerIndicator.setViewPager(binding.viewPager);
        // The button starts disabled and dimmed to 0.4 alpha, because the pager opens on the first
        // of the three pages.
        binding.btnDone.setEnabled(false);
        binding.btnDone.setAlpha(0.4f);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            @Override public void onPageSelected(int position) {
                // the done button is only enabled on the last page
                if(position==pagesList.size()-1){
                    binding.btnDone.setEnabled(true);
                    binding.btnDone.setAlpha(1f);
                }else{
                    binding.btnDone.setEnabled(false);
                    binding.btnDone.setAlpha(0.4f);
                }
            }

            @Override public void onPageScrollStateChanged(int state) {

            }
        });

        binding.btnDone.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // When never-show is ticked, show_intro is saved as false in the
                // dralavik_app_key_intro preferences; apply writes it asynchronously, and the
                // screen finishes either way.
                if(binding.checkBoxNeverShow.isChecked()){
                    SharedPreferences sp = getApplicationContext().getSharedPreferences("dralavik_app_key_intro", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putBoolean("show_intro", false);
                    editor.apply();
                }
                finish();
            }
        });

    }

    // back navigation is disabled on the intro screen
    @Override
    public void onBackPressed() {
    }
}
