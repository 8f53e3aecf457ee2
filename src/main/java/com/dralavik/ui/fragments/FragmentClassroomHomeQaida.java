/*
 * Hosts a 27-page Qaida reader with previous and next buttons and a page-picker overlay, and
 * embeds a FragmentQaidaPage that draws the page content. Navigation changes pageNumber,
 * loadQaidaPage updates the controls, and the ActivityClassroom is asked for that page's data.
 * When student control is on and the app is not in demo mode, the new page number is also sent
 * through doCallForChangeQaidaPage. The activity reports back through loadingData and
 * updatePageIndex, and heilightSelectedLater redraws the cached page with a different selected
 * entry.
 */
package com.dralavik.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dralavik.R;
import com.dralavik.databinding.FragmentClassroomHomeQaidaBinding;
import com.dralavik.ui.activity.ActivityClassroom;
import com.dralavik.ui.adapter.AdapterDefaultSpinnerSmall;

import org.json.JSONArray;

import utils.Methods;

public class FragmentClassroomHomeQaida extends Fragment {

    private ActivityClassroom mContext;
    private FragmentClassroomHomeQaidaBinding binding;
    /**
     * Current page, 1-based; hiding the buttons at each end keeps it within 1 to 27.
     */
    private int pageNumber = 1;
    private boolean firstTime = true;
    private FragmentQaidaPage fragQaidaPage;
    private JSONArray pageData;
    private int pageId = 1;
    private int selectedID;

    public FragmentClassroomHomeQaida() {
        // getActivity() returns null before the fragment is attached, so onAttach fills mContext
        // later.
        mContext = (ActivityClassroom) getActivity();
    }

    public FragmentClassroomHomeQaida(ActivityClassroom context) {
        this.mContext = context;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (mContext == null) {
            mContext = (ActivityClassroom) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_classroom_home_qaida, container, false);


        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNumber++;

                // In demo mode getFromServer is false, and the page change is not sent to others.
                loadQaidaPage(!mContext.isInDemo, true);

                if (mContext.isStudentControlEnabled && !mContext.isInDemo) {
                    mContext.doCallForChangeQaidaPage(pageNumber);
                }

            }
        });

        binding.btnPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                pageNumber--;
                loadQaidaPage(!mContext.isInDemo, true);


                if (mContext.isStudentControlEnabled && !mContext.isInDemo) {
                    mContext.doCallForChangeQaidaPage(pageNumber);
                }

            }
        });


        setupQuranFilterAndListners();


        binding.pageContainer.removeAllViews();

        // A new page fragment is attached into the cleared container each time the view is
        // created.
        fragQaidaPage = new FragmentQaidaPage(mContext);

        Methods.attachFragment(mContext, fragQaidaPage, R.id.pageContainer, false);


        return binding.getRoot();
    }


    public void loadQaidaPage(boolean getFromServer, boolean forceReload) {

        if (pageNumber == 1) {
            binding.btnPrevious.setVisibility(View.GONE);
        } else {
            binding.btnPrevious.setVisibility(View.VISIBLE);
        }

        if (pageNumber == 27) {
            binding.btnNext.setVisibility(View.GONE);
        } else {
            binding.btnNext.setVisibility(View.VISIBLE);
        }

        // Pads the page to two digits, so page 5 reads "05 / 27".
        binding.tvPageNumber.setText(String.format("%02d", pageNumber) + " / 27");


        //call for get data

        if (forceReload) {
            // A forced reload always fetches. Otherwise cached data is redrawn with the current
            // selection, and the page is fetched only when nothing is cached.
            mContext.doCallForGetPageData(pageNumber, getFromServer);
        } else {
            if (pageData != null) {
                heilightSelectedLater(selectedID);
            } else {
                mContext.doCallForGetPageData(pageNumber, getFromServer);
            }
        }


    }

    public void updatePageNumber(int updatePageNumber, boolean getFromServer) {

        this.pageNumber = updatePageNumber;
        loadQaidaPage(getFromServer, true);

    }


    private void setupQuranFilterAndListners() {


        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.layQaidaFilters.setVisibility(View.GONE);
            }
        });

        binding.btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.layQaidaFilters.setVisibility(View.GONE);

                // Each spinner item must be numeric text, or parseInt throws.
                updatePageNumber(Integer.parseInt(binding.spinnerPages.getSelectedItem().toString()), !mContext.isInDemo);


                if (mContext.isStudentControlEnabled && !mContext.isInDemo) {
                    mContext.doCallForChangeQaidaPage(pageNumber);
                }


            }
        });

        // The empty listener makes the overlay take taps, so they do not reach the views beneath
        // it.
        binding.layQaidaFilters.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }


    public void showQaidaFilters() {
        binding.layQaidaFilters.setVisibility(View.VISIBLE);

        // The adapter is rebuilt each time the overlay opens and gets the current page as a
        // string.
        binding.spinnerPages.setAdapter(new AdapterDefaultSpinnerSmall(mContext, mContext.getResources().getStringArray(R.array.qaidaPages), pageNumber + ""));
    }


    public void loadingData() {
        binding.progressBarQaida.setVisibility(View.VISIBLE);
    }


    /**
     * Caches the data and the index for later redraws, and resets the selection to 0 for the new
     * page.
     */
    public void updatePageIndex(int index, JSONArray jsonArray) {
        binding.progressBarQaida.setVisibility(View.GONE);
        pageData = jsonArray;
        pageId = index;
        selectedID = 0;
        fragQaidaPage.reWriteCurrentPageData(jsonArray, selectedID, pageId);

    }


    /**
     * Does nothing before the page fragment exists; pageData is still null until the first
     * updatePageIndex.
     */
    public void heilightSelectedLater(int selectedID) {
        if (fragQaidaPage != null) {
            fragQaidaPage.reWriteCurrentPageData(pageData, selectedID, pageId);
        }
    }
}
