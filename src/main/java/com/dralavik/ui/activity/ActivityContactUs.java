/*
 * Shows a contact form prefilled from the stored app object, lets the user pick a country from a
 * searchable list dialog, and posts name, email, phone and details to the contact endpoint.
 * onCreate loads the app object from the default Realm, fills the fields, builds a sorted country
 * list and wires the buttons. The send button runs isValidate and, when connected, the network
 * call. The country list is built once in onCreate and read by the dialog filter, which rewrites
 * filteredList in place so the adapter holding that same list sees each change. A success response
 * shows the server message and leaves the screen.
 */
package com.dralavik.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dralavik.R;
import com.dralavik.databinding.ActivityContactUsBinding;
import com.dralavik.databinding.DialogSelectItemFromListBinding;
import com.dralavik.ui.adapter.AdapterList;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;

import models.AppObj;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import singleton.RetrofitSingleton;

import utils.Methods;

public class ActivityContactUs extends AppCompatActivity {
    /**
     * Holds this activity so the anonymous listeners and callbacks can pass it as their context.
     */
    private ActivityContactUs mContext;
    private AppObj appObj;
    /**
     * Every country name, sorted once in onCreate and never changed afterwards, so each filter
     * pass starts from the full set.
     */
    ArrayList<String> completeList = new ArrayList<>();
    /**
     * Recreated each time the dialog opens; the adapter keeps this exact instance, so the filter
     * must clear and refill it rather than assign a new list.
     */
    private ArrayList<String> filteredList;
    private ActivityContactUsBinding binding;


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow acts like back, and super is still called afterwards.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contact_us);
        Methods.setActionBar(mContext, "Contact Us");
        // The fields below read appObj without a null check, so a stored app object is expected
        // before this screen opens.
        appObj = Methods.getAppObject(Realm.getDefaultInstance());


        binding.tvText.setText(Html.fromHtml("We appreciate your interest in <strong>Dralavik.</strong>"));
        binding.editFullName.setText(appObj.getName());
        binding.editEmail.setText(appObj.getEmail());
        binding.editPhone.setText(appObj.getPhone());
        binding.btnCountry.setText(appObj.getCountry());
        // Only the country map's keys are used; Collections.sort uses String natural order, which
        // is case-sensitive, so "Zambia" would sort before "albania".
        completeList.addAll(Methods.getCountriesList(mContext).keySet());
        Collections.sort(completeList);


        binding.btnEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Methods.Email(mContext, "Contact Us", "", getResources().getString(R.string.emailSupport));
            }
        });

        binding.btnCountry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogForSelectItemFromList(binding.btnCountry);
            }
        });

        binding.btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isValidate())
                {
                    // Without a connection no request is made and the form keeps what was typed.
                    if (Methods.isConnectTointernet(mContext))
                        doCallForUpdateUserLocationDetails();
                }

            }
        });

        findViewById(R.id.tvReportError).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Methods.EmailReport(mContext);
            }
        });
    }

    private boolean isValidate() {
        // Errors from an earlier attempt are cleared and disabled first, so only the field failing
        // this pass shows a message.
        binding.inputDetails.setError(null);
        binding.inputDetails.setErrorEnabled(false);
        binding.inputEmail.setError(null);
        binding.inputEmail.setErrorEnabled(false);
        binding.inputFullName.setError(null);
        binding.inputFullName.setErrorEnabled(false);
        binding.inputPhone.setError(null);
        binding.inputPhone.setErrorEnabled(false);

        // Checks run in form order and stop at the first failure: an empty name is reported before
        // a bad email, and an empty email before its format.
        if (Methods.isEmpty(binding.editFullName)) {
            binding.inputFullName.setError(getResources().getString(R.string.errorEmptyField));
            binding.editFullName.requestFocus();
            binding.scrollView.fullScroll(View.FOCUS_UP);
            return false;
        } else if (Methods.isEmpty(binding.editEmail)) {
            binding.inputEmail.setError(getResources().getString(R.string.errorEmptyField));
            binding.editEmail.requestFocus();
            binding.scrollView.fullScroll(View.FOCUS_UP);
            return false;
        } else if (Methods.isEmailNotValid(binding.editEmail)) {
            binding.inputEmail.setError(getResources().getString(R.string.errorEmailNotValid));
            binding.editEmail.requestFocus();
            binding.scrollView.fullScroll(View.FOCUS_UP);
            return false;
        }  else if (Methods.isEmpty(binding.editPhone)) {
            binding.inputPhone.setError(getResources().getString(R.string.errorEmptyField));
            binding.editPhone.requestFocus();
            binding.scrollView.fullScroll(View.FOCUS_UP);
            return false;
        }   else if (Methods.isEmpty(binding.editDetails)) {
            binding.inputDetails.setError(getResources().getString(R.string.errorEmptyField));
            binding.editDetails.requestFocus();
            // The details field sits at the bottom of the form, so this scrolls down instead of
            // up.
            binding.scrollView.fullScroll(View.FOCUS_DOWN);
            return false;
        }
        return true;
    }

    private void doCallForUpdateUserLocationDetails() {
        // The loader is shown before the body is built, so every exit path below must dismiss it:
        // the finally in onResponse, onFailure, or the outer catch.
        final ProgressDialog dialog = Methods.getLoader(mContext);
        dialog.show();
        try {

            JSONObject jsonObject = new JSONObject();


            // The body sent is {"contact":{"name":…,"email":…,"phone":…,"detail":…}} as a string,
            // together with the auth token and user id.
            JSONObject data = new JSONObject();
            data.put("name", binding.editFullName.getText().toString());
            data.put("email", binding.editEmail.getText().toString());
            data.put("phone", binding.editPhone.getText().toString());
            data.put("detail", binding.editDetails.getText().toString());


            jsonObject.put("contact", data);

            Call<ResponseBody> methodResult = RetrofitSingleton.getRetrofitWebserviceRefrence().getAPIForContactUS(appObj.getAuthToken(), appObj.getUserId(), jsonObject.toString());
            methodResult.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // Only exactly 200 counts as success; any other code, including other 2xx
                        // codes, is passed to the toast as an int.
                        if (response.code() == 200) {
                            JSONObject jsonResponse = new JSONObject(response.body().string());

                            Methods.showToast(mContext, jsonResponse.getString("message"));
                            // The screen is left only on success; on any error the form stays
                            // filled so the user can send again.
                            onBackPressed();
                        } else
                            Methods.showToast(mContext, response.code());
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A null body or a response without a "message" key throws and ends up
                        // here.
                        Methods.showToast(mContext, 0);
                    } finally {
                        dialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Methods.showToast(mContext, 500);
                    t.printStackTrace();
                    dialog.dismiss();
                }
            });
        } catch (Exception e) {
            // Catches JSON building errors raised before the call is enqueued; the loader is
            // dismissed only if it is still showing.
            e.printStackTrace();
            Methods.showToast(mContext, 0);
            if (dialog.isShowing())
                dialog.dismiss();
        }
    }


    private void showDialogForSelectItemFromList(final TextView textView) {
        DialogSelectItemFromListBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_select_item_from_list, null, false);
        // Alert dialog Builder
        AlertDialog dialog = new AlertDialog.Builder(mContext).setView(dialogBinding.getRoot()).setCancelable(true).show();

        // A fresh copy on each open means a filter typed in an earlier dialog does not carry over.
        filteredList = new ArrayList<>();
        filteredList.addAll(completeList);

        dialogBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter gets the same list instance that the filter below changes, along with the
        // button and the dialog.
        final AdapterList adapter = new AdapterList(mContext, textView, filteredList, dialog);
        dialogBinding.recyclerView.setAdapter(adapter);

        dialogBinding.editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Case-insensitive substring match: typing "an" keeps "Japan" and "Andorra", and
                // empty text matches every entry, restoring the full list.
                String text = charSequence.toString().toLowerCase();
                filteredList.clear();

                for (int j = 0; j < completeList.size(); j++) {

                    if (completeList.get(j).toLowerCase().contains(text)) {
                        filteredList.add(completeList.get(j));
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

}
