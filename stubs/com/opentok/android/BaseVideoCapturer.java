/*
 * Stand-in for the OpenTok video service (see Session): the base of a custom video source. The
 * publisher built with it starts it when its stream is published with video on, stops it
 * otherwise, and renders each frame given to provideIntArrayFrame, for itself and for the
 * subscribers of its stream.
 */
package com.opentok.android;

import android.graphics.Bitmap;

public abstract class BaseVideoCapturer {
    /** Pixel format of provideIntArrayFrame: one ARGB colour per int. */
    public static final int ARGB = 2;

    PublisherKit publisher;

    public abstract void init();

    public abstract int startCapture();

    public abstract int stopCapture();

    public abstract void destroy();

    public abstract boolean isCaptureStarted();

    public abstract void onPause();

    public abstract void onResume();

    protected void provideIntArrayFrame(int[] data, int format, int width, int height, int rotation, boolean mirrorX) {
        if (publisher != null && format == ARGB && width > 0 && height > 0)
            publisher.onFrame(Bitmap.createBitmap(data, width, height, Bitmap.Config.ARGB_8888));
    }
}
