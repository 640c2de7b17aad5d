/*
 * Defines the home-screen widget. It binds the image, label and setup button to broadcast
 * PendingIntents that VLWidgetIntentReceiver handles, and pushes the resulting views to every
 * instance of the widget. After each update it broadcasts HANDSET_ON_OFF so the receiver can start
 * the hardware-button service. The builder and push helpers are static so the receiver can reuse
 * them.
 */
package lv.INA.wgtvl;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import lv.INA.MainPager.MainPagerActivity;

/**
 *  Widget Provider class
 */
public class VLWidgetProvider extends AppWidgetProvider {

	public VLWidgetProvider() {
		super();
	}

	@Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
    }    

	@Override
	public void onDeleted(Context context, int[] appWidgetIds) {
		super.onDeleted(context, appWidgetIds);
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		super.onUpdate(context, appWidgetManager, appWidgetIds);    	

		// pushWidgetUpdate targets the provider component rather than one ID, so each iteration
		// sends identical views to all instances.
		for (int widgetID : appWidgetIds) {
			updateWidget(context, appWidgetManager, widgetID);
		}
	}

	static void updateWidget(Context ctx, AppWidgetManager appWidgetManager, int widgetID) {

		RemoteViews remoteViews = new RemoteViews(ctx.getPackageName(),
												  R.layout.voice_launcher_wgt);
		
		remoteViews.setOnClickPendingIntent(R.id.imageButtonSetup, 
										    buildSetupIntent(ctx));
		remoteViews.setOnClickPendingIntent(R.id.widget_image,
											buildLaunchIntentFromImg(ctx));
		remoteViews.setOnClickPendingIntent(R.id.wgtLabel,
											buildLaunchIntentFromLabel(ctx));		
		
		// The views are pushed here, so later changes to remoteViews in this method reach the
		// widget only through a later push.
		pushWidgetUpdate(ctx,remoteViews);
	
		// label click opens the widget configuration
		Intent intent = new Intent(ctx, MainPagerActivity.class);
		intent.setAction(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE);
		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetID);
		PendingIntent pIntent = PendingIntent.getActivity(ctx, widgetID,
														  intent, PendingIntent.FLAG_UPDATE_CURRENT);
		remoteViews.setOnClickPendingIntent(R.id.wgtLabel, pIntent);
		
		Intent handsetIntent = new Intent();
		handsetIntent.setAction("lv.INA.intent.action.HANDSET_ON_OFF");
		// Limiting the broadcast to this package delivers it only to this app's receivers.
		handsetIntent.setPackage(ctx.getPackageName());
	    ctx.sendBroadcast(handsetIntent);
	}

	// starts Setup Activity
	static public PendingIntent buildSetupIntent(Context context) {
		Intent intent = new Intent();
		intent.setAction("lv.INA.intent.action.SHOW_SETUP");
		intent.setPackage(context.getPackageName());
		// Request codes 701, 702 and 703 keep the three PendingIntents distinct.
		// FLAG_UPDATE_CURRENT refreshes an existing match instead of creating a duplicate.
		return PendingIntent.
				getBroadcast(context, 701, intent, PendingIntent.FLAG_UPDATE_CURRENT);
	}
	
	// starts when user presses picture
	static public PendingIntent buildLaunchIntentFromImg(Context context) {
		Intent intent = new Intent();
		intent.setAction("lv.INA.intent.action.VOICE_LAUNCH_IMG");
		intent.setPackage(context.getPackageName());
		return PendingIntent.
				getBroadcast(context, 702, intent, PendingIntent.FLAG_UPDATE_CURRENT);
	}

	// starts when user presses label
	static public PendingIntent buildLaunchIntentFromLabel(Context context) {
		Intent intent = new Intent();
		intent.setAction("lv.INA.intent.action.VOICE_LAUNCH_LBL");
		intent.setPackage(context.getPackageName());
		return PendingIntent.
				getBroadcast(context, 703, intent, PendingIntent.FLAG_UPDATE_CURRENT);
	}
	
	// update widget View
	public static void pushWidgetUpdate(Context context,
										RemoteViews remoteViews) {
		// The ComponentName names the provider class, so every placed widget of this type receives
		// the same RemoteViews.
		ComponentName myWidget = new ComponentName(context, VLWidgetProvider.class);
		AppWidgetManager manager = AppWidgetManager.getInstance(context);
		manager.updateAppWidget(myWidget, remoteViews);
	}

}
