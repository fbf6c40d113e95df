/*
 * Shows a splash layout for four seconds, then routes the user based on the "Valid" preference
 * that Registration writes and on Appcontent.registrationActive. A registered user, or any user
 * when registration is off, goes to MainActivity; otherwise Registration opens. Each path first
 * checks for an active, connected network. With no network it shows the connection error and
 * closes instead of navigating.
 */
package com.braberex.guidesElswordsEvolutions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.widget.Toast;

public class Splashscreen extends Activity {
	/**
	 * Delay in milliseconds before each branch's runnable runs.
	 */
	private static int SPLASH_TIME_OUT = 4000;
	String connectionErrorMessage=Appcontent.connectionErrorMessage;
	Boolean registrationActive=Appcontent.registrationActive;
	Handler handler=new Handler();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splashscreen);
		SharedPreferences prefs = getApplicationContext().getSharedPreferences(
				"MyPref", Context.MODE_PRIVATE);
		//7 marks a completed registration
		int valid = prefs.getInt("Valid", 0);
		// The default of 0 means a fresh install, or one where Registration never completed, takes
		// the else branch.
		if (valid == 7) {
			handler.postDelayed(new Runnable() {

				@Override
				public void run() {
					ConnectivityManager Con = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
					// The null test must come first: with no active network getActiveNetworkInfo
					// returns null, and isConnected is never reached.
					if (Con.getActiveNetworkInfo() != null
							&& Con.getActiveNetworkInfo().isConnected()) {
						Intent i = new Intent(Splashscreen.this,MainActivity.class);
							startActivity(i);
						} else {
							toast(connectionErrorMessage);
							finish();
						}
						finish();
					}
				}, SPLASH_TIME_OUT);
		} //not registered yet
		else {
			// Registration off: unregistered users get the same MainActivity route as registered
			// ones.
			if (!registrationActive){
				handler.postDelayed(new Runnable() {

					@Override
					public void run() {
						ConnectivityManager Con = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
						if (Con.getActiveNetworkInfo() != null
								&& Con.getActiveNetworkInfo().isConnected()) {
							Intent i = new Intent(Splashscreen.this,MainActivity.class);
							startActivity(i);
						} else {
							toast(connectionErrorMessage);
							finish();
						}
						finish();
					}
				}, SPLASH_TIME_OUT);
			}else{
			handler.postDelayed(new Runnable() {

				@Override
				public void run() {
					ConnectivityManager Con = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
					if (Con.getActiveNetworkInfo() != null
							&& Con.getActiveNetworkInfo().isConnected()) {
						Intent i = new Intent(Splashscreen.this,Registration.class);
						startActivity(i);
					} else {
						toast(connectionErrorMessage);
						finish();
					}
					finish();
				}
			}, SPLASH_TIME_OUT);
		}
		}
	}

	@Override
	protected void onDestroy() {
		// Drops the pending delayed runnable, so leaving during the splash does not start the next
		// activity from a destroyed screen.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	public void toast(String message) {
		Toast.makeText(getApplicationContext(), message,
				Toast.LENGTH_LONG).show();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.splashscreen, menu);
		return true;
	}
}
