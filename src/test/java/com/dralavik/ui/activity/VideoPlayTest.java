/*
 * Starts the media player screen three times with different extras and checks which view each one
 * uses. A link flagged youtube loads in the web view. A link flagged audio plays in the video view
 * with the audio label shown. A link with neither flag plays as a plain video. The Robolectric
 * shadows record the URL each view was given and the player's state.
 */
package com.dralavik.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.VideoView;

import com.dralavik.AppTest;
import com.dralavik.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowVideoView;

import utils.Settings;

/** The media player (ActivityVideoPlay), started with the extras each of its callers gives it. */
public class VideoPlayTest extends AppTest {

    private static ActivityVideoPlay play(Intent extras) {
        return Robolectric.buildActivity(ActivityVideoPlay.class, extras).setup().get();
    }

    private static int shown(ActivityVideoPlay screen, int id) {
        return screen.findViewById(id).getVisibility();
    }

    @Test
    public void trainingVideosPlayInTheWebViewRecitationsAndVideoFilesInTheVideoView() {
        String training = "https://www.youtube.com/embed/intro?autoplay=1";
        String audio = Settings.backendUrl(null) + "/uploads/3/recitation.mp3";
        String video = Settings.backendUrl(null) + "/uploads/4/recitation.mp4";

        // The youtube flag routes the link to the web view, which loads it unchanged, and hides
        // the video view.
        ActivityVideoPlay screen = play(new Intent().putExtra("link", training).putExtra("youtube", true));
        assertEquals(View.VISIBLE, shown(screen, R.id.webView));
        assertEquals(View.GONE, shown(screen, R.id.videoView));
        assertEquals(training, shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl());

        // With the audio flag the file still plays in the video view, with the audio label shown
        // and the web view hidden.
        screen = play(new Intent().putExtra("link", audio).putExtra("audio", true));
        ShadowVideoView player = shadowOf((VideoView) screen.findViewById(R.id.videoView));
        assertEquals(View.VISIBLE, shown(screen, R.id.tvAudio));
        assertEquals(View.GONE, shown(screen, R.id.webView));
        assertEquals(audio, player.getVideoURIString());
        // START means the player was told to start right after its URI was set.
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());

        // With no flag the link falls to plain video playback.
        screen = play(new Intent().putExtra("link", video));
        player = shadowOf((VideoView) screen.findViewById(R.id.videoView));
        assertEquals(View.VISIBLE, shown(screen, R.id.videoView));
        assertEquals(View.GONE, shown(screen, R.id.tvAudio));
        assertEquals(View.GONE, shown(screen, R.id.webView));
        assertEquals(video, player.getVideoURIString());
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
    }
}
