/*
 * Stand-in for the OpenTok video service (see Session): shows the latest video frame of a
 * publisher or subscriber in a plain ImageView.
 */
package com.opentok.android;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

public class BaseVideoRenderer {
    public static final String STYLE_VIDEO_SCALE = "STYLE_VIDEO_SCALE";
    public static final String STYLE_VIDEO_FILL = "STYLE_VIDEO_FILL";
    public static final String STYLE_VIDEO_FIT = "STYLE_VIDEO_FIT";

    private final ImageView view;
    private final Handler handler = new Handler(Looper.getMainLooper());

    BaseVideoRenderer(Context context) {
        view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    public void setStyle(String key, String value) {
        if (STYLE_VIDEO_SCALE.equals(key))
            view.setScaleType(STYLE_VIDEO_FILL.equals(value) ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
    }

    public View getView() {
        return view;
    }

    void onFrame(Bitmap frame) {
        handler.post(() -> view.setImageBitmap(frame));
    }

    void clear() {
        handler.post(() -> view.setImageBitmap(null));
    }
}
