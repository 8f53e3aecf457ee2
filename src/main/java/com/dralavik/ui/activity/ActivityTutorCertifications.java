/*
 * Shows the signed-in tutor's certifications as a list of cards and lets the tutor add, edit and
 * delete them through web service calls, mirroring each server change into a Realm-backed list.
 * onCreate binds the RecyclerView adapter to the list from appObj.getCertificationsList() and then
 * fetches the full list from the server. Successful responses change that list inside a Realm
 * transaction, and notifyDataSetChanged redraws the cards. One dialog serves both add and edit;
 * delete starts from a card's button after a confirmation. Each onResponse returns early once
 * onDestroy has closed the Realm, and each onResponse finally block commits any transaction still
 * open.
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dralavik.R;
import com.dralavik.databinding.ActivityTutorCertificationsBinding;
import com.dralavik.databinding.AdpCertificationCardBinding;
import com.dralavik.databinding.DialogAddCertificationsBinding;

import io.realm.Realm;
import io.realm.RealmList;

import models.AppObj;
import models.TutorCertification;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import singleton.RetrofitSingleton;

import utils.Methods;
import utils.WebServices;

public class ActivityTutorCertifications extends AppCompatActivity
{
    /**
     * Binding for the activity layout. Inside the dialog code a local variable named binding hides
     * this field, so that code reaches it as mContext.binding.
     */
    private ActivityTutorCertificationsBinding binding;
    /**
     * Holds this activity itself; it is the Context for dialogs, toasts and inflation, and gives
     * callbacks a way to reach the activity's binding.
     */
    private ActivityTutorCertifications mContext;
    /**
     * Opened in onCreate and closed in onDestroy. Every response callback checks isClosed before
     * it touches Realm data.
     */
    private Realm mRealm;
    /**
     * Supplies the user id and auth token for every request, and the certification list that the
     * adapter displays and the callbacks change.
     */
    private AppObj appObj;
    private WebServices apiServicesRefrence;
    private AdapterCertificationCard adapter;
    //Menu Data
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add, menu);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId()==android.R.id.home)
        {
            onBackPressed();
        }
        else if(item.getItemId() == R.id.action_add)
        {
            // A null object with position -1 makes the dialog take the add path rather than the
            // update path.
            showDialogForAddCertification(null,-1);
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mContext=this;
        binding = DataBindingUtil.setContentView(mContext,R.layout.activity_tutor_certifications);
        Methods.setActionBar(mContext,"Certifications");
        // The refresh spinner is placed 100 pixels from the top, and the colour scheme cycles
        // through the three app colours.
        binding.swipeRefreshLayout.setProgressViewOffset(false, 0, 100);
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent,R.color.colorPrimary,R.color.colorPrimaryDark);
        // Pull-to-refresh is turned off, so the spinner appears only when
        // doCallforGetAllCertifications starts it.
        binding.swipeRefreshLayout.setEnabled(false);
        mRealm=Realm.getDefaultInstance();
        appObj = Methods.getAppObject(mRealm);
        apiServicesRefrence= RetrofitSingleton.getRetrofitWebserviceRefrence();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter keeps the list reference it is given. The callbacks change that list through
        // the same getter and then call notifyDataSetChanged to redraw the cards.
        adapter = new AdapterCertificationCard(appObj.getCertificationsList());
        binding.recyclerView.setAdapter(adapter);
        // The spinner shows only when nothing is cached. If entries are already stored, the fetch
        // runs quietly and the cached cards stay on screen until the response replaces them.
        doCallforGetAllCertifications(appObj.getCertificationsList().size() == 0);
        findViewById(R.id.tvReportError).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               Methods.EmailReport(mContext);
            }
        });
    }
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Once the Realm is closed, mRealm.isClosed() returns true, so responses that arrive after
        // the screen is gone skip all their work.
        mRealm.close();
    }
    /**
     * A null oldObject opens an empty dialog that adds a new certification. Otherwise the fields
     * are filled from oldObject, and Save updates the entry at position, an index into appObj's
     * certification list.
     */
    public  void  showDialogForAddCertification(TutorCertification oldObject,int position)
    {
        // The dialog has its own layout binding, separate from the activity's binding field.
        final DialogAddCertificationsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_add_certifications, null, false);
        // setCancelable(false) stops a back press or a tap outside from closing the dialog. Only
        // Cancel or one of the response handlers dismisses it, so the typed input stays while a
        // request is running.
        final AlertDialog addcertificationDialog = new AlertDialog.Builder(mContext)
                .setView(binding.getRoot()).setCancelable(false).show();
        binding.btnDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // btnDate's text is the date value that validation checks and that the add and
                // update requests send.
                Methods.showDatePicker(mContext,binding.btnDate);
            }
        });
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) { addcertificationDialog.dismiss();}
        });
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Validation runs first, and connectivity is checked only when every field is
                // filled. If either check fails, no request is made and the dialog stays open.
                if (isValidateAddCertificationDialog(binding) && Methods.isConnectTointernet(mContext))
                {
                    if (oldObject==null) {
                        doCallForAddCertifications(addcertificationDialog, binding, appObj.getUserId(), appObj.getAuthToken());
                    }
                    else {
                        // Concatenating with an empty string turns the certification id into the
                        // String that the update call needs.
                        doCallForUpdateCertifications(addcertificationDialog,binding,appObj.getUserId(),""+oldObject.getCertificationId(),appObj.getAuthToken(),position);
                    }
                }
            }
        });
        if (oldObject!=null) {
            binding.editDetails.setText(oldObject.getDetail());
            binding.editTitle.setText(oldObject.getTitle());
            binding.btnDate.setText(oldObject.getDate());
            // Only the button label changes; the save listener above already picks the update path
            // because oldObject is not null.
            binding.btnSave.setText("UPDATE");
        }
    }
    private void doCallForAddCertifications(final AlertDialog addcertificationDialog,final DialogAddCertificationsBinding binding,String userId, String token)
    {
        // The loader shows for the whole request. It is dismissed in the finally block, in
        // onFailure, or in the outer catch if the request could not be built.
        final ProgressDialog dialog = Methods.getLoader(mContext);
        dialog.show();
        try
        {
            JSONObject object=new JSONObject();
            // The user id goes both in the JSON body and as a separate argument to the API method.
            object.put("user_id", userId);
            object.put("title", binding.editTitle.getText().toString());
            object.put("detail", binding.editDetails.getText().toString());
            object.put("date", binding.btnDate.getText().toString());
            apiServicesRefrence.getAPIForAddCertification(token,userId, object.toString()).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                    if (mRealm.isClosed()) return;
                    try {
                        // The transaction begins only on a 200 response. For any other code a
                        // toast is shown, and nothing needs committing.
                        if (response.code()==200) {
                            mRealm.beginTransaction();
                            // The server's reply is parsed into a new TutorCertification and
                            // appended to the end of the list. If parsing throws, nothing is
                            // added, the catch shows a toast, and the dialog stays open.
                            appObj.getCertificationsList().add( new TutorCertification(new JSONObject(response.body().string())));
                            addcertificationDialog.dismiss();
                            // mContext.binding is used here because the binding parameter refers
                            // to the dialog's layout, not the activity's.
                            mContext.binding.tvDefaultText.setVisibility(View.GONE);
                            Methods.showMessageBox(mContext,getResources().getString(R.string.unModerateMessageTitle),getResources().getString(R.string.unModerateMessage));
                        }
                        else
                        {
                                Methods.showToast(mContext,response.code());

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Methods.showToast(mContext, 0, mRealm);
                    }
                    finally
                    {
                        dialog.dismiss();
                        // The commit runs in finally so that an exception after beginTransaction
                        // cannot leave the transaction open. An open transaction would make the
                        // next beginTransaction on this thread fail.
                        if (mRealm.isInTransaction())
                        {
                            mRealm.commitTransaction();
                        }
                        // Redraws the cards after the commit, whether or not an item was added.
                        adapter.notifyDataSetChanged();
                    }
                }
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t)
                {
                    // Network failures are reported by passing 500 to the same toast helper that
                    // shows HTTP codes.
                    Methods.showToast(mContext, 500);
                    t.printStackTrace();
                    dialog.dismiss();
                }
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Methods.showToast(mContext, 0);
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
    /**
     * selectedPosition is the list index captured when the edit dialog was opened. On success, the
     * entry at that index is updated from the dialog's fields.
     */
    private void doCallForUpdateCertifications(final AlertDialog addcertificationDialog,final DialogAddCertificationsBinding binding,String userId, final String certificationId,String token,final int selectedPosition)
    {
        final ProgressDialog dialog = Methods.getLoader(mContext);
        dialog.show();
        try
        {
            JSONObject object=new JSONObject();
            object.put("Id", certificationId);
            object.put("title", binding.editTitle.getText().toString());
            object.put("detail", binding.editDetails.getText().toString());
            object.put("date", binding.btnDate.getText().toString());
            apiServicesRefrence.getAPIForUpdateCertification(token,userId,certificationId, object.toString()).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                    if (mRealm.isClosed()) return;
                    try {
                        // Unlike the add call, the transaction begins before the status check, so
                        // every path below runs inside it and the finally block commits it.
                        mRealm.beginTransaction();
                        if (response.code()==200) {
                            // The reply is parsed only to confirm it is valid JSON. A parse
                            // failure jumps to the catch before any local field changes.
                            new JSONObject(response.body().string());
                            // The stored entry takes its new values from the dialog's fields, not
                            // from the server's reply.
                            appObj.getCertificationsList().get(selectedPosition).setDate(binding.btnDate.getText().toString());
                            appObj.getCertificationsList().get(selectedPosition).setTitle(binding.editTitle.getText().toString());
                            appObj.getCertificationsList().get(selectedPosition).setDetail(binding.editDetails.getText().toString());
                            addcertificationDialog.dismiss();
                            Methods.showMessageBox(mContext,getResources().getString(R.string.unModerateMessageTitle),getResources().getString(R.string.unModerateMessage));
                        }
                        else if (response.code()==400)
                        {
                            addcertificationDialog.dismiss();
                            // A 400 response removes the entry at selectedPosition from the list.
                            // For example, with entries [A, B, C] and position 1, the list becomes
                            // [A, C].
                            appObj.getCertificationsList().remove(selectedPosition);
                            adapter.notifyDataSetChanged();
                        }
                        else
                        {
                            // For any other status the dialog stays open with the typed values, so
                            // the user can press Save again.
                            Methods.showToast(mContext,response.code());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Methods.showToast(mContext, 0, mRealm);
                    }
                    finally
                    {
                        dialog.dismiss();
                        if (mRealm.isInTransaction())
                        {
                            mRealm.commitTransaction();
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t)
                {
                    Methods.showToast(mContext, 500);
                    t.printStackTrace();
                    dialog.dismiss();
                }
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Methods.showToast(mContext, 0);
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
    /**
     * Called from a card's delete confirmation. selectedPosition is the adapter position that the
     * card was bound with.
     */
    private void doCallForDeleteCertifications(String userId, final String certificationId,String token,final int selectedPosition)
    {
        final ProgressDialog dialog = Methods.getLoader(mContext);
        dialog.show();
        try
        {
            JSONObject object=new JSONObject();
            // The id goes both in the JSON body and as a separate argument to the API method.
            object.put("Id", certificationId);
            apiServicesRefrence.getAPIForDeleteCertification(token,userId,certificationId, object.toString()).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                    if (mRealm.isClosed()) return;
                    try {
                        mRealm.beginTransaction();
                        if (response.code()==200) {
                            // The reply must parse as JSON before the local entry is removed. If
                            // it does not parse, the catch runs and the list stays as it was.
                            new JSONObject(response.body().string());
                            // Removing by index shifts every later entry up one place. For
                            // example, removing position 0 from three entries leaves two, now at
                            // positions 0 and 1.
                            appObj.getCertificationsList().remove(selectedPosition);
                            Methods.showMessageBox(mContext,getResources().getString(R.string.unModerateMessageTitle),getResources().getString(R.string.unModerateMessage));
                        }
                        else if (response.code()==400)
                        {
                            // A 400 response also removes the entry locally, as on success, but
                            // without showing the message box.
                            appObj.getCertificationsList().remove(selectedPosition);
                            adapter.notifyDataSetChanged();
                        }
                        else
                        {
                            Methods.showToast(mContext,response.code());

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Methods.showToast(mContext, 0, mRealm);
                    }
                    finally
                    {
                        dialog.dismiss();
                        if (mRealm.isInTransaction())
                        {
                            mRealm.commitTransaction();
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t)
                {
                    Methods.showToast(mContext, 500);
                    t.printStackTrace();
                    dialog.dismiss();
                }
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Methods.showToast(mContext, 0);
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
    /**
     * Returns true only when title, date and details are all non-empty. Errors from an earlier
     * attempt are cleared first.
     */
    private boolean isValidateAddCertificationDialog(DialogAddCertificationsBinding binding)
    {
        Methods.hideSoftKeyboard(mContext, binding.editDetails);
        binding.inputDate.setError(null);
        binding.inputDate.setErrorEnabled(false);
        binding.inputTitle.setError(null);
        binding.inputTitle.setErrorEnabled(false);
        binding.inputDetails.setError(null);
        binding.inputDetails.setErrorEnabled(false);
        // Fields are checked in the order title, date, details, and the check stops at the first
        // empty one. So at most one error shows at a time.
        if (Methods.isEmpty(binding.editTitle)) {
            binding.inputTitle.setError(getResources().getString(R.string.errorEmptyField));
            binding.editTitle.requestFocus();
            return false;
        }
        else if (Methods.isEmpty(binding.btnDate)) {
            // The date has no requestFocus call, unlike the text fields; it is a button whose text
            // is filled by the date picker.
            binding.inputDate.setError(getResources().getString(R.string.errorEmptyField));
            return false;
        }
        else if (Methods.isEmpty(binding.editDetails)) {
            binding.inputDetails.setError(getResources().getString(R.string.errorEmptyField));
            binding.editDetails.requestFocus();
            return false;
        }
        return true;
    }
    /**
     * isShowLoading controls only the spinner and the empty-list text. The request is sent either
     * way.
     */
    private void doCallforGetAllCertifications(boolean isShowLoading) {

        // If a refresh is already showing, the spinner is not started a second time.
        if (!binding.swipeRefreshLayout.isRefreshing() && isShowLoading) {
            // post defers the spinner change to the view's message queue, so it runs after
            // onCreate has returned.
            binding.swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run()
                {
                    binding.swipeRefreshLayout.setRefreshing(true);
                    binding.tvDefaultText.setVisibility(View.GONE);
                }
            });
        }
        try
        {
            apiServicesRefrence.getUserCertifications(appObj.getAuthToken(),appObj.getUserId()).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                    if (mRealm.isClosed()) return;
                    try {
                        if (response.code() == 200)
                        {
                            // The body is parsed before the transaction begins, so a malformed
                            // reply throws into the catch and the cached list stays unchanged.
                            JSONArray jsonArray=new JSONArray(response.body().string());
                            mRealm.beginTransaction();
                            // The server's list replaces the cache completely. An empty array
                            // leaves the list empty and shows the default text instead of cards.
                            appObj.getCertificationsList().clear();
                            if (jsonArray.length() > 0) {
                                binding.tvDefaultText.setVisibility(View.GONE);
                                for (int i = 0; i <jsonArray.length() ; i++) {
                                    // Entries are added in the server's order, so card positions
                                    // match array indexes.
                                    appObj.getCertificationsList().add(new TutorCertification(jsonArray.getJSONObject(i)));
                                }
                            }
                            else
                            {
                                binding.tvDefaultText.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A non-200 status keeps the cached entries and only shows the code in
                            // a toast.
                            Methods.showToast(mContext, response.code());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Methods.showToast(mContext, 0, mRealm);

                    }
                    finally
                    {
                        // Stops the spinner whether or not it was started by this call.
                        if (binding.swipeRefreshLayout.isRefreshing()) {
                            binding.swipeRefreshLayout.setRefreshing(false);
                        }
                        if (mRealm.isInTransaction()) {
                            mRealm.commitTransaction();
                        }
                        // Redraws the cards after the commit on every path, including errors that
                        // left the cache as it was.
                        adapter.notifyDataSetChanged();
                    }
                }
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable e)
                {
                    Methods.showToast(mContext, 500);
                    e.printStackTrace();
                    // A failed request leaves the cached cards as they were and only stops the
                    // spinner.
                    if (binding.swipeRefreshLayout.isRefreshing()) {
                        binding.swipeRefreshLayout.setRefreshing(false);
                    }
                }
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Methods.showToast(mContext, 0);
            if (binding.swipeRefreshLayout.isRefreshing()) {
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        }
    }
    //Recycler  Certifications Adapter Class
    public class AdapterCertificationCard extends RecyclerView.Adapter<AdapterCertificationCard.ViewHolder>
    {
        /**
         * The same list object the activity changes. The adapter reads it only for binding and
         * counting.
         */
        private RealmList<TutorCertification> certificationList;
        public AdapterCertificationCard(RealmList<TutorCertification> certificationslist)
        {
            certificationList=certificationslist;
        }
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            AdpCertificationCardBinding adapterBinding=DataBindingUtil.inflate(LayoutInflater.from(mContext),R.layout.adp_certification_card,parent,false);
            return new ViewHolder(adapterBinding);
        }
        @Override
        public void onBindViewHolder(ViewHolder holder, final int position)
        {
            holder.binding.tvTitle.setText(certificationList.get(position).getTitle());
            holder.binding.tvDate.setText(certificationList.get(position).getDate());
            holder.binding.tvDetais.setText(certificationList.get(position).getDetail());
            holder.binding.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    Methods.Confirmation_Message(mContext, "Delete", "Are you sure you want to delete this?", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The certification id and the captured position are passed on; delete
                            // then removes the entry at that index once the server replies.
                            doCallForDeleteCertifications(appObj.getUserId(),""+certificationList.get(position).getCertificationId(),appObj.getAuthToken(),position);
                        }
                    });
                }
            });
            holder.binding.btnEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passing the bound entry makes the dialog take its update path, filled with
                    // that entry's values.
                    showDialogForAddCertification(certificationList.get(position),position);
                }
            });
        }
        @Override
        public int getItemCount()
        {
            // The count is read from the list each time, so adds and removals show after
            // notifyDataSetChanged.
            return certificationList.size();
        }
        //Holder Class
        public class ViewHolder extends RecyclerView.ViewHolder
        {
            /**
             * Binding for one card's layout, used by onBindViewHolder to set the text and buttons.
             */
            private AdpCertificationCardBinding binding;
            public ViewHolder(AdpCertificationCardBinding itemViewBinding)
            {
                super(itemViewBinding.getRoot());
                this.binding=itemViewBinding;
            }
        }
    }

}
