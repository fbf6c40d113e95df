/*
 * Shows the site at Appcontent.webUrl in one WebView with JavaScript on, keeping every link inside
 * that view instead of handing it to another app.
 */
package com.braberex.guidesElswordsEvolutions;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MainActivity extends Activity {
	private WebView mWebView;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// findViewById only finds the WebView after setContentView has inflated the layout.
		mWebView = findViewById(R.id.webView);
		mWebView.getSettings().setJavaScriptEnabled(true);
		//links open inside the app
		mWebView.setWebViewClient(new WebViewClient());
		mWebView.loadUrl(Appcontent.webUrl);
	}
}
