/*
 * Stand-in for the OpenTok video service (see Session): sends the local audio and video into a
 * session. There is no camera or microphone here, so only a custom capturer gives frames.
 */
package com.opentok.android;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

/**
 * Shows a custom capturer's frames locally and on each subscriber of its stream. The capturer runs
 * only while attached to a session, sending video and not paused. With no capturer nothing is
 * shown, as this stub opens no camera.
 */
public class PublisherKit {

    public interface PublisherListener {
        void onStreamCreated(PublisherKit publisherKit, Stream stream);

        void onStreamDestroyed(PublisherKit publisherKit, Stream stream);

        void onError(PublisherKit publisherKit, OpentokError opentokError);
    }

    public enum PublisherKitVideoType {
        PublisherKitVideoTypeCamera,
        PublisherKitVideoTypeScreen
    }

    private final BaseVideoRenderer renderer;
    private final BaseVideoCapturer capturer;
    private PublisherKitVideoType videoType = PublisherKitVideoType.PublisherKitVideoTypeCamera;
    private boolean publishVideo = true, publishAudio, audioFallbackEnabled = true, paused;
    private Session session;
    private Stream stream;
    PublisherListener publisherListener;

    PublisherKit(Context context, boolean audioTrack, BaseVideoCapturer capturer) {
        renderer = new BaseVideoRenderer(context);
        this.capturer = capturer;
        publishAudio = audioTrack;
        if (capturer != null) {
            capturer.publisher = this;
            capturer.init();
        }
    }

    public void setPublisherListener(PublisherListener listener) {
        publisherListener = listener;
    }

    /**
     * The type is only stored; nothing in this stub reads it.
     */
    public void setPublisherVideoType(PublisherKitVideoType type) {
        videoType = type;
    }

    public BaseVideoRenderer getRenderer() {
        return renderer;
    }

    public View getView() {
        return renderer.getView();
    }

    Session getSession() {
        return session;
    }

    Stream getStream() {
        return stream;
    }

    public void setPublishVideo(boolean publishVideo) {
        if (this.publishVideo == publishVideo)
            return;
        this.publishVideo = publishVideo;
        updateCapture();
        if (stream != null)
            for (SubscriberKit subscriber : stream.subscribers)
                if (publishVideo)
                    subscriber.videoStarted();
                else
                    subscriber.videoStopped();
    }

    public boolean getPublishVideo() {
        return publishVideo;
    }

    /**
     * This stub sends no audio; the flag is only stored and returned.
     */
    public void setPublishAudio(boolean publishAudio) {
        this.publishAudio = publishAudio;
    }

    public boolean getPublishAudio() {
        return publishAudio;
    }

    public void setAudioFallbackEnabled(boolean enabled) {
        audioFallbackEnabled = enabled;
    }

    void attach(Session session, Stream stream) {
        this.session = session;
        this.stream = stream;
        updateCapture();
    }

    void detach() {
        for (SubscriberKit subscriber : stream.subscribers)
            subscriber.videoStopped();
        session = null;
        stream = null;
        updateCapture();
    }

    void pause(boolean paused) {
        this.paused = paused;
        if (capturer != null) {
            if (paused)
                capturer.onPause();
            else
                capturer.onResume();
        }
        updateCapture();
    }

    /** Runs the capturer only while the stream is live, sending video, and not paused. */
    private void updateCapture() {
        if (capturer == null)
            return;
        boolean run = stream != null && publishVideo && !paused;
        if (run && !capturer.isCaptureStarted())
            capturer.startCapture();
        else if (!run && capturer.isCaptureStarted())
            capturer.stopCapture();
        if (!run)
            renderer.clear();
    }

    void onFrame(Bitmap frame) {
        if (!publishVideo)
            return;
        renderer.onFrame(frame);
        if (stream != null)
            for (SubscriberKit subscriber : stream.subscribers)
                subscriber.onFrame(frame);
    }
}
