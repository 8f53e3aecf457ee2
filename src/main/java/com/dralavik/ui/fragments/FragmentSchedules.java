/*
 * Lists available schedule slots in a RecyclerView inside ActivityBookALesson. The adapter wraps
 * availableListLocal, is created once and is reused when the view is recreated. updateList fills
 * that shared list and refreshes the adapter.
 */
package com.dralavik.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dralavik.R;
import com.dralavik.databinding.FragmentScheduleBinding;
import com.dralavik.ui.activity.ActivityBookALesson;
import com.dralavik.ui.adapter.AdapterSchedulesAvailable;

import java.util.ArrayList;

import models.TutorSchedule;

public class FragmentSchedules extends Fragment {
    private FragmentScheduleBinding binding;
    private ArrayList<TutorSchedule> availableListLocal = new ArrayList<>();
    private AdapterSchedulesAvailable adapter;

    /**
     * Copies slots only while the local list is empty; later calls keep the existing contents and
     * just refresh. clearList scrolls back to the top. Call it only after onCreateView, because
     * adapter and binding are set there.
     */
    public void updateList(ArrayList<TutorSchedule> availableList, boolean clearList) {
        if (availableListLocal.size() == 0) {
            availableListLocal.addAll(availableList);
        }
        adapter.notifyDataSetChanged();
        if (clearList) {
            binding.recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_schedule, container, false);

        ActivityBookALesson activity = (ActivityBookALesson) getActivity();
        // The adapter is created only once, so the list and adapter survive view recreation and
        // are simply rebound to the new RecyclerView.
        if (adapter == null) {
            adapter = new AdapterSchedulesAvailable(activity, availableListLocal);
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(adapter);
        return binding.getRoot();
    }
}
