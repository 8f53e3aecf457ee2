/*
 * Runs a three-page student sign-up wizard in a ViewPager and submits the collected data to the
 * sign-up API. The Continue/Finish button runs goToNextPage, which moves forward only when the
 * current page's fragment passes isValidate; on the last page it calls doCallForStudentSignUp,
 * which builds the request from the public studentObj. The adapter writes the fragment instances
 * the pager actually shows back into mFragments, so validation always runs against live pages.
 * Back navigation steps back one page, asks for confirmation on the first page, and leaves only
 * once goBack is true.
 */
package com.dralavik.ui.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dralavik.R;
import com.dralavik.databinding.ActivityStudentSignUpBinding;
import com.dralavik.ui.fragments.FragmentStudentSignupPersonal;
import com.dralavik.ui.fragments.FragmentStudentSignupPrefrences;
import com.dralavik.ui.fragments.FragmentStudentSignupTimeZone;

import java.util.ArrayList;

import models.Student;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import singleton.RetrofitSingleton;

import utils.AnalyticsEvents;
import utils.Methods;

public class ActivitySignUpStudent extends AppCompatActivity
{
    /**
     * Created in onCreate and used by every other method, so none of them may run before onCreate.
     */
    private ActivityStudentSignUpBinding binding;

    private ActivitySignUpStudent mContext;
    private ArrayList<Fragment> mFragments;

    /**
     * Label for btnSignUp on the last page, where the button submits instead of advancing.
     */
    private String STRING_FINISH = "Finish";
    private String STRING_CONTINUE = "Continue";

    /**
     * Public so that code outside this class can write into it; in this class it is only read,
     * when the request body is built.
     */
    public Student studentObj = new Student();
    /**
     * Set to true after the user confirms leaving, or after sign-up succeeds, so the next
     * onBackPressed finishes the activity instead of paging back or asking again.
     */
    boolean goBack = false;

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item)
    {
        // The action-bar up arrow goes through onBackPressed, so it follows the same page-back and
        // confirmation rules as the system back key.
        switch (item.getItemId())
        {
            case android.R.id.home:
            {
                onBackPressed();
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed()
    {
        // The order of checks matters: from page 2, back goes to page 1 and then to page 0; only
        // on page 0 without goBack is the dialog shown; and once goBack is set, any page finishes
        // directly.
        if (binding.pager.getCurrentItem() != 0 && !goBack)
        {
            binding.pager.setCurrentItem(binding.pager.getCurrentItem() - 1);
        }
        else if (goBack)
        {
            super.onBackPressed();
        }
        else
        {
            showConfimationBackDialog();
        }
    }

    private void showConfimationBackDialog()
    {
        Methods.Confirmation_Message(mContext, "Confirmation", getString(R.string.confimationMessageToGoBack), new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // The flag is set before calling onBackPressed again, so that second call reaches
                // super.onBackPressed instead of reopening this dialog.
                goBack = true;
                onBackPressed();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mContext = ActivitySignUpStudent.this;
        binding = DataBindingUtil.setContentView(mContext, R.layout.activity_student_sign_up);
        Methods.setActionBar(mContext, "Create Account");

        // Indexes 0, 1 and 2 must stay in this order, because goToNextPage casts each entry by
        // position and onPageSelected maps the same indexes to the segment buttons.
        mFragments = new ArrayList<>();
        mFragments.add(new FragmentStudentSignupPersonal());
        mFragments.add(new FragmentStudentSignupTimeZone());
        mFragments.add(new FragmentStudentSignupPrefrences());
        ScreenSlidePagerAdapter adapter1 = new ScreenSlidePagerAdapter(getSupportFragmentManager());
        binding.pager.setAdapter(adapter1);

        // The later segment buttons start unclickable, so the user cannot jump ahead by tapping a
        // segment; only the time-zone button is made clickable again, on page 2.
        binding.btnSegmentpreferences.setClickable(false);
        binding.btnSegmentTimeZone.setClickable(false);

        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int i, float v, int i1)
            {

            }

            @Override
            public void onPageSelected(int index)
            {
                // Keeps the segment control and button label in step with the page, whether the
                // change came from a swipe, a segment tap or goToNextPage. Page 2 shows Finish and
                // the other pages show Continue; returning to page 0 locks the time-zone segment
                // again.
                switch (index)
                {
                    case 0:
                    {
                        binding.btnSegmentPersonal.setChecked(true);
                        binding.btnSegmentTimeZone.setClickable(false);
                        binding.btnSignUp.setText(STRING_CONTINUE);
                        break;
                    }
                    case 1:
                    {
                        binding.btnSegmentTimeZone.setChecked(true);
                        binding.btnSignUp.setText(STRING_CONTINUE);
                        break;
                    }
                    case 2:
                    {
                        binding.btnSegmentpreferences.setChecked(true);
                        binding.btnSegmentTimeZone.setClickable(true);
                        binding.btnSignUp.setText(STRING_FINISH);
                        break;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i)
            {

            }
        });
    }

    /**
     * Segment taps switch pages without any validation; only btnSignUp runs the per-page checks.
     */
    public void onViewClick(View view)
    {
        if (view == binding.btnSegmentPersonal)
        {
            binding.pager.setCurrentItem(0);
        }
        else if (view == binding.btnSegmentTimeZone)
        {
            binding.pager.setCurrentItem(1);
        }
        else if (view == binding.btnSegmentpreferences)
        {
            binding.pager.setCurrentItem(2);
        }
        else if (view == binding.btnSignUp)
        {
            goToNextPage();
        }
    }

    /**
     * Moves forward by exactly one page, and only if the current fragment's isValidate returns
     * true. On page 2 a valid form is submitted only when the connectivity check passes; otherwise
     * nothing happens here.
     */
    public void goToNextPage()
    {
        switch (binding.pager.getCurrentItem())
        {
            case 0:
            {
                if (((FragmentStudentSignupPersonal) mFragments.get(0)).isValidate())
                {
                    binding.pager.setCurrentItem(1);
                }
                break;
            }
            case 1:
            {
                if (((FragmentStudentSignupTimeZone) mFragments.get(1)).isValidate())
                {
                    binding.pager.setCurrentItem(2);
                }
                break;
            }
            case 2:
            {
                if (((FragmentStudentSignupPrefrences) mFragments.get(2)).isValidate())
                {
                    if (Methods.isConnectTointernet(mContext))
                    {
                        doCallForStudentSignUp();
                    }
                }
                break;
            }
        }
    }

    /**
     * Sends {"user_type":"student","user":{...}}. The loader is dismissed on every path: in the
     * response finally block, in onFailure, or in the outer catch when building the request
     * throws.
     */
    private void doCallForStudentSignUp()
    {
        final ProgressDialog progressDialog = Methods.getLoader(mContext);
        progressDialog.show();
        try
        {
            JSONObject jsonObject = new JSONObject();

            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("name", studentObj.getName());
            jsonObject1.put("email", studentObj.getEmail());

            // getGender must be non-null; otherwise the NullPointerException lands in the outer
            // catch, which shows the toast for 0 and closes the loader.
            String gender = studentObj.getGender().toLowerCase().toLowerCase();
            jsonObject1.put("gender", gender);
            jsonObject1.put("password", studentObj.getPassword());
            // Both password fields are filled from the single stored password.
            jsonObject1.put("password_confirmation", studentObj.getPassword());
            jsonObject1.put("phone", studentObj.getPhone());
            jsonObject1.put("time_zone", studentObj.getTime_zone());
            jsonObject1.put("city", studentObj.getCity());
            jsonObject1.put("country", studentObj.getCountry());
            jsonObject1.put("preferred_gender", studentObj.getPreferred_gender());
            jsonObject1.put("preferred_hourly_rate", studentObj.getPreferred_hourly_rate());

            // Builds a JSON array from the skills collection, so skill_ids is sent as an array
            // rather than a string.
            jsonObject1.put("skill_ids", new JSONArray(studentObj.getSkills()/* convert array list into json array*/));

            //for ToS check
            jsonObject1.put("terms_of_service", "1");


            jsonObject.put("user_type", "student");
            jsonObject.put("user", jsonObject1);

            Call<ResponseBody> myCall = RetrofitSingleton.getRetrofitWebserviceRefrence().getSignUpAPI(jsonObject.toString());
            myCall.enqueue(new Callback<ResponseBody>()
            {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, Response<ResponseBody> response)
                {
                    try
                    {
                        // 201 means the account was created, 422 is reported as an email already
                        // in use, and any other status shows its number in a toast.
                        switch (response.code())
                        {
                            case 201:
                            {
                                Methods.stopShowingNotification(mContext, "can_show_notification");
                                AnalyticsEvents.getInstance().logSignUpEvent(mContext, AnalyticsEvents.getInstance().getAuthenticationEventBundleProperties(studentObj.getEmail(), studentObj.getGender(), "student", studentObj.getCountry()));
                                // Tapping the dialog button sets goBack and calls onBackPressed,
                                // so the activity finishes from any page without asking for
                                // confirmation.
                                Methods.showMessageBox(mContext, "Thank you for signing up!", "We have sent a verification e-mail to " + studentObj.getEmail() + ". Please click the link in that e-mail to verify your account. Check your e-mail spam folder in case you cannot find it in your inbox", new DialogInterface.OnClickListener()
                                {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which)
                                    {
                                        goBack = true;
                                        onBackPressed();
                                    }
                                });
                                break;
                            }
                            case 422:
                            {
                                Methods.showToast(mContext, "Email has already been taken.");
                                // Returns to the first page after an already-taken email.
                                binding.pager.setCurrentItem(0);
                                break;
                            }
                            default:
                            {
                                Methods.showToast(mContext, response.code());
                                break;
                            }
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        // Uses the same toast code, 0, as a failure while building the request.
                        Methods.showToast(mContext, 0);
                    }
                    finally
                    {
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t)
                {
                    // A network failure shows the same toast as a 500 response.
                    Methods.showToast(mContext, 500);
                    t.printStackTrace();
                    progressDialog.dismiss();
                }
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Methods.showToast(mContext, 0);
            if (progressDialog.isShowing())
            {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * getItem hands out the prebuilt fragments. instantiateItem may return a fragment the
     * FragmentManager restored rather than the one in the list, so it replaces the list entry with
     * that instance; this keeps goToNextPage's casts and isValidate calls pointed at the fragments
     * on screen.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter
    {
        public ScreenSlidePagerAdapter(FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public Fragment getItem(int position)
        {
            return mFragments.get(position);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position)
        {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            mFragments.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount()
        {
            return mFragments.size();
        }
    }
}
