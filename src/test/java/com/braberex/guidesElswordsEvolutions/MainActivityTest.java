/*
 * Checks that a registered user who reaches MainActivity through the splash screen gets the site
 * in a full-screen WebView with JavaScript on and links kept inside.
 */
package com.braberex.guidesElswordsEvolutions;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void showsTheSiteFullScreenAndKeepsLinksInside() {
		// Storing Valid as 7 marks the user as registered, so the splash opens MainActivity rather
		// than Registration.
		SplashscreenTest.register();
		WebView webView = SplashscreenTest.splashThen(MainActivity.class).findViewById(R.id.webView);
		assertEquals(Appcontent.webUrl, shadowOf(webView).getLastLoadedUrl());
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, webView.getLayoutParams().width);
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, webView.getLayoutParams().height);
		assertTrue(webView.getSettings().getJavaScriptEnabled());
		// A false result from shouldOverrideUrlLoading means the WebView loads the link itself.
		assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, Appcontent.webUrl + "page"));
	}
}
