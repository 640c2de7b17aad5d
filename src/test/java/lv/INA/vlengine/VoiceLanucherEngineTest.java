/*
 * Tests the voice page from the button press to the launched activity. Each test installs Mail and
 * Calculator and saves the pattern 'read post' for Mail before starting the app. speak presses the
 * speak button, checks the recognizer request, feeds results back as the recognizer would, and
 * returns whatever activity those results started. Assertions are made on the launched intent, the
 * results list, the first-run page, the language checker and the banner container.
 */
package lv.INA.vlengine;

import android.app.Activity;
import android.app.SearchManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.inmobi.ads.InMobiBanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import lv.INA.AppTestSupport;
import lv.INA.MainPager.MainPagerActivity;
import lv.INA.voicelauncher.Singleton;
import lv.INA.wgtvl.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VoiceLanucherEngineTest {

	private MainPagerActivity activity;

	@Before
	public void setUp() throws Exception {
		AppTestSupport.newProcess();
		AppTestSupport.installApp("com.example.mail", "Mail");
		AppTestSupport.installApp("com.example.calc", "Calculator");
		AppTestSupport.saveRecords("read post=Mail=com.example.mail");
	}

	/** Presses Speak and answers the recognizer with these results; returns the next started activity. */
	private Intent speak(String... results) {
		activity.findViewById(R.id.speakBT).performClick();
		ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.intent.getAction());
		assertEquals("Speak now", request.intent.getStringExtra(RecognizerIntent.EXTRA_PROMPT));
		// Cleared so that the next started activity read afterwards is the one the results cause,
		// not the recognizer request.
		shadowOf(activity).clearNextStartedActivities();
		shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
				new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<String>(Arrays.asList(results))));
		// Null when the results start nothing.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void savedPatternLaunchesItsAppAndResultsAreListed() {
		activity = AppTestSupport.startLoaded();
		// Both results are listed, and the first, which matches the saved pattern, launches Mail.
		Intent launched = speak("read post", "red post");
		assertEquals("com.example.mail", launched.getComponent().getPackageName());
		assertEquals(2, ((ListView) activity.findViewById(R.id.listView1)).getAdapter().getCount());
	}

	@Test
	public void appNameLaunchesThatApp() {
		activity = AppTestSupport.startLoaded();
		assertEquals("com.example.calc", speak("calculator").getComponent().getPackageName());
	}

	@Test
	public void patternWinsOverAppNameAndUnknownLaunchesNothing() {
		// saveRecords rewrites the key list, so this single record 'calculator' for Mail replaces
		// the one from setUp and competes with the installed app named Calculator.
		AppTestSupport.saveRecords("calculator=Mail=com.example.mail");
		activity = AppTestSupport.startLoaded();
		assertEquals("com.example.mail", speak("calculator").getComponent().getPackageName());
		// A phrase that matches neither a saved pattern nor an app name starts no activity.
		assertNull(speak("weather today"));
	}

	@Test
	public void builtInWords() {
		activity = AppTestSupport.startLoaded();
		// The built-in word opens that address, and the voice screen finishes.
		assertEquals("http://www.google.com", speak("google").getDataString());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void rebootAsksRootToReboot() throws Exception {
		// The reboot command's arguments are expected in this file. It is deleted first so that
		// output from an earlier run cannot pass the test.
		File suArgs = new File("target/su-args");
		suArgs.delete();
		activity = AppTestSupport.startLoaded();
		speak("reboot");
		// Polls for up to five seconds (50 times 100 ms), because the file is written off the test
		// thread.
		for (int i = 0; i < 50 && suArgs.length() == 0; i++) Thread.sleep(100);
		assertEquals("-c reboot", new String(Files.readAllBytes(suArgs.toPath())).trim());
	}

	@Test
	public void tapOnResultSearchesTheWeb() {
		activity = AppTestSupport.startLoaded();
		speak("weather today");
		ListView list = (ListView) activity.findViewById(R.id.listView1);
		// Tapping row 0 must start a web search for the text recognized there.
		list.performItemClick(null, 0, 0);
		Intent search = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_WEB_SEARCH, search.getAction());
		assertEquals("weather today", search.getStringExtra(SearchManager.QUERY));
	}

	@Test
	public void recordAddedOnSetupPageIsMatchedInTheSameRun() {
		activity = AppTestSupport.startLoaded();
		shadowOf(activity).clickMenuItem(R.id.action_add);
		// A record saved from the dialog on the setup page must be matched by the voice page
		// without a restart.
		AppTestSupport.answerDialog("Calculator", "count", R.id.buttonOK);
		assertEquals("com.example.calc", speak("count").getComponent().getPackageName());
	}

	@Test
	public void firstRunShowsSetupPageWithPlaceholder() throws Exception {
		// Clearing preferences removes the saved key list, which makes this a first run: the app
		// opens on page 1 with one placeholder row.
		RuntimeEnvironment.getApplication().getSharedPreferences("VoiceLauncher", 0).edit().clear().commit();
		activity = AppTestSupport.startLoaded();
		assertEquals(1, activity.getActionBarPosition());
		ListView records = (ListView) activity.findViewById(android.R.id.list);
		assertEquals(1, records.getAdapter().getCount());
	}

	@Test
	public void languageDetailsFillTheCheckerList() throws Exception {
		// Registered before start, so the language-details request sent during start gets these
		// result extras back in the checker.
		RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				Bundle extras = new Bundle();
				extras.putStringArrayList(RecognizerIntent.EXTRA_SUPPORTED_LANGUAGES, new ArrayList<String>(Arrays.asList("en-US", "lv-LV")));
				setResultExtras(extras);
			}
		}, new IntentFilter(RecognizerIntent.ACTION_GET_LANGUAGE_DETAILS));
		activity = AppTestSupport.startLoaded();
		// The checker is read by reflection from the voice page's field aChecker.
		LanguageDetailsChecker checker = (LanguageDetailsChecker) AppTestSupport.field(AppTestSupport.page(activity, 0), "aChecker");
		assertEquals(Arrays.asList("en-US", "lv-LV"), checker.getList());
	}

	@Test
	public void bannerShowsOnlyWithAdsOn() {
		activity = AppTestSupport.startLoaded();
		LinearLayout ads = (LinearLayout) activity.findViewById(R.id.adViewMainLL);
		assertTrue(ads.getChildAt(0) instanceof InMobiBanner);
		// Set directly instead of through a purchase; the recreated activity must read it and add
		// no banner.
		Singleton.getInstance().In_appDisabledADS = true;
		activity.recreate();
		ShadowLooper.idleMainLooper();
		// Read through aParent because recreate replaced the activity.
		assertEquals(0, ((LinearLayout) Singleton.getInstance().aParent.findViewById(R.id.adViewMainLL)).getChildCount());
	}
}
