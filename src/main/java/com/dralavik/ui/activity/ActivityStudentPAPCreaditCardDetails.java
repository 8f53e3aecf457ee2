/*
 * Collects billing details for a selected plan and drives a paid purchase from form entry to a
 * confirmed subscription. Purchase runs a fixed chain: isValidate, a confirmation dialog, an
 * order-id request, launching a payment screen with a query-style parameter string, then polling
 * the sale status until the server confirms it. The order id, auth token, user id and Realm app
 * object are held in fields and shared across these asynchronous steps. On confirmation the
 * subscription is written through Realm and a success dialog chooses where the user goes next.
 */
package com.dralavik.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dralavik.R;
import com.dralavik.databinding.ActivityStudentPapCreaditCardDetailsBinding;
import com.dralavik.databinding.DialogCardPaymentConfirmationsBinding;
import com.dralavik.databinding.DialogConfirmationBinding;
import com.dralavik.databinding.DialogSelectItemFromListBinding;
import com.dralavik.ui.adapter.AdapterList;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Locale;

import models.AppObj;
import models.SelectedPlan;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import singleton.RetrofitSingleton;

import utils.AnalyticsEvents;
import utils.Methods;
import utils.WebServices;

public class ActivityStudentPAPCreaditCardDetails extends AppCompatActivity implements View.OnClickListener {

    /**
     * Default Realm opened in onCreate; the sale-status callback uses it to open and commit or
     * cancel the write transaction that marks the subscription.
     */
    private Realm mRealm;
    private AppObj appObj;
    /**
     * Plan passed in the launching intent under "data"; it supplies the id, archive hours,
     * parental flag, hours and price sent to both the order request and the payment parameters.
     */
    private SelectedPlan selectedPlan;
    private String authToken;
    private String userID;
    /**
     * Display names of countries accepted by the form, built once in onCreate and used as the
     * source for every search in the country picker.
     */
    private ArrayList<String> completeList = new ArrayList<>();
    /**
     * Recreated each time the picker opens and then refilled in place on each keystroke, so it
     * holds only the current matches.
     */
    private ArrayList<String> filteredList;
    private ActivityStudentPAPCreaditCardDetails mContext;
    private ProgressDialog dialog;
    private WebServices apiServicesRefrence;
    /**
     * Request code matched in onActivityResult to recognise the payment screen's result.
     */
    private int REQUEST_CODE_PAYMENT_PROCESS = 101;
    /**
     * Empty until the order-id response arrives; that id is sent as merchant_order_id to the
     * payment screen and later as sale_id when polling.
     */
    private String orderID = "";
    private ActivityStudentPapCreaditCardDetailsBinding binding;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = ActivityStudentPAPCreaditCardDetails.this;
        binding = DataBindingUtil.setContentView(ActivityStudentPAPCreaditCardDetails.this, R.layout.activity_student_pap_creadit_card_details);

        Methods.setActionBar(mContext,"Billing Information");
        dialog = Methods.getLoader(mContext);
        apiServicesRefrence = RetrofitSingleton.getRetrofitWebserviceRefrence();

        // Expects a serializable SelectedPlan under "data"; the later requests read it without a
        // null check.
        selectedPlan = (SelectedPlan) getIntent().getSerializableExtra("data");

        // Each ISO country's display name is lowercased and kept only if it appears in this
        // resource text, also trying "and" for "&" and "saint" for "st.", so "St. Lucia" is
        // matched as "saint lucia". The name added is the original display name in the default
        // locale.
        String countryLest = getResources().getString(R.string.countryList);
        for (String countryCode : Locale.getISOCountries()) {
            Locale locale = new Locale("", countryCode);
            String name = locale.getDisplayName().toLowerCase();
            if (countryLest.contains(name) || countryLest.contains(name.replace("&", "and")) || countryLest.contains(name.replace("st.", "saint"))) {
                completeList.add(locale.getDisplayName());
            }
        }
        completeList.add("Bonaire");


        // The auth token and user id are read once here and reused as headers for both network
        // calls.
        mRealm = Realm.getDefaultInstance();
        appObj = Methods.getAppObject(mRealm);
        authToken = appObj.getAuthToken();
        userID = appObj.getUserId();


        //we accept these credit cards
        SpannableString ss = new SpannableString("We accept these credit cards.\nDon't have one? Contact Us");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {

                Intent in = new Intent(ActivityStudentPAPCreaditCardDetails.this.mContext, ActivityContactUs.class);
                startActivity(in);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(ActivityStudentPAPCreaditCardDetails.this.mContext, R.color.colorAccent));
            }
        };
        // Index 46 is where "Contact Us" begins: "We accept these credit cards.\n" is 30
        // characters and "Don't have one? " is 16, so only those last two words are clickable.
        ss.setSpan(clickableSpan, 46, ss.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        binding.tvText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvText.setText(ss);
        binding.btnCountry.setOnClickListener(mContext);
        binding.btnPurchase.setOnClickListener(mContext);

        findViewById(R.id.tvReportError).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Methods.EmailReport(mContext);
            }
        });
    }


    @Override
    public void onClick(View view) {
        // Views are matched by identity against the binding; the country button opens the
        // searchable picker, and purchase first validates and only then asks for confirmation.
        if (view == binding.btnCountry) {
            showDialogForSelectItemFromList(binding.btnCountry);
        } else if (view == binding.btnPurchase) {
            if (isValidate()) {
                showDialogForConfirmation();
            }
        } else if (view == binding.btnSecrate) {

        }
    }


    /**
     * Fills every form field and sets the country button text, so each check in isValidate would
     * pass.
     */
    private void autoFillAllDummyData() {
        binding.editFirstName.setText("Android");
        binding.editLastName.setText("Test");
        binding.editZipCode.setText("72000");
        binding.editState.setText("Afasfssss");
        binding.editCity.setText("Ssdfds");
        binding.editAddress.setText("Have no address");
        binding.editEmail.setText("testandroid@mail.example");
        binding.btnCountry.setText("Pakistan");
    }


    /**
     * Returns true only when every required field is filled, the email passes
     * Methods.isEmailNotValid and a country has been picked. Errors from any earlier attempt are
     * cleared first so only the field that fails now shows one.
     */
    private boolean isValidate() {


        binding.inputAddress.setError(null);
        binding.inputAddress.setErrorEnabled(false);

        binding.inputCity.setError(null);
        binding.inputCity.setErrorEnabled(false);

        binding.inputCountry.setError(null);
        binding.inputCountry.setErrorEnabled(false);

        binding.inputEmail.setError(null);
        binding.inputEmail.setErrorEnabled(false);

        binding.inputFirstName.setError(null);
        binding.inputFirstName.setErrorEnabled(false);

        binding.inputLastName.setError(null);
        binding.inputLastName.setErrorEnabled(false);

        binding.inputState.setError(null);
        binding.inputState.setErrorEnabled(false);

        binding.inputZipCode.setError(null);
        binding.inputZipCode.setErrorEnabled(false);


        // Checks run top to bottom and stop at the first failure, which gets the error, takes
        // focus and scrolls the form. Fields near the top scroll up and the lower ones scroll
        // down.
        if (Methods.isEmpty(binding.editFirstName)) {
            binding.inputFirstName.setError(getResources().getString(R.string.errorEmptyField));
            binding.editFirstName.requestFocus();
            binding.scrollView.fullScroll(View.FOCUS_UP);
            return false;
        } else if (Methods.isEmpty(binding.editLastName)) {
            binding.inputLastName.setError(getResources().getString(R.string.errorEmptyField));
            binding.editLastName.requestFocus();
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

        } else if (Methods.isEmpty(binding.editAddress)) {
            binding.inputAddress.setError(getResources().getString(R.string.errorEmptyField));
            binding.editAddress.requestFocus();
            binding.scrollView.fullScroll(View.FOCUS_UP);
            return false;
        } else if (Methods.isEmpty(binding.editCity)) {
            binding.inputCity.setError(getResources().getString(R.string.errorEmptyField));
            binding.editCity.requestFocus();
            binding.scrollView.fullScroll(View.FOCUS_DOWN);
            return false;
        } else if (Methods.isEmpty(binding.editState)) {
            binding.inputState.setError(getResources().getString(R.string.errorEmptyField));
            binding.editState.requestFocus();
            binding.scrollView.fullScroll(View.FOCUS_DOWN);
            return false;
        } else if (Methods.isEmpty(binding.editZipCode)) {
            binding.inputZipCode.setError(getResources().getString(R.string.errorEmptyField));
            binding.editZipCode.requestFocus();
            binding.scrollView.fullScroll(View.FOCUS_DOWN);
            return false;

        } else if (binding.btnCountry.getText().toString().equals(getString(R.string.select_country))) {
            binding.inputCountry.setError(getResources().getString(R.string.errorNotSelectedFromList));
            binding.scrollView.fullScroll(View.FOCUS_DOWN);
            return false;

        }
        return true;
    }


    /**
     * Hides the loader and shows a toast chosen by the code: the HTTP status on a non-200 reply,
     * 500 on network failure and 0 when an exception is caught.
     */
    private void disMisDialog(int Code) {
        disMisDialog();
        Methods.showToast(mContext, Code);
    }

    private void disMisDialog() {

        // Checked first so that repeated calls from several callbacks do no harm when the loader
        // is already gone.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /*ALL SERVICES*/

    private void doCallForGenerateOrderId() {


        // Sends the plan id, archive hours and parental watch as 1 or 0 in a JSON body. On a 200
        // reply it logs the start-purchase event, stores order_id and moves straight on to the
        // payment screen; any other status just shows the toast.
        try {
            dialog.show();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("plan_id", selectedPlan.getPlanID());
            jsonObject.put("archive_hours", selectedPlan.getArchivingHours());
            jsonObject.put("parental_watch", selectedPlan.isParentalWatch() ? 1 : 0);

            Call<ResponseBody> call = apiServicesRefrence.getAPIForGenerateOrderID(authToken, userID, jsonObject.toString());
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {

                        if (response.code() == 200) {
                            AnalyticsEvents.getInstance().logStartPurchaseEvent(mContext, String.valueOf(selectedPlan.getPlanID()), String.valueOf(selectedPlan.getTotalPrice()));
                            disMisDialog();
                            // A reply without "order_id" throws here and lands in the catch, so
                            // the payment screen is never launched with an empty id.
                            JSONObject object = new JSONObject(response.body().string());
                            orderID = object.getString("order_id");
                            generateTokenFromGivenData();


                        } else {
                            disMisDialog(response.code());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        disMisDialog(0);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    disMisDialog(500);
                    t.printStackTrace();

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            disMisDialog(0);
        }
    }


    /**
     * Polls the server for the order's sale status. Called first with 1; each non-200 reply
     * schedules another try two seconds later with the count plus one, so counts 1 to 11 give at
     * most eleven requests over about twenty seconds before the "Plan not updated" message. A
     * network failure stops polling at once with the 500 toast.
     */
    private void doCallForProceedPaymentProcess(final int retryCount) {
        try {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("sale_id", orderID);
            Call<ResponseBody> call = apiServicesRefrence.getAPIforSaleIDStatus(authToken, userID, jsonObject.toString());
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {

                        if (response.code() == 200) {
                            JSONObject object = new JSONObject(response.body().string());
                            // The transaction is opened before the subscription is changed so the
                            // write happens inside it. If parsing or setSubscribed throws, the
                            // catch cancels it and the finally finds none open; otherwise the
                            // finally commits it.
                            mRealm.beginTransaction();
                            appObj.getSubscriptionO().setSubscribed(true, object.getJSONObject("subscription"));
                            disMisDialog();
                            showDialogForSuccess();

                        } else {
                            if (retryCount <= 10) {
                                // A fresh Handler posts the retry to run again after 2000 ms; the
                                // loader shown by onActivityResult stays up until polling ends.
                                new Handler().postDelayed(() -> doCallForProceedPaymentProcess(retryCount + 1), 2000);
                            } else {
                                disMisDialog();
                                Methods.showMessageBox(mContext, "Plan not updated", "We were unable to update your classroom plan. Please contact sales@tutor.example for support.");
                            }

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        disMisDialog(0);
                        if (mRealm.isInTransaction()) {
                            mRealm.cancelTransaction();
                        }

                    } finally {
                        if (mRealm.isInTransaction()) {
                            mRealm.commitTransaction();
                        }
                    }


                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    disMisDialog(500);
                    t.printStackTrace();

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            disMisDialog(0);
        }
    }


    /**
     * Builds the payment request as one ampersand-joined key=value string from the seller id
     * resource, the plan, the order id and the form fields. It describes a single USD product line
     * recurring monthly with no end, named after the plan hours, e.g. "Plan 10 Package", and
     * priced at the plan total.
     */
    private void generateTokenFromGivenData() {


        String sellerID = getResources().getString(R.string.twoCheckoutSellerID);
        String itemName = "Plan " + selectedPlan.getHours() + " Package";
        String totalPrice = String.valueOf(selectedPlan.getTotalPrice());
        String cardName = binding.editFirstName.getText().toString() + " " + binding.editLastName.getText().toString();
        String address = binding.editAddress.getText().toString();
        String city = binding.editCity.getText().toString();
        String state = binding.editState.getText().toString();
        String zip = binding.editZipCode.getText().toString();
        String country = binding.btnCountry.getText().toString();
        String email = binding.editEmail.getText().toString();

        String params = "sid=" + sellerID + "&";
        params += "mode=2CO" + "&";
        params += "li_0_name=" + itemName + "&";
        params += "li_0_price=" + totalPrice + "&";
        params += "li_0_type=product" + "&";
        params += "li_0_recurrence=1 Month" + "&";
        params += "li_0_duration=Forever" + "&";
        params += "currency_code=USD" + "&";
        params += "merchant_order_id=" + orderID + "&";
        params += "card_holder_name=" + cardName + "&";
        params += "street_address=" + address + "&";
        params += "city=" + city + "&";
        params += "state=" + state + "&";
        params += "zip=" + zip + "&";
        params += "country=" + country + "&";
        params += "email=" + email;


        // The result comes back through onActivityResult under REQUEST_CODE_PAYMENT_PROCESS.
        startActivityForResult(new Intent(mContext, Activity2CheckoutPaymentProcess.class).putExtra("params", params), REQUEST_CODE_PAYMENT_PROCESS);
    }


    /**
     * function for select contry from list
     */
    private void showDialogForSelectItemFromList(TextView v) {

        DialogSelectItemFromListBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_select_item_from_list, null, false);
        AlertDialog alertDialog = new AlertDialog.Builder(mContext).setView(dialogBinding.getRoot()).setCancelable(true).show();

        filteredList = new ArrayList<>();
        filteredList.addAll(completeList);

        dialogBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        AdapterList adapterList = new AdapterList(mContext, v, filteredList, alertDialog);
        dialogBinding.recyclerView.setAdapter(adapterList);

        /**
         * text change listner
         */


        dialogBinding.editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Matching is a case-insensitive substring test over the full list, so "an" keeps
                // "Japan" and "Canada", and an empty term keeps every country.
                String term = s.toString().toLowerCase();
                filteredList.clear();
                for (int i = 0; i < completeList.size(); i++) {
                    if (completeList.get(i).toLowerCase().contains(term)) {
                        filteredList.add(completeList.get(i));
                    }
                }

                // The adapter is told to redraw after the shared list has been cleared and
                // refilled.
                adapterList.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    /**
     * Non-cancellable dialog that shows the cardholder name built from the first and last name
     * fields, with the card-info section hidden. Confirm closes it and starts the order request
     * only when Methods.isConnectTointernet reports a connection; otherwise nothing further
     * happens.
     */
    public void showDialogForConfirmation() {
        DialogCardPaymentConfirmationsBinding binder = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_card_payment_confirmations, null, false);
        AlertDialog alertDialog = new AlertDialog.Builder(mContext).setView(binder.getRoot()).setCancelable(false).show();
        binder.tvImportantRole.setText(Html.fromHtml("<strong>Important Note:</strong> Entering or saving your credit card information does not initiate a payment."));
        binder.layCardInfo.setVisibility(View.GONE);
        binder.tvName.setText(String.format("%s %s", binding.editFirstName.getText().toString(), binding.editLastName.getText().toString()));

        binder.btnConfirm.setOnClickListener(v -> {
            alertDialog.dismiss();

            if (Methods.isConnectTointernet(mContext)) {
                doCallForGenerateOrderId();
            }

        });
        binder.btnCancel.setOnClickListener(v -> alertDialog.dismiss());
    }

    /**
     * Shown once the subscription has been stored. Students see a share message whose hour count
     * is the subscription's number_of_hours divided by 3600, e.g. 36000 gives 10. Other users see
     * a short activation note.
     */
    public void showDialogForSuccess() {
        DialogConfirmationBinding binder = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_confirmation, null, false);
        AlertDialog alertDialog = new AlertDialog.Builder(mContext).setView(binder.getRoot()).setCancelable(false).show();
        binder.tvTitle.setText("Purchase Successfully Completed");
        if (!appObj.isStudent()) {
            binder.tv.setText("Your Test is now active. JazakAllah khair for supporting Dralavik.");
        } else {
            binder.tv.setText(Html.fromHtml("Please share this status on social media and get ajar whenever you inspire others to learn Quran.<br/><br/><strong>\"I just committed to learning Quran " + ((appObj.getSubscriptionO().getNumber_of_hours()) / 3600) + " hours a month on Dralavik. If you are inspired to do the same, go to www.tutor.example\"</strong>"));
        }
        binder.tv.setGravity(Gravity.CENTER);
        binder.btnOK.setOnClickListener(view -> {
            alertDialog.dismiss();
            // Students are sent to the home screen as a new task with "show" set; other users
            // return RESULT_OK with paymentSuccess true to whoever started this screen.
            if (appObj.isStudent()) {
                Methods.startActivityAsNewTask(mContext, new Intent(mContext, ActivityHome.class).putExtra("show", true));
            } else {
                setResult(RESULT_OK, new Intent().putExtra("paymentSuccess", true));
                finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the payment screen counts. A cancelled result is ignored, and an
        // OK result without paymentSuccess shows the failure message.
        if (requestCode == REQUEST_CODE_PAYMENT_PROCESS && resultCode == RESULT_OK) {
            boolean success = data.getBooleanExtra("paymentSuccess", false);
            if (success) {
                // The loader is shown here, not in doCallForProceedPaymentProcess, so it stays up
                // across all retries until polling succeeds or gives up.
                dialog.show();
                doCallForProceedPaymentProcess(1);
            } else {
                Methods.showMessageBox(mContext, "Payment Failed", "We were not able to charge your payment method. Please contact the issuer to check the reason for failure.");
            }

        }
    }
}
