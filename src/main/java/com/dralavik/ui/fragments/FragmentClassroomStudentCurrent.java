/*
 * Loads the user's current students from the server, shows them in a RecyclerView with message,
 * call and close-job actions, and counts down to each student's next session. onCreateView builds
 * the adapter and, when online, calls doCallforGetCurrentStudents. Its response rebuilds
 * currentStudentList, which the adapter reads directly, then refreshes the rows and writes the
 * count into the parent's first segment button. From outside, updateStatus changes online and call
 * flags in place. doCallForCloseTheJob removes one row by position, so every change to the list is
 * followed by an adapter notify.
 */
package com.dralavik.ui.fragments;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dralavik.R;
import com.dralavik.databinding.AdpStudentCurrentBinding;
import com.dralavik.databinding.FragmentClassroomStudentCurrentBinding;
import com.dralavik.ui.activity.ActivityChatting;
import com.dralavik.ui.activity.ActivityDoCall;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.TimeZone;

import models.AppObj;
import models.StudentCurrent;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import singleton.RetrofitSingleton;

import utils.Methods;
import utils.WebServices;

public class FragmentClassroomStudentCurrent extends Fragment {
    private FragmentClassroomStudentCurrentBinding binding;
    private AppCompatActivity mContext;
    private WebServices apiServicesRefrence;
    /**
     * Shared by the fetch, updateStatus, the close-job call and the adapter, which indexes into it
     * directly; any change must be followed by a notify, or the rows go stale.
     */
    private ArrayList<StudentCurrent> currentStudentList = new ArrayList<>();
    private AdapterStudentCurrent adapter;
    /**
     * Null when the no-argument constructor is used, so every access below is null-checked and
     * then skipped.
     */
    private FragmentHomeClassroom fragmentHomeClassroom;
    private AppObj appObj;

    public FragmentClassroomStudentCurrent() {

    }
    public FragmentClassroomStudentCurrent(FragmentHomeClassroom fragmentHomeClassroom) {
        this.fragmentHomeClassroom = fragmentHomeClassroom;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Writes the count into the parent's first segment label with the number in smaller HTML text,
     * e.g. total 3 gives "My Students (3)". Does nothing when there is no parent or button.
     */
    private void setTotalCount(int total) {
        if (fragmentHomeClassroom != null && fragmentHomeClassroom.btnSegmentFirst != null)
            fragmentHomeClassroom.btnSegmentFirst.setText(Html.fromHtml("My Students <small>(" + total + ")</small>"));
    }

    // type: 1 = signed in, 2 = signed out, 3 = in a call
    public void updateStatus(int userId, int type) {
        // Every entry whose other user id matches is updated, not just the first. With no match
        // the list is unchanged, but the notify below still runs.
        for (int i = 0; i < currentStudentList.size(); i++) {
            if (currentStudentList.get(i).getOtherUserId() == userId) {
                switch (type) {
                    // Signing out also clears the in-call flag, so the row falls through to the
                    // offline look in onBindViewHolder.
                    case 2:
                        currentStudentList.get(i).setSigned_in(false);
                        currentStudentList.get(i).setIn_call(false);
                        break;
                    // Signing in also clears the in-call flag, so the call button becomes active
                    // again.
                    case 1:
                        currentStudentList.get(i).setSigned_in(true);
                        currentStudentList.get(i).setIn_call(false);
                        break;
                    // Sets only the call flag and leaves signed_in as it was. Any type other than
                    // 1, 2 or 3 changes nothing.
                    case 3:
                        currentStudentList.get(i).setIn_call(true);
                        break;
                }
            }
        }
        // The adapter is null until onCreateView runs. A status set before then stays in the list
        // and shows on the first bind.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_classroom_student_current, container, false);
        mContext = ((AppCompatActivity) getActivity());
        apiServicesRefrence = RetrofitSingleton.getRetrofitWebserviceRefrence();
        // Supplies the auth token, time zone and user id that the fetch, row parsing and close-job
        // call depend on.
        appObj = Methods.getAppObject(Realm.getDefaultInstance());

        binding.swipeRefreshLayout.setProgressViewOffset(false, 0, 100);
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);
        // Pull-to-refresh is turned off, so the spinner only serves as a loading indicator set
        // from code.
        binding.swipeRefreshLayout.setEnabled(false);

        //Setting up the RecyclerView
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new AdapterStudentCurrent();
        binding.recyclerView.setAdapter(adapter);
        // The full spinner is requested only when the list is still empty. Offline, no request is
        // made and the list keeps whatever it held, which is empty on first creation.
        if (Methods.isConnectTointernet(mContext))
            doCallforGetCurrentStudents(currentStudentList.size() == 0 ? true : false);

        showTheDefaultSegment();
        return binding.getRoot();
    }

    private void showTheDefaultSegment() {
        if (fragmentHomeClassroom != null && fragmentHomeClassroom.btnSegmentFirst != null)
            fragmentHomeClassroom.btnSegmentFirst.setChecked(true);
    }

    //Fetch the list of current students from the server
    public void doCallforGetCurrentStudents(boolean isMainLoader) {
        // Before onCreateView the binding is null, and the whole call is skipped.
        if (binding != null) {
            // The spinner is posted so it starts after the layout pass. It is skipped if one is
            // already running or this is a background reload.
            if (!binding.swipeRefreshLayout.isRefreshing() && isMainLoader)
                binding.swipeRefreshLayout.post(new Runnable() {
                    public void run() {
                        binding.swipeRefreshLayout.setRefreshing(true);
                        binding.tvDefaultText.setVisibility(View.GONE);
                    }
                });

            try {
                // The request is queued asynchronously, and Retrofit on Android runs these
                // callbacks on the main thread, so the views can be touched directly.
                apiServicesRefrence.getCurrentStudentsAPI(appObj.getAuthToken()).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // A non-200 reply shows a toast for the code and leaves the current
                            // list as it was.
                            if (response.code() == 200) {
                                JSONArray jsonArray = new JSONArray(response.body().string());
                                currentStudentList.clear();
                                if (jsonArray.length() > 0) {
                                    binding.tvDefaultText.setVisibility(View.GONE);
                                    for (int j = 0; j < jsonArray.length(); j++) {
                                        // Entries whose guest object lacks an id are skipped, so
                                        // the count can be lower than the array length. A missing
                                        // "guest" object throws and lands in the catch below.
                                        if (jsonArray.getJSONObject(j).getJSONObject("guest").has("id"))
                                            currentStudentList.add(new StudentCurrent(jsonArray.getJSONObject(j), appObj.getTimeZone()));
                                    }
                                    // Server order is flipped for display, e.g. A, B, C is shown
                                    // as C, B, A.
                                    Collections.reverse(currentStudentList);
                                } else {
                                    // An empty array shows the placeholder text in place of rows.
                                    binding.tvDefaultText.setVisibility(View.VISIBLE);
                                    binding.tvDefaultText.setText("No student found");
                                }
                                adapter.notifyDataSetChanged();
                            } else
                                Methods.showToast(mContext, response.code());
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Code 0 is passed for parse and read errors, as opposed to HTTP
                            // codes.
                            Methods.showToast(mContext, 0);
                        } finally {
                            // Runs on success and on every error path, so the spinner always stops
                            // and the count always reflects the list, even when it was not
                            // rebuilt.
                            if (binding.swipeRefreshLayout.isRefreshing())
                                binding.swipeRefreshLayout.setRefreshing(false);
                            adapter.notifyDataSetChanged();
                            setTotalCount(currentStudentList.size());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Network failures are reported as code 500. The count label is not
                        // touched here.
                        Methods.showToast(mContext, 500);
                        t.printStackTrace();
                        if (binding.swipeRefreshLayout.isRefreshing())
                            binding.swipeRefreshLayout.setRefreshing(false);
                    }
                });
            } catch (Exception e) {
                // Covers exceptions thrown while building or queuing the request, before any
                // callback runs.
                e.printStackTrace();
                Methods.showToast(mContext, 0);
                if (binding.swipeRefreshLayout.isRefreshing())
                    binding.swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    //Adapter Of Student List
    public class AdapterStudentCurrent extends RecyclerView.Adapter<AdapterStudentCurrent.ViewHolder> {

        /**
         * Keeps the row's countdown timer and attach listener so a later bind of the same recycled
         * holder can cancel them.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            private AdpStudentCurrentBinding binding;
            private CountDownTimer countDownTimer;
            private View.OnAttachStateChangeListener attachListener;

            public ViewHolder(AdpStudentCurrentBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            AdpStudentCurrentBinding myHolderBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.adp_student_current, parent, false);
            return new ViewHolder(myHolderBinding);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // The student and position are captured here by the click listeners, so the actions
            // refer to the row as it was at bind time.
            final StudentCurrent currentStudent = currentStudentList.get(position);
            holder.binding.btnMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup offers closing the job. A confirmation dialog must be accepted
                    // before the close request is sent.
                    Methods.setPopupMnu(mContext, holder.binding.btnMenu, R.menu.menu_student_current, new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.menuCloseJob:
                                    Methods.Confirmation_Message(mContext,
                                            getResources().getString(R.string.cancelJobOrCloseSessionTitle),
                                            getResources().getString(R.string.cancelJobOrCloseSessionText),
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // Sends the position captured at bind time, which
                                                    // the close call later uses to remove the row.
                                                    doCallForCloseTheJob(appObj.getUserId(), currentStudent.getJobId(), appObj.getAuthToken(), position);
                                                }
                                            });
                                    return true;
                            }
                            return false;
                        }
                    });
                }
            });
            holder.binding.btnMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the chat screen for this student, passing their id, name, gender and
                    // image as extras.
                    mContext.startActivity(new Intent(mContext, ActivityChatting.class)
                            .putExtra("otherUserId", currentStudent.getOtherUserId())
                            .putExtra("otherUserName", currentStudent.getOtherUserName())
                            .putExtra("otherUserGender", currentStudent.getOtherUserGender())
                            .putExtra("otherUserImage", currentStudent.getOtherUserImage()));
                }
            });

            // In-call wins over signed-in. A busy student gets a busy icon and no call action, a
            // signed-in one gets an active call button, and anyone else gets a disabled one.
            if (currentStudent.isIn_call()) {
                holder.binding.btnCall.setImageResource(R.drawable.icon_phone_bussy);
                // The listener is cleared explicitly because holders are reused. Otherwise a call
                // action bound for another student would remain.
                holder.binding.btnCall.setOnClickListener(null);
                holder.binding.imgStatus.setBackgroundResource(R.drawable.icon_bussy);
            } else if (currentStudent.isSigned_in()) {
                holder.binding.btnCall.setImageResource(R.drawable.icon_phone);
                holder.binding.imgStatus.setBackgroundResource(R.drawable.icon_online);
                holder.binding.btnCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Builds the call payload as a JSON string passed in the "data" extra.
                            // It holds the student's name, id, photo, gender and title.
                            JSONObject callobj = new JSONObject();
                            callobj.put("caller", currentStudent.getOtherUserName());
                            callobj.put("caller_id", currentStudent.getOtherUserId());
                            callobj.put("caller_photo", currentStudent.getOtherUserImage());
                            callobj.put("caller_gender", currentStudent.getOtherUserGender());
                            callobj.put("title", currentStudent.getTitle());
                            // The job id is nested under "sesson" as an object with an "id" field.
                            callobj.put("sesson", new JSONObject().put("id", currentStudent.getJobId()));
                            startActivity(new Intent(mContext, ActivityDoCall.class).putExtra("data", callobj.toString()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                holder.binding.btnCall.setImageResource(R.drawable.icon_phone_disable);
                holder.binding.btnCall.setOnClickListener(null);
                holder.binding.imgStatus.setBackgroundResource(R.drawable.icon_offline);
            }


            //Title
            holder.binding.tvTitle.setText(currentStudent.getTitle());
            //Name
            holder.binding.tvName.setText(currentStudent.getOtherUserName());
            //Image
            Methods.loadImageCircular(mContext, currentStudent.getOtherUserImage(), holder.binding.imgProfile, currentStudent.getOtherUserGender());

            // A recycled holder may still run a timer from its previous student. Without
            // cancelling it, that timer would keep writing another countdown into this row.
            if (holder.countDownTimer != null) {
                holder.countDownTimer.cancel();
                holder.countDownTimer = null;
            }
            // Drops the previous detach listener so only the timer created in this bind is tied to
            // the view.
            if (holder.attachListener != null) {
                holder.binding.tvNextSession.removeOnAttachStateChangeListener(holder.attachListener);
                holder.attachListener = null;
            }
            if(currentStudent.isNext_session()) {
                // Epoch milliseconds do not depend on the calendar's time zone, so this is simply
                // the current instant compared with the session time.
                Calendar calendar1 = Calendar.getInstance(TimeZone.getTimeZone("gmt"));
                long currentTimeInMilliSecond = calendar1.getTimeInMillis();
                Long diff = (currentStudent.getCallTimeInMiliSec() - currentTimeInMilliSecond);
                // A session time that is now or already past hides the countdown row.
                if(diff > 0) {
                    holder.binding.layNextSession.setVisibility(View.VISIBLE);
                    long seconds = diff / 1000 % 60;
                    int minutes = (int) (diff / 1000 / 60 % 60);
                    // Hours are not capped at a day. For example, diff 5,430,000 ms is 5430 s:
                    // minutes are 90 % 60 = 30 and hours are 5430 / 3600 = 1, giving "1h 30m". Two
                    // days ahead shows "48h 0m".
                    int hours = (int) (diff / 1000 / 60 / 60);

                    holder.binding.tvNextSession.setText(hours + "h " + minutes + "m");

                    // Counts down over diff minus two seconds, ticking each second. The row
                    // therefore hides about two seconds before the session time.
                    final CountDownTimer myCount = new CountDownTimer(diff - 2000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            long seconds = (millisUntilFinished / 1000) % 60;
                            int minutes = (int) ((millisUntilFinished / 1000) / 60 % 60);
                            int hours = (int) ((millisUntilFinished / 1000) / 3600);
                            holder.binding.tvNextSession.setText(hours + "h " + minutes + "m");

                        }

                        @Override
                        public void onFinish() {
                            holder.binding.layNextSession.setVisibility(View.GONE);
                        }
                    }.start();
                    holder.countDownTimer = myCount;

                    // Stops the timer when the text view leaves the window, so it no longer
                    // updates an off-screen row.
                    holder.attachListener = new View.OnAttachStateChangeListener() {
                        @Override
                        public void onViewAttachedToWindow(View v) {

                        }

                        @Override
                        public void onViewDetachedFromWindow(View v) {
                            myCount.cancel();
                        }
                    };
                    holder.binding.tvNextSession.addOnAttachStateChangeListener(holder.attachListener);
                } else
                    holder.binding.layNextSession.setVisibility(View.GONE);
            } else
                holder.binding.layNextSession.setVisibility(View.GONE);


        }

        /**
         * No cleanup happens here. Timers are stopped by the detach listener or by the next bind
         * of this holder.
         */
        @Override
        public void onViewRecycled(ViewHolder holder) {
            super.onViewRecycled(holder);
        }

        @Override
        public int getItemCount() {
            return currentStudentList.size();
        }
    }

    /**
     * Shows a blocking loader, then asks the server to close the given job for this user, sending
     * the job id as a string along with the auth token.
     */
    private void doCallForCloseTheJob(String uId, int jobId, String authToken, int position) {
        final ProgressDialog myLoader = Methods.getLoader(mContext);
        myLoader.show();
        try {
            apiServicesRefrence.getAPIToTutorToCloseJob(authToken, uId, "" + jobId).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // On success the server's message is shown, and the row at the captured
                        // position is removed.
                        if (response.code() == 200) {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            Methods.showToast(mContext, jsonObject.getString("message"), true);
                            currentStudentList.remove(position);
                            adapter.notifyDataSetChanged();
                        } else if (response.code() == 400) {
                            currentStudentList.remove(position);
                            adapter.notifyDataSetChanged();
                        } else
                            Methods.showToast(mContext, response.code());
                    } catch (Exception e) {
                        e.printStackTrace();
                        Methods.showToast(mContext, 0);
                    } finally {
                        // The loader is dismissed and the label recounted whatever the reply was.
                        myLoader.dismiss();
                        setTotalCount(currentStudentList.size());
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // On network failure only the loader is dismissed. The row stays and the count
                    // is not updated.
                    Methods.showToast(mContext, 500);
                    t.printStackTrace();
                    myLoader.dismiss();
                }
            });
        } catch (Exception e) {
            // Covers exceptions while queuing. The loader is only dismissed if it is still
            // showing.
            e.printStackTrace();
            Methods.showToast(mContext, 0);
            if (myLoader.isShowing())
                myLoader.dismiss();
        }
    }
}
