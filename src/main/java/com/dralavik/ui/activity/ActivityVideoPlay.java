/*
 * Plays one link full screen using one of two views in the same layout: a WebView for the youtube
 * case and a VideoView otherwise. The progress bar stays up until the WebView finishes a page or
 * the VideoView is prepared. A VideoView error shows a toast and closes the screen. The lifecycle
 * methods pause and release both views, whichever one is in use.
 */
package com.dralavik.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.dralavik.R;

import utils.Methods;

/**
 * Plays the media at the "link" extra: with "youtube" true an embedded training video in a
 * WebView, otherwise a video file, or with "audio" true an audio recitation, in a VideoView with
 * playback controls.
 */
public class ActivityVideoPlay extends AppCompatActivity {

    private ActivityVideoPlay mContext;
    private VideoView videoView;
    private WebView webView;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mContext = this;
        setContentView(R.layout.activity_video_play);
        videoView = findViewById(R.id.videoView);
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressBar);

        String link = getIntent().getStringExtra("link");
        if (getIntent().getBooleanExtra("youtube", false)) {
            playInWebView(link);
        } else {
            // The audio flag only reveals tvAudio; playback is the same as for a video file.
            if (getIntent().getBooleanExtra("audio", false))
                findViewById(R.id.tvAudio).setVisibility(View.VISIBLE);
            playFile(link);
        }
    }

    private void playInWebView(String link) {
        videoView.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        webView.getSettings().setJavaScriptEnabled(true);
        // Lets the embedded player start without a tap.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }
        });
        webView.loadUrl(link);
    }

    private void playFile(String link) {
        MediaController mediaController = new MediaController(mContext);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.setOnPreparedListener(mediaPlayer -> {
            progressBar.setVisibility(View.GONE);
            // show(0) keeps the controls on screen until they are hidden, instead of using the
            // default timeout.
            mediaController.show(0);
        });
        videoView.setOnErrorListener((mediaPlayer, what, extra) -> {
            progressBar.setVisibility(View.GONE);
            Methods.showToast(mContext, "This media cannot be played");
            finish();
            // Returning true marks the error as handled, so VideoView shows no error dialog of its
            // own and no completion callback follows.
            return true;
        });
        videoView.setVideoURI(Uri.parse(link));
        // Called before preparation; VideoView keeps the request and starts once the media is
        // prepared.
        videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView.isPlaying())
            videoView.pause();
        // Called in the VideoView case too, where the WebView is hidden and has loaded nothing.
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player, whether or not the VideoView was used.
        videoView.stopPlayback();
        webView.destroy();
    }
}
