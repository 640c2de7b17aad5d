/*
 * Robolectric tests that drive the app's widget clicks, broadcasts and headset service, checking
 * which activity or service each one starts. Each test begins from setUp's state. Broadcasts reach
 * their receivers only once the main looper is idled. Started intents are taken one by one from
 * the shadow application's queues, so each check consumes the start it reads.
 */
package lv.INA.wgtvl;

import android.app.Application;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.KeyEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import lv.INA.AppTestSupport;
import lv.INA.MainPager.MainPagerActivity;
import lv.INA.voicelauncher.Singleton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WidgetAndHeadsetTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		AppTestSupport.newProcess();
		AppTestSupport.saveRecords("read post=Mail=com.example.mail");
	}

	private void broadcast(String action) {
		app.sendBroadcast(new Intent(action).setPackage(app.getPackageName()));
		// sendBroadcast only queues delivery; idling the main looper runs the receivers before the
		// caller reads what they started.
		ShadowLooper.idleMainLooper();
	}

	/** The app as the receiver started it must be up with recognition started. */
	private void assertLaunchedWithRecognition() {
		// This removes the intent from the queue, so a later call sees the next start; if nothing
		// was started it returns null and the next line fails.
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(MainPagerActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("MAIN", started.getStringExtra("START_FLAG"));
		MainPagerActivity activity = AppTestSupport.start(started).get();
		// Position 0 is the page a MAIN launch shows; the setup test expects 1 after SETUP.
		assertEquals(0, activity.getActionBarPosition());
		// Recognition counts as started when the activity has launched the speech recognizer for a
		// result.
		assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
	}

	/** Sends the click intent that the widget holds, as a tap on that view does. */
	private void click(String action, int requestCode) throws Exception {
		Intent click = new Intent(action).setPackage(app.getPackageName());
		// FLAG_NO_CREATE returns only a PendingIntent already made with this action, package and
		// request code, else null. So send() throws unless the widget update built that exact
		// click intent.
		PendingIntent.getBroadcast(app, requestCode, click, PendingIntent.FLAG_NO_CREATE).send();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void widgetUpdateMakesClickIntentsAndSendsHandsetBroadcast() throws Exception {
		// Creating the widget runs the provider's update, which should build both click intents
		// and send the handset broadcast.
		shadowOf(AppWidgetManager.getInstance(app)).createWidget(VLWidgetProvider.class, R.layout.voice_launcher_wgt);
		ShadowLooper.idleMainLooper();
		assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "lv.INA.intent.action.HANDSET_ON_OFF".equals(i.getAction())));
		click("lv.INA.intent.action.SHOW_SETUP", 701);
		assertEquals("SETUP", shadowOf(app).getNextStartedActivity().getStringExtra("START_FLAG"));
		click("lv.INA.intent.action.VOICE_LAUNCH_IMG", 702);
		assertLaunchedWithRecognition();
	}

	@Test
	public void setupClickShowsSetupPageOfTheRunningApp() {
		ActivityController<MainPagerActivity> controller = AppTestSupport.start(new Intent(Intent.ACTION_MAIN));
		broadcast("lv.INA.intent.action.SHOW_SETUP");
		// The setup intent goes to the activity that is already running rather than to a new one.
		controller.newIntent(shadowOf(app).getNextStartedActivity());
		assertEquals(1, controller.get().getActionBarPosition());
	}

	@Test
	public void handsetBroadcastStartsServiceOnlyWhenFlagIsOn() {
		broadcast("lv.INA.intent.action.HANDSET_ON_OFF");
		// With the flag unset after setUp, the receiver must start nothing.
		assertNull(shadowOf(app).getNextStartedService());
		// commit() writes at once, so the next broadcast's receiver reads the flag as true.
		app.getSharedPreferences("VoiceLauncher", 0).edit().putBoolean("HBServiceFlag", true).commit();
		broadcast("lv.INA.intent.action.HANDSET_ON_OFF");
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(HardwareButtonService.class.getName(), started.getComponent().getClassName());
		assertEquals("lv.INA.wgtvl.action.startforeground", started.getAction());
	}

	@Test
	public void headsetPressInForegroundServiceStartsRecognition() {
		Intent start = new Intent(app, HardwareButtonService.class).setAction("lv.INA.wgtvl.action.startforeground");
		ServiceController<HardwareButtonService> controller = Robolectric.buildService(HardwareButtonService.class, start).create().startCommand(0, 1);
		HardwareButtonService service = controller.get();
		assertNotNull(shadowOf(service).getLastForegroundNotification());
		assertTrue(service.mediaSession.isActive());
		// The key event is handed straight to the session callback, as a headset hook release.
		service.headsetCallback.onMediaButtonEvent(new Intent(Intent.ACTION_MEDIA_BUTTON)
				.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK)));
		ShadowLooper.idleMainLooper();
		assertTrue(Singleton.getInstance().needStartRecognitions);
		assertLaunchedWithRecognition();
		controller.destroy();
		// Destroying the service must release its media session and clear the field.
		assertNull(service.mediaSession);
	}
}
