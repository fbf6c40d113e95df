/*
 * Drives the Registration form and then acts out the WebView's outcome by calling the client's
 * onPageFinished or onReceivedError by hand, since the test fetches nothing. Results are read from
 * toasts, the last loaded URL, the MyPref preferences and the next started activity.
 */
package com.braberex.guidesElswordsEvolutions;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

	/**
	 * JUnit builds a new instance for each test, so every test gets its own splash run with no
	 * Valid flag and lands on Registration.
	 */
	private final Registration activity = (Registration) SplashscreenTest.splashThen(Registration.class);
	private final WebView webView = activity.findViewById(R.id.webView1);

	private void submit(String name, String mobile, String age) {
		((EditText) activity.findViewById(R.id.editText1)).setText(name);
		((EditText) activity.findViewById(R.id.editText2)).setText(mobile);
		((EditText) activity.findViewById(R.id.editText3)).setText(age);
		activity.findViewById(R.id.button1).performClick();
	}

	private WebViewClient client() {
		return shadowOf(webView).getWebViewClient();
	}

	private SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
	}

	/**
	 * Any hand-off must also finish this activity. Reading the next started activity consumes it,
	 * which the error test relies on when it later expects null.
	 */
	private String next() {
		assertTrue(activity.isFinishing());
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void invalidInputIsRefusedWithItsMessage() {
		// Each row holds a name, mobile, age and the expected toast, with one fault per row. For
		// example, 17 is refused while 18 is accepted below, which pins the age boundary.
		String[][] cases = {
				{ "", "91234567", "20", Appcontent.emptyFieldErrorMessage },
				{ "Jo", "91234567", "20", Appcontent.invalidNameErrorMessage },
				{ "John", "91234567", "12345678901", Appcontent.invalidAgeErrorMessage },
				{ "John", "91234567", "17", Appcontent.underageErrorMessage },
		};
		for (String[] c : cases) {
			submit(c[0], c[1], c[2]);
			assertEquals(c[3], ShadowToast.getTextOfLatestToast());
			// A refused form sends nothing, so the WebView never gets a URL.
			assertNull(shadowOf(webView).getLastLoadedUrl());
		}
	}

	@Test
	public void validInputIsSentThenRegisteredUserReachesMainActivity() {
		submit("Jo Ann", "91234567", "18");
		assertEquals(Appcontent.loadingMessage, ((Button) activity.findViewById(R.id.button1)).getText().toString());
		// The form goes out as a query with mobile as w, name as x and age as e. The space in the
		// name is encoded as %20.
		assertEquals(Appcontent.phpUrl + "?w=91234567&x=Jo%20Ann&e=18", shadowOf(webView).getLastLoadedUrl());
		assertEquals("Jo Ann", prefs().getString("SharedSname", null));
		assertEquals("18", prefs().getString("SharedSage", null));

		// The page finishing is what completes registration. The name and age were already saved
		// before it.
		client().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
		assertEquals(Appcontent.welcomeMessage, ShadowToast.getTextOfLatestToast());
		assertEquals(7, prefs().getInt("Valid", 0));
		assertEquals(Splashscreen.class.getName(), next());
		// The stored Valid of 7 now sends the next splash run to MainActivity.
		SplashscreenTest.splashThen(MainActivity.class);
	}

	@Test
	public void adminNameOpensMainActivity() {
		submit("the admin", "91234567", "30");
		client().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
		assertEquals("Admin Mode", ShadowToast.getTextOfLatestToast());
		assertEquals(MainActivity.class.getName(), next());
		// This exact name is let through as admin without marking the user as registered.
		assertEquals(0, prefs().getInt("Valid", 0));
	}

	@Test
	public void sendErrorGoesBackToSplashscreen() {
		submit("John", "91234567", "30");
		client().onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "no host", shadowOf(webView).getLastLoadedUrl());
		assertEquals(Appcontent.connectionErrorMessage, ShadowToast.getTextOfLatestToast());
		assertEquals(Splashscreen.class.getName(), next());
		// A finish that arrives after an error changes nothing: the toast stays the same, no Valid
		// flag is set and no activity starts.
		client().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
		assertEquals(Appcontent.connectionErrorMessage, ShadowToast.getTextOfLatestToast());
		assertEquals(0, prefs().getInt("Valid", 0));
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
