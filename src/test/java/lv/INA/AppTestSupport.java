package lv.INA;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.Spinner;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;

import lv.INA.InApp.billing.util.IabHelper;
import lv.INA.MainPager.MainPagerActivity;
import lv.INA.voicelauncher.AppInfo;
import lv.INA.voicelauncher.ListElement;
import lv.INA.voicelauncher.SetupActivity;
import lv.INA.voicelauncher.Singleton;
import lv.INA.wgtvl.R;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the tests: a fresh process, installed apps, saved records, the started app. */
public final class AppTestSupport {

	/** Runs FillAppsList's background work when a test says so. */
	public static PausedExecutorService background;

	/** Drops what the app keeps in statics, as a new process starts without it. */
	public static void newProcess() throws Exception {
		// The next getInstance call creates a fresh Singleton with default fields.
		setStatic(Singleton.class, "m_Instance", null);
		// Resets the first-interstitial flag so each test starts with the first interstitial not
		// yet shown.
		setStatic(SetupActivity.class, "aInmobiADfirstADshowed", false);
		// paidSkus decides what a purchase returns. Clearing it makes every test start unpaid.
		IabHelper.paidSkus.clear();
		// AsyncTask work waits on this paused executor until background.runAll(), so tests can act
		// while the app list is still loading.
		background = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(background);
	}

	public static void setStatic(Class<?> owner, String name, Object value) throws Exception {
		Field f = owner.getDeclaredField(name);
		f.setAccessible(true);
		f.set(null, value);
	}

	public static Object field(Object owner, String name) throws Exception {
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}

	/** Installs an app whose launcher activity is packageName.Main. */
	public static void installApp(String packageName, String label) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.applicationInfo = new android.content.pm.ApplicationInfo();
		info.applicationInfo.packageName = packageName;
		info.applicationInfo.nonLocalizedLabel = label;
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app.getPackageManager()).installPackage(info);
		ComponentName main = new ComponentName(packageName, packageName + ".Main");
		// The MAIN/LAUNCHER filter lets a launcher-activity query find packageName.Main.
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
	}

	/** Saves records as the setup page does: each "pattern=app name=package" under ID1, ID2, ... */
	public static void saveRecords(String... records) {
		Application app = RuntimeEnvironment.getApplication();
		StringBuilder keys = new StringBuilder();
		for (int i = 0; i < records.length; i++) {
			// Fields are split on "=", so none may contain "=". "read post=Mail=com.example.mail"
			// at index 0 becomes key ID1, pattern "read post", name "Mail", package
			// com.example.mail.
			String[] parts = records[i].split("=");
			ListElement e = new ListElement(app, "ID" + (i + 1), parts[0], parts[1]);
			e.setPackageName(parts[2]);
			e.saveElement();
			keys.append(e.getKey()).append(",");
		}
		// KEYS ends with a comma, e.g. "ID1,ID2,". Each call rewrites KEYS from ID1, so a later
		// call overwrites the records under the same keys.
		app.getSharedPreferences("VoiceLauncher", 0).edit().putString("KEYS", keys.toString()).commit();
	}

	/** Starts the app as the launcher does, with the installed apps not yet loaded. */
	public static ActivityController<MainPagerActivity> start(Intent intent) {
		// setup() runs create, start and resume. Idling the main looper runs posted work while
		// FillAppsList's background part stays paused.
		ActivityController<MainPagerActivity> controller = Robolectric.buildActivity(MainPagerActivity.class, intent).setup();
		ShadowLooper.idleMainLooper();
		return controller;
	}

	/** Starts the app and lets FillAppsList finish. */
	public static MainPagerActivity startLoaded() {
		MainPagerActivity activity = start(new Intent(Intent.ACTION_MAIN)).get();
		// The background work runs first; idling then delivers its result on the main looper.
		background.runAll();
		ShadowLooper.idleMainLooper();
		return activity;
	}

	/** In the open record dialog picks the app, types the pattern and presses the button. */
	public static void answerDialog(String appName, String pattern, int buttonId) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		Spinner spinner = (Spinner) dialog.findViewById(R.id.spinnerApp);
		// If no name matches, the selection stays as it was. If several match, the last one wins.
		for (int i = 0; i < spinner.getCount(); i++) {
			if (((AppInfo) spinner.getItemAtPosition(i)).getAppName().equals(appName)) {
				spinner.setSelection(i);
			}
		}
		((EditText) dialog.findViewById(R.id.editTextPattern)).setText(pattern);
		dialog.findViewById(buttonId).performClick();
		ShadowLooper.idleMainLooper();
	}

	/** Page 0 is the voice page, page 1 the setup page. */
	public static Fragment page(MainPagerActivity activity, int position) {
		// Returns null when the pager has not made that page yet.
		return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
	}
}
