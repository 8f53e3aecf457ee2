/*
 * Chains four asynchronous calls, each started from the success callback of the one before.
 * generateOrder gets orderID from the backend. payProAuthApi trades the client credentials in the
 * string resources for a token. payProOrderApi creates the PayPro order, and updateOrder links the
 * PayPro id to orderID before it opens ActivityPayProPaymentProcess with the Click2Pay URL.
 * appObj, orderID and paymentDialog are shared fields that are filled in that order. The loader
 * stays up for the whole chain; each failure ends in showMessageAndHideDialog, and only the last
 * success dismisses it without a message.
 */
package com.dralavik.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.dralavik.R;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import models.AppObj;
import models.SelectedPlan;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import singleton.RetrofitSingleton;

import utils.AnalyticsEvents;
import utils.Methods;
import utils.WebServices;

/**
 * Base of the home screen. startPurchasingForTest buys the tutor's One-Click Mail plan the way the
 * training area buys the evaluation test: PayPro for users in Pakistan, the card screen for the
 * others; the PayPro order is tied to the plan's order with updatePayProBasicPlan. Either payment
 * screen answers under REQUEST_CODE_PAYMENT_PROCESS with the extra "paymentSuccess".
 */
public class ActivityBase extends AppCompatActivity {

    // ActivityHome handles the result under the same code.
    private static final int REQUEST_CODE_PAYMENT_PROCESS = 43;
    /**
     * PLAN_ID goes out as plan_id and onto the card screen's plan. PLAN_PRICE is parsed for the
     * card screen and also sent as the PayPro amount in USD, so both paths charge the same price.
     */
    private static final int PLAN_ID = 24;
    private static final String PLAN_PRICE = "14.99";

    private AppObj appObj;
    private ProgressDialog paymentDialog;
    private String orderID;

    public void startPurchasingForTest() {
        // Read again on each purchase, so country, phone, name and token come from the user as
        // currently saved.
        appObj = Methods.getAppObject(Realm.getDefaultInstance());
        // Only an exact "Pakistan" takes the PayPro path; any other value, even in a different
        // case, opens the card screen. paymentDialog is created only on this path, and only this
        // path's callbacks dismiss it.
        if (appObj.getCountry().equals("Pakistan")) {
            paymentDialog = Methods.getLoader(this);
            generateOrder();
        } else {
            goToCardInfoScreen();
        }
    }

    private void goToCardInfoScreen() {
        // The plan has no hours, no archiving and no parental watch; only its name, id and price
        // describe the purchase.
        SelectedPlan selectedPlan = new SelectedPlan();
        selectedPlan.setArchiving(false);
        selectedPlan.setParentalWatch(false);
        selectedPlan.setArchivingHours(0);
        selectedPlan.setHours(0);
        selectedPlan.setPlanName("One-Click Mail");
        selectedPlan.setPlanID(PLAN_ID);
        selectedPlan.setTotalPrice(Double.parseDouble(PLAN_PRICE));
        startActivityForResult(new Intent(this, ActivityStudentPAPCreaditCardDetails.class)
                .putExtra("data", selectedPlan), REQUEST_CODE_PAYMENT_PROCESS);
    }

    private void generateOrder() {
        WebServices apiService = RetrofitSingleton.getRetrofitWebserviceRefrence();
        // Shown before the first request and kept up until updateOrder succeeds or some step
        // fails.
        paymentDialog.show();

        JSONObject jObj = new JSONObject();
        try {
            jObj.put("plan_id", PLAN_ID);
            // Zero archive hours and no parental watch, matching the plan the card path sends.
            jObj.put("archive_hours", 0);
            jObj.put("parental_watch", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Call<ResponseBody> call = apiService.getAPIForGenerateOrderID(appObj.getAuthToken(), appObj.getUserId(), jObj.toString());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200) {
                        // The start-purchase event is logged only after the backend has accepted
                        // the order.
                        AnalyticsEvents.getInstance().logStartPurchaseTutor(ActivityBase.this);
                        JSONObject jObj = new JSONObject(response.body().string());
                        // orderID feeds payProOrderApi's order number and updateOrder's order_id,
                        // so it must be set before the chain goes on.
                        orderID = jObj.getString("order_id");
                        payProAuthApi();
                    } else {
                        showMessageAndHideDialog(response.code());
                    }
                } catch (Exception e) {
                    // Code 0 marks a body that could not be read or parsed, as opposed to an HTTP
                    // status.
                    showMessageAndHideDialog(0);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure with no response is reported as code 500.
                showMessageAndHideDialog(500);
            }
        });
    }

    private void showMessageAndHideDialog(int code) {
        Methods.showToast(this, code);
        paymentDialog.dismiss();
    }

    private void showMessageAndHideDialog(String msg) {
        Methods.showToast(this, msg);
        paymentDialog.dismiss();
    }

    private void payProAuthApi() {
        // PayPro calls use a client built for the pay_pro_api_url base, not the default backend
        // client.
        WebServices apiService = RetrofitSingleton.getRetrofitWebserviceRefrence(utils.Settings.backendUrl(getResources().getString(R.string.pay_pro_api_url)));

        JSONObject jObj = new JSONObject();
        try {
            jObj.put("ClientId", getResources().getString(R.string.client_id));
            jObj.put("ClientSecret", getResources().getString(R.string.client_secrete));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Call<ResponseBody> call = apiService.getPayproauth(jObj.toString());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200) {
                        // The token comes from a response header, not the body; a 200 without it
                        // is reported as 400.
                        String token = response.headers().get("token");
                        if (token != null && !token.isEmpty()) {
                            payProOrderApi(token);
                        } else {
                            showMessageAndHideDialog(400);
                        }
                    } else {
                        showMessageAndHideDialog(response.code());
                    }
                } catch (Exception e) {
                    showMessageAndHideDialog(0);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showMessageAndHideDialog(500);
            }
        });
    }

    private void payProOrderApi(String token) {
        // For orderID "57" the order number is "lernwell_57"; today's date in dd/MM/yyyy serves as
        // both due date and issue date.
        String orderNumber = "lernwell_" + orderID;
        Date date = Calendar.getInstance().getTime();
        String orderDate = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(date);

        WebServices apiService = RetrofitSingleton.getRetrofitWebserviceRefrence(utils.Settings.backendUrl(getResources().getString(R.string.pay_pro_api_url)));
        // PayPro takes a Pakistani mobile number in its local 11-digit form, or none.
        String phone = appObj.getPhone();
        // "+923001234567" becomes "03001234567": it starts with 0 and has 11 digits, so it is
        // kept. "+15551234567" does not start with 0 and becomes empty.
        if (phone.startsWith("+92")) {
            phone = phone.replace("+92", "0");
        }
        if (!(phone.startsWith("0") && phone.length() == 11)) {
            phone = "";
        }

        // Name, email and address pass through JSONObject.quote, so quotes or line breaks in user
        // data are escaped; every other value is fixed or built in this method.
        String param = "[{\n" +
                "\"MerchantId\": \"YOUR_MERCHANT_ID\"\n" +
                "}\n" +
                ",\n" +
                "{\n" +
                "\"OrderNumber\":'" + orderNumber + "',\n" +
                "\"OrderDueDate\": '" + orderDate + "',\n" +
                "\"OrderType\": \"Service\",\n" +
                "\"IssueDate\": '" + orderDate + "',\n" +
                "\"OrderExpireAfterSeconds\": \"0\",\n" +
                "\"CustomerName\": " + JSONObject.quote(appObj.getName()) + ",\n" +
                "\"CustomerMobile\": '" + phone + "',\n" +
                "\"CustomerEmail\": " + JSONObject.quote(appObj.getEmail()) + ",\n" +
                "\"CustomerAddress\": " + JSONObject.quote(appObj.getAddress()) + ",\n" +
                "\"IsConverted\": \"true\",\n" +
                "\"CurrencyAmount\": '" + PLAN_PRICE + "',\n" +
                "\"Currency\": \"USD\"\n" +
                " } ] ";

        Call<ResponseBody> call = apiService.getPayproorder(token, param);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200) {
                        JSONArray jArray = new JSONArray(response.body().string());
                        // The reply is an array: element 0 holds Status, where "00" means the
                        // order was created, and element 1 holds Click2Pay and ConnectPayId, or on
                        // failure the Description shown to the user.
                        if (jArray.getJSONObject(0).getString("Status").equals("00")) {
                            // callback_url is appended to the Click2Pay link so that the payment
                            // page returns to the configured callback.
                            String url = jArray.getJSONObject(1).getString("Click2Pay") + "&callback_url=" + getResources().getString(R.string.pay_pro_callback);
                            updateOrder(jArray.getJSONObject(1).getString("ConnectPayId"), url);
                        } else {
                            showMessageAndHideDialog(jArray.getJSONObject(1).getString("Description"));
                        }
                    } else {
                        showMessageAndHideDialog(response.code());
                    }
                } catch (Exception e) {
                    showMessageAndHideDialog(0);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showMessageAndHideDialog(500);
            }
        });
    }

    private void updateOrder(String paypro_id, String url) {
        WebServices apiService = RetrofitSingleton.getRetrofitWebserviceRefrence();

        JSONObject jObj = new JSONObject();
        try {
            jObj.put("order_id", orderID);
            jObj.put("paypro_id", paypro_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Ties ConnectPayId to orderID on the backend; the payment screen opens only after this
        // call succeeds.
        Call<ResponseBody> call = apiService.updatePayProBasicPlan(appObj.getAuthToken(), jObj.toString());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200) {
                        // Dismissed directly here because success has no message to show.
                        paymentDialog.dismiss();
                        startActivityForResult(new Intent(ActivityBase.this, ActivityPayProPaymentProcess.class)
                                .putExtra("url_param", url), REQUEST_CODE_PAYMENT_PROCESS);
                    } else {
                        showMessageAndHideDialog(response.code());
                    }
                } catch (Exception e) {
                    showMessageAndHideDialog(0);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showMessageAndHideDialog(500);
            }
        });
    }
}
