package lv.INA.voicelauncher;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import lv.INA.MainPager.MainPagerActivity;
import lv.INA.wgtvl.HardwareButtonService;

/**
 * State shared by the pages, the widget, the services and the billing engine for the life of the
 * process.
 */
public class Singleton {

	/**
	 * There is one instance per process. The tests reset it by setting this field to null.
	 */
	private static Singleton m_Instance;

	/**
	 * Each MainPagerActivity.onCreate overwrites this, so it holds the latest activity.
	 */
	public MainPagerActivity aParent;
	public boolean In_appDisabledADS = false;
	public boolean needStartRecognitions = false;
	public Applications myApps;
	public ArrayList packageList;
	/** True while FillAppsList loads the installed apps. */
	public boolean spinnerFillProcess = false;
	/** Progress dialog shown while apps load; also the lock around showing it. */
	public ProgressDialog PBhandler;
	public boolean HBServiceFlag = false;

	private LinkedHashMap savedPatternCollection;

	/**
	 * synchronized, so two threads cannot create two instances.
	 */
	public static synchronized Singleton getInstance() {
		if (m_Instance == null) {
			m_Instance = new Singleton();
		}
		return m_Instance;
	}

	public LinkedHashMap getSavedPatternCollection() { return savedPatternCollection; }

	public void setSavedPatternCollection(LinkedHashMap aMap) { savedPatternCollection = aMap; }

	public Applications getApplications() { return myApps; }

	public void setApplications(Applications apps) { myApps = apps; }

	/** Reads the saved no-ads flag; it only ever sets In_appDisabledADS, so a purchase made in this run stays. */
	public void loadInAppDisableFlags(Context context) {
		if (context.getSharedPreferences("VoiceLauncher", Context.MODE_PRIVATE).getBoolean("In_appDisabledADS", false)) {
			In_appDisabledADS = true;
		}
	}

	public void loadHandsetFlag(Context context) {
		// Unlike the no-ads flag, this overwrites the field with the saved value, false when
		// nothing is saved.
		HBServiceFlag = context.getSharedPreferences("VoiceLauncher", Context.MODE_PRIVATE).getBoolean("HBServiceFlag", false);
	}

	public boolean isMyServiceRunning(Context context) {
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Integer.MAX_VALUE asks for every running service. They are matched by
		// HardwareButtonService's class name.
		for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
			if (HardwareButtonService.class.getName().equals(service.service.getClassName())) {
				return true;
			}
		}
		return false;
	}
}
