/*
 * Collects name, mobile number and age, validates them, then submits them by loading phpUrl, with
 * the values as query parameters, into a small embedded WebView. The click handler saves name and
 * age to "MyPref" and sets state from whether the name contains adminName. SecretViewClient reads
 * that state once the request finishes. A normal user gets "Valid" set to 7, which Splashscreen
 * checks on later launches, and is sent back to Splashscreen. An admin name goes straight to
 * MainActivity, and a load error returns to Splashscreen.
 */
package com.braberex.guidesElswordsEvolutions;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class Registration extends Activity {
	
	
	/**
	 * Chooses between the two validation paths in the click handler; true skips the mobile-number
	 * format check.
	 */
	Boolean targetGlobal=Appcontent.targetGlobal;
	
	
	
	//user constants
	    int userNameMinCharLength=Appcontent.userNameMinCharLength;
        int userAgeMin=Appcontent.userAgeMin;
        int userMobileCharLength=Appcontent.userMobileCharLength;
        char userMobileFirstChar=Appcontent.userMobileFirstChar;
    //string constants
        String adminName=Appcontent.adminName;
        String phpUrl=Appcontent.phpUrl;
        String welcomeMessage=Appcontent.welcomeMessage;
        String connectionErrorMessage=Appcontent.connectionErrorMessage;
        String underageErrorMessage	=Appcontent.underageErrorMessage;
        String invalidAgeErrorMessage=Appcontent.invalidAgeErrorMessage;
        String invalidNameErrorMessage=Appcontent.invalidNameErrorMessage;
        String invalidMobileNumberErrorMessage=Appcontent.invalidMobileNumberErrorMessage;
        String emptyFieldErrorMessage=Appcontent.emptyFieldErrorMessage;
        String loadingMessage=Appcontent.loadingMessage;
    private EditText name,mobile,age;
    private Button submit;
    private WebView smallmWebView;
 // 0 = admin, 1 = registered user
    int state;
 
    @SuppressLint("SetJavaScriptEnabled")
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        name=findViewById(R.id.editText1);
        mobile=findViewById(R.id.editText2);
        age=findViewById(R.id.editText3);
        submit=findViewById(R.id.button1);
        smallmWebView = findViewById(R.id.webView1);
        // With JavaScript on and SecretViewClient attached, redirects from the submission page
        // stay in this view, and its load result picks the next screen.
        smallmWebView.getSettings().setJavaScriptEnabled(true);
        smallmWebView.setWebViewClient(new SecretViewClient());
        submition();
    }
    
 
    /**
     * Only installs the click listener; validation and the request happen later, on each tap of
     * submit.
     */
    public void submition()
    {
        submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String Sname= name.getText().toString();
				String Smobile= mobile.getText().toString();
				String Sage=age.getText().toString();
				// Both branches check empty fields, then name length, then age, and the false
				// branch also checks the mobile format; the first failing check shows one toast
				// and stops.
				if(targetGlobal)
					{
					
					if((Sname.matches("")||Smobile.matches("")||Sage.matches("")))
					{
						toast(emptyFieldErrorMessage);
					}
					else
					{
						if(Sname.length()<userNameMinCharLength){
							toast(invalidNameErrorMessage);}
						else{
							
							// Ages longer than two characters are rejected before parsing, so only
							// values up to 99 reach the minimum-age comparison.
							if(Sage.length()>2){
								toast(invalidAgeErrorMessage);
							}
							else{
								int agenumber=Integer.parseInt(Sage);
								if(agenumber<userAgeMin)
								{
									toast(underageErrorMessage);

								}
								else
								{
									submit.setText(loadingMessage);

										// Uri.encode escapes spaces and symbols, so "Ann Lee" is
										// sent as x=Ann%20Lee; w carries the mobile, x the name
										// and e the age.
										smallmWebView.loadUrl(phpUrl+"?w="+Uri.encode(Smobile)+"&x="+Uri.encode(Sname)+"&e="+Uri.encode(Sage));
										// Name and age are saved as soon as the request starts,
										// before the page has loaded or failed.
										SharedPreferences pref =Registration.this.getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
										SharedPreferences.Editor editor = pref.edit();
										editor.putString("SharedSname",Sname);
										editor.putString("SharedSage",Sage);
										editor.commit();
										
										// A substring match: any name containing "admin", such as
										// "superadmin", sets state 0 and leads to MainActivity
										// once the page loads.
										if(Sname.contains(adminName)){
											state=0;}
										else
											state=1;
										
									
								
								}
							}
						}
					}
					}//end target global
				else{ 
					if((Sname.matches("")||Smobile.matches("")||Sage.matches("")))
					{
						toast(emptyFieldErrorMessage);
					}
					else
					{
						if(Sname.length()<userNameMinCharLength){
							toast(invalidNameErrorMessage);}
						else{
					
					
					// With the defaults, "91234567" is 8 characters starting with '9' and passes;
					// "9123456" or "81234567" gets the invalid-mobile toast.
					if(Smobile.length()==userMobileCharLength&&Smobile.charAt(0)==userMobileFirstChar)
					{
						if(Sage.length()>2){
							toast(invalidAgeErrorMessage);
						}
						else{
							int agenumber=Integer.parseInt(Sage);
							if(agenumber<userAgeMin)
							{
								toast(underageErrorMessage);
							}
							else
							{
									
										submit.setText(loadingMessage);
										smallmWebView.loadUrl(phpUrl+"?w="+Uri.encode(Smobile)+"&x="+Uri.encode(Sname)+"&e="+Uri.encode(Sage));
										SharedPreferences pref =Registration.this.getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
										SharedPreferences.Editor editor = pref.edit();
										editor.putString("SharedSname",Sname);
										editor.putString("SharedSage",Sage);
										editor.commit();
										if(Sname.contains(adminName)){
											state=0;}
										else
											state=1;
										
									
							}
						}
							
					}
					else
					{
						toast(invalidMobileNumberErrorMessage);
					}
						}
					}
			}
		}
			
        });
    }
    
    
    
    
    private class SecretViewClient extends WebViewClient{
    	@Override
    	public boolean shouldOverrideUrlLoading(WebView view, String url) {
    		// Loads every followed link in this same WebView and returns true, so redirects from
    		// the submission endpoint never leave the app.
    		smallmWebView.loadUrl(url);
    		return true;
    	}
    	@Override
    	public void onReceivedError(WebView view, int errorCode,
    			String description, String failingUrl) {
    		super.onReceivedError(view, errorCode, description, failingUrl);
    		// A load error abandons registration and restarts from Splashscreen; the saved name
    		// and age stay, but "Valid" is not set, so Splashscreen does not treat the user as
    		// registered.
    		toast(connectionErrorMessage);
    		Intent i=new Intent(Registration.this,Splashscreen.class);
    		startActivity(i);
        	finish();
    	}
    	@Override
    	public void onPageFinished(WebView view, String url) {
    		// Skips navigation if the activity is already closing, such as after onReceivedError
    		// has called finish for the same load.
    		if(isFinishing())
    			return;
    		// Only the click handler sets state; a value other than 0 or 1 shows the error toast
    		// and keeps the user on this screen.
    		if(state==1){
    		Toast.makeText(getApplicationContext(), welcomeMessage, Toast.LENGTH_LONG).show();
    		SharedPreferences pref =Registration.this.getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = pref.edit();
			// Splashscreen checks for 7 to skip registration on later launches; the admin path
			// never writes it.
			editor.putInt("Valid",7);
			editor.commit();
			
    		Intent i=new Intent(Registration.this,Splashscreen.class);
    		startActivity(i);
        	finish();
    		}
    		else if (state==0){
    			Toast.makeText(getApplicationContext(), "Admin Mode", Toast.LENGTH_LONG).show();

    			Intent i=new Intent(Registration.this,MainActivity.class);
        		startActivity(i);
            	finish();
    		}else{
    			toast("Error code:1");
    		}
    	}
    	
    }//end secret
    
    /**
     * Short toast on the application context, shared by the validation branches and the WebView
     * callbacks.
     */
    public void toast(String message){
    	Toast.makeText(getApplicationContext(),message,
    			   Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.registration, menu);
        return true;
    }
    
    
}
