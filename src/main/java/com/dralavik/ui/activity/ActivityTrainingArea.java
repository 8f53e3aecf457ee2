/*
 * Runs a tutor "Training Area" screen that shows a two-column grid of training videos and a button
 * to take or retake a tutor test, gating that test behind payment. Each time the screen resumes,
 * getUserUpdatedData refreshes the user's status from the server, which sets the payment and test
 * flags and the button's text and visibility. If unpaid, a dialog sends users whose country is
 * "Pakistan" through a chained sequence (generateOrder, payProAuthApi, payProOrderApi,
 * updateOrder) that ends on a payment web screen, and everyone else to a card-details screen. A
 * successful payment result sets a one-shot flag that the next refresh uses to launch the test
 * automatically.
 */
package com.dralavik.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dralavik.R;
import com.dralavik.databinding.ActivityTrainingAreaBinding;
import com.dralavik.databinding.DialogBoxViewBinding;
import com.dralavik.ui.adapter.TrainingVideosAdapter;
import com.dralavik.ui.custom.GridSpacingItemDecoration;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import models.AppObj;
import models.SelectedPlan;
import models.Training;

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

public class ActivityTrainingArea extends AppCompatActivity {

    private AppObj appObj;
    private ActivityTrainingArea mContext;
    private ActivityTrainingAreaBinding binding;
    /**
     * Request code passed when opening the test web screen; onActivityResult does not check for
     * it.
     */
    private int REQUEST_CODE_FOR_TEST = 10 ;
    /**
     * Shared by the card-details screen and the gateway payment screen, so onActivityResult treats
     * a result from either one the same way.
     */
    private int REQUEST_CODE_PAYMENT_PROCESS = 33;
    /**
     * isPaymentReceived and isTestAlreadyTaken are set only by getUserUpdatedData;
     * canStartTutorTesting is set by onActivityResult and cleared by the next refresh.
     */
    private boolean isPaymentReceived, isTestAlreadyTaken, canStartTutorTesting ;
    /**
     * Server order id from generateOrder; payProOrderApi and updateOrder read it later, so
     * starting a second order overwrites it for both.
     */
    private String orderID;
    /**
     * One loader covers the whole order chain: generateOrder shows it, and it is dismissed either
     * by showMessageAndHideDialog on any failure or by updateOrder just before the payment screen
     * opens.
     */
    private ProgressDialog paymentDialog;
    private Realm realm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = DataBindingUtil.setContentView(ActivityTrainingArea.this, R.layout.activity_training_area);

        Methods.setActionBar(mContext,"Training Area");
        realm = Realm.getDefaultInstance();
        // appObj belongs to this activity's realm, which onDestroy closes, so it must not be used
        // after the activity is destroyed.
        appObj = Methods.getAppObject(realm);
        paymentDialog =  Methods.getLoader(mContext);
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from a payment screen. onActivityResult runs
        // before onResume, so a flag it sets is already visible to this refresh.
        getUserUpdatedData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    private void initData() {
        binding.btnTakeTest.setOnClickListener(view -> {

            // isPaymentReceived is false until the first refresh in onResume finishes, so an early
            // tap shows the payment dialog.
            if(isPaymentReceived){
                startTest();

            }else {
                // The text depends on whether this would be a paid retake (taken but not passed)
                // or a first attempt.
                String msg = isTestAlreadyTaken ? getResources().getString(R.string.second_msg)
                        : getResources().getString(R.string.free_test_msg) ;

                DialogBoxViewBinding dialogBoxViewBinding =
                        DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_box_view, null, false);

                AlertDialog dialog = new AlertDialog.Builder(mContext)
                        .setView(dialogBoxViewBinding.getRoot())
                        .setCancelable(false)
                        .show();

                dialogBoxViewBinding.textDialog.setText(msg);
                dialogBoxViewBinding.textDialog2.setVisibility(View.VISIBLE);
                dialogBoxViewBinding.textDialog2.setText(getResources().getString(R.string.free_test_msg_note));

                dialogBoxViewBinding.btnDialogCancel.setOnClickListener(view1 -> dialog.dismiss());

                dialogBoxViewBinding.btnDialogOk.setOnClickListener(view1 -> {
                    // Users whose country is exactly "Pakistan" go through the server order and
                    // gateway chain; all others go to the card-details screen.
                    if(appObj.getCountry().equals("Pakistan")){
                        generateOrder();
                    } else {
                        goToCardInfoScreen(isTestAlreadyTaken);
                    }
                    dialog.dismiss();
                });
            }
        });


        findViewById(R.id.tvReportError).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Methods.EmailReport(mContext);
            }
        });


        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // Two spans to match the two-column layout manager above.
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 20, true));
        binding.recyclerView.setAdapter(new TrainingVideosAdapter(mContext, new Training().getList()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a test-only plan with archiving, parental watch and hours all off or zero. A retake
     * uses plan 21 at 5.99 and a first attempt uses plan 23 at 7.99, the same pairs that
     * generateOrder and payProOrderApi use.
     */
    private void goToCardInfoScreen(boolean isTestAlreadyTaken) {

        SelectedPlan selectedPlan = new SelectedPlan();
        selectedPlan.setArchiving(false);
        selectedPlan.setParentalWatch(false);
        selectedPlan.setArchivingHours(0);
        selectedPlan.setHours(0);
        selectedPlan.setPlanName("Tutor Testing");
        if(isTestAlreadyTaken) {
            selectedPlan.setPlanID(21);
            selectedPlan.setTotalPrice(5.99);
        } else {
            selectedPlan.setPlanID(23);
            selectedPlan.setTotalPrice(7.99);
        }
        Intent intent = new Intent(mContext, ActivityStudentPAPCreaditCardDetails.class)
                .putExtra("data", selectedPlan);
        startActivityForResult(intent, REQUEST_CODE_PAYMENT_PROCESS);
    }

    /**
     * Starts the gateway chain by asking the app server for an order id. On success it logs a
     * purchase-start event and calls payProAuthApi; a non-200 code shows that code, a parsing
     * exception shows 0 and a network failure shows 500.
     */
    private void generateOrder() {
        WebServices apiService = RetrofitSingleton.getRetrofitWebserviceRefrence();
        paymentDialog.show();

        JSONObject jObj = new JSONObject();
        try {

            // The same retake and first-attempt plan ids as goToCardInfoScreen, with archive and
            // parental-watch values that mirror its zeroed fields.
            if(isTestAlreadyTaken) {
                jObj.put("plan_id", 21);
            } else {
                jObj.put("plan_id", 23);
            }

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

                        if(isTestAlreadyTaken) {
                            AnalyticsEvents.getInstance().logStartPurchaseEvent(mContext,
                                    "21", "5.99");

                        } else {
                            AnalyticsEvents.getInstance().logStartPurchaseEvent(mContext,
                                    "23", "7.99");
                        }

                        // The body must hold an "order_id" string; if it is missing, getString
                        // throws and the catch shows code 0.
                        String data = response.body().string();
                        JSONObject jObj = new JSONObject(data);
                        orderID = jObj.getString("order_id");

                        payProAuthApi();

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

    /**
     * Callbacks use the numbers 0 for a local exception, 500 for a network failure and 400 for a
     * missing token, alongside real HTTP codes.
     */
    private void showMessageAndHideDialog(int code) {
        Methods.showToast(mContext,code);
        paymentDialog.dismiss();
    }

    private void showMessageAndHideDialog(String msg) {
        Methods.showToast(mContext, msg);
        paymentDialog.dismiss();
    }

    /**
     * Authenticates with the gateway at the base URL built from pay_pro_api_url, using the client
     * id and secret from resources. The token comes back in the "token" response header rather
     * than the body.
     */
    private void payProAuthApi() {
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
                        String token = response.headers().get("token");

                        // A 200 reply without a usable header is reported as 400, and the chain
                        // stops there.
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

    /**
     * Creates the gateway order for the stored orderID and passes the returned payment URL and
     * gateway id on to updateOrder.
     */
    private void payProOrderApi(String token) {

        // Prefixing keeps the gateway order number tied to the server order id; for example, id 57
        // becomes "lernwell_57".
        String orderNumber = "lernwell_" + orderID;
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        // The same day in dd/MM/yyyy form serves as both the due date and the issue date.
        String orderDate = dateFormat.format(date);


        WebServices apiService = RetrofitSingleton.getRetrofitWebserviceRefrence(utils.Settings.backendUrl(getResources().getString(R.string.pay_pro_api_url)));
        // Convert an international Pakistani number to the local 11-digit form
        String phone  = appObj.getPhone();
        // For example, "+923001234567" becomes "03001234567", which passes the check below.
        if(phone.startsWith("+92")){
            phone = appObj.getPhone().replace("+92", "0");
        }
        // Any number that is not 11 digits starting with 0 is sent as empty, including every
        // non-"+92" international number.
        if(!(phone.startsWith("0") && phone.length() == 11)){
            phone = "";
        }

        // The amount must match the plan chosen in generateOrder, so it is decided by the same
        // isTestAlreadyTaken flag.
        String amount = isTestAlreadyTaken ? "5.99" : "7.99";

        // The body is a two-element array: a merchant object, then the order details. Free-text
        // customer fields go through JSONObject.quote so quotes in names or addresses are escaped.
        String param = "[{\n" +
                "\"MerchantId\": \"YOUR_MERCHANT_ID\"\n" +
                "}\n" +
                ",\n" +
                "{\n" +
                "\"OrderNumber\":'" + orderNumber + "',\n" +
                "\"OrderDueDate\": '" + orderDate + "',\n" +
                "\"OrderType\": \"Service\",\n" +
                "\"IssueDate\": '" + orderDate+ "',\n" +
                "\"OrderExpireAfterSeconds\": \"0\",\n" +
                "\"CustomerName\": " + JSONObject.quote(appObj.getName()) + ",\n" +
                "\"CustomerMobile\": '" + phone + "',\n" +
                "\"CustomerEmail\": " + JSONObject.quote(appObj.getEmail()) + ",\n" +
                "\"CustomerAddress\": " + JSONObject.quote(appObj.getAddress()) + ",\n" +
                "\"IsConverted\": \"true\",\n" +
                "\"CurrencyAmount\": '" + amount+ "',\n" +
                "\"Currency\": \"USD\"\n" +
                " } ] ";

        Call<ResponseBody> call = apiService.getPayproorder(token, param);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {

                    String data = response.body().string();
                    if (response.code() == 200) {
                        JSONArray jArray = new JSONArray(data);
                        JSONObject jObj = jArray.getJSONObject(0);
                        // Element 0 carries the status, and "00" means success; on failure,
                        // element 1 holds a Description that is shown to the user.
                        if (jObj.getString("Status").equals("00")) {

                            // The gateway's pay link gets the app's callback_url appended, so the
                            // payment screen can recognise when payment has finished.
                            String url = jArray.getJSONObject(1).getString("Click2Pay") + "&callback_url=" + getResources().getString(R.string.pay_pro_callback);
                            String paypro_id = jArray.getJSONObject(1).getString("ConnectPayId");

                            updateOrder(paypro_id, url);

                        } else {
                            String description = jArray.getJSONObject(1).getString("Description");
                            showMessageAndHideDialog(description);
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

    /**
     * Saves the gateway id against the server order. On 200 it hides the loader and opens the
     * payment web screen with the pay link, under the payment request code.
     */
    private void updateOrder(String paypro_id, String url) {

        WebServices apiService = RetrofitSingleton.getRetrofitWebserviceRefrence();

        JSONObject jObj = new JSONObject();

        try {

            jObj.put("paypro_id", paypro_id);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Call<ResponseBody> call = apiService.updateOrder(appObj.getAuthToken(), appObj.getUserId(),
                orderID, jObj.toString());

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {

                    if (response.code() == 200) {

                        paymentDialog.dismiss();
                        startActivityForResult(new Intent(mContext, ActivityPayProPaymentProcess.class)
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


    /**
     * Opens the evaluation page in a web screen, with the user id appended to the test URL and the
     * auth token passed separately.
     */
    private void startTest() {
        startActivityForResult(new Intent(mContext, ActivityWebsite.class)
                .putExtra("goBack",false)
                .putExtra("title", "Tutor Pre-Evaluation")
                .putExtra("url", getResources().getString(R.string.tutorTestEvaluationUrl) + appObj.getUserId())
                .putExtra("token", appObj.getAuthToken()), REQUEST_CODE_FOR_TEST);
    }

    /**
     * Fetches the user's basic info and saves it locally through Methods.updateUserObject. From
     * the result it derives the payment and retake flags and the button state, then runs any test
     * launch waiting on the one-shot flag.
     */
    private void getUserUpdatedData() {

        ProgressDialog proDialog = Methods.getLoader(mContext);
        proDialog.show();

        WebServices apiService = RetrofitSingleton.getRetrofitWebserviceRefrence();
        Call<ResponseBody> call = apiService.getUserBasicInfo(appObj.getAuthToken());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                proDialog.dismiss();

                // This callback opens its own realm instance and closes it in finally, separate
                // from the activity's instance.
                Realm realm = Realm.getDefaultInstance();
                try {
                    if (response.code() == 200) {
                        String data = response.body().string();
                        JSONObject jsonObject = new JSONObject(data);

                        Methods.updateUserObject(mContext, jsonObject, realm);
                        isPaymentReceived = jsonObject.getBoolean("is_payment_received");
                        // A retake is a test that was taken but not passed; this decides both the
                        // dialog text and the 5.99 price.
                        isTestAlreadyTaken = appObj.isTaken_test() && !appObj.isTest_passed();

                        // Passed hides the button, taken-but-failed shows "Retake Test", and
                        // otherwise it shows "Take Test".
                        if (appObj.isTest_passed()) {
                            binding.btnTakeTest.setVisibility(View.GONE);
                        } else {
                            if (appObj.isTaken_test()) {
                                binding.btnTakeTest.setText("Retake Test");
                                binding.btnTakeTest.setVisibility(View.VISIBLE);
                            } else {
                                binding.btnTakeTest.setText("Take Test");
                                binding.btnTakeTest.setVisibility(View.VISIBLE);
                            }
                        }

                        if(canStartTutorTesting){
                            // Cleared before acting, so later resumes do not relaunch the test or
                            // repeat the message.
                            canStartTutorTesting = false;
                            // The server, not the payment screen's result, decides whether the
                            // test opens; if it has not yet recorded the payment, the user sees
                            // the support message instead.
                            if(isPaymentReceived){
                                startTest();
                            } else {
                                Methods.showMessageBox(mContext, "Subscription not updated!",
                                        "We were unable to update your subscription. Please contact sales@lernwell.example for support.");

                            }
                        }

                    } else if (response.code() == 401) {
                        Methods.showToast(mContext, response.code());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Rolls back any transaction still open when an error occurs. The finally
                    // block then commits only a transaction left open on the normal path.
                    if (realm.isInTransaction()) {
                        realm.cancelTransaction();
                    }
                } finally {
                    if (realm.isInTransaction()) {
                        realm.commitTransaction();
                    }
                    realm.close();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                proDialog.dismiss();
                t.printStackTrace();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK with a true "paymentSuccess" extra arms the flag; the test itself is
        // started later by the refresh in onResume.
        if (requestCode == REQUEST_CODE_PAYMENT_PROCESS && resultCode == RESULT_OK) {
            if (data.getBooleanExtra("paymentSuccess", false)) {
                canStartTutorTesting = true;
            }
        }
    }
}
