/*
 * Builds a list of AppInfo entries for launchable apps, sorted by display name with neighbouring
 * duplicate labels dropped, then gives each entry the class name of its launcher activity. The
 * constructor runs three steps in a fixed order: it builds the app list, then a sorted list of
 * launcher activities, and last it pairs the two by package name. The pairing step reads both
 * lists, so it has to come after the other two. Callers get the finished list through
 * getPackageList.
 */
package lv.INA.voicelauncher;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Applications {

	private ArrayList packageList;
	private List activityList;
	private Intent mainIntent;
	private PackageManager packMan;
	private Context aParent;

	public Applications(Context parent, PackageManager packManager) { 
		mainIntent = new Intent(Intent.ACTION_MAIN, null); 
		// Kept so that createPackageList can reach a PackageManager through the context while it
		// runs inside the constructor.
		aParent = parent; 
		packMan = packManager; 
		packageList = createPackageList(false); 
		activityList = createActivityList(); 
		// Must run after both lists exist, because it fills in each AppInfo's class name by
		// matching against activityList.
		addClassNamesToPackageList(); 
	}

	/**
	 * Returns the same list this object holds, not a copy, so changes made by the caller show up
	 * here.
	 */
	public ArrayList getPackageList() {
		return packageList;
	}

	/**
	 * Nested scan of packages times activities; when a package has several launcher activities,
	 * the last match in sorted order wins.
	 */
	private void addClassNamesToPackageList() {
		if (activityList == null || packageList == null) return;
		for (int i = 0; i < packageList.size(); i++) {
			AppInfo aInfo = (AppInfo) packageList.get(i);
			String tempName = aInfo.getPackageName();
			for (int j = 0; j < activityList.size(); j++) {
				ResolveInfo aRInfo = (ResolveInfo) activityList.get(j);
				// Pairs on the owning application's package name; for example an app with package
				// name com.x.mail gets the name of the activity whose applicationInfo.packageName
				// is com.x.mail.
				if (tempName.equals(aRInfo.activityInfo.applicationInfo.packageName)) {
					aInfo.setClassName(aRInfo.activityInfo.name);
				}
			}
		}
	}	


	private ArrayList createPackageList(boolean getSysPackages) {
		ArrayList<AppInfo> pList = new ArrayList<AppInfo>();

		Intent shortcutsIntent = new Intent(Intent.ACTION_MAIN, null);
		shortcutsIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		// Asks for every activity that handles MAIN with category LAUNCHER, so only apps with a
		// launcher icon appear.
		List<ResolveInfo> sc = aParent.getPackageManager().queryIntentActivities(shortcutsIntent, 0);
		// Sorting by display label puts equal labels next to each other, and the de-duplication
		// below relies on that.
		Collections.sort(sc, new ResolveInfo.DisplayNameComparator(aParent.getPackageManager()));
		
		// Holds the label of the last entry kept; it starts at null, so the first entry is always
		// kept.
		String aPrvAppName = null;
		for(ResolveInfo resolve_info : sc){

    		// If any lookup for one entry throws, for example because its package is gone, the
    		// empty catch drops only that entry and the loop goes on.
    		try {
    			AppInfo newInfo = new AppInfo();
    			String package_name = resolve_info.activityInfo.packageName; 
    			PackageInfo aPackageInfo = aParent.getPackageManager().getPackageInfo(package_name, 0);
    			newInfo.setPackageName(package_name); 
        		String app_name = aParent.getPackageManager().
        				getApplicationLabel(aParent.getPackageManager().
        						getApplicationInfo(package_name, PackageManager.GET_META_DATA)).toString(); 
        		newInfo.setAppName(app_name);
        		// skip consecutive entries with the same label (list is sorted by name)
        		if (!(app_name.equals(aPrvAppName))) {
        			aPrvAppName = app_name; 
        		} else continue;
        		// The icon comes from the application's info rather than from the activity, so
        		// every entry of one app shows the same icon.
        		newInfo.setIcon(aParent.getPackageManager().
        				getApplicationInfo(package_name, PackageManager.GET_META_DATA).loadIcon(aParent.getPackageManager())); 
				newInfo.setVersionName(aPackageInfo.versionName);
				newInfo.setVersionCode(aPackageInfo.versionCode);
				pList.add(newInfo);
				}catch (Exception e){} 

		}  

		return pList; 
	} 



	/**
	 * Only launcher entries are listed, so an app's other MAIN activities are never paired with it.
	 */
	private List createActivityList() { 
		// Adds the category to the shared mainIntent field, turning it into a launcher query.
		mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		List aList = packMan.queryIntentActivities(mainIntent, 0); 
		Collections.sort(aList, new ResolveInfo.DisplayNameComparator(packMan));
		return aList; 
	}

}
