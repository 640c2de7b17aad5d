/*
 * Builds the two-page pager and routes the options menu. onCreate registers this activity in the
 * shared Singleton, prepares the loading dialog, reads the saved headset flag and sets up billing,
 * then builds the pager. Only after that does it read the START_FLAG extra, because choosing a
 * page needs the pager. onNewIntent repeats that read when a running activity gets a new launch.
 * The menu adds a record on the setup page, switches the headset-button service on or off and
 * keeps that choice in preferences, or starts the no-ads purchase.
 */
package lv.INA.MainPager;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import lv.INA.vlengine.InAppPurchasingEngine;
import lv.INA.vlengine.VoiceLanucherEngine;
import lv.INA.voicelauncher.SetupActivity;
import lv.INA.voicelauncher.Singleton;
import lv.INA.wgtvl.HardwareButtonService;
import lv.INA.wgtvl.R;

/**
 * The launcher activity: page 0 is the voice page, page 1 the setup page.
 */
public class MainPagerActivity extends FragmentActivity {

	/** No billing key is published for this build: none is made, and the billing stand-in answers unpaid. */
	private static final String BASE64_PUBLIC_KEY = "";
	/**
	 * The same product id is given to billingInit at start and to buy from the menu.
	 */
	public static final String SKU_ADS_DISABLE = "disable_ads";

	private Singleton aSingleton;
	private ViewPager mViewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate, which may recreate saved pages, so the shared state already
		// points at this instance when they run.
		aSingleton = Singleton.getInstance();
		aSingleton.aParent = this;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		aSingleton.PBhandler = new ProgressDialog(this);
		aSingleton.PBhandler.setMessage(getString(R.string.TextLoading));
		aSingleton.loadHandsetFlag(this);
		InAppPurchasingEngine.getInstance().billingInit(this, BASE64_PUBLIC_KEY, SKU_ADS_DISABLE);

		mViewPager = (ViewPager) findViewById(R.id.pager);
		mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				// FragmentPagerAdapter calls getItem only when no fragment with that position's
				// tag exists yet, so pages kept by the fragment manager are reused rather than
				// made again.
				return position == 0 ? new VoiceLanucherEngine() : new SetupActivity();
			}

			@Override
			public int getCount() {
				return 2;
			}
		});
		// Runs last because setPagerID needs mViewPager and its adapter in place.
		readStartFlag(getIntent());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes later getIntent calls return this intent instead of the one the activity
		// was launched with.
		setIntent(intent);
		readStartFlag(intent);
	}

	/** The widget asks for page 1 with START_FLAG=SETUP and for page 0 with START_FLAG=MAIN. */
	private void readStartFlag(Intent intent) {
		String aFlag = intent.getStringExtra("START_FLAG");
		if (aFlag != null) {
			// Any value other than SETUP gives page 0, not only MAIN; with no extra the current
			// page stays as it is.
			setPagerID(aFlag.equals("SETUP") ? 1 : 0);
		}
	}

	public void setPagerID(int id) {
		mViewPager.setCurrentItem(id);
	}

	/**
	 * Tests read this to see which page START_FLAG or a first run selected.
	 */
	public int getActionBarPosition() {
		return mViewPager.getCurrentItem();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.action_add:
			setPagerID(1);
			// FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>"
			((SetupActivity) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":1")).actionADD();
			return true;
		case R.id.action_handset:
			// The flag is flipped in memory and committed under the same key that loadHandsetFlag
			// reads, so the choice holds after a restart.
			aSingleton.HBServiceFlag = !aSingleton.HBServiceFlag;
			getSharedPreferences("VoiceLauncher", MODE_PRIVATE).edit().putBoolean("HBServiceFlag", aSingleton.HBServiceFlag).commit();
			Intent aService = new Intent(this, HardwareButtonService.class);
			// The service builds its notification and media session only when it receives this
			// action.
			aService.setAction("lv.INA.wgtvl.action.startforeground");
			if (aSingleton.HBServiceFlag) {
				startService(aService);
			} else {
				stopService(aService);
			}
			Toast.makeText(this, aSingleton.HBServiceFlag ? R.string.TextOnService : R.string.TextOffService, Toast.LENGTH_SHORT).show();
			return true;
		case R.id.action_in_app:
			InAppPurchasingEngine.getInstance().buy(SKU_ADS_DISABLE);
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
}
