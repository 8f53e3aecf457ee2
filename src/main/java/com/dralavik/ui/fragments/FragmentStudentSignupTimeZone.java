/*
 * Handles the location step of student signup: country, city and time zone. The country is picked
 * from a searchable list dialog built from the map that Methods.getCountriesList returns, and the
 * chosen name is afterwards read back from the country button's text. When the dialog closes with
 * a country shown, the map value for that name goes to TimeZone.getAvailableIDs. The result is
 * narrowed to ids found in a time-zone string resource and loaded into the time-zone spinner.
 * isValidate reads the button text and spinner selection back and, on success, stores city,
 * country and zone on the host activity's studentObj.
 */
package com.dralavik.ui.fragments;

import android.content.DialogInterface;
import android.icu.util.TimeZone;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dralavik.R;
import com.dralavik.databinding.DialogSelectItemFromListBinding;
import com.dralavik.databinding.FragmentStudentSignupTimezoneBinding;
import com.dralavik.ui.activity.ActivitySignUpStudent;
import com.dralavik.ui.adapter.AdapterDefaultSpinner;
import com.dralavik.ui.adapter.AdapterList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import utils.Methods;

public class FragmentStudentSignupTimeZone extends Fragment {
    private FragmentStudentSignupTimezoneBinding binding;
    private ActivitySignUpStudent mContext;
    /**
     * Keys are the country names listed in the dialog; each value is passed as the country
     * argument to TimeZone.getAvailableIDs.
     */
    private HashMap<String, String> localeMap;
    /**
     * The dialog is created lazily on first open and reused afterwards. Resetting it to null in
     * onCreateView makes a recreated view build a fresh dialog bound to the new binding.
     */
    private AlertDialog CountryListDialog;
    /**
     * This one list instance is shared with the dialog's adapter, and the search watcher clears
     * and refills it in place, so the adapter sees every change without being replaced.
     */
    private ArrayList<String> mCountryFilteredList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_student_signup_timezone, container, false);
        CountryListDialog = null;
        mContext = (ActivitySignUpStudent) getActivity();
        localeMap = Methods.getCountriesList(mContext);

        binding.btnCountry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialogForSelectItemFromList();
            }
        });

        // The spinner starts empty with a "select country first" placeholder. isValidate checks
        // the country before the zone, so the zone test is never reached while no country is
        // chosen.
        binding.spinnerTimeZone.setAdapter(new AdapterDefaultSpinner(mContext, new String[]{}, getString(R.string.select_country_first),
                ContextCompat.getColor(mContext, R.color.colorWhite), R.drawable.icon_dropdown_white));

        return binding.getRoot();
    }

    public boolean isValidate(){

        binding.inputCity.setError(null);
        binding.inputCity.setErrorEnabled(false);
        binding.inputTimeZone.setError(null);
        binding.inputTimeZone.setErrorEnabled(false);
        binding.inputCountry.setError(null);
        binding.inputCountry.setErrorEnabled(false);

        // An unchosen country is detected by the button still showing the select_country text, so
        // the layout's initial button text has to be that same string.
        if (binding.btnCountry.getText().toString().equals(getString(R.string.select_country))) {
            binding.inputCountry.setError(getResources().getString(R.string.errorNotSelectedFromList));
            return false;
        }

        else if (Methods.isEmpty(binding.editCity)){
            binding.inputCity.setError(getResources().getString(R.string.errorEmptyField));
            binding.scrollView.fullScroll(ScrollView.FOCUS_UP);
            binding.editCity.requestFocus();
            return false;
        }

        else if (binding.spinnerTimeZone.getSelectedItem().toString().equals(getString(R.string.select_timezone))){
            binding.inputTimeZone.setError(getResources().getString(R.string.errorNotSelectedFromList));
            binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            return false;
        }

        else {
            mContext.studentObj.setCity(binding.editCity.getText().toString());
            mContext.studentObj.setCountry(binding.btnCountry.getText().toString());
            mContext.studentObj.setTime_zone(binding.spinnerTimeZone.getSelectedItem().toString());
            return true;
        }
    }

    /**
     * The dialog and its listeners are built once per view. Later calls only re-show it, so the search text
     * and filtered list remain as the user left them.
     */
    public void showDialogForSelectItemFromList() {
        // The list, adapter and listeners are built only on the first call; every later call goes
        // to the re-show branch.
        if (CountryListDialog==null) {
            final DialogSelectItemFromListBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_select_item_from_list, null, false);
            CountryListDialog = new AlertDialog.Builder(mContext)
                    .setView(dialogBinding.getRoot())
                    .setCancelable(true)
                    .show();

            // The watcher keeps this full sorted list, and filtering only touches the separate
            // filtered copy, so clearing the search brings every country back.
            final ArrayList<String> mCountryCompleteList = new ArrayList<>(localeMap.keySet());
            Collections.sort(mCountryCompleteList);
            mCountryFilteredList = new ArrayList<>();
            mCountryFilteredList.addAll(mCountryCompleteList);

            dialogBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            // The adapter receives the country button and the dialog itself, and the country is
            // then taken from that button's text.
            final AdapterList adapter = new AdapterList(mContext, binding.btnCountry, mCountryFilteredList, CountryListDialog);
            dialogBinding.recyclerView.setAdapter(adapter);

            // Time zones are recomputed on every dismiss, including a plain cancel, from whatever
            // country the button shows at that moment.
            CountryListDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    if (!binding.btnCountry.getText().toString().equals(getString(R.string.select_country))){
                        try {
                            // The displayed name is looked up in localeMap to get the country
                            // argument for the ICU time zone query.
                            String[] ids = TimeZone.getAvailableIDs(localeMap.get(binding.btnCountry.getText().toString()));

                            List<String> timezones = new ArrayList<>();
                            // An id is kept if it appears anywhere in this resource text, ignoring
                            // case, so a substring match inside a longer entry is enough for it to
                            // pass.
                            String timezonesList = getResources().getString(R.string.timeZonesString).toLowerCase();
                            for (String id : ids) {
                                if (timezonesList.toLowerCase().contains(id.toLowerCase()))
                                    timezones.add(id);
                            }
                            if (timezones.size()>0) {
                                String[] finalTimezones = timezones.toArray(new String[timezones.size()]);
                                // When exactly one zone matches, that zone becomes the placeholder
                                // text instead of the select_timezone prompt.
                                if (finalTimezones.length==1) {
                                    binding.spinnerTimeZone.setAdapter(new AdapterDefaultSpinner(mContext,finalTimezones, finalTimezones[0],
                                            ContextCompat.getColor(mContext,R.color.colorWhite), R.drawable.icon_dropdown_white));
                                }
                                else {
                                    binding.spinnerTimeZone.setAdapter(new AdapterDefaultSpinner(mContext, finalTimezones, getString(R.string.select_timezone),
                                            ContextCompat.getColor(mContext,R.color.colorWhite), R.drawable.icon_dropdown_white));
                                }
                            }
                            else {
                                // When no id survives the filter, the spinner falls back to the
                                // full timeZones array with the select_timezone prompt.
                                binding.spinnerTimeZone.setAdapter(new AdapterDefaultSpinner(mContext, getResources().getStringArray(R.array.timeZones),
                                        getString(R.string.select_timezone),ContextCompat.getColor(mContext,R.color.colorWhite), R.drawable.icon_dropdown_white));
                            }

                        }
                        catch (Error e) {
                            e.printStackTrace();
                            // Only Error subclasses are caught here; in that case the spinner
                            // likewise falls back to the full timeZones array.
                            binding.spinnerTimeZone.setAdapter(new AdapterDefaultSpinner(mContext, getResources().getStringArray(R.array.timeZones),
                                    getString(R.string.select_timezone),ContextCompat.getColor(mContext,R.color.colorWhite), R.drawable.icon_dropdown_white));
                        }
                    }
                }
            });

            dialogBinding.editSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Each keystroke rebuilds the filtered list by case-insensitive substring
                    // match; for example "an" keeps every name containing "an" in any case, and an
                    // empty pattern keeps all.
                    String filterPattern = s.toString().toLowerCase();
                    mCountryFilteredList.clear();
                    for (int i = 0; i < mCountryCompleteList.size(); i++) {
                        if (mCountryCompleteList.get(i).toLowerCase().contains(filterPattern)) {
                            mCountryFilteredList.add(mCountryCompleteList.get(i));
                        }
                    }
                    // This tells the adapter to redraw from the shared list that was just
                    // refilled.
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
        else CountryListDialog.show();
    }
}
