/*
 * Holds one keyed entry, made of a pattern, a data string, a package name, a resource id and an
 * icon, and saves it to or loads it from the "VoiceLauncher" preferences under names built from
 * its key. The icon is kept both as a Drawable for display and as a Base64 PNG string for storage.
 * The six-argument constructor and setIcon create that string, saveElement writes it, and
 * loadElement decodes it back into a Drawable. loadElement overwrites the fields with the stored
 * values, so it should be called before any edits that are meant to last.
 */
package lv.INA.voicelauncher;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class ListElement {
	
	String aPattern = null; 
	String aDataStr = null; 
	Integer mImage = null; 
	String mHoro = null; 
	SharedPreferences sPref; 
	Context aParent; 
	String aKey = null; 
	String aPackageName; 
	Drawable aIcon = null; 
	/**
	 * Base64 PNG text of aIcon; it stays null after the two shorter constructors until setIcon or
	 * loadElement sets it.
	 */
	String encodedImage; 
	
	/**
	 * Only the key is set; the other fields come from loadElement.
	 */
	public ListElement(Context parent, String key) { 
		aParent = parent; 
		aKey = key; 
	}
	

	public ListElement(Context parent, String key, String pattern, String dataString) {
		aKey = key;
		aParent = parent; 
		aPattern = pattern; 
		aDataStr = dataString; 
	}
	

	/**
	 * imageId must be a decodable drawable resource; otherwise bitmap is null and compress throws.
	 */
	public ListElement(Context parent, String key, String pattern, String dataString, Integer imageId, String aHoro) {
		aKey = key;
		aPattern = pattern; 
		aDataStr = dataString; 
		mImage = imageId; 
		mHoro = aHoro; 
		aParent = parent; 
		Bitmap bitmap = BitmapFactory.decodeResource(aParent.getResources(), imageId);
		aIcon = new BitmapDrawable(aParent.getResources(), bitmap);
		ByteArrayOutputStream stream = new ByteArrayOutputStream(); 
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream); 
		byte[] byte_arr = stream.toByteArray(); 
		// The icon is kept as Base64 PNG text so it fits in a preferences string, with its alpha.
		encodedImage = Base64.encodeToString(byte_arr, Base64.DEFAULT);
		
	}
	
	public String getKey() { return aKey; } 

	public String getPattern() { return aPattern; }
	
	public void setPattern(String pattern) { aPattern = pattern; } 
	
	public String getPackageName() { return aPackageName; }
	
	public void setPackageName(String name) { aPackageName = name; } 
	
	public Integer getImage() { return mImage; } 
	
	public String getDataString() { return aDataStr; } 
	
	public void setDataString(String aData) { aDataStr = aData; } 

	public Drawable getIcon() { return aIcon; } 
	
	/**
	 * Any drawable is drawn into a bitmap at its own size, since app icons need not be BitmapDrawable.
	 */
	public void setIcon(Drawable newIcon) { 
		aIcon = newIcon; 
		// The drawable must report a positive intrinsic width and height, because createBitmap
		// does not accept zero or negative sizes.
		Bitmap bitmap = Bitmap.createBitmap(aIcon.getIntrinsicWidth(), aIcon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
		// Without bounds the drawable would not know where to draw, so it is stretched over the
		// whole bitmap here.
		aIcon.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
		aIcon.draw(new Canvas(bitmap));
		ByteArrayOutputStream stream = new ByteArrayOutputStream(); 
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream); 
		byte[] byte_arr = stream.toByteArray(); 
		encodedImage = Base64.encodeToString(byte_arr, Base64.DEFAULT);
	} 
	
	public void saveElement() { 
		// Each field is stored under the key plus a suffix; for example, the key "cam" writes
		// "cam_PATTERN", "cam_PACKAGENAME", "cam_DATASTRING" and "cam_BITMAP".
		sPref = aParent.getSharedPreferences ("VoiceLauncher", Context.MODE_PRIVATE); 
		SharedPreferences.Editor ed = sPref.edit(); 
		ed.putString(aKey + "_PATTERN", aPattern); 
		ed.putString(aKey + "_PACKAGENAME", aPackageName); 
		ed.putString(aKey + "_DATASTRING", aDataStr); 
		ed.putString(aKey + "_BITMAP", encodedImage); 
		// The resource id is written only when it is set; loadElement reads 0 when it is absent.
		if (mImage != null) ed.putInt(aKey + "_IMAGE", mImage); 
		// commit writes to disk before it returns; its boolean result is not checked.
		ed.commit(); 

	} 
	
	public void loadElement() { 
		sPref = aParent.getSharedPreferences ("VoiceLauncher", Context.MODE_PRIVATE); 
		// Missing entries come back as empty strings and 0 rather than null.
		aPattern = sPref.getString(aKey + "_PATTERN", ""); 
		aPackageName = sPref.getString(aKey + "_PACKAGENAME", ""); 
		aDataStr = sPref.getString(aKey + "_DATASTRING", ""); 
		mHoro = sPref.getString(aKey + "_HORO", ""); 
		mImage = sPref.getInt(aKey + "_IMAGE", 0); 
		String previouslyEncodedImage = sPref.getString(aKey + "_BITMAP", "");
		// restore the icon from its stored Base64 image form
		if (!previouslyEncodedImage.equalsIgnoreCase("")) {
			encodedImage = previouslyEncodedImage; 
		    byte[] b = Base64.decode(previouslyEncodedImage, Base64.DEFAULT);
		    // decodeByteArray returns null when the bytes are not an image it can read.
		    Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
		    aIcon = new BitmapDrawable(aParent.getResources(), bitmap); 
		}

	} 
	
	

}
