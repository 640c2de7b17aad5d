package lv.INA.GCMClientCls;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

/**
 * This is an extension of {@link WakefulBroadcastReceiver} that receives
 * push notifications from GCM. This class simply launches 
 * {@link EA_GCMIntentService} leaving all push notification handling to it.
 */
public class EA_GCMBroadcastReceiver extends WakefulBroadcastReceiver {

    /**
     * startWakefulService holds a wake lock until EA_GCMIntentService passes this same intent to
     * completeWakefulIntent, so the device cannot sleep before the service starts.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Explicitly specify that EA_GCMIntentService will handle the intent.
        ComponentName comp = new ComponentName(context.getPackageName(),
        		EA_GCMIntentService.class.getName());
        
        // Start the service, keeping the device awake while it is launching.
        startWakefulService(context, intent.setComponent(comp));

        setResultCode(Activity.RESULT_OK);
    }
}
