/*
 * Shows and edits the signed-in user's employment history, which is kept in a Realm list on the
 * app object. onCreate binds that list to a RecyclerView adapter and then refreshes it from the
 * server. The menu's add item and each card's edit button open one dialog; it validates the input
 * and then sends an add or an update request, and each card's delete button confirms before
 * sending a delete request. Every Retrofit response changes the list inside a Realm write
 * transaction that its finally block commits, then notifies the adapter so the cards redraw. The
 * Realm instance opened in onCreate stays open until onDestroy.
 */
package com.dralavik.ui.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dralavik.R;
import com.dralavik.databinding.ActivityTutorHistoryBinding;
import com.dralavik.databinding.AdpHistoryCardBinding;
import com.dralavik.databinding.DialogAddHistoryBinding;

import io.realm.Realm;
import io.realm.RealmList;

import models.AppObj;
import models.TutorHistory;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import singleton.RetrofitSingleton;

import utils.Constant;
import utils.Methods;
import utils.WebServices;

public class ActivityTutorHistory extends AppCompatActivity {
    /**
     * Activity-level binding; the dialog methods declare a local binding with the same name that
     * hides this field, so callbacks reach this one through mContext.binding.
     */
    private ActivityTutorHistoryBinding binding;
    /**
     * Holds this activity so inner listeners and callbacks can pass it as a Context and reach its
     * fields.
     */
    private ActivityTutorHistory mContext;
    private WebServices apiServicesRefrence;
    /**
     * Opened in onCreate and closed in onDestroy; every write to the history list goes through a
     * transaction on this instance.
     */
    private Realm mRealm;
    /**
     * Read from Realm in onCreate; its employment history list is both the adapter's data and the
     * target of every server callback.
     */
    private AppObj appObj;
    private AdapterHistoryCard adapter;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the menu whose action_add item opens an empty history dialog.
        getMenuInflater().inflate(R.menu.menu_add, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == R.id.action_add) {
            // A null entry with position -1 means a new record: the dialog opens empty and Save
            // sends an add request instead of an update.
            showDialogForAddHistory(null, -1);
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tutor_history);
        Methods.setActionBar(mContext, "Employment History");
        // Places the refresh spinner between 0 and 100 pixels from the top.
        binding.swipeRefreshLayout.setProgressViewOffset(false, 0, 100);
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);
        // Pull-to-refresh is turned off, so the spinner only appears when
        // doCallforGetAllEmployementHistyory turns it on in code.
        binding.swipeRefreshLayout.setEnabled(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Empty-state text; the callbacks hide it once at least one entry exists and show it again
        // when the server returns an empty array.
        binding.tvDefaultText.setText("No History found");
        mRealm = Realm.getDefaultInstance();
        appObj = Methods.getAppObject(mRealm);
        apiServicesRefrence = RetrofitSingleton.getRetrofitWebserviceRefrence();
        // The adapter keeps the list reference it is given here and reads it again on each bind
        // and item count.
        adapter = new AdapterHistoryCard(appObj.getEmplyementHistoryList());
        binding.recyclerView.setAdapter(adapter);
        // The spinner is shown only when nothing is cached: with 0 entries the argument is true,
        // while with 3 cached entries the fetch runs silently and replaces them.
        doCallforGetAllEmployementHistyory((appObj.getEmplyementHistoryList().size() == 0));

        findViewById(R.id.tvReportError).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Methods.EmailReport(mContext);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded so that a Realm that is already closed is not closed a second time.
        if (mRealm != null && !mRealm.isClosed()) {
            mRealm.close();
        }
    }


    /**
     * With oldObject null this builds a new record; otherwise it fills the fields from that entry
     * and Save updates the item at position. builder.show() creates and displays the dialog at
     * once, and every listener is attached right after, before the user can interact with it.
     * Because the dialog is not cancelable, only Cancel or a successful save closes it.
     */
    public void showDialogForAddHistory(TutorHistory oldObject, int position) {
        //setup alert builder
        final DialogAddHistoryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_add_history, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setView(binding.getRoot()).setCancelable(false);
        final AlertDialog addHistoryDialog = builder.show();
        binding.btnFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each date button opens a picker that writes the chosen date back into the
                // button's own text, which validation and the request body then read.
                Methods.showDatePicker(mContext, binding.btnFromDate);
            }
        });
        binding.btnToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Methods.showDatePicker(mContext, binding.btnToDate);
            }
        });
        // Ticking Present clears all three field errors, since the to-date rule no longer applies.
        // INVISIBLE keeps the to-date space in the layout so the dialog does not change height.
        binding.checkBoxPresent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                binding.inputFromDate.setError(null);
                binding.inputFromDate.setErrorEnabled(false);
                binding.inputName.setError(null);
                binding.inputName.setErrorEnabled(false);
                binding.inputToDate.setError(null);
                binding.inputToDate.setErrorEnabled(false);

                if (b) {
                    binding.layoutToDate.setVisibility(View.INVISIBLE);
                } else {
                    binding.layoutToDate.setVisibility(View.VISIBLE);
                }

            }
        });
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addHistoryDialog.dismiss();
            }
        });

        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is sent when validation fails or no connection is reported, and the
                // dialog stays open with its input.
                if (isValidateAddHistoryDialog(binding)) {
                    if (Methods.isConnectTointernet(mContext)) {

                        if (oldObject == null)
                            doCallForAddEmployementHistory(addHistoryDialog, binding, appObj.getUserId(), appObj.getAuthToken());
                        else {
                            // The numeric history id becomes a String by concatenation with an
                            // empty string.
                            doCallForUpdateEmployementHistory(addHistoryDialog, binding, appObj.getUserId(), oldObject.getHistoryId() + "", appObj.getAuthToken(), position);
                        }
                    }
                }
            }
        });

        // Prefilling runs after the listeners are attached, so setChecked(true) also fires the
        // checkbox listener and hides the to-date field for a present job.
        if (oldObject != null) {
            binding.editName.setText(oldObject.getEmployer_name());
            binding.btnFromDate.setText(oldObject.getFrom());
            binding.btnToDate.setText(oldObject.getTo());
            binding.checkBoxPresent.setChecked(oldObject.isPresent());
            binding.btnSave.setText("UPDATE");
        }
    }

    /**
     * Clears earlier errors, then checks each field in order and returns at the first failure, so
     * only one error shows at a time. For example, with a name and a From date but no To date and
     * Present unticked, only the To-date error appears.
     */
    private boolean isValidateAddHistoryDialog(DialogAddHistoryBinding binding) {
        binding.inputFromDate.setError(null);
        binding.inputFromDate.setErrorEnabled(false);
        binding.inputName.setError(null);
        binding.inputName.setErrorEnabled(false);
        binding.inputToDate.setError(null);
        binding.inputToDate.setErrorEnabled(false);
        if (Methods.isEmpty(binding.editName)) {
            binding.inputName.setError(getResources().getString(R.string.errorEmptyField));
            binding.editName.requestFocus();
            return false;
        }
        if (Methods.isEmpty(binding.btnFromDate)) {
            binding.inputFromDate.setError(getResources().getString(R.string.errorEmptyField));
            return false;
        }
        // A To date is required only when Present is unticked.
        if (!binding.checkBoxPresent.isChecked() && Methods.isEmpty(binding.btnToDate)) {
            binding.inputToDate.setError(getResources().getString(R.string.errorEmptyField));
            return false;
        }

        // Both dates are turned into timestamps using the display format. Equal dates also fail,
        // because from >= to is true when the two timestamps match.
        if (!binding.checkBoxPresent.isChecked() && (Methods.dateToTimeStemp(binding.btnFromDate.getText().toString(), Constant.formateDateToShow) >=
                Methods.dateToTimeStemp(binding.btnToDate.getText().toString(), Constant.formateDateToShow))) {
            binding.inputToDate.setError("To Date " + getResources().getString(R.string.shouldBeGreaterThen) + " From Date.");
            return false;
        }
        return true;
    }


    /**
     * Sends the dialog fields as a JSON string. On a 200 response, the entry the server returns is
     * added to the cached list.
     */
    private void doCallForAddEmployementHistory(final AlertDialog addHistoryDialog, final DialogAddHistoryBinding binding, String userID, String authToken) {
        final ProgressDialog dialog = Methods.getLoader(mContext);
        dialog.show();
        try {
            JSONObject dataObject = new JSONObject();
            dataObject.put("user_id", userID);
            dataObject.put("employer_name", binding.editName.getText().toString());
            dataObject.put("from", binding.btnFromDate.getText().toString());
            dataObject.put("to", binding.btnToDate.getText().toString());
            // The To text is sent even when Present is ticked; the present flag tells the two
            // cases apart.
            dataObject.put("present", binding.checkBoxPresent.isChecked());
            Call<ResponseBody> mCall = apiServicesRefrence.getAPIForAddEmpHistory(authToken, userID, dataObject.toString());
            mCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // Only a 200 response adds an entry, and it is built from the response
                        // body, so the cached item carries the values the server returned,
                        // including its id.
                        if (response.code() == 200) {
                            // The transaction opens before the body is parsed. If parsing throws,
                            // the finally block still commits whatever transaction is open.
                            mRealm.beginTransaction();
                            appObj.getEmplyementHistoryList().add(new TutorHistory(new JSONObject(response.body().string())));
                            addHistoryDialog.dismiss();
                            // The list now has at least one entry, so the empty-state text is
                            // hidden.
                            mContext.binding.tvDefaultText.setVisibility(View.GONE);
                            Methods.showMessageBox(mContext, getResources().getString(R.string.unModerateMessageTitle), getResources().getString(R.string.unModerateMessage));
                        } else {
                            Methods.showToast(mContext, response.code());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Methods.showToast(mContext, 0, mRealm);
                    } finally {
                        // Runs for every response outcome: the loader closes, any open transaction
                        // commits, and the cards redraw from the list.
                        dialog.dismiss();
                        if (mRealm.isInTransaction()) {
                            mRealm.commitTransaction();
                        }
                        adapter.notifyDataSetChanged();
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
            e.printStackTrace();
            Methods.showToast(mContext, 0);
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * selectedPosition is the adapter position captured when the card was bound, and the success
     * branch uses it to index the cached list.
     */
    private void doCallForUpdateEmployementHistory(final AlertDialog addHistoryDialog, final DialogAddHistoryBinding binding, String userID, String historyID, String authToken, final int selectedPosition) {
        final ProgressDialog dialog = Methods.getLoader(mContext);
        dialog.show();
        try {
            JSONObject dataObject = new JSONObject();
            dataObject.put("Id", historyID);
            dataObject.put("employer_name", binding.editName.getText().toString());
            dataObject.put("from", binding.btnFromDate.getText().toString());
            dataObject.put("to", binding.btnToDate.getText().toString());
            dataObject.put("present", binding.checkBoxPresent.isChecked());
            Call<ResponseBody> mCall = apiServicesRefrence.getAPIForUpdateEmpHistory(authToken, userID, historyID, dataObject.toString());
            mCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // The transaction opens before the status is checked, so every branch,
                        // including a plain toast, runs inside one write that the finally block
                        // commits.
                        mRealm.beginTransaction();
                        if (response.code() == 200) {
                            // parsed only to make sure the body is valid JSON
                            new JSONObject(response.body().string());
                            // The cached entry is updated from the dialog's own fields, not from
                            // the response, and each setter looks up the same index again.
                            appObj.getEmplyementHistoryList().get(selectedPosition).setEmployer_name(binding.editName.getText().toString());
                            appObj.getEmplyementHistoryList().get(selectedPosition).setFrom(binding.btnFromDate.getText().toString());
                            appObj.getEmplyementHistoryList().get(selectedPosition).setTo(binding.btnToDate.getText().toString());
                            appObj.getEmplyementHistoryList().get(selectedPosition).setPresent(binding.checkBoxPresent.isChecked());
                            addHistoryDialog.dismiss();
                            Methods.showMessageBox(mContext, getResources().getString(R.string.unModerateMessageTitle), getResources().getString(R.string.unModerateMessage));
                        } else if (response.code() == 400) {
                            appObj.getEmplyementHistoryList().remove(selectedPosition);
                            adapter.notifyDataSetChanged();
                            addHistoryDialog.dismiss();
                        } else {
                            // Any other status shows a toast for that code and leaves the dialog
                            // open with its input.
                            Methods.showToast(mContext, response.code());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Methods.showToast(mContext, 0, mRealm);
                    } finally {
                        dialog.dismiss();
                        if (mRealm.isInTransaction()) {
                            mRealm.commitTransaction();
                        }
                        // Redraws in every outcome, so a 400 removal or a field edit shows at
                        // once.
                        adapter.notifyDataSetChanged();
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
            e.printStackTrace();
            Methods.showToast(mContext, 0);
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Called from a card's delete confirmation. The body repeats the history id under the key Id,
     * next to the id passed as its own argument.
     */
    private void doCallForDeleteEmployementHistory(String userID, String historyID, String authToken, final int selectedPosition) {
        final ProgressDialog dialog = Methods.getLoader(mContext);
        dialog.show();
        try {
            JSONObject dataObject = new JSONObject();
            dataObject.put("Id", historyID);
            Call<ResponseBody> mCall = apiServicesRefrence.getAPIForDeleteEmpHistory(authToken, userID, historyID, dataObject.toString());
            mCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        mRealm.beginTransaction();
                        if (response.code() == 200) {
                            // parsed only to make sure the body is valid JSON
                            new JSONObject(response.body().string());
                            // The removal uses the index captured at bind time, which must still
                            // match the entry's place in the list when the response arrives.
                            appObj.getEmplyementHistoryList().remove(selectedPosition);
                            Methods.showMessageBox(mContext, getResources().getString(R.string.unModerateMessageTitle), getResources().getString(R.string.unModerateMessage));
                        } else if (response.code() == 400) {
                            appObj.getEmplyementHistoryList().remove(selectedPosition);
                            adapter.notifyDataSetChanged();
                        } else {
                            Methods.showToast(mContext, response.code());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Methods.showToast(mContext, 0, mRealm);
                    } finally {
                        // Closes the loader and commits in every response outcome before the cards
                        // redraw.
                        dialog.dismiss();
                        if (mRealm.isInTransaction()) {
                            mRealm.commitTransaction();
                        }
                        adapter.notifyDataSetChanged();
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
            e.printStackTrace();
            Methods.showToast(mContext, 0);
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }


    /**
     * Fetches the full history and replaces the cached list with it. showLoader only decides
     * whether the spinner is turned on first.
     */
    private void doCallforGetAllEmployementHistyory(boolean showLoader) {
        if (!binding.swipeRefreshLayout.isRefreshing() && showLoader) {
            // Posted to the view's queue so the spinner turns on after the current layout pass. It
            // also hides the empty-state text while loading.
            binding.swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    binding.swipeRefreshLayout.setRefreshing(true);
                    binding.tvDefaultText.setVisibility(View.GONE);

                }
            });
        }
        try {
            Call<ResponseBody> mCall = apiServicesRefrence.getUserEmployementHistory(appObj.getAuthToken(), appObj.getUserId());
            mCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        if (response.code() == 200) {
                            // The body is parsed before the transaction begins, so malformed JSON
                            // throws before any write and the cached list stays as it was.
                            JSONArray mainArr = new JSONArray(response.body().string());
                            mRealm.beginTransaction();
                            // Clear-then-refill makes the server the only source: a cache of 5
                            // entries and a reply with 2 leaves exactly 2 after the commit.
                            appObj.getEmplyementHistoryList().clear();
                            if (mainArr.length() > 0) {
                                binding.tvDefaultText.setVisibility(View.GONE);
                                for (int i = 0; i < mainArr.length(); i++) {
                                    JSONObject object = mainArr.getJSONObject(i);
                                    appObj.getEmplyementHistoryList().add(new TutorHistory(object));
                                }
                            } else {
                                // An empty array leaves the cleared list empty and shows the
                                // empty-state text.
                                binding.tvDefaultText.setVisibility(View.VISIBLE);
                            }
                        } else {
                            Methods.showToast(mContext, response.code());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Methods.showToast(mContext, 0, mRealm);
                    } finally {
                        // The spinner stops in every response path, whether or not it was turned
                        // on.
                        if (binding.swipeRefreshLayout.isRefreshing())
                            binding.swipeRefreshLayout.setRefreshing(false);
                        if (mRealm.isInTransaction()) {
                            mRealm.commitTransaction();
                        }
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // On network failure the cached list is left as it is and the adapter is not
                    // notified.
                    Methods.showToast(mContext, 500);
                    t.printStackTrace();
                    if (binding.swipeRefreshLayout.isRefreshing())
                        binding.swipeRefreshLayout.setRefreshing(false);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Methods.showToast(mContext, 0);
            if (binding.swipeRefreshLayout.isRefreshing())
                binding.swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Adapter that reads the history list on each bind and sends edit and delete clicks back to
     * the activity's dialog and request methods.
     */
    public class AdapterHistoryCard extends RecyclerView.Adapter<AdapterHistoryCard.ViewHolder> {

        private RealmList<TutorHistory> historyList;

        public AdapterHistoryCard(RealmList<TutorHistory> historyList) {
            this.historyList = historyList;
        }

        @Override
        public com.dralavik.ui.activity.ActivityTutorHistory.AdapterHistoryCard.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates each card through data binding with the activity as the inflater's context.
            AdpHistoryCardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.adp_history_card, parent, false);
            return new ViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(final com.dralavik.ui.activity.ActivityTutorHistory.AdapterHistoryCard.ViewHolder holder, final int position) {
            holder.binding.tvTitle.setText(historyList.get(position).getEmployer_name());
            // The date line is the From value, " to ", and then either the word Present when the
            // entry is flagged present or its To value.
            holder.binding.tvDate.setText(historyList.get(position).getFrom() + " to " + ((historyList.get(position).isPresent()) ? "Present" : historyList.get(position).getTo()));
            holder.binding.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The delete request is sent only when the confirmation dialog's positive
                    // button runs this listener.
                    Methods.Confirmation_Message(mContext, "Delete", "Are you sure you want to delete this?", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The position captured at bind time is passed on and later used by
                            // the response callback to remove the entry from the list.
                            doCallForDeleteEmployementHistory(appObj.getUserId(), historyList.get(position).getHistoryId() + "", appObj.getAuthToken(), position);
                        }
                    });
                }
            });

            holder.binding.btnEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Edit opens the same dialog as add, prefilled from this entry, with its
                    // position used for the update.
                    showDialogForAddHistory(historyList.get(position), position);
                }
            });

        }

        @Override
        public int getItemCount() {
            // The count follows the list's current size, so after each notifyDataSetChanged the
            // number of cards matches the cached entries.
            return historyList.size();
        }

        /**
         * Keeps the card's binding so onBindViewHolder can set text and listeners without looking
         * views up.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            private AdpHistoryCardBinding binding;

            public ViewHolder(AdpHistoryCardBinding binding) {
                super(binding.getRoot());
                this.binding = binding;

            }
        }
    }
}
