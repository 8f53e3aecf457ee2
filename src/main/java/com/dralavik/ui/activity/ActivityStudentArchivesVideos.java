/*
 * Shows the archive videos in a two-column grid, fetched once when the activity is created.
 * onCreate reads the stored app object from Realm, sets up the swipe refresh layout, binds the
 * adapter to videoList and then starts the request. The Retrofit callback appends parsed entries
 * to that same list and notifies the adapter, so the list and the adapter share state. The action
 * bar home button goes back, and the report link calls Methods.EmailReport.
 */
package com.dralavik.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dralavik.R;
import com.dralavik.databinding.ActivityStudentArchivesVideosBinding;
import com.dralavik.ui.adapter.AdapterVideos;
import com.dralavik.ui.custom.GridSpacingItemDecoration;

import io.realm.Realm;

import java.util.ArrayList;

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

public class ActivityStudentArchivesVideos extends AppCompatActivity
{

	private ActivityStudentArchivesVideos mContext;
	private AppObj appObj;
	private ActivityStudentArchivesVideosBinding binding;

	// video list and its adapter
	private AdapterVideos adapter;
	/**
	 * Only the archive callback fills this list; the adapter holds this same instance, so it must
	 * be notified after each change.
	 */
	private ArrayList<StudentVideos> videoList = new ArrayList<>();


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
		binding = DataBindingUtil.setContentView(this, R.layout.activity_student_archives_videos);
		Methods.setActionBar(mContext, "Archives");


		Realm realm = Realm.getDefaultInstance();
		appObj = Methods.getAppObject(realm);


		// below code is to setup swipe refresh layout
		binding.swipeRefreshLayout.setProgressViewOffset(false, 0, 100);
		binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);
		// Pull-to-refresh is disabled; the layout only shows its spinner while the request runs.
		binding.swipeRefreshLayout.setEnabled(false);

		adapter = new AdapterVideos(mContext, videoList);
		binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
		binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 20, true));
		binding.recyclerView.setAdapter(adapter);


		// api call to get data
		doCallforGetArchivesVideos();
		realm.close();

		findViewById(R.id.tvReportError).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				Methods.EmailReport(mContext);
			}
		});
	}





	// below functions are used to call online api's

	private void doCallforGetArchivesVideos()
	{
		// Posted to the view queue so the spinner starts once the layout is attached; the default
		// text stays hidden until the answer shows whether the list is empty.
		binding.swipeRefreshLayout.post(new Runnable()
		{
			@Override
			public void run()
			{
				binding.swipeRefreshLayout.setRefreshing(true);
				binding.tvDefaultText.setVisibility(View.GONE);
			}
		});

		Call<ResponseBody> call = RetrofitSingleton.getRetrofitWebserviceRefrence().getAPIforStudentArchives(appObj.getAuthToken(), appObj.getUserId());

		call.enqueue(new Callback<ResponseBody>()
		{
			@Override
			public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
			{
				try
				{
					if (response.code() == 200)
					{
						JSONObject jsonObj = new JSONObject(response.body().string());
						JSONArray jsonArray = jsonObj.getJSONArray("archive_videos");
						// An empty array shows the default text instead; entries are appended
						// without clearing, so a second load would duplicate them.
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
					// This runs in finally so the grid is redrawn after an error as well as after
					// success.
					adapter.notifyDataSetChanged();
				}
			}

			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t)
			{
				// The adapter is not notified here because the list is unchanged.
				Methods.showToast(mContext, 500);
				t.printStackTrace();

				// to stop refreshing of swipeRefresh Layout
				if (binding.swipeRefreshLayout.isRefreshing())
					binding.swipeRefreshLayout.setRefreshing(false);
			}
		});
	}
}
