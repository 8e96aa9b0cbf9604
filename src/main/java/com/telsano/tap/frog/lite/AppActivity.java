/*
 * Hosts the game: on creation it restores saved progress from the activity's private preferences
 * into static fields, builds the ApplicationView and AppThread, goes fullscreen with the screen
 * kept on, loads the shared typeface and paint, and starts a banner ad and an interstitial ad.
 * Much of the state is static so that other game classes can read and write it directly: openMode,
 * the per-mode best scores and star counts, the context, the audio manager and the ad objects.
 * saveState writes progress back and runs from onDestroy and exit. Key presses move between the
 * game's pages by toggling static flags on ApplicationView, Options and MainPage.
 */
package com.telsano.tap.frog.lite;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AppActivity extends Activity {
	ApplicationView gameView;
	AppThread gthread;
	/**
	 * Set to true by every onPause and cleared by onResume.
	 */
	public static boolean isPausePress=false;
	public static boolean isPowerPress=false;
	/**
	 * Shared paint; onCreate turns on antialiasing and bitmap filtering.
	 */
	public static Paint bitmapPaint = new Paint();
	public static Context ctx;	
	static Typeface text;
	RelativeLayout adLayout;
	
	static int gameLevel;
	public static int highestFruit;
	public static AudioManager audio;
	/**
	 * Best score for each of the five modes, loaded by getState from keys bestScore1 to
	 * bestScore5; each stays 0 when its key is absent.
	 */
	static int bestScore1=0;
	static int bestScore2=0;
	static int bestScore3=0;
	static int bestScore4=0;
	static int bestScore5=0;
	/**
	 * Star count per mode, loaded from keys star1 to star5; static ints start at 0, so all five
	 * are 0 when nothing is saved.
	 */
	static int star1,star2,star3,star4,star5=0;
	/**
	 * Highest mode number unlocked, persisted as currentmode; AppLevelPage draws a playable card
	 * only while the card index is below this value.
	 */
	static int openMode;
	String defaultUrl=Data.defaultUrl;
	LevelCleared lvlcmplt;
	int [] starlevel=new int [5];
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs first, so the static progress fields hold saved values before the view and thread
		// are created.
		getState();
		System.out.println("star1 = "+star1);
		audio = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
		setContentView(R.layout.activity_app);
	
		gameView=new ApplicationView(this,null);
		gthread =new AppThread();
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		bitmapPaint.setAntiAlias(true);
		bitmapPaint.setFilterBitmap(true);
		// Loaded once into a static field; AppLevelPage sets it on its title paint.
		text= Typeface.createFromAsset(getAssets(), "aaaa.ttf");
		// Static reference to this activity, replaced each time onCreate runs.
		ctx=this;
	
		// This must come after setContentView, because the container is part of that layout;
		// adscalling adds the banner to it.
		adLayout=findViewById(R.id.AdMobTop);
		AdmobTopAdView=new AdView(this);
		// The interstitial must exist before loadInterstitial runs, because that method calls
		// loadAd on it directly.
		mInterstitialAd=newInterstitialAd();
				
		loadInterstitial();
		adscalling();
	}
	protected static final String AdMobTopBanner_AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";
	protected static AdView AdmobTopAdView;
	
	protected static final String AdmobInterstitial_AD_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
	static InterstitialAd mInterstitialAd;
	/**
	 * Builds an interstitial for the fixed unit id. On close, its listener puts a new instance
	 * into the static field and loads it, so the next showInterstitial uses a fresh ad.
	 */
	private InterstitialAd newInterstitialAd() {
		InterstitialAd interstitialAd = new InterstitialAd(this);
	    interstitialAd.setAdUnitId(AdmobInterstitial_AD_UNIT_ID);
	    interstitialAd.setAdListener(new AdListener() {
	         @Override
	         public void onAdLoaded() {
	         }

	         @Override
	         public void onAdFailedToLoad(int errorCode) {
	         }

	         @Override
	         public void onAdClosed() {
	             // Replace the consumed ad with a fresh one
	             mInterstitialAd = newInterstitialAd();
	             loadInterstitial();
	        }
	     });
	     return interstitialAd;
	}
	/**
	 * Does nothing while there is no ad or the current one is still loading.
	 */
	protected static void showInterstitial() {
	    // Show the ad if it's ready.
	    if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
	    	mInterstitialAd.show();
	    }
	}
	
	/**
	 * Requests an ad for whatever mInterstitialAd currently holds, with the emulator and one
	 * listed device marked as test devices; mInterstitialAd must already be set.
	 */
	protected static void loadInterstitial() {
	    // Load the ad.
		AdRequest adRequest = new AdRequest.Builder()
        .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
        .addTestDevice("YOUR_TEST_DEVICE_ID")
        .build();

		mInterstitialAd.loadAd(adRequest);
	}
	/**
	 * Sets the banner size and unit id, adds the view to adLayout, then starts its request. Any
	 * exception stops the remaining steps and is ignored.
	 */
	protected void adscalling() {
		   
		   try{
			   
			   AdmobTopAdView.setAdSize(AdSize.BANNER);
			   AdmobTopAdView.setAdUnitId(AdMobTopBanner_AD_UNIT_ID);
			   adLayout.addView(AdmobTopAdView);
			   AdRequest adRequestTop = new AdRequest.Builder()
	            .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	            .addTestDevice("YOUR_TEST_DEVICE_ID")
	            .build();
			   
			   AdmobTopAdView.loadAd(adRequestTop);
			   
			 
		   }catch(Exception exception){
			   
		   }
	 }

	/**
	 * Reads each key only if it is present, so a missing key leaves the static default. Values are
	 * stored as strings and converted with Integer.parseInt, which throws NumberFormatException on
	 * non-numeric text.
	 */
	public void getState(){
		SharedPreferences sp = getPreferences(MODE_PRIVATE);
		
		if(sp.contains("currentmode")){
			openMode=Integer.parseInt(sp.getString("currentmode",null));
		}
		if(sp.contains("bestScore1")){
			bestScore1=Integer.parseInt(sp.getString("bestScore1",null));
		}
		if(sp.contains("star1")){
			star1=Integer.parseInt(sp.getString("star1",null));
		}
		if(sp.contains("bestScore2")){
			bestScore2=Integer.parseInt(sp.getString("bestScore2",null));
		}
		if(sp.contains("star2")){
			star2=Integer.parseInt(sp.getString("star2",null));
		}
		if(sp.contains("bestScore5")){
			bestScore5=Integer.parseInt(sp.getString("bestScore5",null));
		}
		if(sp.contains("star5")){
			star5=Integer.parseInt(sp.getString("star5",null));
		}
		if(sp.contains("bestScore4")){
			bestScore4=Integer.parseInt(sp.getString("bestScore4",null));
		}
		if(sp.contains("star4")){
			star4=Integer.parseInt(sp.getString("star4",null));
		}
		if(sp.contains("bestScore3")){
			bestScore3=Integer.parseInt(sp.getString("bestScore3",null));
		}
		if(sp.contains("star3")){
			star3=Integer.parseInt(sp.getString("star3",null));
		}		
	}
	/**
	 * For the mode just played, this writes the larger of the value loaded by getState and the
	 * latest result, for both score and stars. Example: bestScore1 = 12 with tapFrog = 9 writes
	 * 12, and tapFrog = 15 writes 15. A modeNumber outside 1 to 5 saves only currentmode.
	 */
	public void saveState(){
		SharedPreferences.Editor editor;
		SharedPreferences sfApValue;
		SharedPreferences.Editor editor2;
	
		// currentmode keeps the larger of the two values: openMode 3 with modeNumber 2 stores 3,
		// and modeNumber 4 stores 4.
		if(openMode>ApplicationView.modeNumber){
			sfApValue = getPreferences(MODE_PRIVATE);
			editor = sfApValue.edit();
			editor.putString("currentmode",String.valueOf(openMode));
			editor.commit();
		}
		else{
			sfApValue = getPreferences(MODE_PRIVATE);
			editor2 = sfApValue.edit();
        	editor2.putString("currentmode",String.valueOf(ApplicationView.modeNumber));
        	editor2.commit();
	    	
		}
		if(ApplicationView.modeNumber==1){
		if(bestScore1>ApplicationView.tapFrog){
			
			sfApValue = getPreferences(MODE_PRIVATE);
			editor = sfApValue.edit();
			editor.putString("bestScore1",String.valueOf(bestScore1));
			editor.commit();
		}else{
			
			sfApValue = getPreferences(MODE_PRIVATE);
	    	editor2 = sfApValue.edit();
	    	editor2.putString("bestScore1",String.valueOf(ApplicationView.tapFrog));
	    	editor2.commit();
	    	
		}
		// Stars follow the same rule: LevelCleared.star is saved only when it is at least star1.
		if(star1>LevelCleared.star){
			sfApValue = getPreferences(MODE_PRIVATE);
			editor = sfApValue.edit();
			editor.putString("star1",String.valueOf(star1));
			System.out.println(" If star1 = "+String.valueOf(star1));
			editor.commit();
		}else{
			
			sfApValue = getPreferences(MODE_PRIVATE);
	    	editor2 = sfApValue.edit();
	    	editor2.putString("star1",String.valueOf(LevelCleared.star));
	    	System.out.println("ELse star1 = "+LevelCleared.star);
	    	editor2.commit();
	    	
		}	
		}
		else if(ApplicationView.modeNumber==2){
			if(bestScore2>ApplicationView.tapFrog){
				
				sfApValue = getPreferences(MODE_PRIVATE);
				editor2 = sfApValue.edit();
				editor2.putString("bestScore2",String.valueOf(bestScore2));
				editor2.commit();
			}else{
				
				sfApValue = getPreferences(MODE_PRIVATE);
		    	editor2 = sfApValue.edit();
		    	editor2.putString("bestScore2",String.valueOf(ApplicationView.tapFrog));
		    	editor2.commit();
		    	
			}
			if(star2>LevelCleared.star){
				sfApValue = getPreferences(MODE_PRIVATE);
				editor2 = sfApValue.edit();
				editor2.putString("star2",String.valueOf(star2));
				editor2.commit();
			}else{
				
				sfApValue = getPreferences(MODE_PRIVATE);
		    	editor2 = sfApValue.edit();
		    	editor2.putString("star2",String.valueOf(LevelCleared.star));
		    	editor2.commit();
		    	
			}	
		}
		else if(ApplicationView.modeNumber==5){
			if(bestScore5>ApplicationView.tapFrog){
				
				sfApValue = getPreferences(MODE_PRIVATE);
				editor2 = sfApValue.edit();
				editor2.putString("bestScore5",String.valueOf(bestScore5));
				editor2.commit();
			}else{
				
				sfApValue = getPreferences(MODE_PRIVATE);
		    	editor2 = sfApValue.edit();
		    	editor2.putString("bestScore5",String.valueOf(ApplicationView.tapFrog));
		    	editor2.commit();
		    	
			}
			if(star5>LevelCleared.star){
				sfApValue = getPreferences(MODE_PRIVATE);
				editor2 = sfApValue.edit();
				editor2.putString("star5",String.valueOf(star5));
				editor2.commit();
			}else{
				
				sfApValue = getPreferences(MODE_PRIVATE);
		    	editor2 = sfApValue.edit();
		    	editor2.putString("star5",String.valueOf(LevelCleared.star));
		    	editor2.commit();
		    	
			}	
		}else if(ApplicationView.modeNumber==4){
			if(bestScore4>ApplicationView.tapFrog){
				
				sfApValue = getPreferences(MODE_PRIVATE);
				editor2 = sfApValue.edit();
				editor2.putString("bestScore4",String.valueOf(bestScore4));
				editor2.commit();
			}else{
				
				sfApValue = getPreferences(MODE_PRIVATE);
		    	editor2 = sfApValue.edit();
		    	editor2.putString("bestScore4",String.valueOf(ApplicationView.tapFrog));
		    	editor2.commit();
		    	
			}
			if(star4>LevelCleared.star){
				sfApValue = getPreferences(MODE_PRIVATE);
				editor2 = sfApValue.edit();
				editor2.putString("star4",String.valueOf(star4));
				editor2.commit();
			}else{
				
				sfApValue = getPreferences(MODE_PRIVATE);
		    	editor2 = sfApValue.edit();
		    	editor2.putString("star4",String.valueOf(LevelCleared.star));
		    	editor2.commit();
		    	
			}	

		}
		
		else if(ApplicationView.modeNumber==3){
			if(bestScore3>ApplicationView.tapFrog){
				
				sfApValue = getPreferences(MODE_PRIVATE);
				editor2 = sfApValue.edit();
				editor2.putString("bestScore3",String.valueOf(bestScore3));
				editor2.commit();
			}else{
				
				sfApValue = getPreferences(MODE_PRIVATE);
		    	editor2 = sfApValue.edit();
		    	editor2.putString("bestScore3",String.valueOf(ApplicationView.tapFrog));
		    	editor2.commit();
		    	
			}
			if(star3>LevelCleared.star){
				sfApValue = getPreferences(MODE_PRIVATE);
				editor2 = sfApValue.edit();
				editor2.putString("star3",String.valueOf(star3));
				editor2.commit();
			}else{
				
				sfApValue = getPreferences(MODE_PRIVATE);
		    	editor2 = sfApValue.edit();
		    	editor2.putString("star3",String.valueOf(LevelCleared.star));
		    	editor2.commit();
		    	
			}	

		}
		
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Progress is saved here so that it outlives this activity.
		saveState();
		if(gameView != null)
		{
			gameView.cleanUp();
		}
		gameView = null;
		gthread = null;
		// AdmobTopAdView is static and was set in onCreate; this releases it.
		AdmobTopAdView.destroy();
	}
	@Override
	protected void onPause() {		
	  super.onPause();	
	  // Only the isBackButtonPress assignment depends on this test. isPausePress and isUpdate are
	  // set on every pause.
	  if(!ApplicationView.isLevelFailed && !ApplicationView.islevelCleared)
		   ApplicationView.isBackButtonPress=true;	
		   isPausePress=true;
		   ApplicationView.isUpdate=false;
		  }
	@Override
	protected void onResume() {		
	  super.onResume();	
	    // Clears only the pause flag; isUpdate and isBackButtonPress stay as onPause left them.
	    isPausePress=false;	
			
	  }
	
	public void exit() {		
		 
		// Saves before System.exit, because the process ends there.
		saveState();
	    try {
	        System.exit(0);
	        finalize();
	    }
	    catch (Throwable e) {    	
	    }
	    finish();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isHandleKeyDown = true;
		// The back key is handled once per press (repeat count 0) and closes the innermost open
		// page first. About or help returns to options, settings returns to the option page,
		// options returns to home, home opens the exit page, and the level page goes home. During
		// play it pauses the game unless the level has ended.
		if ( keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 ) 
	     {
			if(Options.isAboutPage){
				Options.isAboutPage=false;
				Options.isOptionTouch=true;
			}
			else if(Options.isHelpPage){
				Options.isHelpPage=false;
				Options.isOptionTouch=true;
			}
			else if(ApplicationView.isSettingPage){
				ApplicationView.isSettingPage=false;
				MainPage.isOptionPage=true;
				Options.isOptionTouch=true;
			}
			else if(ApplicationView.isOptionPage){
				ApplicationView.isOptionPage=false;
				MainPage.isHomeTouch=true;
			}
			else if(ApplicationView.ishomepage){				
				ApplicationView.isexitpage=true;
			}
			
			else if(ApplicationView.isPageLevel){				
				ApplicationView.isPageLevel=false;
				ApplicationView.ishomepage=true;
				MainPage.isHomeTouch=true;
			}
			
			else if(!ApplicationView.islevelCleared && !ApplicationView.isLevelFailed){
				
      			 ApplicationView.isBackButtonPress=true;
      			ApplicationView.isUpdate=false;
			}
   	   } 

		else if(keyCode == KeyEvent.KEYCODE_POWER){			

			// The power key reuses onPause so the same pause flags are set.
			onPause();
						
		}
		
		 else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			  // The volume keys change the music stream directly and show the system volume UI.
			  audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					    AudioManager.ADJUST_RAISE,
					    AudioManager.FLAG_SHOW_UI);
	    }
		 else if(keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
	         audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
	      		   AudioManager.ADJUST_LOWER,
	      		   AudioManager.FLAG_SHOW_UI);
	   }
	   
	   else{
   		 // Every other key, including a repeated back key, goes to the default handling; the keys
   		 // handled above return true.
   		 isHandleKeyDown =super.onKeyDown(keyCode, event);
	   }
		
	
		return isHandleKeyDown;
	}
}
