/*
 * Lets a tutor edit hourly rate, fiqah, sect and summary, and upload an audio or video recitation.
 * onCreate loads the stored AppObj from Realm, fills the form from it, then requests fresh data
 * from the server and refills the form when that arrives. Save validates the fields, posts them as
 * JSON and, on a 200 response, writes the same values into AppObj. Upload buttons check storage or
 * media permissions, open a file chooser, accept only paths ending in .mp3 or .mp4, and send the
 * file as multipart, storing the returned URL. The goBack flag, shared by validation, save and
 * back handling, decides whether leaving needs a confirmation.
 */
package com.dralavik.ui.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.dralavik.R;
import com.dralavik.databinding.ActivityTutorEditProfileBinding;
import com.dralavik.ui.adapter.AdapterDefaultSpinner;

import io.realm.Realm;

import java.io.File;

import models.AppObj;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import singleton.RetrofitSingleton;

import utils.Methods;
import utils.PathUtil;
import utils.WebServices;

public class ActivityTutorEditProfile extends AppCompatActivity {

    /**
     * The activity itself, kept as the Context passed to the Methods helpers, dialogs and intents.
     */
    private ActivityTutorEditProfile mContext;
    private ActivityTutorEditProfileBinding binding;
    private AdapterDefaultSpinner adapterFiqah;
    /**
     * Opened in onCreate before appObj is read and closed in onDestroy; upload responses change
     * appObj inside transactions on this instance.
     */
    private Realm mRealm;
    private AppObj appObj;
    /**
     * Request codes only: 10 and 11 tell the audio and video chooser results apart in
     * onActivityResult, and 65 matches the permission request in onRequestPermissionsResult.
     */
    private final int
            REQUEST_FOR_AUDIO_FILE = 10,
            REQUEST_FOR_VIDEO_FILE = 11,
            REQUEST_FOR_PERMISSION = 65;
    /**
     * Set by checkAndSelectAudioAndVideo and read again after a permission grant and while
     * building and handling the upload, so it has to stay unchanged from picking until the upload
     * response.
     */
    private boolean isAudioSelected = true;
    /**
     * Storage permissions for older devices; onCreate replaces them with the media read
     * permissions on API 33 and above.
     */
    private String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * True means back leaves at once; isValidate sets it false, and a successful save or the
     * confirmation dialog sets it true again.
     */
    boolean goBack=true;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow goes through onBackPressed so that it gets the same confirmation
        // check as the system back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        if (goBack) {
            super.onBackPressed();
        }else {
            // Unsaved edits are assumed while goBack is false, so the user is asked before
            // leaving.
            showConfimationBackDialog();
        }
    }
    private void showConfimationBackDialog() {
        Methods.Confirmation_Message(mContext, "Confirmation", getString(R.string.confimationMessageToGoBack), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The flag must be set before calling onBackPressed again, otherwise the second
                // call would reach this dialog again instead of super.onBackPressed.
                goBack = true;
                ActivityTutorEditProfile.this.onBackPressed();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode == REQUEST_FOR_PERMISSION) {
            // All permissions are checked again instead of reading grantResults, and the pick the
            // user first asked for is resumed through isAudioSelected.
            if (Methods.hasPermissions(ActivityTutorEditProfile.this, PERMISSIONS)) {
                if (isAudioSelected) {
                    selectAudioFile();
                } else {
                    selectVideoFile();
                }
            } else {
                Toast.makeText(mContext, "PLease allow storage permission for uploading.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = ActivityTutorEditProfile.this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tutor_edit_profile);
        Methods.setActionBar(mContext, "Edit Profile");
        // Realm must be open before getAppObject, and appObj must exist before the adapter is
        // built, because the adapter is seeded with the stored fiqah.
        mRealm = Realm.getDefaultInstance();
        appObj = Methods.getAppObject(mRealm);
        adapterFiqah = new AdapterDefaultSpinner(mContext, getResources().getStringArray(R.array.fiqahs), appObj.getFiqah()
                , ContextCompat.getColor(mContext, R.color.colorEdittext), R.drawable.icon_dropdown_gray);
        binding.spinnerFiqah.setAdapter(adapterFiqah);

        //for android 13
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // This is done in onCreate, before any click can reach checkAndSelectAudioAndVideo, so
            // permission checks always use the list for the running API level.
            PERMISSIONS = new String[]{
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.READ_MEDIA_VIDEO
            };
        }

        // Cached values fill the form at once; getUserUpdatedData later replaces them
        // asynchronously if the server answers with 200.
        setUserInformations();
        getUserUpdatedData();

        //set onclick to open email client
        findViewById(R.id.tvReportError).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Methods.EmailReport(mContext);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRealm.close();
    }

    private void setUserInformations() {

        adapterFiqah.setConstantString(appObj.getFiqah());
        binding.editHourlyRate.setText(appObj.getRate());
        binding.editSect.setText(appObj.getSect());
        binding.editAbout.setText(appObj.getSummary());

        if (appObj.getRecitation_audio_url().length() > 0) {
            binding.btnUploadAudio.setText(appObj.getRecitation_audio_url().substring(appObj.getRecitation_audio_url().lastIndexOf("/") + 1));
        }
        if (appObj.getRecitation_video_url().length() > 0) {
            binding.btnUploadVideo.setText(appObj.getRecitation_video_url().substring(appObj.getRecitation_video_url().lastIndexOf("/") + 1));
        }
    }

    private boolean isValidate() {
        // Any save attempt, valid or not, makes back ask for confirmation until a save succeeds.
        goBack=false;
        // Errors from an earlier attempt are cleared first so that only the field failing this
        // time is marked.
        binding.inputAbout.setError(null);
        binding.inputAbout.setErrorEnabled(false);


        binding.inputFiqah.setError(null);
        binding.inputFiqah.setErrorEnabled(false);


        binding.inputHourlyRate.setError(null);
        binding.inputHourlyRate.setErrorEnabled(false);


        binding.inputSect.setError(null);
        binding.inputSect.setErrorEnabled(false);


        // Fields are checked in a fixed order (rate, fiqah, sect, about) and the method returns at
        // the first failure, so only one error is ever shown per attempt.
        if (Methods.isEmpty(binding.editHourlyRate)) {
            binding.inputHourlyRate.setError(getResources().getString(R.string.errorEmptyField));
            binding.scrollView.fullScroll(ScrollView.FOCUS_UP);
            binding.editHourlyRate.requestFocus();
            return false;
        }
        // The spinner counts as unselected while it still shows the "select fiqah" placeholder
        // text.
        if (binding.spinnerFiqah.getSelectedItem().toString().equals(getString(R.string.select_fiqah))) {
            binding.inputFiqah.setError(getResources().getString(R.string.errorNotSelectedFromList));
            binding.scrollView.fullScroll(ScrollView.FOCUS_UP);
            return false;
        }
        if (Methods.isEmpty(binding.editSect)) {
            binding.inputSect.setError(getResources().getString(R.string.errorEmptyField));
            binding.scrollView.fullScroll(ScrollView.FOCUS_UP);
            binding.editSect.requestFocus();
            return false;
        }
        if (Methods.isEmpty(binding.editAbout)) {
            binding.inputAbout.setError(getResources().getString(R.string.errorEmptyField));
            binding.scrollView.fullScroll(ScrollView.FOCUS_UP);
            binding.editAbout.requestFocus();
            return false;
        }


        return true;

    }

    /**
     * Dispatches on which bound view was clicked by comparing references with the binding's
     * widgets.
     */
    public void onViewClick(View view) {

        if (view == binding.btnSave) {

            if (isValidate()) {

                    // Save only sends a request when the form is valid and the connectivity check
                    // passes; otherwise nothing is sent.
                    if (Methods.isConnectTointernet(mContext)) {
                        doCallForUpdateUserDetails(appObj.getAuthToken(), appObj.getUserId());
                    }
            }

        } else if (view == binding.btnCertifications) {
            //certifications
            startActivity(new Intent(mContext, ActivityTutorCertifications.class));
        } else if (view == binding.btnIjazahs) {
            //ijazahs
            startActivity(new Intent(mContext, ActivityTutorIjazah.class));
        } else if (view == binding.btnEmploymentHistory) {
            //Employment History
            startActivity(new Intent(mContext, ActivityTutorHistory.class));
        } else if (view == binding.btnUploadAudio) {

            // A non-empty label means a recitation already exists, so a view/update menu is shown;
            // an empty label goes straight to picking a file.
            if (binding.btnUploadAudio.getText().toString().length() > 0) {
                Methods.setPopupMnu(mContext, view, R.menu.menu_file_upload_options, new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        switch (menuItem.getItemId()) {
                            case R.id.view:
                                //view Audio recitation
                                startActivity(new Intent(ActivityTutorEditProfile.this.mContext, ActivityVideoPlay.class)
                                        .putExtra("link", appObj.getRecitation_audio_url()).putExtra("audio", true));

                                return true;
                            case R.id.update:
                                //update Audio recitation
                                checkAndSelectAudioAndVideo(true);
                                return true;
                        }
                        return false;
                    }
                });
            } else {
                // Audio recitation Upload
                checkAndSelectAudioAndVideo(true);
            }

        } else if (view == binding.btnUploadVideo) {
            if (binding.btnUploadVideo.getText().toString().length() > 0) {
                Methods.setPopupMnu(mContext, view, R.menu.menu_file_upload_options, new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        switch (menuItem.getItemId()) {
                            case R.id.view:
                                startActivity(new Intent(ActivityTutorEditProfile.this.mContext, ActivityVideoPlay.class)
                                        .putExtra("link", appObj.getRecitation_video_url()));
                                return true;
                            case R.id.update:
                                //update Video recitation
                                checkAndSelectAudioAndVideo(false);
                                return true;
                        }
                        return false;
                    }
                });
            } else {
                // Video recitation Upload
                checkAndSelectAudioAndVideo(false);
            }
        }
    }

    private void checkAndSelectAudioAndVideo(boolean isAudioFile) {

        // Stored before the permission check so that onRequestPermissionsResult and
        // doCallForUploadFile know which kind of file is being handled.
        this.isAudioSelected = isAudioFile;
        //check for permission
        if (!Methods.hasPermissions(ActivityTutorEditProfile.this, PERMISSIONS)) {
            // Picking continues from onRequestPermissionsResult once the user answers the
            // permission dialog.
            ActivityCompat.requestPermissions(ActivityTutorEditProfile.this, PERMISSIONS, REQUEST_FOR_PERMISSION);

        } else {
            if (isAudioFile) {
                //audio
                selectAudioFile();
            } else  {
                //video
                selectVideoFile();
            }
        }
    }


    private void selectAudioFile() {

        // ACTION_GET_CONTENT filtered by MIME type, wrapped in a chooser; the result comes back to
        // onActivityResult under REQUEST_FOR_AUDIO_FILE.
        Intent intent = new Intent();
        intent.setType("audio/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Audio Recitation"), REQUEST_FOR_AUDIO_FILE);
    }

    private void selectVideoFile() {

        Intent intent = new Intent();
        intent.setType("video/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Video Recitation"), REQUEST_FOR_VIDEO_FILE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled pick does nothing.
        if (requestCode == REQUEST_FOR_AUDIO_FILE && resultCode == RESULT_OK) {
            try {
                String path = PathUtil.getPath(mContext, data.getData());
                // The extension is everything from the last dot, for example "/storage/rec.mp3"
                // gives ".mp3". A null path, empty path or path without a dot gives "" and is
                // rejected. The comparison is case-sensitive, so ".MP3" is also rejected.
                String format = path != null && path.length() > 0 && path.contains(".") ? path.substring(path.lastIndexOf(".")) : "";
                if (format.equals(".mp3")) {
                    if (Methods.isConnectTointernet(mContext)) {
                        doCallForUploadFile(path);
                    }
                } else {
                    Toast.makeText(mContext, "The file format not supported", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(mContext, "The file format not supported", Toast.LENGTH_SHORT).show();
            }

        } else if (requestCode == REQUEST_FOR_VIDEO_FILE && resultCode == RESULT_OK) {
            try {
                String path = PathUtil.getPath(ActivityTutorEditProfile.this, data.getData());
                String format = path != null && path.length() > 0 && path.contains(".") ? path.substring(path.lastIndexOf(".")) : "";
                // The video branch accepts only an .mp4 extension, worked out the same way as the
                // audio one.
                if (format.equals(".mp4")) {
                    if (Methods.isConnectTointernet(mContext)) {
                        doCallForUploadFile(path);

                    }
                } else {
                    Toast.makeText(mContext, "The file format not supported", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(mContext, "The file format not supported", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * isAudioSelected picks both the multipart field name and the endpoint, so it must still match
     * the file chosen in onActivityResult.
     */
    private void doCallForUploadFile(String filePath) {

        final ProgressDialog dialog = Methods.getLoader(mContext);
        dialog.show();
        WebServices userApiServices = RetrofitSingleton.getRetrofitWebserviceRefrence();
        File file = new File(filePath);
        // The file is sent with a wildcard media type; the field name, not the content type, tells
        // the audio and video uploads apart.
        RequestBody requestFile = RequestBody.create(MediaType.parse("*/*"), file);
        Call<ResponseBody> call;
        if (isAudioSelected) {
            MultipartBody.Part body = MultipartBody.Part.createFormData("recitation", Methods.getEncodedFileName(file.getName()), requestFile);
            call = userApiServices.getFileUploadTutorAudio(appObj.getAuthToken(), body);
        } else {
            MultipartBody.Part body = MultipartBody.Part.createFormData("recitation_video", Methods.getEncodedFileName(file.getName()), requestFile);
            call = userApiServices.getFileUploadTutorVideo(appObj.getAuthToken(), body);

        }

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Only 200 counts as success; the response JSON must hold the URL key for the
                    // uploaded kind, or getString throws into the catch.
                    if (response.code() == 200) {

                        JSONObject jsonObject = new JSONObject(response.body().string());

                        // appObj belongs to mRealm, so its setters have to run inside a
                        // transaction. The finally block commits whatever is open, so a URL set
                        // before a later exception is still saved.
                        mRealm.beginTransaction();
                        if (isAudioSelected) {
                            appObj.setRecitation_audio_url(jsonObject.getString("recitation_audio_url"));
                            binding.btnUploadAudio.setText(appObj.getRecitation_audio_url().substring(appObj.getRecitation_audio_url().lastIndexOf("/") + 1));
                        } else {
                            appObj.setRecitation_video_url(jsonObject.getString("recitation_video_url"));
                            binding.btnUploadVideo.setText(appObj.getRecitation_video_url().substring(appObj.getRecitation_video_url().lastIndexOf("/") + 1));
                        }

                        Methods.showMessageBox(mContext, getResources().getString(R.string.unModerateMessageTitle), getResources().getString(R.string.unModerateMessage));

                    } else {
                        // Error bodies are expected to be JSON with an "error" field; anything
                        // else throws and shows the generic toast from the catch.
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        Methods.showToast(mContext, jsonObject.getString("error"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    Methods.showToast(mContext, 0, mRealm);
                } finally {
                    dialog.dismiss();
                    if (mRealm.isInTransaction()) {
                        mRealm.commitTransaction();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network failures show the message for code 500, and the dialog is closed here
                // because onResponse will not run.
                Methods.showToast(mContext, 500);
                t.printStackTrace();
                dialog.dismiss();

            }
        });

    }


    private void doCallForUpdateUserDetails(String auth_token, String userId) {
        // A separate Realm instance that shadows the field; it is closed on every path: the
        // finally block in onResponse, onFailure, or the outer catch if the call is never
        // enqueued.
        final Realm mRealm = Realm.getDefaultInstance();
        final ProgressDialog dialog = Methods.getLoader(mContext);
        dialog.show();
        try {
            JSONObject jsonObject = new JSONObject();
            JSONObject userObj = new JSONObject();
            // The body sent is {"user":{"sect":...,"fiqah":...,"rate":...,"summary":...}},
            // serialised to a string for the update call.
            userObj.put("sect", binding.editSect.getText().toString());
            userObj.put("fiqah", binding.spinnerFiqah.getSelectedItem().toString());
            userObj.put("rate", binding.editHourlyRate.getText().toString());
            userObj.put("summary", binding.editAbout.getText().toString());
            jsonObject.put("user", userObj);
            WebServices userApiServices = RetrofitSingleton.getRetrofitWebserviceRefrence();
            Call<ResponseBody> call = userApiServices.getUserDetailsUPdateAPICall(auth_token, userId, jsonObject.toString());
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        if (response.code() == 200) {

                            //update in local
                            mRealm.beginTransaction();

                            // The local copy is rebuilt from the widgets as they are when the
                            // response arrives, not from the JSON that was sent.
                            appObj.setSect(binding.editSect.getText().toString());
                            appObj.setFiqah(binding.spinnerFiqah.getSelectedItem().toString());
                            appObj.setRate(binding.editHourlyRate.getText().toString());
                            appObj.setSummary(binding.editAbout.getText().toString());
                            // Only a successful save lets back navigation skip the confirmation
                            // again.
                            goBack=true;
                            Methods.showMessageBox(mContext, getResources().getString(R.string.unModerateMessageTitle), getResources().getString(R.string.unModerateMessage));

                        } else {
                            // Non-200 responses are reported by status code only; the error body
                            // is not read.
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
                        mRealm.close();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                    Methods.showToast(mContext, 500);
                    t.printStackTrace();
                    dialog.dismiss();
                    mRealm.close();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Methods.showToast(mContext, 0);
            mRealm.close();
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /*
     * API Call for the user's updated data
     * */
    private void getUserUpdatedData() {
        // Refreshes the stored user from the server without a loader; failures leave the form with
        // the cached values.
        try {
            WebServices userApiServices = RetrofitSingleton.getRetrofitWebserviceRefrence();
            Call<ResponseBody> call = userApiServices.getUserBasicInfo(appObj.getAuthToken());

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Each response opens its own Realm instance, which the finally block closes.
                    Realm realm = Realm.getDefaultInstance();
                    try {
                        if (response.code() == 200) {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            // Any transaction still open after the update is committed in finally;
                            // on an exception it is cancelled first, so the commit step finds
                            // nothing open.
                            Methods.updateUserObject(mContext, jsonObject, realm);
                           setUserInformations();
                            // Every successful refresh marks the activity's result as RESULT_OK,
                            // even if the user never saves.
                            setResult(RESULT_OK,new Intent());
                        } else if (response.code() == 401) {
                            Methods.showToast(mContext, response.code());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (realm.isInTransaction())
                            realm.cancelTransaction();
                    } finally {
                        if (realm.isInTransaction()) {
                            realm.commitTransaction();
                        }
                        realm.close();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Failures are only logged; the form keeps the cached values from onCreate.
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
