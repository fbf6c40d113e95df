/*
 * Holds compile-time constants that configure the app: user-facing messages, URLs, feature
 * switches, ad IDs and registration limits. Registration copies the limits, messages and phpUrl
 * into its own fields. Splashscreen reads registrationActive to decide whether a first launch goes
 * to Registration or straight to MainActivity.
 */
package com.braberex.guidesElswordsEvolutions;

public class Appcontent {
	public static final String packageName			="com.braberex.guidesElswordsEvolutions";
	public static final String adminName			="admin";
	public static final String phpUrl				="add your send.php url";
	public static final String appName				="Guide :Elsword Evolution";
	public static final String connectionErrorMessage="Connection Error! please try later";
	public static final String welcomeMessage		="WELCOME TO Guide :Elsword Evolution";
	public static final String shareMessage			="Check Out this link: ";
	public static final String emptyFieldErrorMessage="please enter all fields";
	public static final String underageErrorMessage	="Under age are not allowed to register";
	public static final String invalidAgeErrorMessage="please enter valid age";
	public static final String loadingMessage		="Loading...";
	public static final String webUrl				="http://guide.example/";
	public static final String contactUrl			="http://guide.example/";
	/**
	 * This is the four-letter string "null", not a null reference, so a null test on it sees a
	 * value.
	 */
	public static final String shareUrl				="null";
	public static final String invalidNameErrorMessage="please enter valid name";
	public static final String invalidMobileNumberErrorMessage="please enter valid mobile number";
	/**
	 * When false, Splashscreen sends unregistered users straight to MainActivity instead of
	 * Registration.
	 */
	public static final boolean registrationActive	=true;
	/**
	 * When true, Registration skips the mobile-number length and first-digit check.
	 */
	public static final boolean targetGlobal		=true;
	public static final boolean rateActive			=true;
	public static final String admobInterstitialID	="YOUR_ADMOB_INTERSTITIAL_ID";
	public static final String admobBannerID		="YOUR_ADMOB_BANNER_ID";
	
	public static final int usesBeforeRateLaunch	=1;
	
	/**
	 * Registration rejects a lower age: "17" gets the underage message, while "18" passes.
	 */
	public static final int userAgeMin				=18;
	public static final int userNameMinCharLength	=3;
	/**
	 * Checked only when targetGlobal is false: "91234567" has 8 characters and starts with '9', so
	 * it passes, but "81234567" fails.
	 */
	public static final int userMobileCharLength	=8;
	public static final char userMobileFirstChar	='9';
	
	public static final Boolean onePageApp			=false;
	public static final Boolean admobBannerActive	=true;
	public static final Boolean admobInterstitialActive=true;
	public static final Boolean topBarActive		=false;
	public static final Boolean optionMenuActive	=true;
	public static final boolean saveLastUrl			=true;
	
}
