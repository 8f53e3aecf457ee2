/*
 * Builds each intro page as a new view from the IntroPages at its position. Nothing is recycled,
 * and ViewPager decides when pages are created and destroyed. The page view itself serves as the
 * page's key object.
 */
package com.dralavik.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.dralavik.R;

import java.util.ArrayList;

/**
 * Pages of the intro screen, one adp_intro_page view each.
 */
public class AdapterIntroPager extends PagerAdapter {

    private final Activity mContext;
    private final ArrayList<IntroPages> pagesList;

    public AdapterIntroPager(Activity mContext, ArrayList<IntroPages> pagesList) {
        this.mContext = mContext;
        this.pagesList = pagesList;
    }

    @Override
    public int getCount() {
        return pagesList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without attaching, because the view is added to the container by hand below, as
        // PagerAdapter requires.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adp_intro_page, container, false);
        IntroPages page = pagesList.get(position);
        ((TextView) view.findViewById(R.id.tvIntroTitle)).setText(page.getTitle());
        ((TextView) view.findViewById(R.id.tvIntroSubtitle)).setText(page.getSubtitle());
        ((ImageView) view.findViewById(R.id.imgIntro)).setImageResource(page.getImage());
        container.addView(view);
        // Returning the view as the key lets destroyItem cast it back and lets isViewFromObject
        // compare by identity.
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
