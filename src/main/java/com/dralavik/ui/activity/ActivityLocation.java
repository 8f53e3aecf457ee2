/*
 * Lets the user edit and submit their location: country, time zone, city and address. onCreate
 * reads the stored app object from the activity's Realm and fills the form from it. It then starts
 * a background fetch of fresh user data which, on a 200, updates the stored object and fills the
 * form again. Picking a country in the searchable dialog reloads the time-zone spinner for that
 * country. The update button validates the form, checks connectivity, posts the values and, on
 * success, writes them into the stored object inside a transaction before finishing.
 */
package com.dralavik.ui.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dralavik.R;
import com.dralavik.databinding.ActivityLocationBinding;
import com.dralavik.databinding.DialogSelectItemFromListBinding;
import com.dralavik.ui.adapter.AdapterList;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import models.AppObj;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import singleton.RetrofitSingleton;

import utils.Methods;
import utils.WebServices;

public class ActivityLocation extends AppCompatActivity implements View.OnClickListener
{
    /**
     * The activity itself, used both as the Context for helpers and as the click listener for both
     * buttons.
     */
    private ActivityLocation mContext;
    private ActivityLocationBinding binding;
    /**
     * Built lazily on the first country-button tap and reused afterwards, so the search text and
     * filtered list survive between openings.
     */
    private AlertDialog CountryListDialog;
    /**
     * Shared by reference with the list adapter; the search filter rewrites it in place and then
     * notifies the adapter.
     */
    private ArrayList<String> mCountryFilteredList;
    private WebServices apiServicesRefrence;
    /**
     * Kept in a field only so onDestroy can cancel it if it is still in flight.
     */
    private Call<ResponseBody> callForGetUserUpdatedData;
    /**
     * Read through the activity's realm; its values seed the form and receive the edited values
     * after a successful update.
     */
    private AppObj appObj;
    /**
     * Its keys are the country names offered in the selection dialog.
     */
    private HashMap<String, String> localeMap;
    private Realm realm;

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item)
    {
        // The action-bar home arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mContext = ActivityLocation.this;
        binding = DataBindingUtil.setContentView(mContext, R.layout.activity_location);
        Methods.setActionBar(mContext, "Location");

        apiServicesRefrence = RetrofitSingleton.getRetrofitWebserviceRefrence();
        localeMap = Methods.getCountriesList(mContext);
        realm = Realm.getDefaultInstance();
        appObj = Methods.getAppObject(realm);
        binding.btnUpdateLocation.setOnClickListener(mContext);
        binding.btnCountry.setOnClickListener(mContext);
        // The form is filled from stored data first, so it shows something at once; the server
        // refresh below may overwrite it later.
        setUserInformations();
        getUserUpdatedData();

        findViewById(R.id.tvReportError).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Methods.EmailReport(mContext);
            }
        });
    }

    private void setUserInformations()
    {
        binding.btnCountry.setText(appObj.getCountry());
        // The country text is set first because it is read back here as the query, and the stored
        // time zone is passed so the spinner can preselect it once loaded, without a progress
        // dialog.
        callForGetTimezoneList(binding.btnCountry.getText().toString(), appObj.getTimeZone(), false);
        binding.editCity.setText(appObj.getCity());
        binding.editAddress.setText(appObj.getAddress());
    }


    /**
     * Clears old errors, then checks time zone, address and city in that order and stops at the
     * first failure, so at most one field shows an error; for example, an unselected time zone is
     * reported even when the address is also empty.
     */
    private boolean isValidate()
    {
        binding.inputAddress.setError(null);
        binding.inputAddress.setErrorEnabled(false);
        binding.inputCity.setError(null);
        binding.inputCity.setErrorEnabled(false);
        binding.inputTimeZone.setErrorEnabled(false);
        binding.inputTimeZone.setErrorEnabled(false);

        // The selection is null while the spinner has nothing selected, for example before the
        // time-zone list arrives, and the placeholder text counts as not selected.
        if (binding.spinnerTimeZone.getSelectedItem() == null || binding.spinnerTimeZone.getSelectedItem().toString().equals(getString(R.string.select_timezone)))
        {
            binding.inputTimeZone.setError(getResources().getString(R.string.errorNotSelectedFromList));
            return false;
        }
        if (Methods.isEmpty(binding.editAddress))
        {
            binding.inputAddress.setError(getResources().getString(R.string.errorEmptyField));
            binding.editAddress.requestFocus();
            return false;
        }
        if (Methods.isEmpty(binding.editCity))
        {
            binding.inputCity.setError(getResources().getString(R.string.errorEmptyField));
            binding.editCity.requestFocus();
            return false;
        }
        return true;
    }


    /**
     * Sends the current form values, not the stored ones, wrapped as {"user": {time_zone, city,
     * country, address}} with the token and user id.
     */
    private void doCallForUpdateUserLocationDetails(String authToken, String userId)
    {
        // A separate Realm instance is closed on each exit path: the finally in onResponse,
        // onFailure, or the outer catch if building the JSON or enqueueing throws.
        final Realm mRealm = Realm.getDefaultInstance();
        final ProgressDialog dialog = Methods.getLoader(mContext);
        dialog.show();
        try
        {
            JSONObject mainObj = new JSONObject();
            JSONObject userObj = new JSONObject();
            userObj.put("time_zone", binding.spinnerTimeZone.getSelectedItem().toString());
            userObj.put("city", binding.editCity.getText().toString());
            userObj.put("country", binding.btnCountry.getText().toString());
            userObj.put("address", binding.editAddress.getText().toString());
            mainObj.put("user", userObj);

            apiServicesRefrence.getUserDetailsUPdateAPICall(authToken, userId, mainObj.toString()).enqueue(new Callback<ResponseBody>()
            {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
                {
                    try
                    {
                        if (response.code() == 200)
                        {

                            // The transaction is opened before parsing so the appObj setters below
                            // run inside it; the finally commits it whichever way the block ends,
                            // so an exception after some setters still keeps those changes.
                            mRealm.beginTransaction();
                            JSONObject responseObject = new JSONObject(response.body().string());
                            Methods.showToast(mContext, responseObject.getString("message"));

                            // The stored values are copied from the form again rather than taken
                            // from the response.
                            appObj.setTimeZone(binding.spinnerTimeZone.getSelectedItem().toString());
                            appObj.setCity(binding.editCity.getText().toString());
                            appObj.setCountry(binding.btnCountry.getText().toString());
                            appObj.setAddress(binding.editAddress.getText().toString());

                            // The screen closes only after a 200; any other code shows a toast and
                            // leaves the form open for another try.
                            finish();
                        } else
                            Methods.showToast(mContext, response.code());
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                        Methods.showToast(mContext, 0, mRealm);
                    } finally
                    {
                        dialog.dismiss();
                        // A transaction is open only if the 200 branch reached beginTransaction.
                        if (mRealm.isInTransaction())
                            mRealm.commitTransaction();
                        mRealm.close();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t)
                {
                    // A transport failure is reported with the same 500 code the toast helper
                    // receives for server errors.
                    Methods.showToast(mContext, 500);
                    t.printStackTrace();
                    dialog.dismiss();
                    mRealm.close();
                }
            });
        } catch (Exception e)
        {
            e.printStackTrace();
            Methods.showToast(mContext, 0);
            if (dialog.isShowing())
                dialog.dismiss();
            mRealm.close();
        }
    }


    /**
     * Fetches the user's basic info with the stored token. On 200 the JSON goes to
     * Methods.updateUserObject with a Realm instance opened just for this response, and then the
     * form is filled again. A 401 only shows a toast; other codes and transport failures are
     * ignored apart from logging.
     */
    private void getUserUpdatedData()
    {
        try
        {
            callForGetUserUpdatedData = apiServicesRefrence.getUserBasicInfo(appObj.getAuthToken());
            callForGetUserUpdatedData.enqueue(new Callback<ResponseBody>()
            {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
                {
                    final Realm realmObject = Realm.getDefaultInstance();
                    try
                    {
                        if (response.code() == 200)
                        {
                            JSONObject responseObject = new JSONObject(response.body().string());
                            Methods.updateUserObject(mContext, responseObject, realmObject);
                            setUserInformations();
                        } else if (response.code() == 401)
                        {
                            Methods.showToast(mContext, response.code());
                        }
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                        // Rolls back any transaction left open by a failure, so the commit in
                        // finally applies only to updates that finished normally.
                        if (realmObject.isInTransaction())
                            realmObject.cancelTransaction();
                    } finally
                    {
                        if (realmObject.isInTransaction())
                            realmObject.commitTransaction();
                        realmObject.close();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t)
                {
                    t.printStackTrace();
                }
            });
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    public void showDialogForSelectItemFromList()
    {
        if (CountryListDialog == null)
        {
            final DialogSelectItemFromListBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_select_item_from_list, null, false);
            CountryListDialog = new AlertDialog.Builder(mContext).setView(dialogBinding.getRoot()).setCancelable(true).show();

            // The full list is the map's keys sorted alphabetically; the filtered list starts as a
            // complete copy.
            final ArrayList<String> mCountryCompleteList = new ArrayList<String>(localeMap.keySet());
            Collections.sort(mCountryCompleteList);
            mCountryFilteredList = new ArrayList<>();
            mCountryFilteredList.addAll(mCountryCompleteList);

            dialogBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            final AdapterList adapter = new AdapterList(mContext, binding.btnCountry, mCountryFilteredList, CountryListDialog);
            dialogBinding.recyclerView.setAdapter(adapter);

            CountryListDialog.setOnDismissListener(new DialogInterface.OnDismissListener()
            {
                @Override
                public void onDismiss(DialogInterface dialog)
                {
                    // Runs on every dismissal, whether a country was picked or the dialog was
                    // cancelled. Time zones reload unless the button still shows the placeholder,
                    // with the placeholder as the default selection and a visible loader.
                    if (!binding.btnCountry.getText().toString().equals(getString(R.string.select_country)))
                        callForGetTimezoneList(binding.btnCountry.getText().toString(), getString(R.string.select_timezone), true);
                }
            });

            dialogBinding.editSearch.addTextChangedListener(new TextWatcher()
            {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count)
                {
                    // Case-insensitive substring match over the full sorted list; "ger" keeps
                    // Algeria, Germany, Niger and Nigeria, and an empty query keeps every country.
                    String mQueryString = s.toString().toLowerCase();
                    mCountryFilteredList.clear();

                    for (int i = 0; i < mCountryCompleteList.size(); i++)
                    {
                        if (mCountryCompleteList.get(i).toLowerCase().contains(mQueryString))
                        {
                            mCountryFilteredList.add(mCountryCompleteList.get(i));
                        }
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after)
                {
                }

                @Override
                public void afterTextChanged(Editable s)
                {
                }
            });
        } else CountryListDialog.show();
    }

    @Override
    public void onClick(View view)
    {
        if (view == binding.btnUpdateLocation)
        {
            // The update is sent only when validation passes and the connectivity check returns
            // true.
            if (isValidate())
                if (Methods.isConnectTointernet(mContext))
                    doCallForUpdateUserLocationDetails(appObj.getAuthToken(), appObj.getUserId());
        } else if (view == binding.btnCountry)
            showDialogForSelectItemFromList();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Cancelling the pending refresh stops its response handler from filling the form of a
        // destroyed activity.
        callForGetUserUpdatedData.cancel();
        realm.close();
    }


    /**
     * Posts {"country": country} to the time-zone endpoint. A 200 response fills the spinner and
     * preselects defaultTimeZone. Any other code, a transport failure or an exception while
     * building the request puts the default adapter on the spinner instead.
     */
    private void callForGetTimezoneList(String country, String defaultTimeZone, boolean isShowProgress)
    {
        final ProgressDialog dialog = Methods.getLoader(mContext);
        if (isShowProgress)
            dialog.show();
        try
        {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("country", country);
            Call<ResponseBody> call = apiServicesRefrence.getCountryTimezoneAPI(jsonObject.toString());
            call.enqueue(new Callback<ResponseBody>()
            {
                @Override
                public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response)
                {
                    // The loader is shown only when isShowProgress is true, so each dismissal
                    // first checks that it is showing.
                    if (dialog.isShowing())
                        dialog.dismiss();
                    if (response.code() == 200)
                    {
                        Methods.setTimezonesInSpinner(mContext, binding.spinnerTimeZone, response, R.color.colorEdittext, R.drawable.icon_dropdown_dark, defaultTimeZone);
                    } else
                    {
                        setDefaultTimeZoneAdapter();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t)
                {
                    if (dialog.isShowing())
                        dialog.dismiss();
                    setDefaultTimeZoneAdapter();
                }
            });
        } catch (Exception e)
        {
            if (dialog.isShowing())
                dialog.dismiss();
            setDefaultTimeZoneAdapter();
        }
    }

    private void setDefaultTimeZoneAdapter()
    {
        Methods.setDefaultTimezoneAdapter(mContext, binding.spinnerTimeZone, R.color.colorEdittext, R.drawable.icon_dropdown_dark);
    }
}
