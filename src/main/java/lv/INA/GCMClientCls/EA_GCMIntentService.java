/*
 * Handles the intents that the wakeful broadcast receiver hands over for incoming GCM messages and
 * turns ordinary data messages into a status-bar notification. GoogleCloudMessaging classifies
 * each intent; send-error and deleted types and empty messages raise nothing, and data messages
 * whose "Mode" extra is "__REQUEST__" are also silent. generateNotification builds a notification
 * that opens MainPagerActivity. Each call ends with completeWakefulIntent, which must run after
 * the work so that the receiver's wake lock is released.
 */
package lv.INA.GCMClientCls;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import lv.INA.MainPager.MainPagerActivity;
import lv.INA.wgtvl.R;

/**
 * This class is started by {@link EA_GCMBroadcastReceiver} after
 * push message received
 */
public class EA_GCMIntentService extends IntentService {

	/**
	 * Set to the application context on each onHandleIntent call and passed to
	 * generateNotification; nothing else reads it.
	 */
	Context ctx;
    
    private PowerManager.WakeLock wakeLock;

    public EA_GCMIntentService() {
        // The name given to the superclass names the worker thread that runs onHandleIntent, one
        // intent at a time.
        super("EA_GcmIntentService");
    }

    /* 
     * Calls when new push notification received 
     * */
    @Override
    protected void onHandleIntent(Intent intent) {
    	Bundle extras = intent.getExtras();
        
    	ctx = getApplicationContext();
        
    	GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
        // Classifies the intent as a send error, a deleted-messages notice or an ordinary message,
        // so the branches below can match on the constant.
        String messageType = gcm.getMessageType(intent);

        // An intent that has no extras skips every branch, so it produces no notification.
        if (!extras.isEmpty()) {
            if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR
                    .equals(messageType)) {
            	//Notification - send error
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED
                    .equals(messageType)) {
        		//Notification - messages deleted
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE
                    .equals(messageType)) {
        		
            	 if (intent!=null && intent.getExtras()!=null){
        			 Bundle extra = intent.getExtras();
        			 if (extra!=null){
        				 // Mode is compared by its string form; when it is absent or any other
        				 // value, an alarm notification is shown, and its text is the Bundle's
        				 // toString, which lists every extra key and value.
        				 if (extra.get("Mode")!=null && extra.get("Mode").toString().equals("__REQUEST__")){
        					 //Request messages raise no notification
        				 }
        				else{
        					//..Alarm..	
        					 generateNotification(ctx, intent.getExtras().toString(),"!!! ALARM !!!");
        				}
        				 
        			 }
        			 else{
        				 generateNotification(ctx, "ERROR","GCM Notification");
        			 }	 
        		 }else{
        			  //..RAW TEXT WITH NO EXTRAS..
        			  generateNotification(ctx, "Received: " + intent.getExtras().toString(), "GCM Notification");
        		 }
            }
        }
        // releases the wake lock that EA_GCMBroadcastReceiver took for this message
        EA_GCMBroadcastReceiver.completeWakefulIntent(intent);
    }
	   
    /* Generates the notification with given Context, message and title. */
	@SuppressWarnings("deprecation")
	private static void generateNotification(Context context, String message, String title) {
        int icon = R.drawable.ic_add;
        NotificationManager notificationManager = (NotificationManager) context
        		.getSystemService(Context.NOTIFICATION_SERVICE);
        
          // CLEAR_TOP with SINGLE_TOP brings an existing MainPagerActivity to the front instead of
          // stacking a second copy.
          Intent notificationIntent = new Intent(context, MainPagerActivity.class);
        // set intent so it does not start a new activity
          notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                  Intent.FLAG_ACTIVITY_SINGLE_TOP);
          // Request code 0 and flags 0 make every notification share one matching PendingIntent
          // for MainPagerActivity.
          PendingIntent intent = PendingIntent.getActivity(context, 0,
                  notificationIntent, 0);
        
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Notification notification = new NotificationCompat.Builder(context)
        .setContentTitle(title)
        .setContentText(message)
        .setContentIntent(intent)
        .setSmallIcon(icon)
        .setSound(alarmSound)
        .setAutoCancel(true)
        .build();
      // The fixed id 1 means each new notification replaces the previous one instead of adding
      // another, and setAutoCancel removes it when tapped.
      notificationManager.notify(1, notification);
        
        
    }
}
