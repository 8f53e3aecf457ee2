/*
 * Shows the signed-in user's conversation list, keeps it in a local Realm store and refreshes it
 * from a server call. A fetch parses the returned JSON array and updates or inserts Conversations
 * rows inside one Realm transaction. It then re-queries the store, newest first, into a display
 * list that a search query can narrow. The inner adapter draws that display list, marks unread
 * counts and opens a chat screen on tap. A mark-all-as-read flow asks for confirmation, calls the
 * server, then sets every stored unread count to zero. After each reload the host activity is
 * asked to update its message count.
 */
package com.dralavik.ui.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dralavik.R;
import com.dralavik.databinding.AdpConversationBinding;
import com.dralavik.databinding.DialogConfirmationWithCancelBinding;
import com.dralavik.databinding.FragmentHomeMessagesBinding;
import com.dralavik.ui.activity.ActivityChatting;
import com.dralavik.ui.activity.ActivityHome;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.text.ParseException;
import java.util.ArrayList;

import models.AppObj;
import models.Conversations;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import singleton.RetrofitSingleton;

import utils.Methods;

public class FragmentHomeMessages extends Fragment {

    private FragmentHomeMessagesBinding binding;
    private ActivityHome mContext;
    private Realm mRealm;
    private AdapterConversation adapter;
    private AppObj appObj;
    /**
     * Realm query result for all conversations, newest first; it is set by clearAndUpdateList and
     * must be non-null before checkAndCallForMarkAsRead or markAllAsRead run.
     */
    private RealmResults<Conversations> conversationList;
    private boolean isPause = false;
    /**
     * The rows the adapter actually draws: either the whole of conversationList or the subset
     * matching searchQuery.
     */
    private ArrayList<Conversations> conversationListSorted = new ArrayList<>();
    /**
     * Last search text, kept so a reload can apply the same filter again instead of showing every
     * conversation.
     */
    private String searchQuery = "";

    public FragmentHomeMessages() {

    }

    /**
     * Starts a fetch with showRefresh and doNotify both false, so the callback only writes to
     * Realm and never touches binding, which does not exist until onCreateView inflates it.
     */
    public FragmentHomeMessages(ActivityHome mContext) {
        this.mContext = mContext;
        mRealm = Realm.getDefaultInstance();
        appObj = Methods.getAppObject(mRealm);
        doCallforGetAllUserCHats(false, appObj.getUserId(), appObj.getTimeZone(), false);
    }

    /**
     * With a non-empty query, keeps the conversations whose lowercased other-user name contains
     * the query; an empty query restores the full list. Nothing is redrawn when there are no
     * stored conversations.
     */
    public void sortData(String query) {
        searchQuery = query;
        if (conversationList != null && conversationList.size() > 0) {
            if (query.length() > 0) {
                conversationListSorted.clear();
                for (int i = 0; i < conversationList.size(); i++) {
                    if (conversationList.get(i).getOtherUserName().toLowerCase().contains(query)) {
                        conversationListSorted.add(conversationList.get(i));
                    }
                }
            } else {
                conversationListSorted.clear();
                conversationListSorted.addAll(conversationList);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_messages, container, false);

        // A fragment built with the no-argument constructor has no Realm or AppObj yet, so they
        // are opened here; mContext stays null on that path.
        if (mRealm == null) {
            mRealm = Realm.getDefaultInstance();
            appObj = Methods.getAppObject(mRealm);
        }

        binding.swipeRefreshLayout.setProgressViewOffset(false, 0, 100);
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent,
                R.color.colorPrimary,
                R.color.colorPrimaryDark);
        // Pull-to-refresh is turned off, so the spinner appears only when the fetch code sets it.
        binding.swipeRefreshLayout.setEnabled(false);

        clearAndUpdateList(false);

        adapter = new AdapterConversation();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recyclerView.setAdapter(adapter);

        // Shows the spinner only when nothing is cached yet, so a cached list appears at once
        // while a fresh copy loads.
        doCallforGetAllUserCHats(conversationList.size() == 0, appObj.getUserId(), appObj.getTimeZone(), true);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the store only after a pause, so the first resume after onCreateView does not
        // repeat the reload that onCreateView already did.
        if (isPause) {
            clearAndUpdateList(true);
        }
        isPause = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        isPause = true;
    }

    /**
     * Fetches the user's conversations and merges them into Realm, then reloads the display list.
     * doNotify controls every UI side effect (empty text, toasts, spinner, adapter refresh) so a
     * call made before the view exists stays silent.
     */
    private void doCallforGetAllUserCHats(boolean showRefresh, String userId, String userTimeZone, boolean doNotify) {

        // The refresh flag is set through post so it runs on the view's queue; the isRefreshing
        // check avoids restarting a spinner that is already showing.
        if (showRefresh && !binding.swipeRefreshLayout.isRefreshing()) {
            binding.swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    binding.swipeRefreshLayout.setRefreshing(true);
                    binding.tvDefaultText.setVisibility(View.GONE);
                }
            });
        }

        try {
            final Call<ResponseBody> myCall = RetrofitSingleton.getRetrofitWebserviceRefrence()
                    .getAPIforUserConversation(
                            appObj.getAuthToken(),
                            userId);
            myCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        if (response.code() == 200) {
                            JSONArray jsonArray = new JSONArray(response.body().string());
                            // One transaction covers the whole loop. The finally block commits it
                            // whenever it is still open, so rows written before a parse exception
                            // are kept.
                            mRealm.beginTransaction();
                            if (jsonArray.length() > 0) {
                                if (doNotify) {
                                    binding.tvDefaultText.setVisibility(View.GONE);
                                }
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    // The server's "id" field is matched against the stored chatid
                                    // to find an existing conversation.
                                    Conversations conversations = mRealm.where(Conversations.class).equalTo("chatid", jsonObject.getInt("id")).findFirst();
                                    if (conversations != null) {
                                        conversations.setUnReadMessagecount(jsonObject.getInt("unread_messages"));
                                        JSONObject lastMessageObject = jsonObject.getJSONObject("last_message");
                                        conversations.setLastMessage(lastMessageObject.getString("body"));
                                        conversations.setCreated_at(lastMessageObject.getString("created_at"));
                                        // Converts the UTC created_at into the user's time zone;
                                        // element 0 is the date, with slashes replaced by dashes
                                        // before storing, and element 1 is the time.
                                        String[] dateTime = Methods.convert24HourUTCTImeToCurrentTimeFormate(conversations.getCreated_at(), userTimeZone);
                                        conversations.setLastMessageDate(dateTime[0].replace("/", "-"));
                                        conversations.setLastMessageTime(dateTime[1]);
                                    } else {
                                        // A new entry is stored only when its last_message has a
                                        // body and both sender and recipient have an id; otherwise
                                        // it is silently dropped.
                                        if (!jsonObject.getJSONObject("last_message").has("body") ||
                                                !jsonObject.getJSONObject("sender").has("id") ||
                                                !jsonObject.getJSONObject("recipient").has("id")) {
                                        } else {
                                            mRealm.copyToRealmOrUpdate(new Conversations(jsonObject, userId, userTimeZone));
                                        }
                                    }
                                }
                            } else {
                                if (doNotify) {
                                    binding.tvDefaultText.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            if (doNotify) {
                                Methods.showToast(mContext, response.code());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (doNotify) {
                            Methods.showToast(mContext, 0, mRealm);
                        }
                    } finally {
                        // Runs on success, on a non-200 code and on a parse error alike, so the
                        // spinner always stops and the list is always reloaded from whatever Realm
                        // now holds.
                        if (doNotify && binding.swipeRefreshLayout.isRefreshing()) {
                            binding.swipeRefreshLayout.setRefreshing(false);
                        }
                        if (mRealm.isInTransaction()) {
                            mRealm.commitTransaction();
                        }
                        clearAndUpdateList(doNotify);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                    if (doNotify) {
                        Methods.showToast(mContext, 500);
                        if (binding.swipeRefreshLayout.isRefreshing()) {
                            binding.swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (doNotify) {
                Methods.showToast(mContext, 0);
                if (binding.swipeRefreshLayout.isRefreshing()) {
                    binding.swipeRefreshLayout.setRefreshing(false);
                }
            }
        }
    }

    /**
     * Shows the confirmation only when at least one conversation is stored; an empty list does
     * nothing.
     */
    public void checkAndCallForMarkAsRead() {
        if (conversationList.size() > 0) {
            showDialogForConfirmMarkAllAsRead();
        }
    }

    public void showDialogForConfirmMarkAllAsRead() {
        // The dialog view is inflated without a parent because AlertDialog attaches it; both
        // buttons dismiss the dialog, and only OK goes on to the server call.
        DialogConfirmationWithCancelBinding confirmationWithCancelBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_confirmation_with_cancel, null, false);
        AlertDialog markAllAsReadDialog = new AlertDialog.Builder(mContext).setView(confirmationWithCancelBinding.getRoot()).setCancelable(true).show();

        confirmationWithCancelBinding.tvTitle.setText("Messages");
        confirmationWithCancelBinding.btnOK.setText("Yes");
        confirmationWithCancelBinding.btnCancel.setText("Cancel");
        confirmationWithCancelBinding.tv.setText("Mark all messages as read?");

        confirmationWithCancelBinding.btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                markAllAsReadDialog.dismiss();
                doCallforMarkAllMessagesAsRead();
            }
        });


        confirmationWithCancelBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                markAllAsReadDialog.dismiss();
            }
        });
    }

    /**
     * Shows a blocking loader, asks the server to mark every conversation read, and updates the
     * local counts only on a 200 response.
     */
    private void doCallforMarkAllMessagesAsRead() {
        ProgressDialog mDialog = Methods.getLoader(mContext);
        mDialog.show();

        try {
            Call<ResponseBody> myCall = RetrofitSingleton.getRetrofitWebserviceRefrence()
                    .getAPItoReadAllConversations(
                            appObj.getAuthToken(),
                            appObj.getUserId());
            myCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        if (response.code() == 200) {
                            markAllAsRead();
                        } else {
                            Methods.showToast(mContext, response.code());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Methods.showToast(mContext, 0);
                    } finally {
                        // The loader is dismissed on every path: here after success or error, in
                        // onFailure, and in the outer catch if building the call throws.
                        if (mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                    Methods.showToast(mContext, 500);
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Methods.showToast(mContext, 0);
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
    }

    /**
     * Re-runs the Realm query, so rows inserted by a fetch appear, and resets the display list to
     * every conversation. When the adapter exists and doNotify is set, an active search is applied
     * again through sortData, which also notifies the adapter.
     */
    public void clearAndUpdateList(boolean doNotify) {
        conversationList = mRealm.where(Conversations.class).sort("created_at", Sort.DESCENDING).findAll();
        conversationListSorted.clear();
        conversationListSorted.addAll(conversationList);
        if (adapter != null && doNotify) {
            if (searchQuery.length() > 0) {
                sortData(searchQuery);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
        // The host is told to update its message count after every reload, even with doNotify
        // false; this is skipped only when the fragment has no activity reference.
        if (mContext != null) {
            mContext.updateMessageCount();
        }
    }

    /**
     * Sets every stored unread count to zero in one transaction; conversationList reflects the
     * change because it is a live Realm result.
     */
    private void markAllAsRead() {
        mRealm.beginTransaction();
        for (int i = 0; i < conversationList.size(); i++) {
            conversationList.get(i).setUnReadMessagecount(0);
        }
        mRealm.commitTransaction();
        conversationListSorted.clear();
        conversationListSorted.addAll(conversationList);
        adapter.notifyDataSetChanged();
        mContext.updateMessageCount();
    }

    /**
     * Draws conversationListSorted; positions index that list, so it must be changed only together
     * with a notify call.
     */
    private class AdapterConversation extends RecyclerView.Adapter<AdapterConversation.ViewHolder> {

        private String currentDate = "";

        /**
         * Today's date is read once, when the adapter is created; if parsing fails it stays empty
         * and every row then shows a date instead of a time.
         */
        public AdapterConversation() {
            try {
                currentDate = Methods.getCurrentDate();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.adp_conversation, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
            Methods.loadImageCircular(mContext,
                    conversationListSorted.get(position).getOtherUserImage(),
                    holder.binding.imgProfile,
                    conversationListSorted.get(position).getOtherUserGender());
            holder.binding.tvLastMessage.setText(Html.fromHtml(conversationListSorted.get(position).getLastMessage()));

            // A message from today shows its time; for example, if currentDate equals the row's
            // lastMessageDate the time string is shown, while any other date, or an empty
            // currentDate, shows the date string.
            if (currentDate.length() > 0 && currentDate.equals(conversationListSorted.get(position).getLastMessageDate())) {
                holder.binding.tvTime.setText(conversationListSorted.get(position).getLastMessageTime());
            } else {
                holder.binding.tvTime.setText(conversationListSorted.get(position).getLastMessageDate());
            }

            // Both branches set visibility, text and background because RecyclerView reuses row
            // views, and a row with unread messages would otherwise leave its badge and highlight
            // on a reused read row.
            if (conversationListSorted.get(position).getUnReadMessagecount() > 0) {
                holder.binding.tvCount.setVisibility(View.VISIBLE);
                holder.binding.tvCount.setText(conversationListSorted.get(position).getUnReadMessagecount() + "");
                holder.binding.layCell.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorWhiteSelected));
            } else {
                holder.binding.tvCount.setVisibility(View.GONE);
                holder.binding.tvCount.setText("0");
                holder.binding.layCell.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorWhite));
            }

            holder.binding.layCell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the chat with the other user's id, name, gender and image, read from
                    // the display list at the bound position.
                    startActivity(new Intent(mContext, ActivityChatting.class)
                            .putExtra("otherUserId", conversationListSorted.get(position).getOtherUserId())
                            .putExtra("otherUserName", conversationListSorted.get(position).getOtherUserName())
                            .putExtra("otherUserGender", conversationListSorted.get(position).getOtherUserGender())
                            .putExtra("otherUserImage", conversationListSorted.get(position).getOtherUserImage())
                    );
                }
            });

            // Users who are not students see the other person's name through
            // Methods.getMaskedName; students see the stored name as it is.
            if (!appObj.isStudent()) {
                holder.binding.tvName.setText(Methods.getMaskedName(conversationListSorted.get(position).getOtherUserName()));
            } else {
                holder.binding.tvName.setText(conversationListSorted.get(position).getOtherUserName());
            }

        }

        @Override
        public int getItemCount() {
            return conversationListSorted.size();
        }


        public class ViewHolder extends RecyclerView.ViewHolder {
            /**
             * Holds the data-bound row layout so onBindViewHolder can reach the row's views
             * without calling findViewById.
             */
            private AdpConversationBinding binding;

            public ViewHolder(@NonNull AdpConversationBinding adpChatBinding) {
                super(adpChatBinding.getRoot());
                binding = adpChatBinding;
            }
        }
    }
}
