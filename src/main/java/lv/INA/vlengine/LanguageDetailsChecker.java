package lv.INA.vlengine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;

import java.util.ArrayList;
import java.util.List;

/**
 * Result receiver of the recognizer's language-details broadcast: fills the list of supported
 * languages in place, so an adapter made on getList() before the answer sees it.
 */
public class LanguageDetailsChecker extends BroadcastReceiver {

	private List<String> supportedLanguages = new ArrayList<String>();

	@Override
	public void onReceive(Context context, Intent intent) {
		// getResultExtras(true) gives an empty bundle instead of null when no receiver set extras,
		// so the key check alone covers that case.
		Bundle results = getResultExtras(true);
		if (results.containsKey(RecognizerIntent.EXTRA_SUPPORTED_LANGUAGES)) {
			// This appends, so a second answer adds its languages again as duplicates.
			supportedLanguages.addAll(results.getStringArrayList(RecognizerIntent.EXTRA_SUPPORTED_LANGUAGES));
		}
	}

	public List<String> getList() {
		return supportedLanguages;
	}
}
