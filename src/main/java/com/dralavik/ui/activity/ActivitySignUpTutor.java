/*
 * Collects a tutor's sign-up details from a data-bound form, validates them, and posts them as
 * nested JSON to the sign-up web service. A country picker dialog writes the chosen name into
 * btnCountry. When that dialog closes with a country set, a timezone request refills the timezone
 * spinner, which starts with no entries. A sign-up click runs validation, then a connectivity
 * check, then the request. The goBack flag gates leaving the screen: back presses raise a
 * confirmation until the user confirms or sign-up succeeds.
 */
package com.dralavik.ui.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dralavik.R;
import com.dralavik.databinding.ActivityTutorSignUpBinding;
import com.dralavik.databinding.DialogSelectItemFromListBinding;
import com.dralavik.ui.adapter.AdapterDefaultSpinner;
import com.dralavik.ui.adapter.AdapterList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import singleton.RetrofitSingleton;

import utils.AnalyticsEvents;
import utils.Methods;
import utils.WebServices;

public class ActivitySignUpTutor extends AppCompatActivity
{
	/**
	 * Assigned in onCreate and used by every other method to reach views, so none of them may run
	 * before onCreate.
	 */
	private ActivityTutorSignUpBinding binding;
	/**
	 * The activity itself, kept so the anonymous listeners below can pass it as a Context without
	 * qualifying this.
	 */
	private ActivitySignUpTutor mContext;
	/**
	 * Only the keys (country names) are read here, to build the picker list.
	 */
	private HashMap<String, String> localeMap;
	/**
	 * Used for the timezone request; the sign-up request fetches the reference from the singleton
	 * again.
	 */
	private WebServices apiServicesRefrence;
	/**
	 * Built lazily on the first country click and then reused, so the search watcher and dismiss
	 * listener are attached only once.
	 */
	private AlertDialog CountryListDialog;
	/**
	 * The same list instance is handed to AdapterList, and filtering mutates it in place so the
	 * adapter sees the change.
	 */
	private ArrayList<String> mCountryFilteredList;

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// The action bar Up button is handled like Back, so leaving by either route asks for
		// confirmation first.
		if (item.getItemId() == android.R.id.home)
		{
			showConfimationBackDialog();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed()
	{
		// While goBack is false the default back behaviour is suppressed and a confirmation is
		// shown instead.
		if (goBack)
		{
			super.onBackPressed();
		}
		else
		{
			showConfimationBackDialog();
		}
	}

	boolean goBack = false;

	private void showConfimationBackDialog()
	{
		Methods.Confirmation_Message(mContext, "Confirmation", getString(R.string.confimationMessageToGoBack), new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				// The flag must be set before the re-entrant onBackPressed call, otherwise that
				// call would just reopen the confirmation.
				goBack = true;
				onBackPressed();
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mContext = this;
		this.binding = DataBindingUtil.setContentView(this, R.layout.activity_tutor_sign_up);
		Methods.setActionBar(mContext, "Create Account");

		apiServicesRefrence = RetrofitSingleton.getRetrofitWebserviceRefrence();
		localeMap = Methods.getCountriesList(mContext);

		SpannableString spannableString = new SpannableString(getResources().getString(R.string.termsAndConditionText));
		ClickableSpan clickableSpan = new ClickableSpan()
		{
			@Override
			public void onClick(View widget)
			{
				startActivity(new Intent(mContext, ActivityWebsite.class)
					.putExtra("title", "Terms Of Use")
					.putExtra("url", getResources().getString(R.string.termsAndConditionUrl)));
			}

			@Override
			public void updateDrawState(TextPaint ds)
			{
				super.updateDrawState(ds);
				ds.setColor(ContextCompat.getColor(mContext, R.color.colorWhite));
			}
		};
		// Spans characters 29 through 40 of the terms text, so the string resource must be at
		// least 41 characters long or setSpan throws.
		spannableString.setSpan(clickableSpan, 29, 41, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		binding.tvAgreeTermsAndCondition.setText(spannableString);
		// Without LinkMovementMethod the TextView does not route taps to the ClickableSpan.
		binding.tvAgreeTermsAndCondition.setMovementMethod(LinkMovementMethod.getInstance());

		binding.spinnerGender.setAdapter(new AdapterDefaultSpinner(mContext, getResources().getStringArray(R.array.genders) , getString(R.string.select_gender), ContextCompat.getColor(mContext, R.color.colorWhite), R.drawable.icon_dropdown_white));

		// Starts with no entries and only a prompt; callForGetTimezoneList fills it once a country
		// is picked.
		binding.spinnerTimeZone.setAdapter(new AdapterDefaultSpinner(mContext, new String[]{}, getString(R.string.select_country_first), ContextCompat.getColor(mContext, R.color.colorWhite), R.drawable.icon_dropdown_white));
	}

	// check and Validate basic information
	private boolean isValidate()
	{
		// Every error is cleared first so a message from an earlier failed attempt does not linger
		// after that field is corrected.
		binding.inputName.setError(null);
		binding.inputName.setErrorEnabled(false);

		binding.inputEmail.setError(null);
		binding.inputEmail.setErrorEnabled(false);

		binding.inputGender.setError(null);
		binding.inputGender.setErrorEnabled(false);

		binding.inputPhoneNumber.setError(null);
		binding.inputPhoneNumber.setErrorEnabled(false);

		binding.inputPassword.setError(null);
		binding.inputPassword.setErrorEnabled(false);

		binding.inputRePassword.setError(null);
		binding.inputRePassword.setErrorEnabled(false);

		binding.inputCity.setError(null);
		binding.inputCity.setErrorEnabled(false);

		binding.inputCountry.setError(null);
		binding.inputCountry.setErrorEnabled(false);

		binding.inputTeach.setError(null);
		binding.inputTeach.setErrorEnabled(false);

		binding.inputTermsAndCondition.setError(null);
		binding.inputTermsAndCondition.setErrorEnabled(false);

		binding.inputTimeZone.setError(null);
		binding.inputTimeZone.setErrorEnabled(false);

		// Checks run in form order and stop at the first failure, so at most one error shows at a
		// time; top fields scroll up and bottom fields scroll down.
		if (Methods.isEmpty(binding.editName))
		{
			binding.inputName.setError(getResources().getString(R.string.errorEmptyField));
			binding.scrollView.fullScroll(View.FOCUS_UP);
			binding.editName.requestFocus();
			return false;
		}
		else if (Methods.isEmpty(binding.editEmail))
		{
			binding.inputEmail.setError(getResources().getString(R.string.errorEmptyField));
			binding.scrollView.fullScroll(View.FOCUS_UP);
			binding.editEmail.requestFocus();
			return false;
		}
		else if (Methods.isEmailNotValid(binding.editEmail))
		{
			binding.inputEmail.setError(getResources().getString(R.string.errorEmailNotValid));
			binding.scrollView.fullScroll(View.FOCUS_UP);
			binding.editEmail.requestFocus();
			return false;
		}
		else if (binding.spinnerGender.getSelectedItem().toString().equals(getString(R.string.select_gender)))
		{
			binding.inputGender.setError(getResources().getString(R.string.errorNotSelectedFromList));
			return false;
		}
		else if (Methods.isEmpty(binding.editPhoneNumber))
		{
			binding.inputPhoneNumber.setError(getResources().getString(R.string.errorEmptyField));
			binding.editPhoneNumber.requestFocus();
			return false;
		}
		else if (Methods.isEmpty(binding.editPassword))
		{
			binding.inputPassword.setError(getResources().getString(R.string.errorEmptyField));
			binding.editPassword.requestFocus();
			return false;
		}
		else if (binding.editPassword.getText().toString().length() < 8)
		{
			binding.inputPassword.setError(getResources().getString(R.string.errorShortPassword));
			binding.editPassword.requestFocus();
			return false;
		}
		else if (!binding.editPassword.getText().toString().equals(binding.editRePassword.getText().toString()))
		{
			binding.inputRePassword.setError(getResources().getString(R.string.errorPasswordNotMatched));
			binding.editRePassword.requestFocus();
			return false;
		}
		else if (binding.btnCountry.getText().toString().equals(getString(R.string.select_country)))
		{
			binding.inputCountry.setError(getResources().getString(R.string.errorNotSelectedFromList));
			return false;
		}
		else if (Methods.isEmpty(binding.editCity))
		{
			binding.inputCity.setError(getResources().getString(R.string.errorEmptyField));
			binding.editCity.requestFocus();
			binding.scrollView.fullScroll(View.FOCUS_DOWN);
			return false;
		}
		else if (binding.spinnerTimeZone.getSelectedItem().toString().equals(getString(R.string.select_timezone)))
		{
			binding.inputTimeZone.setError(getResources().getString(R.string.errorNotSelectedFromList));
			binding.scrollView.fullScroll(View.FOCUS_DOWN);
			return false;
		}
		else if (!binding.checkBoxArabic.isChecked() && !binding.checkBoxHifz.isChecked() && !binding.checkBoxTajweed.isChecked() && !binding.checkBoxRecitation.isChecked())
		{
			binding.inputTeach.setError(getResources().getString(R.string.errorSelectNothing));
			binding.scrollView.fullScroll(View.FOCUS_DOWN);
			return false;
		}
		else if (!binding.checkBoxAgreeTermsAndCondition.isChecked())
		{
			binding.inputTermsAndCondition.setError(getResources().getString(R.string.errorTermsOfUse));
			binding.scrollView.fullScroll(View.FOCUS_DOWN);
			return false;
		}
		return true;
	}

	// Click Events
	public void onViewClick(View view)
	{
		if (view == binding.btnSignUp)
		{
			if (isValidate())
			{
				// When isConnectTointernet returns false, no request is sent.
				if (Methods.isConnectTointernet(mContext))
				{
					doCallForTutorSignUp();
				}
			}
		}
		if (view == binding.btnCountry)
		{
			showDialogForSelectItemFromList();
		}
	}

	/**
	 * Adds ids in a fixed order 1 to 4 regardless of click order; for example, Arabic and Tajweed
	 * ticked gives ["2","4"]. Ids are strings, not numbers.
	 */
	private JSONArray getSelectedSkillIds()
	{
		JSONArray skillIdArray = new JSONArray();
		if (binding.checkBoxRecitation.isChecked())
		{
			skillIdArray.put("1");
		}
		if (binding.checkBoxArabic.isChecked())
		{
			skillIdArray.put("2");
		}
		if (binding.checkBoxHifz.isChecked())
		{
			skillIdArray.put("3");
		}
		if (binding.checkBoxTajweed.isChecked())
		{
			skillIdArray.put("4");
		}

		return skillIdArray;
	}

	private void doCallForTutorSignUp()
	{
		// The loader is shown before the JSON is built. It is dismissed by the catch below if
		// building or enqueueing throws, otherwise by the callbacks.
		final ProgressDialog dialog = Methods.getLoader(mContext);
		dialog.show();
		try
		{
			JSONObject userTypeJsonObject = new JSONObject();

			JSONObject userJsonObject = new JSONObject();
			// Sending parameters in Json Object Format
			userJsonObject.put("name", binding.editName.getText().toString());
			userJsonObject.put("email", binding.editEmail.getText().toString());
			// Gender is lowercased for the server, while the analytics call below receives the
			// spinner text unchanged.
			userJsonObject.put("gender", binding.spinnerGender.getSelectedItem().toString().toLowerCase());
			userJsonObject.put("password", binding.editPassword.getText().toString());
			userJsonObject.put("password_confirmation", binding.editPassword.getText().toString());
			userJsonObject.put("phone", binding.editPhoneNumber.getText().toString());
			userJsonObject.put("city", binding.editCity.getText().toString());
			userJsonObject.put("country", binding.btnCountry.getText().toString());
			userJsonObject.put("time_zone", binding.spinnerTimeZone.getSelectedItem().toString());
			userJsonObject.put("skill_ids", getSelectedSkillIds());
			// Sent as a constant because isValidate refuses to continue unless the terms box is
			// checked.
			userJsonObject.put("terms_of_service", "1");

			// Resulting body has the shape {"user_type":"tutor","user":{...fields above...}}.
			userTypeJsonObject.put("user_type", "tutor");
			userTypeJsonObject.put("user", userJsonObject);

			// enqueue runs asynchronously; on Android, Retrofit delivers these callbacks on the
			// main thread, so they can touch views directly.
			RetrofitSingleton.getRetrofitWebserviceRefrence().getSignUpAPI(userTypeJsonObject.toString()).enqueue(new Callback<ResponseBody>()
			{
				@Override
				public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response)
				{
					try
					{
						switch (response.code())
						{
							// 201 means the account was created: notifications are turned off, a
							// sign-up event is logged, and the dialog's OK button sets goBack and
							// leaves the screen.
							case 201:
								Methods.stopShowingNotification(mContext, "can_show_notification");

								AnalyticsEvents.getInstance().logSignUpEvent(mContext, AnalyticsEvents.getInstance().getAuthenticationEventBundleProperties(
								binding.editEmail.getText().toString(),
								binding.spinnerGender.getSelectedItem().toString(),
								"tutor",
								binding.btnCountry.getText().toString()));

								Methods.showMessageBox(mContext, "Thank you for signing up!", "A message with a confirmation link has been sent to your email address.\nPlease open the link to activate your account.", new DialogInterface.OnClickListener()
								{
									@Override
									public void onClick(DialogInterface dialog, int which)
									{
										goBack = true;
										onBackPressed();
									}
								});
								break;
							// A 422 status is reported as an email already in use, and focus moves
							// back to the email field.
							case 422:
								Methods.showToast(mContext, "Email has already been taken.");
								binding.editEmail.requestFocus();
								break;
							default:
								// Any other status is passed on as an int code for
								// Methods.showToast to display.
								Methods.showToast(mContext, response.code());
								break;
						}
					}
					catch (Exception e)
					{
						e.printStackTrace();
						// Code 0 is used for local processing errors, as opposed to 500 for
						// network failure below.
						Methods.showToast(mContext, 0);
					}
					finally
					{
						// In finally so the loader closes even if handling the response throws.
						dialog.dismiss();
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

			// Guards against dismissing a loader that is no longer showing.
			if (dialog.isShowing())
			{
				dialog.dismiss();
			}
		}
	}

	public void showDialogForSelectItemFromList()
	{
		// The first call builds the dialog, adapter and listeners; later calls only re-show the
		// same dialog, keeping any search text.
		if (CountryListDialog == null)
		{
			DialogSelectItemFromListBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_select_item_from_list, null, false);
			CountryListDialog = new AlertDialog.Builder(mContext).setView(dialogBinding.getRoot()).setCancelable(true).show();

			// A sorted copy of all country names, captured by the watcher as the unfiltered
			// source; the filtered list starts as a full copy of it.
			final ArrayList<String> mCountryCompleteList = new ArrayList<>(localeMap.keySet());
			Collections.sort(mCountryCompleteList);
			mCountryFilteredList = new ArrayList<>();
			mCountryFilteredList.addAll(mCountryCompleteList);

			dialogBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
			// The adapter receives the country button and the dialog, so choosing an item is
			// handled inside AdapterList.
			final AdapterList adapter = new AdapterList(mContext, binding.btnCountry, mCountryFilteredList, CountryListDialog);
			dialogBinding.recyclerView.setAdapter(adapter);

			// Fires on every close, including a cancel, so reopening and cancelling with a country
			// already set requests its timezones again.
			CountryListDialog.setOnDismissListener(new DialogInterface.OnDismissListener()
			{
				@Override
				public void onDismiss(DialogInterface dialog)
				{
					if (!binding.btnCountry.getText().toString().equals(getString(R.string.select_country)))
					{
						callForGetTimezoneList(binding.btnCountry.getText().toString());
					}
				}
			});

			dialogBinding.editSearch.addTextChangedListener(new TextWatcher()
			{
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after)
				{
				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count)
				{
					// Matching is case-insensitive substring: "an" keeps any name containing "an".
					// An empty query keeps every name, because contains("") is true.
					final String query = s.toString().toLowerCase();

					// Clearing and refilling the shared instance matters; assigning a new list
					// would leave the adapter showing the old one.
					mCountryFilteredList.clear();

					for (int i = 0; i < mCountryCompleteList.size(); i++)
					{
						final String text = mCountryCompleteList.get(i).toLowerCase();
						if (text.contains(query))
						{
							mCountryFilteredList.add(mCountryCompleteList.get(i));
						}
					}
					adapter.notifyDataSetChanged();
				}

				@Override
				public void afterTextChanged(Editable s)
				{
				}
			});
		}
		else
		{
			CountryListDialog.show();
		}
	}

	private void callForGetTimezoneList(String country)
	{
		final ProgressDialog dialog = Methods.getLoader(mContext);
		dialog.show();

		try
		{
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("country", country);

			apiServicesRefrence.getCountryTimezoneAPI(jsonObject.toString()).enqueue(new Callback<ResponseBody>()
			{
				@Override
				public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response)
				{
					// The loader is dismissed before the status check, so it closes whatever the
					// outcome.
					dialog.dismiss();
					// Only 200 fills the spinner. Any other status, a network failure, or a JSON
					// error falls back to the default adapter.
					if (response.code() == 200)
					{
						Methods.setTimezonesInSpinner(mContext, binding.spinnerTimeZone, response, R.color.colorWhite, R.drawable.icon_dropdown_white, getString(R.string.select_timezone));
					}
					else
					{
						setDefaultTimeZoneAdapter();
					}
				}

				@Override
				public void onFailure(Call<ResponseBody> call, Throwable t)
				{
					dialog.dismiss();
					setDefaultTimeZoneAdapter();
				}
			});
		}
		catch (Exception e)
		{
			dialog.dismiss();
			setDefaultTimeZoneAdapter();
		}
	}

	private void setDefaultTimeZoneAdapter()
	{
		// Shared fallback for every failure path of the timezone request.
		Methods.setDefaultTimezoneAdapter(mContext, binding.spinnerTimeZone, R.color.colorWhite, R.drawable.icon_dropdown_white);
	}
}
