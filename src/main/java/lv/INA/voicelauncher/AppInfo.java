/*
 * Holds one launchable app as the app list builds it. CustomAdapter reads its icon and label; the
 * class name and version fields have setters but no getters, so code outside this class can reach
 * them only by reflection, as a test does.
 */
package lv.INA.voicelauncher;

import android.graphics.drawable.Drawable;

/**
 * One installed launcher app: its label, package, main activity, icon and version.
 */
public class AppInfo {

	private String appName;
	private String packageName;
	private String className;
	private Drawable icon;
	private String versionName;
	private int versionCode;

	public String getAppName() { return appName; }

	public void setAppName(String name) { appName = name; }

	public String getPackageName() { return packageName; }

	public void setPackageName(String name) { packageName = name; }

	public void setClassName(String name) { className = name; }

	public Drawable getIcon() { return icon; }

	public void setIcon(Drawable newIcon) { icon = newIcon; }

	public void setVersionName(String name) { versionName = name; }

	public void setVersionCode(int code) { versionCode = code; }
}
