/*
 * Lets the user build and edit a list of voice records, each pairing a spoken pattern with an
 * installed app, shown as a list fragment inside the parent pager activity. When the view is
 * created it starts a background scan of installed apps into the shared Singleton and restores the
 * records from the "VoiceLauncher" shared preferences. It then hands the same map to the
 * Singleton, so other pages work on the same objects. Tapping a row opens an edit dialog,
 * actionADD appends a new record and edits it, and a long press deletes one; each of these reads
 * rows by their position in the map's insertion order. While the app scan runs, spinnerFillProcess
 * is true and the dialogs are replaced by the Singleton's PBhandler, while interstitial ads load
 * in the background and are shown only under a show counter and a timer.
 */
package lv.INA.voicelauncher;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ListFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.sdk.InMobiSdk;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import lv.INA.MainPager.MainPagerActivity;
import lv.INA.wgtvl.R;

/**
 * List rows are the values of aMap in insertion order, and the adapter, click handlers and delete
 * all index aMap.values().toArray() by list position, so that order must stay the same between
 * drawing a row and handling a click on it.
 */
public class SetupActivity extends ListFragment  implements View.OnClickListener {
    private Singleton aSingleton;
    private NotificationManager myNotifyMgr;
    private String aVersion;
    Intent notificationIntent;
    PendingIntent  contentIntent;

    private String selectedItem;
    Runnable viewApps = null;

    Resources res = null;
    ProgressDialog progressDialog = null;

    ListView aLV;
    ListElement aElem;
    /**
     * Maps a record key such as "ID3" to its ListElement; being a LinkedHashMap, it iterates in
     * the order records were added, which is both the on-screen order and the order saved under
     * KEYS.
     */
    LinkedHashMap aMap;
    private Context context;
    ArrayAdapter<String> aSpinnerAdapter;
    AppListAdapter mAdapter;

    /**
     * Restored from SHOWCOUNTER, default 1, and incremented on every saveActualListCollection
     * call; the ad handler shows an interstitial only once it is above 3.
     */
    int activityShowCounter = 0;
    /**
     * The spinner index chosen on OK, used directly as an index into aSingleton.packageList, so
     * spinner rows are taken to follow packageList order.
     */
    int aPosition;

    /**
     * Shared scratch int: actionADD uses it for the record count and then the next key number, and
     * loadActualListCollection uses it as its loop index.
     */
    int i;

    int savedListPosition;

    private static final int CANCEL_RESULT = 1;
    private static final int SAVE_RESULT = 2;
    private static final int NOTIFY_ID = 101;

    private InMobiInterstitial interstitial = null;
    /**
     * Static, so the two-minute block on showing another ad holds for every instance of this class
     * in the process, not per page.
     */
    private static boolean aInmobiADfirstADshowed = false;

    private InMobiInterstitial.InterstitialAdListener adInterstitialListener;
    /**
     * Message codes for aInmobiADhandler; its switch acts only on AD_REQUEST_SUCCEEDED, which the
     * listener sends from onAdLoadSucceeded.
     */
    public static final int AD_REQUEST_SUCCEEDED      = 101;
    public static final int AD_REQUEST_FAILED         = 102;
    public static final int ON_SHOW_MODAL_AD          = 103;
    public static final int ON_DISMISS_MODAL_AD       = 104;
    public static final int ON_LEAVE_APP              = 105;
    public static final int ON_CLICK                  = 106;


    public View onCreateView (LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.setup_main, container, false);

        aSingleton= Singleton.getInstance();

        Intent answerIntent = new Intent();
        answerIntent.putExtra("Setup", "Save");
        // The parent's result is set to SAVE_RESULT with extra Setup=Save as soon as the view is
        // built, before any edit happens.
        aSingleton.aParent.setResult(SAVE_RESULT, answerIntent);

        context = aSingleton.aParent;

        mAdapter = new AppListAdapter(aSingleton.aParent);

        // Set before the task starts, so a tap that arrives before doInBackground runs is already
        // routed to the progress indicator.
        aSingleton.spinnerFillProcess = true;

        (new FillAppsList()).execute();

        // loadActualListCollection calls aMap.clear() before refilling, so aMap must exist before
        // the call or it would throw.
        aMap = new LinkedHashMap();
        aMap = loadActualListCollection(); // Attempt to load saved patterns
        aSingleton.setApplications(aSingleton.myApps);

        if(!aSingleton.In_appDisabledADS) loadNewInterstitial();

        if(aMap==null)
            aMap = new LinkedHashMap(); // No shared preferences, start from scratch

        if (aMap.size()==0){ // Nothing in collection
            // The placeholder takes key ID1, so the first record added later by actionADD gets
            // ID2.
            aElem = new ListElement(context, "ID1", "","New App", R.drawable.ic_add_record, "" );
            aMap.put(aElem.getKey(), aElem); // Add dummy element
            saveActualListCollection(); // Save One item
            aSingleton.aParent.setPagerID(1); // First run: the voice page has no record to match yet
        }
        // Shared only now, so the voice page matches the records this page shows and edits.
        aSingleton.setSavedPatternCollection(aMap);

        // The adapter reads aMap on every call, so it is attached only once aMap holds its final
        // map for this view.
        setListAdapter(mAdapter); ///Set current collection

        notificationIntent = new Intent(aSingleton.aParent, SetupActivity.class);
        contentIntent = PendingIntent.getActivity(aSingleton.aParent, 0, notificationIntent, 0);

        aLV = (ListView) rootView.findViewById(android.R.id.list);

        // Please note, this is triggered by a long press.
        aLV.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View view, final int position, long arg3) {
                // Captured before the dialog opens so the toast can still name the record after it
                // has been removed.
                selectedItem = ((ListElement) aMap.values().toArray()[position]).getPattern();

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage(getString(R.string.TextDelete) + " " + selectedItem + " " + getString(R.string.TextRecord) + "?");
                builder.setCancelable(false);
                builder.setPositiveButton(getString(R.string.TextYes),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                // remove drops the record by key and rewrites the whole saved
                                // collection, so the deletion is persisted at once; the next line
                                // then redraws the list.
                                mAdapter.remove(position);
                                mAdapter.notifyDataSetChanged();

                                Toast toast = Toast.makeText(aSingleton.aParent.getApplicationContext(),
                                        (selectedItem + " " + getString(R.string.IsDeleted)), Toast.LENGTH_SHORT);
                                toast.show();
                            }
                        });
                builder.setNegativeButton(getString(R.string.TextNo), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

                builder.show();

                return true;
            }
        });

        myNotifyMgr = (NotificationManager) aSingleton.aParent.getSystemService(Context.NOTIFICATION_SERVICE);

        return rootView;

    }

    //InMobi
    private Handler aInmobiADhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Shows the loaded ad only when every check passes: the parent's action bar position
            // is 1, an interstitial exists, no ad was shown in the last two minutes, and
            // activityShowCounter is above 3. For example, with a counter of 3 a successful load
            // is ignored.
            switch (msg.what) {
                case AD_REQUEST_SUCCEEDED:
                    if(aSingleton.aParent.getActionBarPosition()==1){
                        if(interstitial!=null){
                            if(aInmobiADfirstADshowed==false){
                                if(activityShowCounter>3){
                                    aInmobiADfirstADshowed=true; // Do not show again for 2 minutes
                                    Runnable resetADshowedFlag = new Runnable() { // Reset flag after 2 minutes
                                        @Override
                                        public void run() {
                                            aInmobiADfirstADshowed=false;
                                        }
                                    };
                                    Handler aResetADshowedFlagHandler = new Handler();
                                    // 120000 ms is two minutes; the reset Handler is created while
                                    // handleMessage runs, so the flag is cleared on that same
                                    // thread.
                                    aResetADshowedFlagHandler.postDelayed(resetADshowedFlag, 120000);

                                    // The flag was already set above, so even when isReady() is
                                    // false the two-minute wait still starts.
                                    if (interstitial.isReady()) interstitial.show();
                                }
                            }
                        }
                    }
                    break;

                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };




    /**
     * Never shows an ad itself: a successful load only posts AD_REQUEST_SUCCEEDED to
     * aInmobiADhandler, which decides. onCreateView calls it only when In_appDisabledADS is false,
     * and the flag is checked again here for other callers.
     */
    public void loadNewInterstitial(){
        if(!aSingleton.In_appDisabledADS){
            // Each page sets up its own interstitial once, so its load callbacks reach this page, and
            // later calls only reload an ad.
            if (interstitial == null) {

                InMobiSdk.init(aSingleton.aParent, getString(R.string.inmobi_property_id));
                InMobiSdk.setLogLevel(InMobiSdk.LogLevel.DEBUG);

                InMobiInterstitial.InterstitialAdListener interstitialListener = new InMobiInterstitial.InterstitialAdListener() {

                    @Override
                    public void onAdRewardActionCompleted(InMobiInterstitial ad,Map<Object, Object> rewards) {
                    }

                    @Override
                    public void onAdDisplayed(InMobiInterstitial ad) {
                    }

                    @Override
                    public void onAdDismissed(InMobiInterstitial ad) {
                    }

                    @Override
                    public void onAdInteraction(InMobiInterstitial ad,Map<Object, Object> params) {
                    }

                    @Override
                    public void onAdLoadSucceeded(InMobiInterstitial ad) {  aInmobiADhandler.sendEmptyMessage(AD_REQUEST_SUCCEEDED);  }

                    @Override
                    public void onAdLoadFailed(InMobiInterstitial ad, InMobiAdRequestStatus status) {
                    }

                    @Override
                    public void onUserLeftApplication(InMobiInterstitial ad) {
                    }
                };

                // InMobi placement id
                interstitial = new InMobiInterstitial(aSingleton.aParent, 0L, interstitialListener);
            }
            // Runs on every call, including the first, so each call requests a new ad on the same
            // interstitial.
            interstitial.load();
        }
    }


    //Open item
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Kept in a field because the OK handler runs later and reads the row from here rather
        // than from the click arguments.
        savedListPosition = position;

        // While the app scan is still running there is no package list for the spinner, so the
        // progress indicator is shown instead of the dialog; actionADD locks on PBhandler the same
        // way.
        if(aSingleton.spinnerFillProcess){
            synchronized (aSingleton.PBhandler){
                aSingleton.PBhandler.show();
            }

        }else {

            final Dialog dialog =  new Dialog(context, R.style.Transparent);
            dialog.setContentView(R.layout.optlinedialog);

            final Spinner spinner = (Spinner) dialog.findViewById(R.id.spinnerApp);
            aSpinnerAdapter = new CustomAdapter((Activity) context, R.layout.spinnerrow, aSingleton.packageList);
            spinner.setAdapter(aSpinnerAdapter); // Populate with actual list values
            // Preselects the app whose name matches the record's data string, ignoring case.
            int spinnerPosition = getSpinnerIndex(spinner, ((ListElement) aMap.values().toArray()[position]).getDataString()); // Locate in Spinner
            spinner.setSelection(spinnerPosition);

            //select EditText
            final EditText aT = (EditText) dialog.findViewById(R.id.editTextPattern);
            aT.setText(((ListElement) aMap.values().toArray()[position]).getPattern());

            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parentView, View v, int selectedPosition, long id) {
                }
                @Override
                public void onNothingSelected(AdapterView<?> parentView) {
                }
            });

            //Button CANCEL
            Button buttonCancel = (Button) dialog.findViewById(R.id.buttonCancel);
            buttonCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            //Button OK
            Button buttonOK = (Button) dialog.findViewById(R.id.buttonOK);
            buttonOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The chosen position indexes aSingleton.packageList for the app's name,
                    // package and icon, which are copied into the record at savedListPosition.
                    aPosition = spinner.getSelectedItemPosition();
                    String appName = ((AppInfo) aSingleton.packageList.get(aPosition)).getAppName(); //Get App name
                    ((ListElement) aMap.values().toArray()[savedListPosition]).setDataString(appName);

                    String aPackage = ((AppInfo) aSingleton.packageList.get(aPosition)).getPackageName(); //Get App packageName
                    ((ListElement) aMap.values().toArray()[savedListPosition]).setPackageName(aPackage);

                    Drawable aIcon = ((AppInfo) aSingleton.packageList.get(aPosition)).getIcon(); //Get App icon
                    ((ListElement) aMap.values().toArray()[savedListPosition]).setIcon(aIcon);

                    // Newlines are removed, so a pattern typed over several lines is stored as one
                    // line.
                    String aPattern = ((EditText) dialog.findViewById(R.id.editTextPattern)).getText().toString().replace("\n",""); //Get App pattern
                    ((ListElement) aMap.values().toArray()[savedListPosition]).setPattern(aPattern);

                    ((ListElement) aMap.values().toArray()[savedListPosition]).saveElement(); //SAVE APP IN LIST

                    // Only this record was saved above; KEYS and the show counter are left as they
                    // were, since no key was added or removed.
                    mAdapter.notifyDataSetChanged(); //View ALL LIST
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    /**
     * Loads installed apps into the Singleton off the UI thread, setting myApps and then
     * packageList. doInBackground returns "OK" even when loading throws, so onPostExecute always
     * clears spinnerFillProcess and hides PBhandler, letting taps through again. After a failure
     * the Singleton keeps whatever was assigned before the exception.
     */
    private static class FillAppsList extends AsyncTask<Void, Void, String> {

        Singleton aSingleton;
        @Override
        protected String doInBackground(Void... params) {

            aSingleton= Singleton.getInstance();
            aSingleton.spinnerFillProcess = true;
            try { //Retrieve data

                aSingleton.myApps = new Applications(aSingleton.aParent, aSingleton.aParent.getPackageManager()); //Load all applications data in "myApps" class
                aSingleton.setApplications(aSingleton.myApps);
                aSingleton.packageList = aSingleton.myApps.getPackageList();  //get List of Apps

            } catch (Exception e) {
                Log.e("BACKGROUND PROC:", e.getMessage());
            }
            return "OK";
        }
        @Override
        protected void onPostExecute(String result) {
            if ("OK".equals(result)) {
                aSingleton.spinnerFillProcess = false;
                aSingleton.PBhandler.hide();
            }
        }

    }
    /**
     * Runs on the UI thread after getApps: appends each app name in packageList to
     * aSpinnerAdapter, dismisses progressDialog if one was set, and redraws the spinner.
     */
    private Runnable returnRes = new Runnable() {

        @Override
        public void run() {

            if (aSingleton.packageList != null && aSingleton.packageList.size() > 0) {
                aSpinnerAdapter.notifyDataSetChanged();
                for (int i = 0; i < aSingleton.packageList.size(); i++)
                    aSpinnerAdapter.add(((AppInfo) aSingleton.packageList.get(i)).getAppName());
            }
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            aSpinnerAdapter.notifyDataSetChanged();
        }
    };
    /**
     * The same loading steps as FillAppsList.doInBackground, but run on the calling thread; it
     * then posts returnRes to the UI thread whether or not loading failed.
     */
    private void getApps() {
        try {
            aSingleton.myApps = new Applications(aSingleton.aParent, aSingleton.aParent.getPackageManager()); //Load all applications data in "myApps" class
            aSingleton.setApplications(aSingleton.myApps);
            aSingleton.packageList = aSingleton.myApps.getPackageList();  //get List of Apps
        } catch (Exception e) {
            Log.e("BACKGROUND PROC:", e.getMessage());

        }
        aSingleton.aParent.runOnUiThread(returnRes);
    }




    /**
     * Scans the spinner items in order, casting each to AppInfo, and returns the first whose app
     * name equals myString ignoring case, or -1 when none does or the spinner is empty. For
     * example, items [Camera, Maps] and "maps" give 1.
     */
    private int getSpinnerIndex(Spinner mySpinner, String myString) {
        int index = -1;
        for (int i = 0; i < mySpinner.getCount(); i++) {
            if (((AppInfo) mySpinner.getItemAtPosition(i)).getAppName().equalsIgnoreCase(myString)) {
                index = i;
                break;
            }
        }
        return index;
    }


    /**
     * Appends a new record and opens the same edit dialog as onListItemClick for it. The record is
     * saved and shown before the dialog opens, so pressing Cancel still leaves a "New App" entry
     * in the list.
     */
    public void actionADD(){
        if(aSingleton.spinnerFillProcess){
            synchronized (aSingleton.PBhandler){
                aSingleton.PBhandler.show();
            }
        }else {

            //MaxId is the key of the last record in collection

            i = aMap.size();
            // The new key is one past the number in the last record's key, not the record count:
            // keys ID1, ID3 give MaxId "ID3" and a new key "ID4". An empty map starts from "ID1",
            // so the first key made here is "ID2".
            String MaxId;
            if (i==0) MaxId= "ID1"; //First record
             else MaxId = ((ListElement) aMap.values().toArray()[i-1]).getKey(); //Last record

            // substring(2) drops the two-letter prefix; if the rest is not an integer, the catch
            // runs, no record is added and i becomes -1.
            String s = MaxId.substring(2);
            try {
                i = Integer.parseInt(s);
                i++;
                aElem = new ListElement(context, "ID" + i, "", "New App");
                aMap.put(aElem.getKey(), aElem);
                //Select last, newly added record of list
                setSelection(aMap.size() - 1);


                // Saves every record along with the KEYS list, which now includes the new key, and
                // increments the show counter.
                saveActualListCollection(); // Add new empty record.
                mAdapter.notifyDataSetChanged();
            } catch (NumberFormatException e) {
                i = -1;
            }


            final Dialog dialog = new Dialog(context, R.style.Transparent);
            dialog.setContentView(R.layout.optlinedialog);

            final Spinner spinner = (Spinner) dialog.findViewById(R.id.spinnerApp);
            aSpinnerAdapter = new CustomAdapter((Activity) context, R.layout.spinnerrow, aSingleton.packageList);
            spinner.setAdapter(aSpinnerAdapter); // Populate with actual list values


            //select EditText
            final EditText aT = (EditText) dialog.findViewById(R.id.editTextPattern);
            aT.setText(aElem.getPattern());

            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parentView, View v, int selectedPosition, long id) {
                }

                @Override
                public void onNothingSelected(AdapterView<?> parentView) {
                }
            });

            //Button CANCEL
            Button buttonCancel = (Button) dialog.findViewById(R.id.buttonCancel);
            buttonCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Both buttons reselect the last row, where the new record was added.
                    setSelection(aMap.size() - 1);
                }
            });
            //Button OK
            Button buttonOK = (Button) dialog.findViewById(R.id.buttonOK);
            buttonOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Writes the chosen app and the typed pattern into aElem, the record added
                    // above; here the pattern is stored exactly as typed, newlines included.
                    aPosition = spinner.getSelectedItemPosition();
                    String appName = ((AppInfo) aSingleton.packageList.get(aPosition)).getAppName(); //Get App name
                    aElem.setDataString(appName);

                    String aPackageName = ((AppInfo) aSingleton.packageList.get(aPosition)).getPackageName(); //Get App Package Name
                    aElem.setPackageName(aPackageName);


                    Drawable aIcon = ((AppInfo) aSingleton.packageList.get(aPosition)).getIcon(); //Get App icon
                    aElem.setIcon(aIcon);


                    String aPattern = ((EditText) dialog.findViewById(R.id.editTextPattern)).getText().toString(); //Get App pattern
                    aElem.setPattern(aPattern);

                    aElem.saveElement(); //SAVE APP IN LIST

                    mAdapter.notifyDataSetChanged(); //View ALL LIST
                    dialog.dismiss();
                    setSelection(aMap.size() - 1);

                }
            });

            dialog.show();
        }

    }
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Persists the whole collection in two steps: each element saves itself, then one editor
     * writes SHOWCOUNTER and KEYS and commits synchronously. KEYS holds every key followed by a
     * comma in map order, e.g. "ID1,ID2,", which is the order loadActualListCollection rebuilds.
     * Every call increments activityShowCounter, so adds and deletes count toward the ad threshold
     * as well as opening the page.
     */
    void saveActualListCollection(){
        // Inside this method the local Iterator i hides the int field i.
        Iterator i=aMap.values().iterator();

        while (i.hasNext()) {
            ListElement el = (ListElement)i.next();
            el.saveElement();
        }
        //Add App entry counter
        SharedPreferences keyValues = aSingleton.aParent.getSharedPreferences("VoiceLauncher", Context.MODE_PRIVATE);
        SharedPreferences.Editor keyValuesEditor = keyValues.edit();
        keyValuesEditor.putInt("SHOWCOUNTER",++activityShowCounter);



        //Store Actual Values Collection
        i = aMap.values().iterator();

        StringBuilder sb = new StringBuilder();

        while (i.hasNext()) {
            ListElement el = (ListElement)i.next();
            sb.append(el.getKey());
            sb.append(",");
        }
        keyValuesEditor.putString("KEYS", sb.toString());
        keyValuesEditor.commit();

    }
    /**
     * Returns null when KEYS is missing or empty, leaving aMap untouched. Otherwise it clears
     * aMap, refills it with one ListElement per saved key, each filled by loadElement, and returns
     * aMap itself. The trailing comma adds no empty key because String.split drops trailing empty
     * strings: "ID1,ID2," gives [ID1, ID2]. It also restores activityShowCounter, defaulting to 1.
     */
    public LinkedHashMap loadActualListCollection(){

        SharedPreferences keyValues = aSingleton.aParent.getSharedPreferences("VoiceLauncher", Context.MODE_PRIVATE);
        activityShowCounter = keyValues.getInt("SHOWCOUNTER", 1);
        String aTempStr = keyValues.getString("KEYS", "");

        String[] savedKeys=aTempStr.split(",");

        if ("".equals(aTempStr)){
            return null;
        }
        else {

            aMap.clear(); // Clear current collection

            for (i = 0; i < savedKeys.length; ++i) {
                aElem = new ListElement(context, savedKeys[i]);
                aElem.loadElement();
                aMap.put(savedKeys[i], aElem);
            }

            return aMap;
        }
    }

    @Override
    public void onClick(View arg0) {
    }

    //App List Adapter
    public class AppListAdapter extends BaseAdapter {
        private LayoutInflater mLayoutInflater;

        public AppListAdapter(Context ctx) {
            mLayoutInflater = LayoutInflater.from(ctx);
        }

        /**
         * Removes the row's record by key and rewrites the saved collection at once; callers still
         * need notifyDataSetChanged to redraw.
         */
        public void remove(int position) {
            aMap.remove(((ListElement)aMap.values().toArray()[position]).getKey());
            saveActualListCollection();
        }

        /**
         * The row count comes straight from aMap, so additions and removals appear once
         * notifyDataSetChanged is called.
         */
        public int getCount() {
            return aMap.size();
        }

        /**
         * Returns the boxed position, not the record; the records themselves are read from aMap by
         * index.
         */
        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public String getString(int position) {
            return "";
        }

        /**
         * Reuses convertView when one is passed and inflates item only when it is null. All three
         * views are refilled every time, so a recycled row shows no stale values: the icon, the
         * pattern in Sign, and the data string, which is the chosen app name, in Date.
         */
        public View getView(int position, View convertView, ViewGroup parent) {

            ListElement aE = ((ListElement)aMap.values().toArray()[position]);
            if (convertView == null) {
                convertView = mLayoutInflater.inflate(R.layout.item, null);
            }

            ImageView image = (ImageView) convertView.findViewById(R.id.Image);
            image.setImageDrawable(aE.getIcon());

            //sign
            TextView sign = (TextView) convertView.findViewById(R.id.Sign);
            sign.setText(aE.getPattern());

            // date
            TextView date = (TextView) convertView.findViewById(R.id.Date);
            date.setText(aE.getDataString());

            return convertView;
        }
    }

}
