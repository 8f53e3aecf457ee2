/*
 * Shows the student's monthly plan and live price, and lets them buy, change or cancel a
 * subscription. onCreate loads the plans stored in Realm, wires the switches and spinners, then
 * fills the form from the cached subscription and asks the server for fresh user data, which
 * refills the form when it arrives. Programmatic setup raises the initiating flag so the listeners
 * ignore their own echoes, and calculateAmount recomputes the price from the current selections.
 * Purchase or update goes to the card details screen; unsubscribing chains three network calls
 * behind a progress dialog and then polls the app's own server until the subscription reads as
 * suspended.
 */
package com.dralavik.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.dralavik.R;
import com.dralavik.databinding.ActivityStudentPlanAndPricingBinding;
import com.dralavik.databinding.DialogConfirmationWithCancelBinding;
import com.dralavik.ui.adapter.AdapterDefaultSpinner;

import io.realm.Realm;

import java.io.IOException;
import java.util.ArrayList;

import models.AppObj;
import models.Plans;
import models.SelectedPlan;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import singleton.RetrofitSingleton;

import utils.Methods;
import utils.WebServices;

public class ActivityStudentPlanAndPricing extends AppCompatActivity implements View.OnClickListener {
    /**
     * Points at this activity; used as the Context and as the shared click listener.
     */
    private ActivityStudentPlanAndPricing mContext;
    private AppObj appObj;
    private Realm mRealm;
    private ActivityStudentPlanAndPricingBinding binding;
    /**
     * Plans read from Realm in onCreate. Spinner position p in spinnerHoursPerMonth maps to
     * plansArrayList index p - 1, so position 0 never picks a plan.
     */
    private ArrayList<Plans> plansArrayList = new ArrayList<>();
    final private String videoUrl = "http://www.youtube.com/embed/XTwcnLLFmnM?autoplay=1";
    /**
     * Plan the price is computed from; set when a spinner position above 0 is selected or when the
     * subscription's plan id matches.
     */
    private Plans selectedPlan;
    /**
     * Last price from calculateAmount, in dollars; compared with the stored price and sent on to
     * the card screen.
     */
    private double calculatedAmount;
    /**
     * True once the user has pressed Edit, Purchase or Unsubscribe. While true,
     * setUserInformations leaves the purchase and edit buttons as they are.
     */
    private boolean actionPerformed = false;
    /**
     * Close item shown only in edit mode; onBackPressed and disableEditOption use it, so the menu
     * must exist before either runs.
     */
    private MenuItem menuItemCross;
    private Call<ResponseBody> callForGetUserUpdatedData;
    /**
     * Raised while the form is filled in code, so the archive switch, parental switch and
     * record-hours listeners skip their work until 500 ms after setUserInformations ends.
     */
    private boolean initiating = true;
    private ProgressDialog dialog;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_plan_and_pricing, menu);
        menuItemCross = menu.findItem(R.id.action_cross);
        // Hidden at first; onClick for Edit shows it to mark edit mode.
        menuItemCross.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        // In edit mode, Back leaves edit mode instead of closing the screen.
        if (menuItemCross.isVisible()) {
            disableEditOption();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar Up arrow acts like Back, so it also leaves edit mode first.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == R.id.action_cross) {
            disableEditOption();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Leaves edit mode: brings back the Edit and Unsubscribe buttons, clears actionPerformed and
     * refills the form from the stored subscription, which throws away unsaved changes.
     */
    private void disableEditOption() {
        binding.layEmpty.setVisibility(View.VISIBLE);
        binding.btnPurchase.setVisibility(View.GONE);
        binding.layButtons.setVisibility(View.VISIBLE);
        // Must be cleared before setUserInformations, or that method would skip restoring the
        // button layout.
        actionPerformed = false;
        setUserInformations();
        menuItemCross.setVisible(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = ActivityStudentPlanAndPricing.this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_student_plan_and_pricing);
        Methods.setActionBar(mContext, "Plans and Pricing");
        mRealm = Realm.getDefaultInstance();
        appObj = Methods.getAppObject(mRealm);
        // Creates the request early so onDestroy always has a call to cancel; getUserUpdatedData
        // replaces it with the call it sends.
        callForGetUserUpdatedData = RetrofitSingleton.getRetrofitWebserviceRefrence().getUserBasicInfo(appObj.getAuthToken());
        plansArrayList.addAll(mRealm.where(Plans.class).findAll());
        // Labels are plan hours in list order; the spinner adapter gets them with an empty hint
        // string.
        String[] strings = new String[plansArrayList.size()];
        for (int i = 0; i < plansArrayList.size(); i++)
            strings[i] = plansArrayList.get(i).getHours() + "";
        binding.spinnerHoursPerMonth.setAdapter(new AdapterDefaultSpinner(mContext, strings, "", ContextCompat.getColor(mContext, R.color.colorPrimary), R.drawable.icon_dropdown_green));
        binding.switchArchive.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Skipped during programmatic setup so filling the form neither animates the panel
                // nor recomputes the price twice.
                if (!initiating) {
                    // Opens or closes the archive hours panel over 200 ms, then reprices, since
                    // archive hours only count while the switch is on.
                    if (b)
                        Methods.expandView(binding.expandableRecordHour, 200);
                    else
                        Methods.collapseView(binding.expandableRecordHour, 200);
                    calculateAmount();
                }
            }
        });
        binding.switchParentWatch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!initiating)
                    calculateAmount();
            }
        });
        binding.spinnerHoursPerMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is not a plan. Position 3, for example, selects
                // plansArrayList.get(2). This listener does not check initiating, so setSelection
                // in setUserInformations also runs it and rebuilds the archive hours list for the
                // chosen plan.
                if (i != 0) {
                    selectedPlan = plansArrayList.get(i - 1);
                    calculateAmount();
                    setupArchiveHorsList();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        binding.spinnerHoursRecord.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (!initiating)
                    calculateAmount();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        binding.btnFaq.setOnClickListener(mContext);
        binding.btnWhyDralavik.setOnClickListener(mContext);
        binding.btnPurchase.setOnClickListener(mContext);
        binding.btnEdit.setOnClickListener(mContext);
        binding.btnUnsubscribe.setOnClickListener(mContext);
        binding.layEmpty.setOnClickListener(mContext);
        // The async refresh is sent before the form is filled from cached data; its callback fills
        // the form again with the server's values.
        getUserUpdatedData();
        setUserInformations();
        // Looked up by id because the report link is outside the data-bound fields.
        findViewById(R.id.tvReportError).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Methods.EmailReport(mContext);
            }
        });
    }


    /**
     * Copies the stored subscription into the controls: plan, archive hours, parental watch and
     * archive switch, then the button layout and the price. It is called on create, after the
     * server refresh, after unsubscribing and when leaving edit mode.
     */
    private void setUserInformations() {
        initiating = true;
        // Fallback spinner position 2, meaning plansArrayList.get(1), used when no plan id matches
        // the subscription.
        int index = 2;
        for (int i = 0; i < plansArrayList.size(); i++) {
            if (plansArrayList.get(i).getPlanID() == appObj.getSubscriptionO().getPlan_id()) {
                // Spinner positions are one ahead of list indices, so plan index 0 becomes
                // position 1.
                index = i + 1;
                selectedPlan = plansArrayList.get(i);
                break;
            }
        }
        binding.spinnerHoursPerMonth.setSelection(index);
        setupArchiveHorsList();
        binding.switchParentWatch.setChecked(appObj.getSubscriptionO().isParental_watch());
        binding.switchArchive.setChecked(appObj.getSubscriptionO().getArchive_hours() == 0 ? false : true);
        // Shows the panel directly, without the animation the switch listener would run, because
        // initiating is still true here.
        if (appObj.getSubscriptionO().getArchive_hours() > 0)
            binding.expandableRecordHour.setVisibility(View.VISIBLE);
        // Button layout is only reset when no action is in progress, so an open edit or purchase
        // keeps its buttons.
        if (!actionPerformed)
            if (appObj.getSubscriptionO().isSubscribed()) {
                binding.layEmpty.setVisibility(View.VISIBLE);
                binding.btnPurchase.setVisibility(View.GONE);
                binding.layButtons.setVisibility(View.VISIBLE);
                // A suspended subscription cannot be cancelled again: the Unsubscribe button is
                // greyed and its listener removed.
                if (appObj.getSubscriptionO().isSuspended()) {
                    binding.btnUnsubscribe.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteLight));
                    binding.btnUnsubscribe.setBackgroundResource(R.drawable.aa_bg_button_disabled);
                    binding.btnUnsubscribe.setOnClickListener(null);
                }
            } else {
                binding.layEmpty.setVisibility(View.GONE);
                binding.btnPurchase.setVisibility(View.VISIBLE);
                binding.layButtons.setVisibility(View.GONE);
            }
        // Recomputes the price once, since the switch listeners skip it while initiating is true.
        calculateAmount();
        // The flag drops 500 ms later rather than at once, so listener calls that Android posts
        // after the programmatic changes still see initiating as true.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initiating = false;
            }
        }, 500);
    }

    /**
     * Offers archive hours 1 to the selected plan's monthly hours; a 10 hour plan gives "1" to
     * "10".
     */
    private void setupArchiveHorsList() {
        String[] strings = new String[selectedPlan.getHours()];
        for (int i = 0; i < selectedPlan.getHours(); i++)
            strings[i] = String.valueOf(i + 1);
        AdapterDefaultSpinner adapterDefaultSpinner = new AdapterDefaultSpinner(mContext, strings, "", ContextCompat.getColor(mContext, R.color.colorPrimary), R.drawable.icon_dropdown_green);
        binding.spinnerHoursRecord.setAdapter(adapterDefaultSpinner);
        // Stored archive hours are in seconds, so 7200 shows as "2". With none stored, the prompt
        // string shows instead.
        adapterDefaultSpinner.setConstantString(appObj.getSubscriptionO().getArchive_hours() == 0 ? getResources().getString(R.string.selectHour) : appObj.getSubscriptionO().getArchive_hours() / 3600 + "");
    }

    /**
     * Price is the plan's hour rate, plus its parental rate when parental watch is on, plus 2 per
     * archive hour when archiving is on. Example: rate 20, parental 5, both switches on, 3 archive
     * hours gives 20 + 5 + 3 * 2 = 31, shown as "31.00".
     */
    private void calculateAmount() {
        calculatedAmount = selectedPlan.getHourRate();
        if (binding.switchParentWatch.isChecked())
            calculatedAmount = selectedPlan.getHourRate() + selectedPlan.getParentalRate();
        int hours = 0;
        // The selected item may be the prompt text, which does not parse; hours then stays 0 and
        // archiving adds nothing.
        try {
            hours = Integer.parseInt(binding.spinnerHoursRecord.getSelectedItem().toString());
        } catch (Exception e) {
        }
        if (binding.switchArchive.isChecked())
            calculatedAmount = calculatedAmount + (hours * 2);
        updateText(String.format("%.2f", calculatedAmount));
    }

    /**
     * Builds "US$<amount>/month" with the amount enlarged 2.5 times and "month" 1.5 times. For
     * "US$31.00/month" the slash is at index 8, so the first span covers indices 0 to 8 and the
     * second 9 to 14; the slash itself keeps normal size.
     */
    private void updateText(String string) {
        SpannableString spannableString = new SpannableString("US$" + string + "/month");
        int end = spannableString.toString().indexOf("/");
        int end2 = spannableString.toString().length();
        spannableString.setSpan(new RelativeSizeSpan(2.5f), 0, end, 0);
        spannableString.setSpan(new RelativeSizeSpan(1.5f), end + 1, end2, 0);
        binding.tvTotalAmountPerMonth.setText(spannableString);
    }

    @Override
    public void onClick(View view) {
        if (view == binding.btnFaq) {
            startActivity(new Intent(mContext, ActivityStudentPAPFaq.class));
        } else if (view == binding.btnWhyDralavik) {
            startActivity(new Intent(mContext, ActivityStudentPAPWhyPurchase.class));
        } else if (view == binding.layEmpty) {
            // clicks on the empty layout are ignored
        } else if (view == binding.btnUnsubscribe) {
            // Each action sets actionPerformed so a refresh arriving meanwhile does not reset the
            // buttons under the user.
            actionPerformed = true;
            showDialogForUnSubscribed();
        } else if (view == binding.btnEdit) {
            // Enters edit mode: the Purchase button becomes UPDATE and the close item appears.
            actionPerformed = true;
            binding.layEmpty.setVisibility(View.GONE);
            binding.btnPurchase.setText("UPDATE");
            binding.btnPurchase.setVisibility(View.VISIBLE);
            binding.layButtons.setVisibility(View.GONE);
            menuItemCross.setVisible(true);
        } else if (view == binding.btnPurchase) {
            actionPerformed = true;
            // Clears any earlier archive error before validating again.
            binding.inputArchiving.setError(null);
            binding.inputArchiving.setErrorEnabled(false);
            // Archiving on with the prompt still selected is refused, since no hour count was
            // chosen.
            if (binding.switchArchive.isChecked() && binding.spinnerHoursRecord.getSelectedItem().toString().equalsIgnoreCase(getResources().getString(R.string.selectHour))) {
                binding.inputArchiving.setError(getResources().getString(R.string.errorNotSelectedFromList));
            } else if (appObj.getSubscriptionO().isSubscribed()) {
                // Stored price is in cents. A price of 3100 gives 31.0, which matches a calculated
                // 31.0 as text, so an unchanged package only shows a toast. Any other price asks
                // for confirmation first.
                if (String.valueOf(calculatedAmount).equalsIgnoreCase(String.valueOf(appObj.getSubscriptionO().getPrice() / 100f))) {
                    Methods.showToast(mContext, "Please update something in your current package.");
                } else {
                    showDialogForConfirmUpdate();
                }
            } else
                goToCardInfoScreen();
        }
    }

    /**
     * First step of unsubscribing: shows the loader and fetches the sale from the payment gateway
     * with basic auth added by BasicAuthInterceptor. Only a 200 reply moves on, using the first
     * line item of the first invoice.
     */
    private void doCallForGetDaleDetailsFrom2Checkout(String sale_id, String authToken, String userId) {
        dialog = Methods.getLoader(mContext);
        dialog.show();
        OkHttpClient client = utils.Settings.twoCheckoutServer(new OkHttpClient.Builder()).addInterceptor(new BasicAuthInterceptor(getResources().getString(R.string.twoCheoutUserName), getResources().getString(R.string.twoCheoutPAssword))).build();
        // Scalars converter because the body is read as raw text and parsed with JSONObject.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://payments.example").client(client).addConverterFactory(ScalarsConverterFactory.create()).build();
        WebServices apiServicesRefrence = retrofit.create(WebServices.class);
        apiServicesRefrence.getAPIFor2ChecouSaleDetails(sale_id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    if (response.code() == 200) {
                        String lineItemId = jsonObject.getJSONObject("sale").getJSONArray("invoices").getJSONObject(0).getJSONArray("lineitems").getJSONObject(0).getString("lineitem_id");
                        // The same service instance is handed on so the next call keeps the
                        // gateway client and credentials.
                        doCallForUnsubscribeFrom2Checkout(apiServicesRefrence, lineItemId, sale_id, authToken, userId);
                    } else {
                        disMisDialog(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable e) {
                disMisDialog(true);
            }
        });
    }

    /**
     * Second step: stops recurring billing for the line item; on 200 it waits 2 seconds before
     * asking the app's own server for the new state.
     */
    private void doCallForUnsubscribeFrom2Checkout(WebServices apiServicesRefrence, String lineItemId, String sale_id, String authToken, String userId) {
        apiServicesRefrence.getAPIFor2CheckOutStopRecurringSubscription(lineItemId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The body must parse as JSON; if not, the catch shows the error and hides the
                    // loader.
                    new JSONObject(response.body().string());
                    if (response.code() == 200) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                doCallForProceedPaymentProcess(1, sale_id, authToken, userId);
                            }
                        }, 2000);
                    } else {
                        disMisDialog(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    disMisDialog(true);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable e) {
                disMisDialog(true);
            }
        });
    }

    /**
     * Final step: asks the app's server for the sale's status and repeats every 2 seconds until
     * the subscription reads as suspended. count starts at 1; a reply without suspension or with a
     * non-200 code retries while count is at most 10, so up to 11 calls, while a network failure
     * retries only while count is below 5.
     */
    private void doCallForProceedPaymentProcess(final int count, final String sale_id, final String authToken, final String userId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("sale_id", sale_id);
            RetrofitSingleton.getRetrofitWebserviceRefrence().getAPIforSaleIDStatus(authToken, userId, jsonObject.toString()).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        if (response.code() == 200) {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            if (jsonObject.getJSONObject("subscription").getBoolean("suspended")) {
                                // The subscription is changed inside a Realm transaction; the
                                // finally block commits it after disMisDialog has refreshed the
                                // form.
                                mRealm.beginTransaction();
                                appObj.getSubscriptionO().setSubscribed(true, jsonObject.getJSONObject("subscription"));
                                // Success path: hides the loader, reports success and refills the
                                // form.
                                disMisDialog();
                            } else if (count <= 10) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        doCallForProceedPaymentProcess(count + 1, sale_id, authToken, userId);
                                    }
                                }, 2000);
                            } else {
                                disMisDialog(true);
                            }
                        } else {
                            if (count <= 10) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        doCallForProceedPaymentProcess(count + 1, sale_id, authToken, userId);
                                    }
                                }, 2000);
                            } else {
                                disMisDialog(true);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        disMisDialog(true);
                        // A failed parse or update cancels the open transaction, so the finally
                        // block finds none left to commit.
                        if (mRealm.isInTransaction())
                            mRealm.cancelTransaction();
                    } finally {
                        if (mRealm.isInTransaction())
                            mRealm.commitTransaction();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable e) {
                    if (count < 5) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                doCallForProceedPaymentProcess(count + 1, sale_id, authToken, userId);
                            }
                        }, 2000);
                    } else {
                        disMisDialog(true);
                    }
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            disMisDialog(true);
        }
    }


    /**
     * Confirms a plan change before card entry, showing the remaining time as hh:mm:ss.
     */
    public void showDialogForConfirmUpdate() {
        DialogConfirmationWithCancelBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_confirmation_with_cancel, null, false);
        final AlertDialog upgradeDialog = new AlertDialog.Builder(mContext).setView(binding.getRoot()).setCancelable(true).show();
        binding.tvTitle.setText("Package Upgrade");
        // The remaining value is treated as seconds: 5430 gives 5430 % 60 = 30 seconds, 5430 / 60
        // = 90 minutes, 90 % 60 = 30 minutes and 90 / 60 = 1 hour, shown as "01:30:30".
        int seconds = (int) (appObj.getSubscriptionO().getRemainingNumberOfHours() % 60);
        int minutes = (int) ((appObj.getSubscriptionO().getRemainingNumberOfHours() / 60) % 60);
        int hours = (int) ((appObj.getSubscriptionO().getRemainingNumberOfHours() / 60) / 60);
        binding.tv.setText("Your new plan will come into effect if you click OK and you will be billed for the new plan. Your current plan has " + String.format("%02d:%02d:%02d", hours, minutes, seconds) + " hours remaining, which will be rolled over into your new plan. Click OK to proceed");
        binding.btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                upgradeDialog.dismiss();
                goToCardInfoScreen();
            }
        });
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                upgradeDialog.dismiss();
            }
        });
    }


    /**
     * Warns that the plan will not renew, showing the next bill date, and only starts the
     * unsubscribe chain on OK.
     */
    public void showDialogForUnSubscribed() {
        DialogConfirmationWithCancelBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_confirmation_with_cancel, null, false);
        final AlertDialog unsubscribeDialog = new AlertDialog.Builder(mContext).setView(binding.getRoot()).setCancelable(true).show();
        binding.tvTitle.setText("Unsubscribe Package");
        binding.tv.setText("If you unsubscribe, your Virtual Classroom Plan will not renew and expire on whichever comes first: " + appObj.getSubscriptionO().getNextBillDueOn() + " or when the remaining hours for this month are used up");
        binding.btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                unsubscribeDialog.dismiss();
                // Sale id, token and user id are read now and passed down the whole chain of
                // calls.
                doCallForGetDaleDetailsFrom2Checkout(appObj.getSubscriptionO().getSale_id(), appObj.getAuthToken(), appObj.getUserId());
            }
        });
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                unsubscribeDialog.dismiss();
            }
        });
    }


    /**
     * Collects the form into a SelectedPlan and sends it to the card details screen as the "data"
     * extra.
     */
    private void goToCardInfoScreen() {
        SelectedPlan selectedPlan = new SelectedPlan();
        selectedPlan.setArchiving(binding.switchArchive.isChecked());
        selectedPlan.setParentalWatch(binding.switchParentWatch.isChecked());
        // Archive hours are parsed only when archiving is on; otherwise 0 is sent.
        selectedPlan.setArchivingHours(binding.switchArchive.isChecked() ? Integer.parseInt(binding.spinnerHoursRecord.getSelectedItem().toString()) : 0);
        selectedPlan.setHours(Integer.parseInt(binding.spinnerHoursPerMonth.getSelectedItem().toString()));
        // Spinner position minus one gives the plan index, the same offset the hours spinner
        // listener uses.
        selectedPlan.setPlanID(plansArrayList.get(binding.spinnerHoursPerMonth.getSelectedItemPosition() - 1).getPlanID());
        selectedPlan.setTotalPrice(calculatedAmount);
        selectedPlan.setPlanName(plansArrayList.get(binding.spinnerHoursPerMonth.getSelectedItemPosition() - 1).getName());
        startActivity(new Intent(mContext, ActivityStudentPAPCreaditCardDetails.class).putExtra("data", selectedPlan));
    }


    /**
     * Attaches basic auth credentials to 2Checkout API requests.
     */
    public class BasicAuthInterceptor implements Interceptor {
        /**
         * Basic auth header value, built once from the user name and password strings.
         */
        private String credentials;

        public BasicAuthInterceptor(String user, String password) {
            this.credentials = Credentials.basic(user, password);
        }

        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // header replaces any existing Authorization value on every request through this
            // client.
            Request authenticatedRequest = request.newBuilder().header("Authorization", credentials).build();
            return chain.proceed(authenticatedRequest);
        }

    }

    /**
     * Refreshes the user from the server. On 200 the JSON is saved through
     * Methods.updateUserObject and the form is refilled; a 401 only shows the code in a toast.
     */
    private void getUserUpdatedData() {
        try {
            callForGetUserUpdatedData = RetrofitSingleton.getRetrofitWebserviceRefrence().getUserBasicInfo(appObj.getAuthToken());
            callForGetUserUpdatedData.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        if (response.code() == 200) {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            // If the update leaves a Realm transaction open, the finally block
                            // commits it; on an exception it is cancelled first.
                            Methods.updateUserObject(mContext, jsonObject, mRealm);
                            setUserInformations();
                        } else if (response.code() == 401) {
                            Methods.showToast(mContext, response.code());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (mRealm.isInTransaction())
                            mRealm.cancelTransaction();
                    } finally {
                        if (mRealm.isInTransaction())
                            mRealm.commitTransaction();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Failure path for the unsubscribe chain: always shows the same error toast and hides the
     * loader if it is showing. The boolean only tells this overload apart from the success one.
     */
    private void disMisDialog(boolean b) {
        Methods.showToast(mContext, "Error occurred while Unsubscribing your package.", true);
        if (dialog.isShowing())
            dialog.dismiss();
    }

    /**
     * Success path: hides the loader, reports success, clears actionPerformed and refills the form
     * so the buttons match the new state.
     */
    private void disMisDialog() {
        if (dialog.isShowing())
            dialog.dismiss();
        Methods.showToast(mContext, "You Sucessfully unsbscribed from this package.", true);
        actionPerformed = false;
        setUserInformations();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the pending refresh and closes Realm, so no callback touches the views or Realm
        // after the screen is gone.
        callForGetUserUpdatedData.cancel();
        mRealm.close();
    }
}
