package com.dralavik.ui.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.opentok.android.BaseVideoCapturer;

/**
 * Video source for screen sharing: while capturing, it draws the given view into a bitmap a few
 * times a second and hands each frame to the publisher as ARGB pixels.
 */
public class ScreensharingCapturer extends BaseVideoCapturer {

    private static final int FRAMES_PER_SECOND = 5;

    private final View contentView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean capturing = false;
    private Bitmap bitmap;
    private Canvas canvas;
    private int[] frame;

    private final Runnable newFrame = new Runnable() {
        @Override
        public void run() {
            if (!capturing)
                return;
            int width = contentView.getWidth();
            int height = contentView.getHeight();
            // A view that is not laid out yet has no size, so there is nothing to send this time.
            if (width > 0 && height > 0) {
                if (bitmap == null || bitmap.getWidth() != width || bitmap.getHeight() != height) {
                    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    canvas = new Canvas(bitmap);
                    frame = new int[width * height];
                }
                canvas.drawColor(Color.WHITE);
                contentView.draw(canvas);
                bitmap.getPixels(frame, 0, width, 0, 0, width, height);
                provideIntArrayFrame(frame, ARGB, width, height, 0, false);
            }
            handler.postDelayed(this, 1000 / FRAMES_PER_SECOND);
        }
    };

    public ScreensharingCapturer(Context mContext, View contentView) {
        this.contentView = contentView;
    }

    @Override
    public void init() {
    }

    @Override
    public int startCapture() {
        capturing = true;
        handler.post(newFrame);
        return 0;
    }

    @Override
    public int stopCapture() {
        capturing = false;
        handler.removeCallbacks(newFrame);
        return 0;
    }

    @Override
    public void destroy() {
        stopCapture();
        bitmap = null;
        canvas = null;
        frame = null;
    }

    @Override
    public boolean isCaptureStarted() {
        return capturing;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }
}
