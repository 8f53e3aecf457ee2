/*
 * Tests choosing a profile photo under Robolectric. Personal Info's popup starts the picker screen
 * for a result, and the picker in turn starts the gallery or the camera. The test answers with a
 * PNG served through the shadow content resolver. The picker scales the image so its longer side
 * becomes Constant.imageSize, leaves it in the static Constant.selectedBitmap and finishes with
 * RESULT_OK. The camera path first asks for the CAMERA permission and starts the capture only
 * after the grant is delivered.
 */
package com.dralavik.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;

import com.dralavik.AppTest;
import com.dralavik.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import utils.Constant;

/** Picking the profile photo: Personal Info's image menu and the picker (ActivityaSelectAndCaptureImage). */
public class ProfilePhotoTest extends AppTest {

    /** A width x height PNG, as the gallery or the camera app would hand it over. */
    private static byte[] photo(int width, int height) {
        // Encodes a blank ARGB bitmap as PNG; only its dimensions matter to the scaling checks.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Taps "Change photo" and the menu entry; returns the picker it opens for a result. */
    private static ShadowActivity.IntentForResult choose(ActivityPersonalInfo info, String entry) {
        // pickFromPopup taps the button and chooses the popup entry by its title; the picker is
        // started for a result, so its intent can later be answered.
        pickFromPopup(info.findViewById(R.id.btnUpdateProfileImage), entry);
        return shadowOf(info).getNextStartedActivityForResult();
    }

    /**
     * A signed-in student must exist before Personal Info is built.
     */
    private static ActivityPersonalInfo personalInfo() throws Exception {
        account("student", "amina@example.com", "secret123");
        signedIn("amina@example.com", "secret123");
        return Robolectric.buildActivity(ActivityPersonalInfo.class).setup().get();
    }

    @Test
    public void aGalleryPhotoComesBackScaledAndShowsAsTheProfilePicture() throws Exception {
        ActivityPersonalInfo info = personalInfo();
        ShadowActivity.IntentForResult picker = choose(info, "Gallery");
        ActivityaSelectAndCaptureImage screen = Robolectric.buildActivity(ActivityaSelectAndCaptureImage.class, picker.intent).setup().get();
        // The picker launches the gallery in its own setup, as an ACTION_GET_CONTENT request for a
        // result.
        ShadowActivity.IntentForResult gallery = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());

        Uri picked = Uri.parse("content://media/external/images/media/7");
        byte[] png = photo(1200, 900);
        // The content URI gets a stream supplier so that the picker's read of the picked image
        // returns the PNG; each read gets a fresh stream.
        shadowOf(screen.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(png));
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // 1200 x 900 keeps its 4:3 ratio when scaled: the width becomes Constant.imageSize and the
        // height 375, so the long side comes out at 500.
        assertEquals(Constant.imageSize, Constant.selectedBitmap.getWidth());
        assertEquals(375, Constant.selectedBitmap.getHeight());
        // The picker's own result is handed back to Personal Info, which shows the bitmap in a
        // rounded drawable of the same size.
        shadowOf(info).receiveResult(picker.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        Bitmap shown = ((RoundedBitmapDrawable) ((ImageView) info.findViewById(R.id.imgProfile)).getDrawable()).getBitmap();
        assertEquals(Constant.imageSize, shown.getWidth());
        assertEquals(375, shown.getHeight());
    }

    @Test
    public void aCameraPhotoIsTakenOnceAllowedAndComesBackScaled() throws Exception {
        ActivityPersonalInfo info = personalInfo();
        ShadowActivity.IntentForResult picker = choose(info, "Camera");
        ActivityaSelectAndCaptureImage screen = Robolectric.buildActivity(ActivityaSelectAndCaptureImage.class, picker.intent).setup().get();
        // Nothing is started before the permission is answered; the request made during setup is
        // read back here.
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // Granting in the shadow application makes later permission checks pass. The callback
        // below must still be called by hand, since the grant alone does not deliver
        // onRequestPermissionsResult.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());

        // The capture writes to the URI given in EXTRA_OUTPUT, so the PNG is served there and the
        // result itself carries no data.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        byte[] png = photo(800, 1600);
        shadowOf(screen.getContentResolver()).registerInputStreamSupplier(output, () -> new ByteArrayInputStream(png));
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // 800 x 1600 is portrait, so the height becomes Constant.imageSize and the width half of
        // that, 250.
        assertEquals(250, Constant.selectedBitmap.getWidth());
        assertEquals(Constant.imageSize, Constant.selectedBitmap.getHeight());
    }
}
