/*
 * Handles the widget's click broadcasts and its handset broadcast. It routes each of the four
 * recognised actions to one handler. The launch and setup paths bring up MainPagerActivity with a
 * START_FLAG extra telling it which screen to show. The handset path reads the stored handset flag
 * and starts HardwareButtonService when that flag is on and the service is not running. Every path
 * then rebuilds the widget's click bindings and pushes them to every widget instance, reusing the
 * PendingIntent builders in VLWidgetProvider.
 */
package lv.INA.wgtvl;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import lv.INA.MainPager.MainPagerActivity;
import lv.INA.voicelauncher.Singleton;

public class VLWidgetIntentReceiver extends BroadcastReceiver {

	private static int clickCount=0;
	@SuppressWarnings("unused")
	private static boolean serviceRunning = false;
	public static final int LAUNCH_FLAG = 7001;
	public static final int SETUP_FLAG = 7002;
	public static final int HANDSET_FLAG = 7004;
	private static Context ownerContext=null;

	public VLWidgetIntentReceiver() {
		super();
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		ownerContext=context;

		// The image and the label send different actions but lead to the same launch path.
		if(intent.getAction().equals("lv.INA.intent.action.VOICE_LAUNCH_IMG") ||			
			intent.getAction().equals("lv.INA.intent.action.VOICE_LAUNCH_LBL")) {

				updateWidgetPictureAndButtonListener(context, LAUNCH_FLAG);

		} else if(intent.getAction().equals("lv.INA.intent.action.SHOW_SETUP")) {
			updateWidgetPictureAndButtonListener(context, SETUP_FLAG);				

		} else if(intent.getAction().equals("lv.INA.intent.action.HANDSET_ON_OFF")) {			
			updateWidgetPictureAndButtonListener(context, HANDSET_FLAG);
		}
	}

	/**
	 * A fresh RemoteViews replaces the widget's whole view state, which is why each branch below
	 * falls through to rebinding all three click targets before the push.
	 */
	private void updateWidgetPictureAndButtonListener(Context context, int purpose_flag) {		
		
		RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
												  R.layout.voice_launcher_wgt);
		if(purpose_flag==LAUNCH_FLAG) {
			// The launch path raises this shared Singleton flag before the activity starts; the
			// setup path leaves it untouched.
			Singleton.getInstance().needStartRecognitions=true;
			Intent i = new Intent(context, MainPagerActivity.class);
			// NEW_TASK is required because the context is a receiver's, not an Activity's;
			// CLEAR_TOP with SINGLE_TOP reuses an existing MainPagerActivity at the top of the
			// stack instead of stacking a new copy.
			i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
					   Intent.FLAG_ACTIVITY_NEW_TASK |
					   Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i.putExtra("START_FLAG", "MAIN");
			context.startActivity(i);
			
		} else if(purpose_flag==SETUP_FLAG) {
			Intent i = new Intent(context, MainPagerActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
					   Intent.FLAG_ACTIVITY_NEW_TASK |
					   Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i.putExtra("START_FLAG", "SETUP");
			context.startActivity(i);
			
		} else if(purpose_flag==HANDSET_FLAG) {

			// The action string tells HardwareButtonService which start mode is requested.
			Intent intent = new Intent(context, HardwareButtonService.class);
			intent.setAction("lv.INA.wgtvl.action.startforeground");
			
			// check value of HBServiceFlag in SharedPreferences
			Singleton.getInstance().loadHandsetFlag(context);
			
			// The service is started only when the stored flag is on and no instance is running;
			// when the flag is off, nothing here stops a running service.
			if(Singleton.getInstance().HBServiceFlag==true) {
				
				// if service is not running
				if(Singleton.getInstance().isMyServiceRunning(context)==false) {
					context.startService(intent);
				}	
			} 
		}
		
		remoteViews.setOnClickPendingIntent(R.id.widget_image,
											VLWidgetProvider.buildLaunchIntentFromImg(context));
		remoteViews.setOnClickPendingIntent(R.id.wgtLabel,
											VLWidgetProvider.buildLaunchIntentFromLabel(context));
		remoteViews.setOnClickPendingIntent(R.id.imageButtonSetup,
				VLWidgetProvider.buildSetupIntent(context));
		
		// The application context is used for the push, so it does not depend on the receiver's
		// short-lived context.
		VLWidgetProvider.pushWidgetUpdate(context.getApplicationContext(), remoteViews);		
	}

	@SuppressWarnings("unused")
	private boolean isMyServiceRunning() {
	    ActivityManager manager = (ActivityManager)ownerContext.
	    		getSystemService(Context.ACTIVITY_SERVICE);

	    for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
	        if (HardwareButtonService.class.getName().equals(service.service.getClassName())) {
	        	return true;
	        }
	    }
	    return false;
	}
	
	
	/**
	 *  alternates the headphones picture on each call:
	 *  red for an odd click count, green for an even one
	 */
	@SuppressWarnings("unused")
	private int getImageToSet() {
		++clickCount;
		if((clickCount % 2)==0) {
		    return R.drawable.ic_headphones_green;
		} else {
			return R.drawable.ic_headphones_red;
		}
	}

}
