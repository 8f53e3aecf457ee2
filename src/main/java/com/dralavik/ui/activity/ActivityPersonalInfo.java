/*
 * Lets a signed-in user edit their profile: name, phone (non-students only), birth date,
 * languages, skills, a tutor-message opt-in (students only) and a picture. On create the form is
 * filled from the Realm-stored user object, then a server fetch refreshes that object and refills
 * the form. Save runs validation, which also builds the skill id array, then sends either a
 * multipart request when a new picture was chosen or a JSON string otherwise. A 200 reply writes
 * the edited values back into the Realm object and lets the screen close with RESULT_OK. Until
 * then, leaving asks for confirmation through the goBack flag.
 */
package com.dralavik.ui.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dralavik.R;
import com.dralavik.databinding.ActivityPersonalInfoBinding;
import com.dralavik.databinding.DialogSelectLanguagesBinding;
import com.dralavik.ui.adapter.AdapterLanguages;

import io.realm.Realm;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;

import models.AppObj;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import singleton.RetrofitSingleton;

import utils.Constant;
import utils.Methods;
import utils.Settings;
import utils.WebServices;

public class ActivityPersonalInfo extends AppCompatActivity {

    /**
     * Holds this activity so anonymous listeners and dialogs can use it as their context and reach
     * its binding.
     */
    private ActivityPersonalInfo mContext;
    private ActivityPersonalInfoBinding binding;

    /**
     * User record read from the Realm opened in onCreate; the save callback changes it through its
     * setters inside a transaction.
     */
    private AppObj appObj;


    // send to backend
    private JSONArray skillIdsToSend, languagesIdsToSend;

    /**
     * Matched in onActivityResult to recognise the picture screen's result.
     */
    private final int IMAGE_REQUEST_CODE=42;
    /**
     * Stays null until a picture comes back; a non-null value makes the save go as multipart with
     * the file attached.
     */
    private File selectedImage=null;
    /**
     * While false, both back and Home open a confirmation dialog instead of leaving; confirming it
     * or a successful save sets it to true.
     */
    boolean goBack=false;
    /**
     * Kept so onDestroy can cancel the profile fetch if it is still running.
     */
    private Call<ResponseBody> callForGetUserUpdatedData;
    /**
     * Realm instance that owns appObj; opened in onCreate and closed in onDestroy.
     */
    private Realm realm;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar Home button follows the same leave-or-confirm rule as the hardware back
        // button.
        if(item.getItemId()==android.R.id.home)
        {
            if(goBack)
            onBackPressed();
            else
                showConfimationBackDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Only passes to the default back handling once goBack is set; otherwise the user must
        // confirm losing edits.
        if(goBack)
        super.onBackPressed();
        else
            showConfimationBackDialog();
    }

    private void showConfimationBackDialog() {
        Methods.Confirmation_Message(mContext, "Confirmation", getString(R.string.confimationMessageToGoBack), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The flag is set before calling onBackPressed so that call reaches super and
                // finishes, instead of reopening this dialog.
                goBack=true;
                onBackPressed();
            }

        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = ActivityPersonalInfo.this;
        // Clears the shared bitmap so a picture left by an earlier screen is not written out as
        // this user's image.
        Constant.selectedBitmap=null;
        binding = DataBindingUtil.setContentView(mContext, R.layout.activity_personal_info);
        Methods.setActionBar(mContext, "Personal Info");

        //Realm Object
        final Realm mRealm = Realm.getDefaultInstance();
        realm = mRealm;
        appObj =Methods.getAppObject(mRealm);

        // Starts as cancelled; it changes to OK only after a successful fetch or save, so the
        // caller can tell whether the profile data changed.
        setResult(RESULT_CANCELED, new Intent());

        //setting views values
        setUserInformations();
        // Runs after the form is filled from cached data, so the user sees stored values at once
        // and the fresh values replace them when the reply arrives.
        getUserUpdatedData();



        findViewById(R.id.tvReportError).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Methods.EmailReport(mContext);
            }
        });


    }

    /**
     * Copies appObj into the views and switches the layout between student and tutor. It runs
     * again after the server fetch, which overwrites anything typed before the reply.
     */
    private void setUserInformations() {
        //Profile image
        Methods.loadImageCircular(mContext, appObj.getUserImage(), binding.imgProfile, appObj.getGender());

        //user information
        binding.editName.setText(appObj.getName());
        binding.editEmail.setText(appObj.getEmail());
        binding.btnDateOfBirth.setText(appObj.getBirthDate());

        //skill information
        setSelectedSkillIds(appObj.getSkills());
        // Students see the tutor-message checkbox and no phone field; tutors see the reverse, with
        // a different skills heading.
        if (appObj.isStudent()) {
            binding.tvSkillsTitle.setText("I want to learn");
            binding.layTutorMessage.setVisibility(View.VISIBLE);
            binding.layPhoneNumber.setVisibility(View.GONE);
            binding.checkBoxTutorMEssage.setChecked(appObj.isMessageFromTutor());

        }
        else {
            binding.tvSkillsTitle.setText("I can teach");
            binding.layTutorMessage.setVisibility(View.GONE);
            binding.editPhoneNumber.setText(appObj.getPhone());
        }

        try {
            //languages information
            binding.btnLanguages.setText(appObj.getLanguagesShow());
            // Languages are stored as a JSON array string. If it cannot be parsed the ids start
            // empty, so saving fails validation until languages are chosen again.
            languagesIdsToSend = new JSONArray(appObj.getLanguages());
        } catch (JSONException e) {
            languagesIdsToSend = new JSONArray();
            e.printStackTrace();
        }
    }

    /**
     * Works out which button was tapped by comparing the view with the binding's views.
     */
    public void onViewClick(View view) {
        if (view == binding.btnSave) {
            if (isValidate()) {
                // Validation comes first because it also fills skillIdsToSend, which the request
                // body reads.
                if (Methods.isConnectTointernet(mContext)) {
                    doCallForUpdatePersonalInfo(appObj.getAuthToken(), appObj.getUserId());
                }
            }

        } else if (view == binding.btnDateOfBirth) {
            Methods.getDateOfBirth(mContext, binding.btnDateOfBirth,appObj.isStudent());

        } else if (view == binding.btnLanguages) {
            showDialogForSelectLanguages();
        } else if (view == binding.btnUpdateProfileImage) {
            // The popup menu picks gallery or camera, and both open the same picture activity.
            Methods.setPopupMnu(mContext, view, R.menu.menu_image_option, new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {

                    switch (menuItem.getItemId()){
                        case R.id.gallery:
                            addImage(false);
                            break;
                        case R.id.camera:
                            addImage(true);

                            break;
                        default:
                            // Returning false leaves menu items other than gallery and camera
                            // unhandled.
                            return false;
                        }

                    return true;
                }
            });
        }
    }

    //show Dialog for select languages
    public void showDialogForSelectLanguages() {
        // The dialog cannot be cancelled from outside, so it closes only through its Cancel or
        // Update buttons.
        final DialogSelectLanguagesBinding dialogSelectLanguagesBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_select_languages, null, false);
        final AlertDialog languageDialog = new AlertDialog.Builder(mContext).setView(dialogSelectLanguagesBinding.getRoot()).setCancelable(false).show();
        dialogSelectLanguagesBinding.recyclerViewLanguages.setLayoutManager(new GridLayoutManager(this, 1));
        // The adapter gets the button's current text so it can mark the languages already chosen.
        final AdapterLanguages adapterLanguages = new AdapterLanguages(mContext, mContext.binding.btnLanguages.getText().toString(), true);
        dialogSelectLanguagesBinding.recyclerViewLanguages.setAdapter(adapterLanguages);
        dialogSelectLanguagesBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                languageDialog.dismiss();
            }
        });
        dialogSelectLanguagesBinding.btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Update rebuilds the ids and text from the adapter's selection; Cancel closes
                // without touching languagesIdsToSend.
                updateSelectedLanguages(adapterLanguages.getSelectedLanguages());
                languageDialog.dismiss();

            }
        });
    }

    // update selected languages
    private void updateSelectedLanguages(String selectedLanguage) {
        // Rebuilds both the display text and the id array by checking each name in the languages
        // resource against the selected string by substring match. The id comes from the same
        // index in languagesIds. For example, with "English, Urdu" selected and those names at
        // indexes 0 and 3, the text becomes "English, Urdu" and the ids become [languagesIds[0],
        // languagesIds[3]].
        languagesIdsToSend = new JSONArray();
        String[] languageArray = getResources().getStringArray(R.array.languages);
        String[] languageCodeArray = getResources().getStringArray(R.array.languagesIds);

        String language = "";
        for (int i = 0; i < languageArray.length; i++) {
            if (selectedLanguage.contains(languageArray[i])) {
                // A comma goes only between names, so there is no leading separator.
                if (language.length() > 0) {
                    language += ", ";
                    language += languageArray[i];
                } else {
                    language += languageArray[i];
                }
                languagesIdsToSend.put(languageCodeArray[i]);
            }
        }

        mContext.binding.btnLanguages.setText(language);

    }

    //Convert bitmap to file
    private File bitmapToFileConvertor() {
        // Writes the shared bitmap as a JPEG at quality 80 to a new file in the app's files
        // directory, named by the current millisecond time. The path is returned even if the write
        // threw.
        File directory = getApplicationContext().getFilesDir();
        File mypath = new File(directory, System.currentTimeMillis() + ".jpg");

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(mypath);

            // Use the compress method on the BitMap object to write image to the OutputStream
            Constant.selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mypath;
    }

    // for updating personal info
    private void doCallForUpdatePersonalInfo(final String api_token, final String user_id) {
        // Opens a separate Realm instance for the callback's transaction. Each exit path closes
        // it: the response's finally block, onFailure, or the catch below.
        final Realm mRealm = Realm.getDefaultInstance();
        final ProgressDialog progressDialog = Methods.getLoader(mContext);
        progressDialog.show();
        try {
            WebServices webServices = RetrofitSingleton.getRetrofitWebserviceRefrence();
            Call<ResponseBody> call;
            // With a new image the update goes as multipart form parts. Without one it goes as a
            // JSON string. Only a student sends messages_enabled.
            if (selectedImage != null) {

                // The picture goes as the "user[picture]" form part under its file name, with a
                // wildcard media type.
                RequestBody requestFile = RequestBody.create(MediaType.parse("*/*"), selectedImage);
                MultipartBody.Part body = MultipartBody.Part.createFormData("user[picture]", selectedImage.getName(), requestFile);

                // Every text field goes as its own text/plain part. Students send an empty phone,
                // and tutors pass null for the messages flag.
                call = webServices.getUserPersonalInfoAPI(api_token, user_id, toRequestBody(binding.editName.getText().toString()), toRequestBody(!appObj.isStudent()?binding.editPhoneNumber.getText().toString():""), toRequestBody(binding.btnDateOfBirth.getText().toString()), toRequestBody(languagesIdsToSend.toString()), toRequestBody(skillIdsToSend.toString()), appObj.isStudent()?toRequestBody(String.valueOf(binding.checkBoxTutorMEssage.isChecked())):null, body);

            } else {
                // Without a new picture the same fields go as one JSON object. The id arrays go in
                // as arrays, and messages_enabled is added only for students.
                JSONObject jsonObject= new JSONObject();
                jsonObject.put("name",binding.editName.getText().toString());
                jsonObject.put("phone",!appObj.isStudent()?binding.editPhoneNumber.getText().toString():"");
                jsonObject.put("birth_date",binding.btnDateOfBirth.getText().toString());
                jsonObject.put("language_ids",languagesIdsToSend);
                jsonObject.put("skill_ids",skillIdsToSend);
                if(appObj.isStudent())
                jsonObject.put("messages_enabled",binding.checkBoxTutorMEssage.isChecked());
                call=webServices.getUserDetailsUPdateAPICall(api_token, user_id,jsonObject.toString());
            }

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    try {
                        // Only status 200 counts as success; any other status only shows a toast
                        // for that code.
                        if (response.code() == 200) {
                            String responseBody = response.body().string();
                            JSONObject jsonObject = new JSONObject(responseBody);
                            // The appObj setters run between this beginTransaction and the commit
                            // in the finally block.
                            mRealm.beginTransaction();
                            appObj.setName(binding.editName.getText().toString());
                            // The phone field's text is stored even for students, whose field is
                            // hidden.
                            appObj.setPhone(binding.editPhoneNumber.getText().toString());
                            appObj.setBirthDate(binding.btnDateOfBirth.getText().toString());
                            appObj.setSkills(skillIdsToSend.toString());
                            appObj.setLanguagesShow(binding.btnLanguages.getText().toString());
                            appObj.setLanguages(languagesIdsToSend.toString());
                            appObj.setMessageFromTutor(binding.checkBoxTutorMEssage.isChecked());


                            //user image Replaced
                            JSONObject imageJsonObject = jsonObject.getJSONObject("user").getJSONObject("picture").getJSONObject("thumb");
                            // A thumb URL containing "default" means the user has no own picture,
                            // so a fixed default image chosen by gender is stored instead.
                            String userImage = imageJsonObject.getString("url");
                            if (userImage.contains("default")) {
                                if (appObj.getGender().equalsIgnoreCase("male"))
                                    appObj.setUserImage("https://service.example/assets/user-default.jpg");
                                else
                                    appObj.setUserImage("https://staging.service.example/assets/user-default-female-t.jpg");
                            } else {
                                // A relative thumb path is turned into a full URL by adding the
                                // backend base in front of it.
                                if (!userImage.contains("https://"))
                                    userImage = Settings.backendUrl("https://service.example") + userImage;

                                appObj.setUserImage(userImage);
                            }


                                // Set before either branch below so the later onBackPressed calls
                                // actually finish the screen with RESULT_OK.
                                goBack=true;
                                setResult(RESULT_OK,new Intent());

                            // Students get the server's message as a toast and leave at once.
                            // Tutors get a dialog whose OK button leaves, so they see the
                            // moderation notice first.
                            if(appObj.isStudent())
                            {
                                Methods.showToast(mContext,jsonObject.getString("message"),true);
                                onBackPressed();
                            }
                            else {
                                showMessageBox(mContext,getResources().getString(R.string.unModerateMessageTitle),getResources().getString(R.string.unModerateMessage));
                            }


                        } else {
                            Methods.showToast(mContext, response.code());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Parse or write errors show the generic code-0 toast; the Realm is passed
                        // along with it.
                        Methods.showToast(mContext, 0, mRealm);
                    } finally {
                        progressDialog.dismiss();

                        // Commits whatever transaction was opened above before the Realm is
                        // closed.
                        if (mRealm.isInTransaction())
                            mRealm.commitTransaction();
                        mRealm.close();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Network failures are shown as code 500.
                    Methods.showToast(mContext, 500);
                    t.printStackTrace();
                    progressDialog.dismiss();
                    mRealm.close();
                }
            });

        } catch (Exception e) {
            // Errors while building the request land here, for example from JSONObject.put; the
            // loader is dismissed and the Realm closed because no callback will run.
            e.printStackTrace();
            Methods.showToast(mContext, 0);
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            mRealm.close();
        }
    }


    // for set Value is String request Body

    public static RequestBody toRequestBody(String value) {
        // Wraps a plain string as a text/plain multipart part for the picture upload request.
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), value);
        return body;
    }

    //get selected skill Ids for sending to backend
    private JSONArray getSelectedSkillIds() {
        // Maps the four checkboxes to the ids "1" to "4" in fixed order; for example, Arabic and
        // Tajweed checked gives ["2","4"].
        JSONArray jsonArray = new JSONArray();
        if (binding.checkBoxRecitation.isChecked()) {
            jsonArray.put("1");
        }
        if (binding.checkBoxArabic.isChecked()) {
            jsonArray.put("2");
        }
        if (binding.checkBoxHifz.isChecked()) {
            jsonArray.put("3");
        }
        if (binding.checkBoxTajweed.isChecked()) {
            jsonArray.put("4");
        }
        return jsonArray;
    }

    //pop Up showing
    private void showMessageBox(AppCompatActivity mContext, String title, String text) {
        // Shows a one-button dialog whose OK dismisses it and then leaves the screen.
        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
        dialog.setTitle(title);
        dialog.setMessage(text);

        dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                onBackPressed();
            }
        });
        dialog.show();
    }

    public void addImage(boolean is_camera)
    {
        // The picture screen gets a "camera" flag that picks capture or gallery. It hands its
        // bitmap back through Constant.selectedBitmap, which onActivityResult reads.
        Intent intent=new Intent(mContext,ActivityaSelectAndCaptureImage.class);
        intent.putExtra("camera",is_camera);
        startActivityForResult(intent,IMAGE_REQUEST_CODE);
    }

    // select skill ids of user
    private void setSelectedSkillIds(String skiills) {
        // Clears all four boxes, then sets each one whose digit appears anywhere in the stored
        // string. For example, "[\"1\",\"3\"]" checks Recitation and Hifz.
        binding.checkBoxRecitation.setChecked(false);
        binding.checkBoxArabic.setChecked(false);
        binding.checkBoxHifz.setChecked(false);
        binding.checkBoxTajweed.setChecked(false);

        if (skiills.contains("1"))
            binding.checkBoxRecitation.setChecked(true);
        if (skiills.contains("2"))
            binding.checkBoxArabic.setChecked(true);
        if (skiills.contains("3"))
            binding.checkBoxHifz.setChecked(true);
        if (skiills.contains("4"))
            binding.checkBoxTajweed.setChecked(true);
    }

    //validations
    private boolean isValidate() {
        // Clears every earlier error first, so only the first failing check below shows a message.
        binding.inputDateOfBirth.setError(null);
        binding.inputDateOfBirth.setErrorEnabled(false);
        binding.inputLanguages.setError(null);
        binding.inputLanguages.setErrorEnabled(false);
        binding.inputName.setError(null);
        binding.inputName.setErrorEnabled(false);
        binding.inputPhoneNumber.setError(null);
        binding.inputPhoneNumber.setErrorEnabled(false);
        binding.inputWantToLearn.setError(null);
        binding.inputWantToLearn.setErrorEnabled(false);


        //Getting selected skill ids
        skillIdsToSend = getSelectedSkillIds();

        if (Methods.isEmpty(binding.editName)) {
            binding.inputName.setError(getResources().getString(R.string.errorEmptyField));
            binding.scrollView.fullScroll(View.FOCUS_UP);
            binding.editName.requestFocus();
            return false;
        }

        if (!appObj.isStudent()) {
            if (Methods.isEmpty(binding.editPhoneNumber)) {
                binding.inputPhoneNumber.setError(getResources().getString(R.string.errorEmptyField));
                binding.editPhoneNumber.requestFocus();
                return false;
            }
        }

        // Birth date is required, and must give age 18 or more, only for non-students. Students
        // may save with it empty.
        if (Methods.isEmpty(binding.btnDateOfBirth)&&!appObj.isStudent()) {
            binding.inputDateOfBirth.setError(getResources().getString(R.string.errorEmptyField));
            binding.inputDateOfBirth.requestFocus();
            return false;
        }

        if (Methods.getAgeFromBirthDate(binding.btnDateOfBirth.getText().toString()) < 18&&!appObj.isStudent() ) {
            binding.inputDateOfBirth.setError(getResources().getString(R.string.errorAgeLessThan18));
            binding.inputDateOfBirth.requestFocus();
            return false;
        }

        // At least one language id is needed; the id array is read here, not the button text.
        if (languagesIdsToSend.length() == 0) {
            binding.inputLanguages.setError(getResources().getString(R.string.select_language));
            binding.scrollView.fullScroll(View.FOCUS_DOWN);
            return false;
        }

        // At least one skill box must be checked.
        if (skillIdsToSend.length() == 0) {
            binding.inputWantToLearn.setError(getResources().getString(R.string.errorSelectNothing));
            binding.scrollView.fullScroll(View.FOCUS_DOWN);
            return false;
        }

        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the picture screen is handled: the shared bitmap is
        // written to a file, which sets selectedImage for the next save. The file is then decoded
        // back into a circular preview.
        if(resultCode==RESULT_OK)
            if(requestCode==IMAGE_REQUEST_CODE){
                selectedImage=bitmapToFileConvertor();
                RoundedBitmapDrawable circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(getResources(),BitmapFactory.decodeFile(selectedImage.getAbsolutePath()));
                circularBitmapDrawable.setCircular(true);
                binding.imgProfile.setImageDrawable(circularBitmapDrawable);

        }
    }

    // get information from server
    private void getUserUpdatedData() {
        // Fetches the user's current profile with the auth token. On 200 it updates the stored
        // user object and refills the form.
        final ProgressDialog progressDialog=Methods.getLoader(mContext);
        progressDialog.show();
        try {
            WebServices webServices=RetrofitSingleton.getRetrofitWebserviceRefrence();
            callForGetUserUpdatedData=webServices.getUserBasicInfo(appObj.getAuthToken());
            callForGetUserUpdatedData.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Each reply opens its own Realm, and the finally block closes it.
                        final Realm mRealm= Realm.getDefaultInstance();
                    try {

                        if(response.code()==HttpURLConnection.HTTP_OK)
                        {
                            JSONObject jsonObject=new JSONObject(response.body().string());
                            // Methods.updateUserObject writes the reply into Realm.
                            // setUserInformations then shows the updated appObj.
                            Methods.updateUserObject(mContext,jsonObject,mRealm);
                            setUserInformations();
                            setResult(RESULT_OK,new Intent());

                        }
                        else if(response.code()==HttpURLConnection.HTTP_UNAUTHORIZED)
                        {
                            // A 401 reply shows a toast for that code; other non-200 codes are
                            // ignored.
                            Methods.showToast(mContext,response.code());
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        // Cancelling on error keeps the finally block from committing a
                        // half-applied update.
                        if(mRealm.isInTransaction())
                            mRealm.cancelTransaction();
                    }
                    finally {
                        progressDialog.dismiss();
                        if(mRealm.isInTransaction())
                            mRealm.commitTransaction();
                        mRealm.close();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A failed fetch only hides the loader, so the form keeps showing the cached
                    // values.
                    progressDialog.dismiss();
                    t.printStackTrace();
                }
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a fetch still in flight so its callback does not touch this destroyed screen,
        // then closes the Realm that owns appObj.
        callForGetUserUpdatedData.cancel();
        realm.close();
    }
}
