/*
 * Rebuilds a static, ordered map from key to ListElement when the activity is created. It takes
 * the keys from a comma-separated "KEYS" string in the "VoiceLauncher" preferences and loads each
 * element's saved fields.
 */
package lv.INA.voicelauncher;

import android.app.Activity;
import android.os.Bundle;

import java.util.LinkedHashMap;

public class CommonParametersObj extends Activity {
	
	private static Singleton m_Instance; 
	private static LinkedHashMap aMap; 
	private static ListElement aElem; 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loadActualListCollection(); 
	}
	
	
	void loadActualListCollection() { 
		String aTempStr = getSharedPreferences ("VoiceLauncher", MODE_PRIVATE).getString("KEYS", ""); 
		String[] savedKeys = aTempStr.split(","); 
		// split on an empty string gives one empty key, so this early return is needed; it leaves
		// any earlier map as it was. For example, "a,b" gives the keys "a" and "b".
		if (aTempStr.isEmpty()) return; 
		if (aMap == null) aMap = new LinkedHashMap <String, ListElement> ();  
		aMap.clear(); 
		for (int i = 0; i < savedKeys.length; i++) { 
			aElem = new ListElement(getApplicationContext(), savedKeys[i]); 
			aElem.loadElement(); 
			// If a key appears twice, the later element replaces the earlier one but keeps its
			// first position in the LinkedHashMap.
			aMap.put(savedKeys[i], aElem); 
		} 
	} 
	

}
