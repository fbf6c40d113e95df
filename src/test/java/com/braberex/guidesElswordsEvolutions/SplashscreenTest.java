/*
 * Tests the splash screen's routing and provides splashThen, which the other tests use to reach an
 * activity through it. After its timeout the splash opens MainActivity when MyPref holds Valid 7
 * and Registration otherwise. With no active network it opens nothing and only shows a toast.
 */
package com.braberex.guidesElswordsEvolutions;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.PopupMenu;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashscreenTest {

	/** Starts Splashscreen, lets SPLASH_TIME_OUT pass and gives the activity it opened, or null. */
	static Activity splashThen(Class<? extends Activity> expected) {
		long start = SystemClock.uptimeMillis();
		Activity splash = Robolectric.buildActivity(Splashscreen.class).setup().get();
		// Idling until start plus 3999 ms, measured from before setup, stops one millisecond
		// before the 4000 ms mark, so nothing may have opened yet. The next 1 ms crosses that
		// mark.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 3999 - SystemClock.uptimeMillis()));
		assertNull(shadowOf(splash).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		assertTrue(splash.isFinishing());
		Intent next = shadowOf(splash).getNextStartedActivity();
		if (expected == null) {
			assertNull(next);
			return null;
		}
		assertEquals(expected.getName(), next.getComponent().getClassName());
		// Building the target from the splash's own intent keeps any extras it carried.
		return Robolectric.buildActivity(expected, next).setup().get();
	}

	static void register() {
		// commit writes synchronously, so the value is there before the splash reads it.
		RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE)
				.edit().putInt("Valid", 7).commit();
	}

	@Test
	public void newUserIsSentToRegistration() {
		splashThen(Registration.class);
	}

	@Test
	public void registeredUserIsSentToMainActivity() {
		register();
		splashThen(MainActivity.class);
	}

	@Test
	public void noNetworkToastsAndCloses() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With a null active network, the splash finds no connection.
		shadowOf(cm).setActiveNetworkInfo(null);
		splashThen(null);
		assertEquals(Appcontent.connectionErrorMessage, ShadowToast.getTextOfLatestToast());
		register();
		splashThen(null);
		// Two toasts show that even a registered user is stopped when there is no network.
		assertEquals(2, ShadowToast.shownToastCount());
	}

	@Test
	public void optionsMenusInflate() {
		Activity splash = Robolectric.buildActivity(Splashscreen.class).setup().get();
		// The PopupMenu serves only as a source of an empty Menu. A true result means the menu
		// would be shown.
		assertTrue(splash.onCreateOptionsMenu(new PopupMenu(splash, null).getMenu()));
		Activity registration = Robolectric.buildActivity(Registration.class).setup().get();
		assertTrue(registration.onCreateOptionsMenu(new PopupMenu(registration, null).getMenu()));
	}
}
