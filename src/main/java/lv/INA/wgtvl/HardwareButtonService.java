/*
 * Foreground service that keeps a media session claiming the media buttons. A release of the
 * headset hook key becomes a broadcast of the image-launch action, limited to this package.
 * onStartCommand builds the notification and the session only for the startforeground action and
 * only while no session exists. START_STICKY asks the system to restart the service if it is
 * killed. onDestroy releases the session and shows a toast.
 */
package lv.INA.wgtvl;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.media.session.MediaSession;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.view.KeyEvent;
import android.widget.Toast;

import lv.INA.MainPager.MainPagerActivity;

/**
 * Foreground service that listens to the headset button through a media session; a press starts
 * recognition as the widget's launch click does.
 */
public class HardwareButtonService extends Service {

	private static final int NOTIFY_ID = 7003;
	MediaSession mediaSession = null;

	final MediaSession.Callback headsetCallback = new MediaSession.Callback() {
		@Override
		public boolean onMediaButtonEvent(Intent mediaButtonIntent) {
			KeyEvent aEvent = mediaButtonIntent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
			// Only the release of the hook key counts, so one press sends one broadcast, not one
			// for down and one for up; other keys fall through to the default handling.
			if (aEvent != null && aEvent.getKeyCode() == KeyEvent.KEYCODE_HEADSETHOOK
					&& aEvent.getAction() == KeyEvent.ACTION_UP) {
				Intent launch = new Intent("lv.INA.intent.action.VOICE_LAUNCH_IMG");
				// setPackage keeps the broadcast inside this app.
				launch.setPackage(getPackageName());
				sendBroadcast(launch);
				return true;
			}
			return super.onMediaButtonEvent(mediaButtonIntent);
		}
	};

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The null check on mediaSession makes a repeated start leave the existing session and
		// notification alone. A sticky restart delivers a null intent, so it sets nothing up.
		if (intent != null && "lv.INA.wgtvl.action.startforeground".equals(intent.getAction()) && mediaSession == null) {
			startForeground(NOTIFY_ID, new NotificationCompat.Builder(this)
					.setContentTitle(getString(R.string.TextHandset))
					.setContentText(getString(R.string.TextServiceStarted))
					.setSmallIcon(R.drawable.ic_headphones_green)
					.setContentIntent(PendingIntent.getActivity(this, 0, new Intent(this, MainPagerActivity.class), 0))
					.build());
			mediaSession = new MediaSession(this, "VoiceLauncherHeadset");
			mediaSession.setCallback(headsetCallback);
			mediaSession.setFlags(MediaSession.FLAG_HANDLES_MEDIA_BUTTONS);
			mediaSession.setActive(true);
		}
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		if (mediaSession != null) {
			mediaSession.release();
			mediaSession = null;
		}
		Toast.makeText(this, R.string.TextServiceStopped, Toast.LENGTH_SHORT).show();
		super.onDestroy();
	}
}
