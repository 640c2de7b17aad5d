/*
 * A Fragment that listens for a spoken command and turns the recognized phrases into an action.
 * onCreateView inflates the page, asks the speech recognizer for language details through an
 * ordered broadcast, loads the saved pattern records, and shows an InMobi banner unless ads were
 * disabled by purchase. startSpeak opens the recognizer, and onActivityResult lists the
 * transcriptions and then tries saved patterns, then installed app names, then fixed keywords,
 * launching the first match. The Singleton's aParent activity is the context used throughout, and
 * its pattern collection is shared with other pages.
 */
package lv.INA.vlengine;

import android.app.Activity;
import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.inmobi.ads.InMobiBanner;
import com.inmobi.sdk.InMobiSdk;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import lv.INA.voicelauncher.AppInfo;
import lv.INA.voicelauncher.Applications;
import lv.INA.voicelauncher.ListElement;
import lv.INA.voicelauncher.Singleton;
import lv.INA.wgtvl.R;

public class VoiceLanucherEngine extends Fragment implements OnClickListener{

	/**
	 * Set to the Singleton's aParent in onCreateView; the other methods call aSingleton.aParent
	 * directly.
	 */
	protected Context context;
	private Button speakButton;

	/**
	 * Raw list of AppInfo objects taken from Applications; each element is cast when it is read in
	 * onActivityResult.
	 */
	private ArrayList packageList;
	private Applications allApp;
	private ArrayAdapter<String> adapter;
	
	
	/**
	 * Sent with the recognizer request and checked in onActivityResult to pick out the results of
	 * startSpeak.
	 */
	public static final int VOICE_RECOGNITION_REQUEST_CODE = 1234;
	// InMobi placement id of the banner
	private static final long INMOBI_BANNER_PLACEMENT_ID = 0L;
	private Singleton aSingleton;
	private LanguageDetailsChecker aChecker; 
	private ListView mList;
	/**
	 * Pattern records of type ListElement, keyed by the strings saved under "KEYS"; insertion
	 * order is the order in which onActivityResult tries them.
	 */
	private LinkedHashMap aMap;
	private BroadcastReceiver aStartReceiver = null;
	
	private InMobiBanner visible_banner = null;
	public InMobiBanner bannerView = null;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View rootView = inflater.inflate(
				R.layout.activity_vl_engine, container, false);
		
		this.aSingleton = Singleton.getInstance();
		this.context = aSingleton.aParent;
		

		mList = (ListView) rootView.findViewById(R.id.listView1);
		
		//create array adapter linked with languageList
        Intent detailsIntent = new Intent(RecognizerIntent.ACTION_GET_LANGUAGE_DETAILS);
        aChecker = new LanguageDetailsChecker();
        // sendOrderedBroadcast returns before the receiver runs, so the list read on the next line
        // can still lack the language details.
        aSingleton.aParent.sendOrderedBroadcast(detailsIntent, null,aChecker, null, Activity.RESULT_OK, null, null);
        adapter = new ArrayAdapter<String>(aSingleton.aParent, R.layout.vl_engine_list, aChecker.getList());
        
        // The Singleton's copy is reused when it is present; a null or empty collection is
        // reloaded from preferences and stored back so other pages see the same map.
        aMap = aSingleton.getSavedPatternCollection();
        if (aMap==null || aMap.size()==0){
        	aMap = new LinkedHashMap();
        	loadActualListCollection();
        	aSingleton.setSavedPatternCollection(aMap);
        }
                
        //Locating speakBT
        speakButton = (Button) rootView.findViewById(R.id.speakBT);
        speakButton.setOnClickListener(this);      
		
     // Get a ref to the ad placeholder LinearLayout which is located
     	// inside the XML layout of the Fragment

     	// InMobi SDK init
     	if (aSingleton.In_appDisabledADS==false){
     		InMobiSdk.init(aSingleton.aParent, aSingleton.aParent.getString(R.string.inmobi_property_id));
     		bannerView = createBannerView(); 
         	
         	LinearLayout aLL = (LinearLayout) rootView.findViewById(R.id.adViewMainLL);
         	aLL.removeAllViews();
         	// A View can have only one parent, and addView throws when it already has one, so the
         	// banner is detached from any earlier layout first.
         	ViewGroup p = (ViewGroup) bannerView.getParent();
     		if (p != null) {
     			p.removeView(bannerView);
     		}
         	aLL.addView(bannerView);

         	// Load the banner ad
         	try {
     			// Any exception from loading is swallowed, so a failed ad does not stop the page
     			// from being created.
     			bannerView.load();
     		} catch (Exception ex){
     		}
     	}
	
		
		
		return rootView;
	}
	
	public InMobiBanner createBannerView(){
		visible_banner = new InMobiBanner(aSingleton.aParent, INMOBI_BANNER_PLACEMENT_ID);
		
		//Scale standard AdMob Banner 320x50 to dp depending on screen resolution 
		final float scale = getResources().getDisplayMetrics().density;
		// Scales the 50 dp banner height to pixels, with +0.5 rounding to the nearest pixel; at
		// density 2.0 this gives 100.5, cast to 100.
		int height_inDp = (int) (50 * scale + 0.5f);
		
		// Display.getWidth returns the width in pixels, so the banner spans the full screen width.
		int width_landscape_inDp = aSingleton.aParent.getWindowManager().getDefaultDisplay().getWidth();
		
		// Banner spans the display width with the scaled banner height
		LinearLayout.LayoutParams param_Landscape = new LinearLayout.LayoutParams(width_landscape_inDp, height_inDp);
		param_Landscape.weight = 1.0f;
		param_Landscape.gravity = Gravity.CENTER_HORIZONTAL;
		
		visible_banner.setLayoutParams(param_Landscape);
		
		return visible_banner;
	}
	
	protected boolean canFit(int adWidth) {
	    // Converts the ad width from dp to pixels; for example, 320 at density 1.5 becomes 480 px,
	    // which fits when the screen is at least 480 pixels wide.
	    int adWidthPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, adWidth, getResources().getDisplayMetrics());
	    
	    DisplayMetrics metrics = getResources().getDisplayMetrics();
	    if (metrics.widthPixels >= adWidthPx) return true;
	    return false;
	}

	
	@Override
	public void onResume() {
	    super.onResume();
	    
	    this.aSingleton = Singleton.getInstance();
	    
	    // Repeated on each resume because the shared collection may have been emptied since
	    // onCreateView ran.
	    aMap = aSingleton.getSavedPatternCollection();
	    if (aMap==null || aMap.size()==0){
        	aMap = new LinkedHashMap();
        	loadActualListCollection();
        	
        	aSingleton.setSavedPatternCollection(aMap);
        }
	    
	    //----------------------------------------------------------
	    aSingleton.loadInAppDisableFlags(aSingleton.aParent);
	    // When the only record's data string contains "New App", the pager moves to page 1 and no
	    // recognition starts.
	    if (aMap!=null && aMap.size() == 1){
	    	ListElement aE = ((ListElement)aMap.values().toArray()[0]);
	    	if (aE.getDataString().contains("New App" )){
	    		aSingleton.aParent.setPagerID(1);
	    	}
	    	else{
		    	// The flag is cleared before startSpeak, so returning from the recognizer, which
		    	// resumes the fragment again, does not restart listening.
		    	if (aSingleton.needStartRecognitions){
		    		aSingleton.needStartRecognitions = false;
		    		this.startSpeak();
		    	}
	    	}
	    }
	    else{
	    	if (aSingleton.needStartRecognitions){
	    		aSingleton.needStartRecognitions = false;
	    		this.startSpeak();
	    	}
	    }
	}
	
	@Override
	public void onPause(){
	    super.onPause();
	    // Unregisters and clears the receiver only when it is non-null, so it is never
	    // unregistered twice.
	    if (aStartReceiver != null) {
			aSingleton.aParent.unregisterReceiver(aStartReceiver);
			aStartReceiver = null;
		}
	}

	@Override
	public void onClick(View v) {
		startSpeak();			
	}
	
	public void startSpeak(){
		try {
			Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
			intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
			intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.TextSpeakNow));
			intent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_POSSIBLY_COMPLETE_SILENCE_LENGTH_MILLIS, 1000L);
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			// Started from the fragment, so the result returns to this fragment's onActivityResult
			// along with the request code.
			startActivityForResult(intent, VOICE_RECOGNITION_REQUEST_CODE);
		}catch (ActivityNotFoundException anfe) {
			// Reached when no activity handles speech recognition; opens a store listing so that a
			// recognizer can be installed.
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://market.android.com/details?id=com.google.android.voicesearch&hl=lv"));
			startActivity(intent);
		}
	}
	

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// let's process user speech
		if (requestCode == VOICE_RECOGNITION_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
			// EXTRA_RESULTS holds the candidate transcriptions, best first; all of them are shown
			// and all are checked below.
			ArrayList commandList = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
			
			mList.setAdapter(new ArrayAdapter(aSingleton.aParent, android.R.layout.simple_list_item_1,commandList));
			
		    //Clicking a transcription starts a web search for it
			mList.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
					String query = (String)parent.getItemAtPosition(position);
					Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
					intent.putExtra(SearchManager.QUERY, query);     
					startActivity(intent);
				}
			});
			
			//search the saved patterns for one contained in the transcription
			aMap = aSingleton.getSavedPatternCollection(); // the records as the setup page last left them
			for (int i = 0; i < aMap.size(); i++){
				// Matching is exact: the trimmed, lowercased pattern must equal a whole
				// transcription, so " Camera " matches "camera" but not "open camera". The first
				// record in map order wins.
				String aPattern = ((ListElement)aMap.values().toArray()[i]).getPattern();
				if (commandList.contains(aPattern.trim().toLowerCase())){
					PackageManager manager = aSingleton.aParent.getPackageManager();
					String aP = ((ListElement)aMap.values().toArray()[i]).getPackageName();
					Intent aLauncherIntent = manager.getLaunchIntentForPackage(aP);
			    	
			    	// A package without a launch intent ends the handling; app names and keywords
			    	// are not tried.
			    	if (aLauncherIntent == null){
			    		return;
			    	}
			    	
			    	aLauncherIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			    	aLauncherIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
			    	
			        startActivity(aLauncherIntent);
					return;
	            }
			}
			
		    //*******************************************************
		    //-----Getting applications list -------
			allApp = aSingleton.getApplications();
			if (allApp!= null){
				packageList = allApp.getPackageList();
				for (int i = 0; i < packageList.size(); i++) {
	                String aAppName = ((AppInfo)packageList.get(i)).getAppName();
	                if (commandList.contains(aAppName.trim().toLowerCase())){ 
	                	PackageManager manager = aSingleton.aParent.getPackageManager();
						String aP = ((AppInfo)packageList.get(i)).getPackageName();
						Intent aLauncherIntent = manager.getLaunchIntentForPackage(aP);

						if (aLauncherIntent == null){
							return;
						}
						
				    	aLauncherIntent.addCategory(Intent.CATEGORY_LAUNCHER);
				    	aLauncherIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
	                	startActivity(aLauncherIntent);
	                	return;
	                }
				}
			}

			//---------------------------------------
			
			if (commandList.contains("finish")){
				aSingleton.aParent.finish();
			}
			
			if (commandList.contains("maps")){
				Intent i = aSingleton.aParent.getPackageManager().getLaunchIntentForPackage("com.google.android.apps.maps");
				if (i != null){
			    	i.addCategory(Intent.CATEGORY_LAUNCHER);
			        startActivity(i);
				}
			}
			
			//command WEB -------------------------------------
			
			if (commandList.contains("google")){
				aSingleton.aParent.finish();
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.google.com"));
				startActivity(browserIntent);
			}
			
			if (commandList.contains("facebook")){
				aSingleton.aParent.finish();
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.facebook.com"));
				startActivity(browserIntent);
			}
			
			//----------------------------------
			
			if (commandList.contains("reboot")){
				// su may wait for the user to grant root, so the command waits off the main thread
				new Thread(new Runnable() { public void run() {
				Process proc;
				try {
					// The command runs on a new thread; waitFor blocks only that thread until it
					// ends.
					proc = Runtime.getRuntime().exec(new String[]{"su","-c","reboot"});
				
				proc.waitFor();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				}}).start();
			}
			
		}
		// Called for every request code, so results meant for other requests still reach the base
		// class.
		super.onActivityResult(requestCode, resultCode, data);
	}	

	void loadActualListCollection(){
		SharedPreferences prefs = aSingleton.aParent.getSharedPreferences("VoiceLauncher", Context.MODE_PRIVATE);
		// Keys are stored as one comma-separated string, so "a,b" loads two elements under keys a
		// and b in that order.
		String aTempStr = prefs.getString("KEYS", "");
		String[] savedKeys = aTempStr.split(",");
		// Without this check an unsaved list would split into a single empty key; when nothing is
		// saved, the map is left as it was.
		if (!aTempStr.equals("")){
			aMap.clear();
			for (int i=0;i<savedKeys.length;i++){
				// Each element restores its own fields through loadElement from the key it is
				// built with.
				ListElement aElem = new ListElement(aSingleton.aParent,savedKeys[i]);
				aElem.loadElement();
				aMap.put(savedKeys[i], aElem);
			}
		}
	}
	
	
	@Override
    public void onDestroy()
    {
        super.onDestroy();
    }
    
    @Override
    public void onStop()
    {
    	super.onStop();
    }

}
