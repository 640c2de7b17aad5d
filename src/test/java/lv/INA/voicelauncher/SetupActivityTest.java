/*
 * Tests the setup page's list of records: editing through the dialog, the progress dialog while
 * apps load, which activity the app list keeps for each package, adding, deleting after
 * confirmation, persistence across a restart and the interstitial rule. Each test installs Mail
 * and Calculator and saves 'read post' for Mail under ID1 and 'count' for Calculator under ID2.
 * The assertions refer to these records by position and by key.
 */
package lv.INA.voicelauncher;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.SharedPreferences;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.Arrays;
import java.util.LinkedHashMap;

import lv.INA.AppTestSupport;
import lv.INA.MainPager.MainPagerActivity;
import lv.INA.wgtvl.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SetupActivityTest {

	private MainPagerActivity activity;
	private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("VoiceLauncher", 0);

	@Before
	public void setUp() throws Exception {
		AppTestSupport.newProcess();
		AppTestSupport.installApp("com.example.mail", "Mail");
		AppTestSupport.installApp("com.example.calc", "Calculator");
		AppTestSupport.saveRecords("read post=Mail=com.example.mail", "count=Calculator=com.example.calc");
	}

	private ListView records() {
		return (ListView) activity.findViewById(android.R.id.list);
	}

	/** Pattern and app name as the record's row shows them. */
	private String row(int position) {
		// Builds the row straight from the adapter, so it reflects the data whether or not the
		// list has laid out its rows. Sign holds the pattern and Date holds the app name.
		android.view.View row = records().getAdapter().getView(position, null, records());
		return ((TextView) row.findViewById(R.id.Sign)).getText() + "/" + ((TextView) row.findViewById(R.id.Date)).getText();
	}

	private void deleteAnswering(int position, int button) {
		// Calls the long-click listener directly, passing the position as both position and id.
		records().getOnItemLongClickListener().onItemLongClick(records(), null, position, position);
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		// Every call in this class deletes the record 'count', so the message is fixed.
		assertEquals("Delete count record?", shadowOf(confirm).getMessage().toString());
		confirm.getButton(button).performClick();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void editSavesChosenAppAndPatternAndCancelKeepsTheRecord() {
		activity = AppTestSupport.startLoaded();
		records().performItemClick(null, 0, 0);
		Dialog dialog = ShadowDialog.getLatestDialog();
		Spinner spinner = (Spinner) dialog.findViewById(R.id.spinnerApp);
		assertEquals("Mail", ((AppInfo) spinner.getSelectedItem()).getAppName());
		assertEquals("read post", ((TextView) dialog.findViewById(R.id.editTextPattern)).getText().toString());
		// Cancel, after Calculator was chosen and a pattern typed, must leave both the row and the
		// saved record unchanged.
		AppTestSupport.answerDialog("Calculator", "open\ncalc", R.id.buttonCancel);
		assertEquals("read post/Mail", row(0));

		records().performItemClick(null, 0, 0);
		AppTestSupport.answerDialog("Calculator", "open\ncalc", R.id.buttonOK);
		// The typed newline is dropped: 'open\ncalc' is saved as 'opencalc'.
		assertEquals("opencalc/Calculator", row(0));
		assertEquals("opencalc", prefs.getString("ID1_PATTERN", null));
		assertEquals("com.example.calc", prefs.getString("ID1_PACKAGENAME", null));
		// Saving also stores the chosen app's icon under ID1_BITMAP as a non-empty string.
		assertTrue(prefs.getString("ID1_BITMAP", "").length() > 0);
	}

	@Test
	public void tapWhileAppsLoadShowsProgressUntilLoaded() {
		// The background loader has not run yet, so the app list is still loading when the row is
		// tapped.
		activity = AppTestSupport.start(new Intent(Intent.ACTION_MAIN)).get();
		Dialog progress = Singleton.getInstance().PBhandler;
		records().performItemClick(null, 0, 0);
		assertTrue(progress.isShowing());
		AppTestSupport.background.runAll();
		ShadowLooper.idleMainLooper();
		assertFalse(progress.isShowing());
		records().performItemClick(null, 0, 0);
		// Once the apps are loaded, a tap opens the record dialog instead of the progress dialog.
		assertNotSame(progress, ShadowDialog.getLatestDialog());
	}

	@Test
	public void appListKeepsTheLauncherActivityOfAnAppWithSeveralMainActivities() throws Exception {
		// A second MAIN activity of the same package that has no launcher category.
		ActivityInfo settings = new ActivityInfo();
		settings.packageName = "com.example.mail";
		settings.name = "com.example.mail.Settings";
		settings.nonLocalizedLabel = "Zz mail settings";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addOrUpdateActivity(settings);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(
				new ComponentName("com.example.mail", settings.name), new IntentFilter(Intent.ACTION_MAIN));
		activity = AppTestSupport.startLoaded();
		for (Object app : Singleton.getInstance().packageList) {
			if (((AppInfo) app).getPackageName().equals("com.example.mail")) {
				// The entry must keep com.example.mail.Main, the activity filtered for
				// CATEGORY_LAUNCHER.
				assertEquals("com.example.mail.Main", AppTestSupport.field(app, "className"));
			}
		}
	}

	@Test
	public void addAppendsNextKeyAndSurvivesRestart() throws Exception {
		ActivityController<MainPagerActivity> controller = AppTestSupport.start(new Intent(Intent.ACTION_MAIN));
		activity = controller.get();
		AppTestSupport.background.runAll();
		ShadowLooper.idleMainLooper();
		shadowOf(activity).clickMenuItem(R.id.action_add);
		// Add appends the next key, ID3 after ID2, at once, before the dialog is answered; the new
		// row shows an empty pattern and 'New App'.
		assertEquals("ID1,ID2,ID3,", prefs.getString("KEYS", null));
		assertEquals("/New App", row(2));
		AppTestSupport.answerDialog("Mail", "letters", R.id.buttonOK);
		assertEquals("letters/Mail", row(2));

		// The activity is torn down and static state reset, so the restarted app can get the
		// records only from preferences.
		controller.pause().stop().destroy();
		AppTestSupport.newProcess();
		activity = AppTestSupport.startLoaded();
		assertEquals(Arrays.asList("read post/Mail", "count/Calculator", "letters/Mail"), Arrays.asList(row(0), row(1), row(2)));
		Robolectric.buildActivity(CommonParametersObj.class).create();
		LinkedHashMap loaded = (LinkedHashMap) AppTestSupport.field(new CommonParametersObj(), "aMap");
		// The loaded pattern map must keep the keys in saved order.
		assertEquals(Arrays.asList("ID1", "ID2", "ID3"), Arrays.asList(loaded.keySet().toArray()));
	}

	@Test
	public void deleteAsksRemovesSavesAndNumbersTheNextAddOnFromTheLastKey() {
		// Three records replace the two from setUp, so position 1 is 'count' under ID2.
		AppTestSupport.saveRecords("read post=Mail=com.example.mail", "count=Calculator=com.example.calc", "letters=Mail=com.example.mail");
		activity = AppTestSupport.startLoaded();
		deleteAnswering(1, AlertDialog.BUTTON_NEGATIVE);
		assertEquals(3, records().getAdapter().getCount());
		deleteAnswering(1, AlertDialog.BUTTON_POSITIVE);
		assertEquals("count is deleted", ShadowToast.getTextOfLatestToast());
		// Deleting ID2 leaves a gap in the key list.
		assertEquals("ID1,ID3,", prefs.getString("KEYS", null));
		assertEquals("letters/Mail", row(1));
		shadowOf(activity).clickMenuItem(R.id.action_add);
		// The new key is the last key plus one, ID4, not one more than the number of records,
		// which would give ID3 again.
		assertEquals("ID1,ID3,ID4,", prefs.getString("KEYS", null));
	}

	@Test
	public void interstitialOnSetupPageOnlyAfterMoreThanThreeSavesAndOncePerTwoMinutes() throws Exception {
		// START_FLAG=SETUP opens page 1 at start, where the ad check runs.
		Intent setup = new Intent(Intent.ACTION_MAIN).putExtra("START_FLAG", "SETUP");
		// A save count of 3 is not more than three, so no interstitial toast appears.
		prefs.edit().putInt("SHOWCOUNTER", 3).commit();
		AppTestSupport.start(setup);
		assertEquals(null, ShadowToast.getLatestToast());
		AppTestSupport.newProcess();
		// After a reset, a count of 4 passes the threshold and the interstitial shows.
		prefs.edit().putInt("SHOWCOUNTER", 4).commit();
		AppTestSupport.start(setup);
		assertEquals("Interstitial ad (stand-in)", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		// A second start in the same process within two minutes shows nothing.
		AppTestSupport.start(setup);
		assertEquals(null, ShadowToast.getLatestToast());
		// Moving the main looper's clock ahead two minutes lets the next start show the
		// interstitial again.
		ShadowLooper.idleMainLooper(2, TimeUnit.MINUTES);
		AppTestSupport.start(setup);
		assertEquals("Interstitial ad (stand-in)", ShadowToast.getTextOfLatestToast());
	}
}
