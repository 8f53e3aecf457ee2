/*
 * Lets the user edit search filters and stores them on a Realm-backed AppObj. onCreate opens the
 * default Realm, loads appObj and copies its stored values into the language grid, country button,
 * checkboxes and price range view. It then requests the time zone list for the stored country.
 * Each filter group has a getter that turns checked boxes into a JSON array string, and a setter
 * that rechecks boxes by substring match on that stored string. Apply writes every group back in
 * one Realm transaction and finishes with RESULT_OK; the Realm stays open until onDestroy.
 */
package com.dralavik.ui.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dralavik.R;
import com.dralavik.databinding.ActivityFilterBinding;
import com.dralavik.databinding.DialogSelectItemFromListBinding;
import com.dralavik.ui.adapter.AdapterDefaultSpinner;
import com.dralavik.ui.adapter.AdapterLanguages;
import com.dralavik.ui.adapter.AdapterList;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import me.bendik.simplerangeview.SimpleRangeView;

import models.AppObj;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import singleton.RetrofitSingleton;

import utils.Methods;
import utils.WebServices;

public class ActivityFilter extends AppCompatActivity {

    /**
     * Built on first use by showDialogForSelectItemFromList and kept for the activity's lifetime,
     * so later opens reuse the same view, adapter and search text.
     */
    private AlertDialog CountryListDialog;
    /**
     * Same list instance that AdapterList receives; the search watcher clears and refills it in
     * place so the adapter sees the change after notifyDataSetChanged.
     */
    private ArrayList<String> mCountryFilteredList;
    /**
     * Button text captured each time the dialog opens; the dismiss listener compares against it to
     * skip a time zone request when the country did not change.
     */
    private String mCountryBeforeDialog;
    /**
     * Its keys are the country names offered in the dialog, which sorts them alphabetically before
     * listing.
     */
    private HashMap<String, String> localeMap;
    private ActivityFilter mContext;
    private ActivityFilterBinding binding;
    private AppObj appObj;
    /**
     * Opened in onCreate and closed in onDestroy; appObj is read and written through it, so it
     * must stay open while the screen is alive.
     */
    private Realm mRealm;
    private WebServices apiServicesRefrence;


    //-------------- Menu ----------------//

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home leaves without saving, and the clear action only resets the widgets, so nothing
        // reaches Realm until Apply is pressed; both cases still fall through to super.
        if(item.getItemId()==android.R.id.home){
            onBackPressed();
        }else if(item.getItemId()==R.id.action_clear_filter){
            clearAllFiltersAndResetThemToDefault();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext=this;
        binding= DataBindingUtil.setContentView(this,R.layout.activity_filter);
        Methods.setActionBar(mContext,"Search By",R.drawable.icon_cross_white);

        apiServicesRefrence = RetrofitSingleton.getRetrofitWebserviceRefrence();
        localeMap =  Methods.getCountriesList(mContext);
        // The Realm must be open before getAppObject, because appObj is loaded from it and later
        // changed inside its transaction.
        mRealm=Realm.getDefaultInstance();
        appObj= Methods.getAppObject(mRealm);

        binding.gridViewLanguages.setLayoutManager(new GridLayoutManager(ActivityFilter.this,2));
        // The grid is two columns wide and is built from the stored language selection string.
        binding.gridViewLanguages.setAdapter(new AdapterLanguages(mContext, appObj.getFilterLanguagesArray(),false));
        binding.btnCountry.setText(appObj.getFilterCountry());

        binding.btnCountry.setText(appObj.getFilterCountry());
        // The first load passes the stored time zone as the spinner default and false for
        // isLoader, so no progress dialog appears while the screen opens.
        callForGetTimezoneList(binding.btnCountry.getText().toString(),appObj.getFilterTimeZone(),false);

        // Each callback gets only the moved end as i and reads the other end from the view, so the
        // label always shows both; moving the start to 5 with the end at 20 gives "Selected Range:
        // US$5 - US$20".
        binding.rangeview.setOnTrackRangeListener(new SimpleRangeView.OnTrackRangeListener() {
            @Override
            public void onStartRangeChanged(SimpleRangeView simpleRangeView, int i) {
                binding.tvRangViewSeekBar.setText("Selected Range: US$"+i+" - US$"+binding.rangeview.getEnd());
            }

            @Override
            public void onEndRangeChanged(SimpleRangeView simpleRangeView, int i) {
                binding.tvRangViewSeekBar.setText("Selected Range: US$"+binding.rangeview.getStart()+" - US$"+i);
            }
        });

        applyPreSelectedFilters();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances getDefaultInstance in onCreate; appObj must not be used after this point.
        mRealm.close();
    }

    //---------- OnViewClick method ------------//
    public void onViewClick(View view) {

       // Dispatches by identity against the binding's views; any other view passed in is ignored.
       if(view==binding.btnApplyfilter){
            saveSelectedFilters();
        }else if(view==binding.btnCountry){
            showDialogForSelectItemFromList();
        }
    }

    /**
     * Non-students get the five student-only sections hidden and the tutor match-student section
     * shown; students see only the reverse. The setters called below only check boxes and never
     * uncheck them, so a box already checked in the layout stays checked.
     */
    private void applyPreSelectedFilters(){
        if(!appObj.isStudent()) {
            binding.layStudent1.setVisibility(View.GONE);
            binding.layStudent2.setVisibility(View.GONE);
            binding.layStudent3.setVisibility(View.GONE);
            binding.layStudent4.setVisibility(View.GONE);
            binding.layStudent5.setVisibility(View.GONE);
            binding.layTutorMatchStudent.setVisibility(View.VISIBLE);
        }else{
            binding.layTutorMatchStudent.setVisibility(View.GONE);
        }

        setSelectedStatus(appObj.getFilterStatusArray());
        binding.checkBoxIjazah.setChecked(appObj.isFilterIjazah());
        binding.checkBoxMatchStudent.setChecked(appObj.isFilterMatchStudent());

        setSelectedSkillIds(appObj.getFilterSkillsArray());
        setSelectedGender(appObj.getFilterGenderArray());
        setSelectedFeedbackRatting(appObj.getFilterFeedbackRatingArray());
        binding.rangeview.setStart(appObj.getFilterHourlyRateStart());
        binding.rangeview.setEnd(appObj.getFilterHourlyRateEnd());

        // The label is written directly here rather than left to the range listener, so it matches
        // the restored values when the screen opens.
        binding.tvRangViewSeekBar.setText("Selected Range: US$"+binding.rangeview.getStart()+" - US$"+binding.rangeview.getEnd());
    }

    private void saveSelectedFilters(){
        // Every appObj setter below runs inside this one transaction, so the new filters are
        // committed together at commitTransaction.
        mRealm.beginTransaction();
        appObj.setFilterCountry(binding.btnCountry.getText().toString());
        appObj.setFilterFeedbackRatingArray(getSelectedFeedbackRatting());
        appObj.setFilterGenderArray(getSelectedGender());
        appObj.setFilterHourlyRateEnd(binding.rangeview.getEnd());
        appObj.setFilterHourlyRateStart(binding.rangeview.getStart());
        appObj.setFilterLanguagesArray(getSelectedLanguages());
        appObj.setFilterSkillsArray(getSelectedSkillIds());
        appObj.setFilterStatusArray(getSelectedStatus());
        appObj.setFilterIjazah(binding.checkBoxIjazah.isChecked());
        appObj.setFilterMatchStudent(binding.checkBoxMatchStudent.isChecked());

        // getSelectedItem returns null when nothing is selected, and toString then throws; any
        // such failure stores an empty time zone instead of aborting the save.
        try {
            appObj.setFilterTimeZone(binding.spinnerTimeZone.getSelectedItem().toString());
        }catch (Exception e){
            appObj.setFilterTimeZone("");
        }

        mRealm.commitTransaction();

        // The result carries no extras; the caller gets only RESULT_OK and finds the new values in
        // appObj.
        setResult(RESULT_OK,new Intent());
        finish();
    }


    /**
     * Resets the widgets only; stored filters in appObj keep their old values until Apply saves
     * the cleared state, and going back leaves them untouched.
     */
    private void clearAllFiltersAndResetThemToDefault() {
       binding.gridViewLanguages.setAdapter(new AdapterLanguages(mContext, "",false));
        binding.btnCountry.setText(getResources().getString(R.string.select_country));
        // The spinner gets an empty item array with the time zone placeholder text, so the
        // previous country's time zones are dropped.
        binding.spinnerTimeZone.setAdapter(new AdapterDefaultSpinner(mContext, new String[0],getResources().getString(R.string.select_timezone), ContextCompat.getColor(mContext,R.color.colorEdittext), R.drawable.icon_dropdown_dark));

        // The default price range is 0 to 25, which the label on the next lines reflects.
        binding.rangeview.setStart(0);
        binding.rangeview.setEnd(25);

        binding.tvRangViewSeekBar.setText("Selected Range: US$"+binding.rangeview.getStart()+" - US$"+binding.rangeview.getEnd());
        binding.checkBoxOnline.setChecked(false);
        binding.checkBoxOffline.setChecked(false);
        binding.checkBoxIjazah.setChecked(false);
        binding.checkBoxMatchStudent.setChecked(false);
        binding.checkBoxArabic.setChecked(false);
        binding.checkBoxRecitation.setChecked(false);
        binding.checkBoxTajweed.setChecked(false);
        binding.checkBoxHifz.setChecked(false);
        binding.checkBoxFemale.setChecked(false);
        binding.checkBoxMale.setChecked(false);

        binding.checkBoxRate1.setChecked(false);
        binding.checkBoxRate2.setChecked(false);
        binding.checkBoxRate3.setChecked(false);
        binding.checkBoxRate4.setChecked(false);
        binding.checkBoxRate5.setChecked(false);
    }

    //---------------- For Skills --------------//
    private String getSelectedSkillIds(){
        // Skill values are the checkboxes' own label texts, so changing a label changes what is
        // stored. With Recitation and Tajweed checked the result is a two-element array in the
        // order recitation, arabic, hifz, tajweed. No selection returns "" rather than "[]".
        JSONArray mJsonArray=new JSONArray();
        if(binding.checkBoxRecitation.isChecked()){
            mJsonArray.put(binding.checkBoxRecitation.getText());
        }

        if(binding.checkBoxArabic.isChecked()){
            mJsonArray.put(binding.checkBoxArabic.getText());
        }

        if(binding.checkBoxHifz.isChecked()){
            mJsonArray.put(binding.checkBoxHifz.getText());
        }

        if(binding.checkBoxTajweed.isChecked()){
            mJsonArray.put(binding.checkBoxTajweed.getText());
        }

        if(mJsonArray.length()>0){
            return mJsonArray.toString();
        }
        return "";
    }

    /**
     * Matches by substring on the raw stored string, so "" checks nothing; the labels must read
     * exactly as they did when getSelectedSkillIds stored them.
     */
    private void setSelectedSkillIds(String selectedIds){
            if(selectedIds.contains(binding.checkBoxRecitation.getText())){
                binding.checkBoxRecitation.setChecked(true);
            }
            if(selectedIds.contains(binding.checkBoxArabic.getText())){
                binding.checkBoxArabic.setChecked(true);
            }
            if(selectedIds.contains(binding.checkBoxHifz.getText())){
                binding.checkBoxHifz.setChecked(true);
            }
            if(selectedIds.contains(binding.checkBoxTajweed.getText())){
                binding.checkBoxTajweed.setChecked(true);
            }
    }

    /**
     * The fifth box stores "4.5", not "5.0"; checking boxes 2 and 5 gives ["2.0","4.5"].
     */
    private String getSelectedFeedbackRatting(){
        JSONArray mJsonArray=new JSONArray();
        if(binding.checkBoxRate1.isChecked()){
            mJsonArray.put("1.0");
        }

        if(binding.checkBoxRate2.isChecked()){
            mJsonArray.put("2.0");
        }

        if(binding.checkBoxRate3.isChecked()){
            mJsonArray.put("3.0");
        }

        if(binding.checkBoxRate4.isChecked()){
            mJsonArray.put("4.0");
        }

        if(binding.checkBoxRate5.isChecked()){
            mJsonArray.put("4.5");
        }

       if(mJsonArray.length()>0){
           return mJsonArray.toString();
        }
        return "";
    }

    /**
     * Each value is found by substring in the stored JSON text, so ["2.0","4.5"] rechecks boxes 2
     * and 5 and "" rechecks none.
     */
    private void setSelectedFeedbackRatting(String selectedArray){
            if(selectedArray.contains("1.0")){
                binding.checkBoxRate1.setChecked(true);
            }
           if(selectedArray.contains("2.0")){
               binding.checkBoxRate2.setChecked(true);
           }

           if(selectedArray.contains("3.0")){
               binding.checkBoxRate3.setChecked(true);
           }

           if(selectedArray.contains("4.0")){
               binding.checkBoxRate4.setChecked(true);
           }

           if(selectedArray.contains("4.5")){
               binding.checkBoxRate5.setChecked(true);
           }
    }

    /**
     * Online maps to the string "true" and offline to "false"; both checked gives
     * ["true","false"], neither gives "".
     */
    private String getSelectedStatus(){
        JSONArray mJsonArray=new JSONArray();
        if(binding.checkBoxOnline.isChecked()){
            mJsonArray.put("true");
        }

        if(binding.checkBoxOffline.isChecked()){
            mJsonArray.put("false");
        }

        if(mJsonArray.length()>0){
            return mJsonArray.toString();
        }
        return "";
    }

    private void setSelectedStatus(String selectedArray){
            if(selectedArray.contains("true")){
                binding.checkBoxOnline.setChecked(true);
            }
            if(selectedArray.contains("false")){
                binding.checkBoxOffline.setChecked(true);
            }
    }

    /**
     * Gender values are the checkbox labels, male first then female, and setSelectedGender matches
     * on those same labels.
     */
    private String getSelectedGender(){
        JSONArray mJsonArray=new JSONArray();
        if(binding.checkBoxMale.isChecked()){
            mJsonArray.put(binding.checkBoxMale.getText());
        }

        if(binding.checkBoxFemale.isChecked()){
            mJsonArray.put(binding.checkBoxFemale.getText());
        }

        if(mJsonArray.length()>0){
            return mJsonArray.toString();
        }
        return "";
    }

    private void setSelectedGender(String selectedArray){
            if(selectedArray.contains(binding.checkBoxMale.getText())){
                binding.checkBoxMale.setChecked(true);
            }
            if(selectedArray.contains(binding.checkBoxFemale.getText())){
                binding.checkBoxFemale.setChecked(true);
            }
    }

    /**
     * Pairs the i-th child view of the grid with the i-th entry of R.array.languages, so the
     * grid's children must be checkboxes in the same order as that array.
     */
    private String getSelectedLanguages(){
        JSONArray mJsonArray=new JSONArray();
        String [] selectedLang =getResources().getStringArray(R.array.languages);
        for(int i=0;i<binding.gridViewLanguages.getChildCount();i++){
            CheckBox mCheckBox=(CheckBox)binding.gridViewLanguages.getChildAt(i);
            if(mCheckBox.isChecked()) {
             mJsonArray.put(selectedLang[i]);
            }
        }

        if(mJsonArray.length()>0){
            return mJsonArray.toString();
        }
        return "";
    }

    //----------------------- Search Country and set it into button -----------------------//

    public void showDialogForSelectItemFromList() {
        // Recorded on every open; the dialog, its lists and its listeners are created only on the
        // first call, and later calls just show it again with the previous search still applied.
        mCountryBeforeDialog = binding.btnCountry.getText().toString();

        if(CountryListDialog==null) {

            DialogSelectItemFromListBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_select_item_from_list, null, false);

            CountryListDialog = new AlertDialog.Builder(mContext)
                    .setView(mBinding.getRoot())
                    .setCancelable(true)
                    .show();

            // Full sorted country list, captured by the search watcher and never changed after
            // this.
            ArrayList<String> mCountryCompleteList = new ArrayList<>(localeMap.keySet());
            Collections.sort(mCountryCompleteList);

            mCountryFilteredList = new ArrayList<>();
            mCountryFilteredList.addAll(mCountryCompleteList);

            mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            final AdapterList adapter = new AdapterList(mContext, binding.btnCountry, mCountryFilteredList, CountryListDialog);
            mBinding.recyclerView.setAdapter(adapter);

            // Time zones are refetched only when a different real country is chosen, i.e. the
            // button shows neither the placeholder nor the country shown when the dialog opened.
            // The placeholder is passed as the default, so nothing is preselected.
            CountryListDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (!binding.btnCountry.getText().toString().equals(getString(R.string.select_country))
                            && !binding.btnCountry.getText().toString().equals(mCountryBeforeDialog)) {
                        callForGetTimezoneList(binding.btnCountry.getText().toString(), getString(R.string.select_timezone), true);
                    }
                }
            });

            mBinding.editSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Case-insensitive substring filter: typing "land" keeps every name containing
                    // "land" anywhere, and an empty query restores the full list.
                    String count_text = s.toString().toLowerCase();
                    // Cleared in place rather than replaced, because the adapter holds this same
                    // list.
                    mCountryFilteredList.clear();
                    for (int i = 0; i < mCountryCompleteList.size(); i++) {
                        if (mCountryCompleteList.get(i).toLowerCase().contains(count_text))
                            mCountryFilteredList.add(mCountryCompleteList.get(i));
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }else{
            CountryListDialog.show();
        }
    }


    //------------ Get Time Zone List for the country and set into Spinner -------------//

    private void callForGetTimezoneList(String countryName, final String defaultTimeZone, boolean isLoader) {

        // Always created but shown only when isLoader is true; every completion path dismisses it
        // only if it is showing.
        final ProgressDialog mDialog= Methods.getLoader(mContext);
        if(isLoader)
            mDialog.show();

        try {
            JSONObject mJsonObject=new JSONObject();
            // The request body is a JSON object with a single "country" field holding the button
            // text.
            mJsonObject.put("country",countryName);

            Call<ResponseBody> mGetTimezoneList= apiServicesRefrence.getCountryTimezoneAPI(mJsonObject.toString());
            mGetTimezoneList.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if(mDialog.isShowing())
                        mDialog.dismiss();

                    // Any status other than 200 falls back to the default adapter, as do network
                    // failures and exceptions while building the request.
                    if(response.code()==200){
                       // From onCreate defaultTimeZone is the stored time zone; from the dismiss
                       // listener it is the placeholder text.
                       Methods.setTimezonesInSpinner(mContext,binding.spinnerTimeZone,response,R.color.colorEdittext,R.drawable.icon_dropdown_dark,defaultTimeZone);
                    }else{
                        setDefaultTimeZoneAdapter();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    if(mDialog.isShowing())
                        mDialog.dismiss();

                    setDefaultTimeZoneAdapter();
                }
            });

        }catch (Exception e){
            if(mDialog.isShowing())
                mDialog.dismiss();
            setDefaultTimeZoneAdapter();
        }

    }

    private void setDefaultTimeZoneAdapter(){
        Methods.setDefaultTimezoneAdapter(mContext,binding.spinnerTimeZone,R.color.colorEdittext,R.drawable.icon_dropdown_dark);
    }

}
