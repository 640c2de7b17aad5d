/*
 * Spinner adapter that draws every row, whether collapsed or dropped down, from the same layout,
 * and fills the icon and the name from the AppInfo at that position.
 */
package lv.INA.voicelauncher;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import lv.INA.wgtvl.R;

/**
 * Spinner adapter over the AppInfo list: each row shows the app's icon and name.
 */
public class CustomAdapter extends ArrayAdapter<String> {

	private Activity aParent;
	private int aResource;
	/**
	 * This is the same list handed to ArrayAdapter. getCustomView casts its elements to AppInfo,
	 * so the list must hold only AppInfo objects even though the adapter is typed on String.
	 */
	private ArrayList aList;

	@SuppressWarnings("unchecked")
	public CustomAdapter(Activity parent, int resource, ArrayList list) {
		super(parent, resource, list);
		aParent = parent;
		aResource = resource;
		aList = list;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getCustomView(position, convertView, parent);
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		return getCustomView(position, convertView, parent);
	}

	private View getCustomView(int position, View row, ViewGroup parent) {
		// A recycled row is reused and only its icon and name are replaced. A new row is inflated
		// without being attached to parent, as adapter rows must be.
		if (row == null) {
			row = aParent.getLayoutInflater().inflate(aResource, parent, false);
		}
		AppInfo aInfo = (AppInfo) aList.get(position);
		((ImageView) row.findViewById(R.id.icon)).setImageDrawable(aInfo.getIcon());
		((TextView) row.findViewById(R.id.AppName)).setText(aInfo.getAppName());
		return row;
	}
}
