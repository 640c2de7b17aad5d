/*
 * Checks how the push-message service turns incoming pushes into notifications. Each test resets
 * static state, saves one record and starts the main activity. push sends the receive broadcast,
 * checks that it started this service, then runs onHandleIntent directly on a service built for
 * that intent, so the notification checks see the result at once.
 */
package lv.INA.GCMClientCls;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

import lv.INA.AppTestSupport;
import lv.INA.MainPager.MainPagerActivity;
import lv.INA.wgtvl.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EA_GCMIntentServiceTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private ShadowNotificationManager notifications;

	@Before
	public void setUp() throws Exception {
		AppTestSupport.newProcess();
		AppTestSupport.saveRecords("read post=Mail=com.example.mail");
		AppTestSupport.start(new Intent(Intent.ACTION_MAIN));
		notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
	}

	/** Delivers a push with these "key=value" extras as the push service does, and runs the service it starts. */
	private void push(String... extras) {
		// The category is set to this app's package, as pushes addressed to the app carry it.
		Intent received = new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(app.getPackageName());
		for (String extra : extras) {
			// Each argument is split on '='. For example, 'Text=fire in hall' becomes the extra
			// Text with the value 'fire in hall'; anything after a second '=' would be dropped.
			received.putExtra(extra.split("=")[0], extra.split("=")[1]);
		}
		app.sendBroadcast(received);
		ShadowLooper.idleMainLooper();
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(EA_GCMIntentService.class.getName(), started.getComponent().getClassName());
		// Calling onHandleIntent directly runs the work on the test thread.
		Robolectric.buildService(EA_GCMIntentService.class, started).create().get().onHandleIntent(started);
	}

	@Test
	public void alarmMessagePostsNotificationWithItsExtras() {
		push("Text=fire in hall");
		Notification alarm = notifications.getAllNotifications().get(0);
		assertEquals("!!! ALARM !!!", shadowOf(alarm).getContentTitle());
		// The content text shows the extras in key=value form, so the pushed text appears as
		// Text=fire in hall.
		assertTrue(shadowOf(alarm).getContentText().toString().contains("Text=fire in hall"));
		assertEquals(R.drawable.ic_add, alarm.icon);
		assertEquals(MainPagerActivity.class.getName(), shadowOf(alarm.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void alarmArrivingWhileNoScreenIsOpenPostsNotification() throws Exception {
		// newProcess after setUp drops the Singleton, so the alarm arrives with no activity
		// registered in it, and a notification must still be posted.
		AppTestSupport.newProcess();
		push("Text=fire in hall");
		assertEquals(1, notifications.size());
	}

	@Test
	public void requestDeletedAndSendErrorMessagesPostNone() {
		// A request-mode push and the deleted-messages and send-error types must all end without
		// any notification.
		push("Mode=__REQUEST__");
		push("message_type=deleted_messages", "Text=x");
		push("message_type=send_error", "Text=x");
		assertEquals(0, notifications.size());
	}
}
