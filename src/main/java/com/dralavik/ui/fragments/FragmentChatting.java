/*
 * Shows a one-to-one chat with a single other user. onCreateView loads the thread from the server
 * into mMessageList, the send button posts a new message, and addMEssageInList lets outside code
 * push in an incoming message given as JSON. All three paths append to the same list, which
 * AdapterChatMessage renders, and the first message seen makes sure a Realm Conversations record
 * exists for that user. The unread counter on that record is read, reset and incremented by the
 * public methods, and onPause clears it, copies the newest message into the record and tells the
 * server. Demo mode skips all of this setup, so Realm, appObj and the adapter stay null.
 */
package com.dralavik.ui.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dralavik.R;
import com.dralavik.databinding.AdpMessageBinding;
import com.dralavik.databinding.FragmentChattingBinding;

import io.realm.Realm;

import java.text.ParseException;
import java.util.ArrayList;

import models.AppObj;
import models.Conversations;
import models.Message;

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

public class FragmentChatting extends Fragment {

	private AppCompatActivity mContext;
	private FragmentChattingBinding binding;
	private String otherUserName;
	private String otherUserImage;
	/**
	 * The single key for this chat: it filters incoming messages, looks up the Realm record and is
	 * sent as recipient_id in every request.
	 */
	private int otherUserId;
	/**
	 * Shared with the adapter, which reads it directly; entries are kept in append order, so the
	 * last one is the newest and is where every scroll goes.
	 */
	private ArrayList<Message> mMessageList = new ArrayList<>();
	private Realm mRealm;
	private AppObj appObj;
	private AdapterChatMessage adapter;
	/**
	 * Null until onCreateView finds a stored record or the first message creates one. Once set it
	 * is a managed Realm object, so each setter call has to sit inside a transaction.
	 */
	private Conversations conversationObject;
	private WebServices apiServicesRefrence;
	private boolean isFromClassroom;
	private boolean isDemo;
	private boolean isFromInpScreen;


	/**
	 * Leaves every field at its default: otherUserId 0, the names null and all flags false, so the
	 * fragment then runs in non-demo mode for user 0.
	 */
	public FragmentChatting() {
	}
	/**
	 * Nothing here touches the view or Realm; the values are only read once onCreateView runs.
	 */
	public FragmentChatting(String otherUserName, String otherUserImage, int otherUserId, boolean isFromClassroom,
							boolean isDemo,boolean isFromInpScreen) {
		this.otherUserName = otherUserName;
		this.otherUserImage = otherUserImage;
		this.otherUserId = otherUserId;
		this.isFromClassroom = isFromClassroom;
		this.isDemo = isDemo;
		this.isFromInpScreen = isFromInpScreen;
	}

	public void addMEssageInList(String json) {
		try {
			JSONObject object = new JSONObject(json);
			// Only messages addressed to this chat's user are taken. For example, with otherUserId
			// 42, a payload with recipient_id 7 is silently ignored.
			if (otherUserId == object.getInt("recipient_id")) {
				// While the list is still empty the append waits one second on the calling
				// thread's looper. A thread without a looper makes the Handler constructor throw,
				// and the outer catch then drops the message.
				if (mMessageList.isEmpty()) {
					new Handler().postDelayed(() -> {
						try {
							addMessageToTheList(object);
						} catch (Exception ex) {
							ex.printStackTrace();
						}
					}, 1000);
				} else {
					addMessageToTheList(object);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Appends one message, refreshes the whole adapter and scrolls to it. JSON or date parse
	 * errors from the Message constructor reach the caller before anything is added.
	 */
	private void addMessageToTheList(JSONObject object) throws JSONException, ParseException {
		Message message = new Message(object, appObj.getTimeZone(), true);

		mMessageList.add(message);
		adapter.notifyDataSetChanged();
		binding.recyclerView.scrollToPosition(mMessageList.size() - 1);

		binding.tvDefaultText.setVisibility(View.GONE);

		// A record is only created here, never updated; an existing record gets its newest message
		// later in onPause.
		if (conversationObject == null) {
			mRealm.beginTransaction();

			conversationObject = new Conversations();
			conversationObject.setOtherUserName(otherUserName);
			conversationObject.setOtherUserId(otherUserId);
			conversationObject.setOtherUserImage(otherUserImage);
			conversationObject.setLastMessageTime(message.getMessageTime());
			conversationObject.setLastMessage(message.getBody());
			conversationObject.setLastMessageDate(message.getMessageDate());
			conversationObject.setCreated_at(message.getCreated_at());
			conversationObject.setUnReadMessagecount(0);
			conversationObject.setChatid(message.getChatId());

			// The field keeps the managed copy this call returns, so later edits are stored.
			conversationObject = mRealm.copyToRealmOrUpdate(conversationObject);
			mRealm.commitTransaction();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_chatting, container, false);
		// The hosting activity must be an AppCompatActivity or this cast throws.
		mContext = (AppCompatActivity) getActivity();

		// In demo mode only the tvDefault view is set. No listeners or adapter are attached, so
		// getMessageCount returns 0 and setMessageCount does nothing.
		if (isDemo) {
			binding.tvDefault.setVisibility(View.VISIBLE);
		} else {
			binding.tvDefault.setVisibility(View.GONE);

			apiServicesRefrence = RetrofitSingleton.getRetrofitWebserviceRefrence();
			mRealm = Realm.getDefaultInstance();
			appObj = Methods.getAppObject(mRealm);

			binding.swipeRefreshLayout.setProgressViewOffset(false, 0, 100);
			binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary,
					R.color.colorPrimaryDark);
			// Pull-to-refresh is switched off; the layout only serves as a spinner during the
			// initial fetch.
			binding.swipeRefreshLayout.setEnabled(false);

			binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

			// findFirst gives null when this user has no stored conversation, which leaves
			// creation to the first message.
			conversationObject = mRealm.where(Conversations.class).equalTo("otherUserId", otherUserId).findFirst();
			adapter = new AdapterChatMessage();
			binding.recyclerView.setAdapter(adapter);
			// When offline, no fetch is made and no error is shown; the list simply stays empty.
			if (Methods.isConnectTointernet(mContext)) {
				doCallForGetAllMessages(appObj.getTimeZone());
			}

			binding.btnSend.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Whitespace-only input is ignored, and so is any tap while offline. The text
					// box is cleared only after the server accepts the message.
					if (binding.editMessage.getText().toString().trim().length() > 0) {
						if (Methods.isConnectTointernet(mContext)) {
							sendMessageToOtherUser(binding.editMessage.getText().toString().trim(),
									appObj.getTimeZone());
						}
					}
				}
			});

			// Every relayout of the list, such as a resize when the keyboard opens, jumps back to
			// the newest message.
			binding.recyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
				@Override
				public void onLayoutChange(View view, int i, int i1, int i2, int i3, int oldLeft, int oldTop,
										   int oldRight, int oldBottom) {
					binding.recyclerView.scrollToPosition(mMessageList.size() - 1);
				}
			});
		}


		return binding.getRoot();
	}

	/**
	 * Reads the stored unread count, with 0 standing for no conversation yet.
	 */
	public int getMessageCount(){
		if(conversationObject !=null){
			return conversationObject.getUnReadMessagecount();
		}
		return 0;
	}
	/**
	 * Zeroes the count locally only; unlike onPause it makes no server call.
	 */
	public void setMessageCount()
	{
		if(conversationObject!=null)
		{
			mRealm.beginTransaction();
			conversationObject.setUnReadMessagecount(0);
			mRealm.commitTransaction();
		}
	}
	/**
	 * Returns the count after the increment, e.g. 2 becomes 3; 0 while no conversation is stored.
	 */
	public int updateMEssageCount()
	{
		if (conversationObject == null) return 0;
		mRealm.beginTransaction();
		conversationObject.setUnReadMessagecount(conversationObject.getUnReadMessagecount() + 1);
		mRealm.commitTransaction();

		return conversationObject.getUnReadMessagecount();
	}

	@Override
	public void onPause() {
		super.onPause();
		try {
			if (conversationObject != null) {
				mRealm.beginTransaction();

				conversationObject.setUnReadMessagecount(0);
				if (mMessageList.size() > 0) {
					conversationObject
							.setLastMessage(mMessageList.get(mMessageList.size() - 1).getBody());
					conversationObject
							.setCreated_at(mMessageList.get(mMessageList.size() - 1).getCreated_at());
					conversationObject
							.setLastMessageDate(mMessageList.get(mMessageList.size() - 1).getMessageDate());
					conversationObject
							.setLastMessageTime(mMessageList.get(mMessageList.size() - 1).getMessageTime());
				}
				mRealm.commitTransaction();
				doCallForUpdateMEssageCount();
			}

		} catch (Exception ex) {
			if (mRealm.isInTransaction()) {
				mRealm.commitTransaction();
			}
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Realm is only opened outside demo mode, hence the null check.
		if (mRealm != null && !mRealm.isClosed()) {
			mRealm.close();
		}
	}

	/**
	 * Asks the server for the whole thread with this user and appends each returned message in
	 * array order. Retrofit on Android delivers the callbacks on the main thread, so they can
	 * touch the views directly.
	 */
	private void doCallForGetAllMessages(String userTimeZone) {
		try {
			// Posted to the view's queue so the spinner and label change on the UI thread after
			// the current pass.
			binding.swipeRefreshLayout.post(new Runnable() {
				@Override
				public void run() {
					binding.swipeRefreshLayout.setRefreshing(true);
					binding.tvDefaultText.setVisibility(View.GONE);
				}
			});

			JSONObject object = new JSONObject();
			object.put("recipient_id", otherUserId);

			apiServicesRefrence.getAPIforUserConversationMessages(appObj.getAuthToken(), appObj.getUserId(),
					object.toString()).enqueue(new Callback<ResponseBody>() {
						@Override
						public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
							try {
								// A non-200 status is shown as a toast with that code; an empty
								// array shows the default text instead.
								if (response.code() == 200) {
									JSONArray array = new JSONArray(response.body().string());
									if (array.length() > 0) {
										binding.tvDefaultText.setVisibility(View.GONE);
										for (int i = 0; i < array.length(); i++) {
											mMessageList.add(new Message(array.getJSONObject(i), userTimeZone));
										}
										// The conversation record, if it has to be created, is
										// built from the last message in the array.
										checkAndCreateNewConversationObject(mMessageList.get(mMessageList.size() - 1));
									} else {
										binding.tvDefaultText.setVisibility(View.VISIBLE);
									}
								} else {
									Methods.showToast(mContext, response.code());
								}
							} catch (Exception ex) {
								ex.printStackTrace();
								Methods.showToast(mContext, 0);
							} finally {
								// Whatever the outcome, the spinner stops and the adapter is
								// refreshed and scrolled to the end.
								if (binding.swipeRefreshLayout.isRefreshing())
									binding.swipeRefreshLayout.setRefreshing(false);
								adapter.notifyDataSetChanged();
								binding.recyclerView.scrollToPosition(mMessageList.size() - 1);
							}
						}

						@Override
						public void onFailure(Call<ResponseBody> call, Throwable throwable) {
							// Network failures are reported with code 500, which is the same toast
							// a server error would give.
							Methods.showToast(mContext, 500);
							throwable.printStackTrace();
							if (binding.swipeRefreshLayout.isRefreshing())
								binding.swipeRefreshLayout.setRefreshing(false);
						}
					});
		} catch (Exception ex) {
			ex.printStackTrace();
			Methods.showToast(mContext, 0);
			if (binding.swipeRefreshLayout.isRefreshing())
				binding.swipeRefreshLayout.setRefreshing(false);
		}
	}

	/**
	 * Creates and stores the record from the given message only when none exists; otherwise it
	 * does nothing.
	 */
	private void checkAndCreateNewConversationObject(Message message) {
		if (conversationObject == null) {
			mRealm.beginTransaction();

			conversationObject = new Conversations();
			conversationObject.setOtherUserName(otherUserName);
			conversationObject.setOtherUserId(otherUserId);
			conversationObject.setOtherUserImage(otherUserImage);
			conversationObject.setLastMessageTime(message.getMessageTime());
			conversationObject.setLastMessage(message.getBody());
			conversationObject.setLastMessageDate(message.getMessageDate());
			conversationObject.setCreated_at(message.getCreated_at());
			conversationObject.setUnReadMessagecount(0);
			conversationObject.setChatid(message.getChatId());

			conversationObject = mRealm.copyToRealmOrUpdate(conversationObject);
			mRealm.commitTransaction();
		}
	}

	/**
	 * Sends the record's chatid as a string and ignores the reply. Callers must ensure
	 * conversationObject is non-null, as onPause does.
	 */
	private void doCallForUpdateMEssageCount() {
		apiServicesRefrence.getAPIForUpdateUnreadMEssage(appObj.getAuthToken(), appObj.getUserId(),
				"" + conversationObject.getChatid()).enqueue(new Callback<ResponseBody>() {
					@Override
					public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

					}

					@Override
					public void onFailure(Call<ResponseBody> call, Throwable throwable) {
						throwable.printStackTrace();
					}
				});
	}

	private void sendMessageToOtherUser(final String message, final String userTimeZone) {
		// The loader stays up until one of the callbacks dismisses it; a finishing activity skips
		// the dismiss.
		ProgressDialog dialog = Methods.getLoader(mContext, "Sending...");
		dialog.show();

		try {
			JSONObject object = new JSONObject();
			object.put("recipient_id", otherUserId);
			object.put("message", message);
			//if from classroom open then classroom else dashboard
			final String finalChannel = (isFromClassroom) ? "classroom" : "dashboard";

			// The inp flag is only sent when true and is left out of the body otherwise.
			if(isFromInpScreen)
			{
				object.put("inp", true);
			}
			object.put("channel",finalChannel);

			apiServicesRefrence.getAPIForSendMessage(appObj.getAuthToken(), appObj.getUserId(), object.toString())
					.enqueue(new Callback<ResponseBody>() {
						@Override
						public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
							try {
								if (response.code() == 200) {
									AnalyticsEvents.getInstance()
											.logMessageSentEvent(mContext, message, String.valueOf(otherUserId), finalChannel);
									binding.editMessage.setText("");
									// The server's reply is parsed as the sent message, so the
									// list shows the server's copy with its ids and times rather
									// than the typed text.
									mMessageList.add(new Message(new JSONObject(response.body().string()), userTimeZone));
									adapter.notifyDataSetChanged();
									binding.recyclerView.scrollToPosition(mMessageList.size() - 1);
									binding.tvDefaultText.setVisibility(View.GONE);
									checkAndCreateNewConversationObject(mMessageList.get(mMessageList.size() - 1));
								} else {
									// The error body must be JSON with an "error" field; any other
									// body ends in the catch and shows a toast with code 0.
									String string = new JSONObject(response.errorBody().string()).getString("error");
									Methods.showMessageBox(mContext, "Message", string);
								}
							} catch (Exception ex) {
								ex.printStackTrace();
								Methods.showToast(mContext, 0);
							} finally {
								if (dialog.isShowing() && !mContext.isFinishing()) {
									dialog.dismiss();
								}
							}
						}

						@Override
						public void onFailure(Call<ResponseBody> call, Throwable throwable) {
							Methods.showToast(mContext, 500);
							throwable.printStackTrace();
							if (dialog.isShowing() && !mContext.isFinishing()) {
								dialog.dismiss();
							}
						}
					});
		} catch (Exception ex) {
			ex.printStackTrace();
			Methods.showToast(mContext, 0);
			if (dialog.isShowing())
				dialog.dismiss();
		}
	}

	public void hideKeyBoard() {
		Methods.hideSoftKeyboard(mContext, binding.editMessage);
	}


	/**
	 * Renders mMessageList without copying it, so every change to the list needs a notify call
	 * before the next layout.
	 */
	public class AdapterChatMessage extends RecyclerView.Adapter<AdapterChatMessage.ViewHolder> {

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return new ViewHolder(
					DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.adp_message, parent, false));
		}

		@Override
		public void onBindViewHolder(ViewHolder holder, int position) {
			// A message counts as the user's own when its user id equals the logged-in id; those
			// messages go to the layMy block and all others to layOther.
			if (mMessageList.get(position).getUserId().equals(appObj.getUserId())) {
				holder.binding.layMy.setVisibility(View.VISIBLE);
				holder.binding.layOther.setVisibility(View.GONE);
				holder.binding.tvTime.setText(
						mMessageList.get(position).getMessageDate() + " " + mMessageList.get(position).getMessageTime());
				// The body is rendered as HTML, so tags in a message change its formatting.
				holder.binding.tvMessage.setText(Html.fromHtml(mMessageList.get(position).getBody()));
			} else {
				holder.binding.layMy.setVisibility(View.GONE);
				holder.binding.layOther.setVisibility(View.VISIBLE);
				holder.binding.tvTimeOther.setText(
						mMessageList.get(position).getMessageDate() + " " + mMessageList.get(position).getMessageTime());
				holder.binding.tvMessageOther.setText(Html.fromHtml(mMessageList.get(position).getBody()));
			}
		}

		@Override
		public int getItemCount() {
			return mMessageList.size();
		}

		public class ViewHolder extends RecyclerView.ViewHolder {

			private AdpMessageBinding binding;

			public ViewHolder(AdpMessageBinding binding) {
				super(binding.getRoot());

				this.binding = binding;
			}
		}
	}
}
