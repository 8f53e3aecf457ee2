package com.dralavik.ui.activity;

import android.app.AlarmManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dralavik.R;
import com.dralavik.databinding.ActivityStudentParentalWatchBinding;
import com.dralavik.ui.adapter.AdapterVideos;
import com.dralavik.ui.custom.GridSpacingItemDecoration;

import io.realm.Realm;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import models.AppObj;
import models.StudentVideos;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import singleton.RetrofitSingleton;

import utils.Methods;

/**
 * Shows the parental watch videos one week at a time, starting at the current week and moved with
 * the Next and Previous buttons.
 */
public class ActivityStrudentParentalWatch extends AppCompatActivity
{

	private ActivityStrudentParentalWatch mContext;
	private AppObj appObj;
	private ActivityStudentParentalWatchBinding binding;

	// video list and its adapter
	private AdapterVideos adapter;
	private ArrayList<StudentVideos> videoList = new ArrayList<>();

	/**
	 * These two fields move together: each step shifts the time by 7 days and the week offset by
	 * 1. After two Previous taps, currentWeek is -2.
	 */
	private long currentMilSeconds = 0;
	private int currentWeek = 0;

	// number of the latest week request, so that answers to older requests are dropped
	private int weekRequestCount = 0;


	/**
	 * When isForCurrentWeek is true, isForNextWeek is ignored and the week stays as it is. Every
	 * call redraws the date range and reloads the list from scratch.
	 */
	private void getWeekFirstAndLastDate(boolean isForCurrentWeek, boolean isForNextWeek)
	{
		DateFormat df = new SimpleDateFormat("MMM dd yyyy");
		Calendar calendar = Calendar.getInstance();


		// currentWeek = 0 is current week
		// currentWeek = 1 is next week
		// currentWeek = -1 is previous week
		// currentWeek = 2 is next to next week like wise
		if (!isForCurrentWeek)
		{
			// move one week (604800000 milli seconds) forward or back
			if (isForNextWeek)
			{
				currentMilSeconds = currentMilSeconds + AlarmManager.INTERVAL_DAY * 7;
				currentWeek = currentWeek + 1;

			} else
			{
				currentMilSeconds = currentMilSeconds - AlarmManager.INTERVAL_DAY * 7;
				currentWeek = currentWeek - 1;
			}
		}


		calendar.setTimeInMillis(currentMilSeconds);
		// This must be set before DAY_OF_WEEK is changed. It makes Monday start the week, so the
		// Sunday found below is the one after that Monday. With a Sunday-first week it would be
		// the Sunday before.
		calendar.setFirstDayOfWeek(Calendar.MONDAY);

		calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
		String firstDate = df.format(calendar.getTime());

		calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
		String endDate = df.format(calendar.getTime());

		binding.tvWeekStartAndEndDate.setText(firstDate + "    -    " + endDate);


		// clear videos list and recall video listing again with changed week number

		videoList.clear();
		// The old week's videos are removed on screen before the request runs, because the
		// response only appends to the list.
		adapter.notifyDataSetChanged();
		doCallForGetAllParentalWatch();

	}


	// go back when the action bar home button is clicked.
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		if (item.getItemId() == android.R.id.home)
			onBackPressed();

		return super.onOptionsItemSelected(item);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		mContext = this;
		binding = DataBindingUtil.setContentView(this, R.layout.activity_student_parental_watch);
		Methods.setActionBar(mContext, "Parental Watch");

		// start from the week of the current time
		currentMilSeconds = System.currentTimeMillis();


		appObj = Methods.getAppObject(Realm.getDefaultInstance());


		// below code is to setup swipe refresh layout
		binding.swipeRefreshLayout.setProgressViewOffset(false, 0, 100);
		binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);
		// Disabled so the layout only shows progress. Pulling down does not refresh.
		binding.swipeRefreshLayout.setEnabled(false);

		adapter = new AdapterVideos(mContext, videoList);
		binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
		binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 20, true));
		binding.recyclerView.setAdapter(adapter);

		// first time ui is created ,call for current week parental watch videos.
		getWeekFirstAndLastDate(true, false);

		findViewById(R.id.tvReportError).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				Methods.EmailReport(mContext);
			}
		});
	}

	public void onViewClick(View view)
	{
		if (view == binding.btnNext)
		{
			getWeekFirstAndLastDate(false, true);

		} else if (view == binding.btnPrevious)
		{
			getWeekFirstAndLastDate(false, false);
		}
	}



	// below functions are used to call online api's

	private void doCallForGetAllParentalWatch()
	{
		// Posted to the view's queue, so the indicator is turned on when the message runs rather
		// than during onCreate.
		binding.swipeRefreshLayout.post(new Runnable()
		{
			@Override
			public void run()
			{
				binding.swipeRefreshLayout.setRefreshing(true);
				binding.tvDefaultText.setVisibility(View.GONE);
			}
		});
		try
		{
			JSONObject jsonObject = new JSONObject();
			// The server gets the week offset as a string, for example "0" for the current week or
			// "-1" for the previous one.
			jsonObject.put("week", "" + currentWeek);

			Call<ResponseBody> call = RetrofitSingleton.getRetrofitWebserviceRefrence().getAPIForPArentalWatch(appObj.getAuthToken(), appObj.getUserId(), jsonObject.toString());
			final int requestNo = ++weekRequestCount;

			call.enqueue(new Callback<ResponseBody>()
			{
				@Override
				public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
				{
					if (requestNo != weekRequestCount)
						return;
					try
					{
						// Only a 200 response is parsed. Any other status is passed to the toast
						// as its code.
						if (response.code() == 200)
						{
							JSONObject jsonObj = new JSONObject(response.body().string());
							JSONArray jsonArray = jsonObj.getJSONArray("parental_watch_videos");
							if (jsonArray.length() > 0)
							{
								binding.tvDefaultText.setVisibility(View.GONE);
								for (int i = 0; i < jsonArray.length(); i++)
								{
									videoList.add(new StudentVideos(jsonArray.getJSONObject(i)));
								}
							} else
								binding.tvDefaultText.setVisibility(View.VISIBLE);
						} else
							Methods.showToast(mContext, response.code());

					} catch (Exception e)
					{
						e.printStackTrace();
						Methods.showToast(mContext, 0);
					} finally
					{
						// to stop refreshing of swipeRefresh Layout
						if (binding.swipeRefreshLayout.isRefreshing())
							binding.swipeRefreshLayout.setRefreshing(false);
						// This runs in finally, so any videos parsed before an exception are still
						// shown.
						adapter.notifyDataSetChanged();
					}

				}

				@Override
				public void onFailure(Call<ResponseBody> call, Throwable t)
				{
					if (requestNo != weekRequestCount)
						return;
					Methods.showToast(mContext, 500);
					t.printStackTrace();

					// to stop refreshing of swipeRefresh Layout
					if (binding.swipeRefreshLayout.isRefreshing())
						binding.swipeRefreshLayout.setRefreshing(false);
				}
			});


		} catch (Exception e)
		{
			e.printStackTrace();
			Methods.showToast(mContext, 0);

			// to stop refreshing of swipeRefresh Layout
			if (binding.swipeRefreshLayout.isRefreshing())
				binding.swipeRefreshLayout.setRefreshing(false);
		}
	}
}
