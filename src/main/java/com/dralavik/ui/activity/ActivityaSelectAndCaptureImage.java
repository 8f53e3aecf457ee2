/*
 * Acts as a short helper screen with no layout of its own: onCreate launches the camera or a
 * gallery picker, and onActivityResult decodes the chosen image, stores it in
 * Constant.selectedBitmap and finishes. For the camera, the needed permissions are checked or
 * requested first. An empty MediaStore entry is created to receive the photo, and its Uri is kept
 * across recreation through the saved state so the result can still be found. The screen closes in
 * onActivityResult or on any launch error or denied permission.
 */
package com.dralavik.ui.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import java.io.InputStream;

import utils.Constant;
import utils.Methods;

/**
 * With the "camera" extra true it takes a photo, otherwise it lets the user pick an image from
 * the gallery. The image is scaled to fit Constant.imageSize on its longer side, kept in
 * Constant.selectedBitmap, and RESULT_OK is returned. Any other outcome returns RESULT_CANCELED.
 */
public class ActivityaSelectAndCaptureImage extends AppCompatActivity {

    /**
     * Codes that tell the results apart; REQUEST_CAMERA makes onActivityResult read photoUri
     * instead of the returned Intent.
     */
    private static final int REQUEST_CAMERA = 1, REQUEST_GALLERY = 2, REQUEST_PERMISSION = 3;

    private ActivityaSelectAndCaptureImage mContext;
    /**
     * MediaStore entry the camera app writes into; null until takePhoto runs, and restored from
     * the saved state after recreation.
     */
    private Uri photoUri;
    /**
     * Permissions to check; onCreate widens the list before Android 10, and
     * onRequestPermissionsResult checks the same list again.
     */
    private String[] PERMISSIONS = {Manifest.permission.CAMERA};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Recreated while the camera or gallery was open: its result is still to come.
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getParcelable("photoUri");
            return;
        }
        if (getIntent().getBooleanExtra("camera", false)) {
            // Before Android 10 the photo file in shared storage needs the storage permission.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
                PERMISSIONS = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // With the permissions already granted the camera opens at once; otherwise
            // onRequestPermissionsResult continues.
            if (Methods.hasPermissions(mContext, PERMISSIONS))
                takePhoto();
            else
                ActivityCompat.requestPermissions(mContext, PERMISSIONS, REQUEST_PERMISSION);
        } else {
            pickFromGallery();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that a recreated instance can still find the photo in onActivityResult.
        outState.putParcelable("photoUri", photoUri);
    }

    private void takePhoto() {
        try {
            // If insert returns null, onActivityResult later finds no image and the screen returns
            // RESULT_CANCELED.
            photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException | IllegalArgumentException | SecurityException e) {
            e.printStackTrace();
            Methods.showToast(mContext, "No camera app found");
            finish();
        }
    }

    private void pickFromGallery() {
        try {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_GALLERY);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Methods.showToast(mContext, "No gallery app found");
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION) {
            if (Methods.hasPermissions(mContext, PERMISSIONS)) {
                takePhoto();
            } else {
                // Permission denied, so no photo can be taken and the screen closes with
                // RESULT_CANCELED.
                Methods.showToast(mContext, 10);
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A camera result carries no Uri of its own because the photo went to photoUri; a gallery
        // result carries its Uri in data.
        Uri uri = requestCode == REQUEST_CAMERA ? photoUri : (data == null ? null : data.getData());
        if (resultCode == RESULT_OK && uri != null) {
            Bitmap bitmap = loadScaledImage(uri);
            if (bitmap != null) {
                Constant.selectedBitmap = bitmap;
                setResult(RESULT_OK);
            } else {
                // The image could not be read, so after the toast the screen finishes with
                // RESULT_CANCELED.
                Methods.showToast(mContext, 0);
            }
        } else if (requestCode == REQUEST_CAMERA && photoUri != null) {
            // No photo was taken, so the empty entry made for it is removed.
            getContentResolver().delete(photoUri, null, null);
        }
        // Reached on every result, so the screen always closes after one attempt.
        finish();
    }

    /**
     * Decodes the image at about the needed size, scales it so that its longer side is at most
     * Constant.imageSize, and turns it upright as its EXIF data says. Returns null if it cannot be
     * read.
     */
    private Bitmap loadScaledImage(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only pass reads the size without allocating pixels.
            options.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int longerSide = Math.max(options.outWidth, options.outHeight);
            // BitmapFactory reports -1 when it cannot decode, so a size of zero or less means the
            // stream is not a readable image.
            if (longerSide <= 0)
                return null;
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            // Doubles the sample size while the result would still reach imageSize. If imageSize
            // were 1000 with a 4000-pixel side, 4000/2 and 4000/4 both reach 1000 but 4000/8 is
            // 500, so inSampleSize ends at 4 and the decode is 1000 pixels.
            while (longerSide / (options.inSampleSize * 2) >= Constant.imageSize)
                options.inSampleSize *= 2;
            Bitmap bitmap;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null)
                return null;

            // Power-of-two sampling can leave the decode larger than imageSize, and this scale
            // closes the gap; the min with 1 keeps small images from being enlarged. For a
            // 3000-pixel side and imageSize 1000, sampling gives 1500 and a scale of 0.667 brings
            // it to 1000.
            float scale = Math.min(1f, (float) Constant.imageSize / Math.max(bitmap.getWidth(), bitmap.getHeight()));
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            // Rotation is applied after scaling within the same matrix, so only one new bitmap is
            // made, with filtering on.
            matrix.postRotate(getRotation(uri));
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * ExifInterface with an InputStream needs API 24, so older versions and any read error return
     * 0 and leave the image unrotated; flipped orientations also fall to 0.
     */
    private int getRotation(Uri uri) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
            return 0;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            switch (new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }
}
