/*
 * Stand-in for the OpenTok video service (see Session): receives another party's stream and
 * shows its frames.
 */
package com.opentok.android;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

/**
 * Shows frames pushed by its stream's publisher. Through the publisher's session it posts video
 * enabled and disabled calls to its video listener. Once that publisher has left its session,
 * stopping video only clears the view.
 */
public class SubscriberKit {

    public interface SubscriberListener {
        void onConnected(SubscriberKit subscriberKit);

        void onDisconnected(SubscriberKit subscriberKit);

        void onError(SubscriberKit subscriberKit, OpentokError opentokError);
    }

    public interface VideoListener {
        void onVideoDataReceived(SubscriberKit subscriberKit);

        void onVideoDisabled(SubscriberKit subscriberKit, String reason);

        void onVideoEnabled(SubscriberKit subscriberKit, String reason);

        void onVideoDisableWarning(SubscriberKit subscriberKit);

        void onVideoDisableWarningLifted(SubscriberKit subscriberKit);
    }

    /** The reason given to onVideoEnabled and onVideoDisabled when the publisher turns video on or off. */
    public static final String VIDEO_REASON_PUBLISH_VIDEO = "publishVideo";

    private final Stream stream;
    private final BaseVideoRenderer renderer;
    SubscriberListener subscriberListener;
    private VideoListener videoListener;

    SubscriberKit(Context context, Stream stream) {
        this.stream = stream;
        renderer = new BaseVideoRenderer(context);
    }

    Stream getStream() {
        return stream;
    }

    public View getView() {
        return renderer.getView();
    }

    public void setStyle(String key, String value) {
        renderer.setStyle(key, value);
    }

    public void setSubscriberListener(SubscriberListener listener) {
        subscriberListener = listener;
    }

    public void setVideoListener(VideoListener listener) {
        videoListener = listener;
    }

    void videoStarted() {
        Session session = stream.publisher.getSession();
        if (session == null)
            return;
        session.post(() -> {
            if (videoListener != null) {
                videoListener.onVideoEnabled(this, VIDEO_REASON_PUBLISH_VIDEO);
                videoListener.onVideoDataReceived(this);
            }
        });
    }

    void videoStopped() {
        renderer.clear();
        Session session = stream.publisher.getSession();
        if (session != null)
            session.post(() -> {
                if (videoListener != null)
                    videoListener.onVideoDisabled(this, VIDEO_REASON_PUBLISH_VIDEO);
            });
    }

    void onFrame(Bitmap frame) {
        renderer.onFrame(frame);
    }
}
