/*
 * Displays the HTML text held in URL in a WebView, with JavaScript on and file and content access
 * off, wide pages fitted to the screen and pinch zoom allowed. A progress bar tinted with the
 * accent colour shows while a page loads and hides when loading finishes. Links the user opens
 * load inside the same WebView.
 */
package com.dralavik.ui.fragments;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dralavik.R;
import com.dralavik.databinding.FragmentClassroomHomeFileLoadBinding;

import java.nio.charset.StandardCharsets;

public class FragmentClassroomHomeFileLoad extends Fragment {

	/**
	 * Despite its name, this holds page markup: it is passed to loadData as the document itself,
	 * not fetched as an address.
	 */
	private String URL;

	public FragmentClassroomHomeFileLoad() {
	}

	public FragmentClassroomHomeFileLoad(String URL) {
		this.URL = URL;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		FragmentClassroomHomeFileLoadBinding binding = DataBindingUtil.inflate(inflater,
				R.layout.fragment_classroom_home_file_load, container, false);
		AppCompatActivity mContext = (AppCompatActivity) getActivity();

		// Tints the spinner's indeterminate drawable with the accent colour.
		binding.progressBar.getIndeterminateDrawable().setColorFilter(
				ContextCompat.getColor(mContext, R.color.colorAccent), PorterDuff.Mode.SRC_IN);

		binding.webViewFileOpener.getSettings().setJavaScriptEnabled(true);
		binding.webViewFileOpener.getSettings().setAllowFileAccess(false);
		binding.webViewFileOpener.getSettings().setAllowContentAccess(false);
		binding.webViewFileOpener.getSettings().setUseWideViewPort(true);
		binding.webViewFileOpener.getSettings().setBuiltInZoomControls(true);
		binding.webViewFileOpener.getSettings().setLoadWithOverviewMode(true);
		// The text goes in as base64: any other encoding makes loadData read it as URL-escaped, so a
		// literal '%' or '#' would be taken as an escape or fragment.
		binding.webViewFileOpener.loadData(Base64.encodeToString(URL.getBytes(StandardCharsets.UTF_8), Base64.NO_PADDING), "text/html", "base64");
		binding.webViewFileOpener.setBackgroundColor(ContextCompat.getColor(mContext, R.color.textColorDark));
		// Returning true after loadUrl keeps each followed link in this WebView instead of handing
		// it to another app.
		binding.webViewFileOpener.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);

				// The spinner appears at the start of each page load, including pages reached by
				// following links.
				binding.progressBar.setVisibility(View.VISIBLE);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);

				binding.progressBar.setVisibility(View.GONE);
			}
		});

		return binding.getRoot();
	}
}
