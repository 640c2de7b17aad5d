/*
 * Exercises the main activity from launch: the two pages and the speak button; the no-ads purchase
 * when unpaid, just paid and already owned; the headset menu toggle with its saved flag and
 * service intents; and the Wait helper. Every test starts from reset static state with one saved
 * record. Whether the product counts as paid comes from IabHelper.paidSkus, which newProcess
 * empties.
 */
package lv.INA.MainPager;

import android.content.Intent;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import lv.INA.AppTestSupport;
import lv.INA.InApp.billing.util.IabHelper;
import lv.INA.vlengine.VoiceLanucherEngine;
import lv.INA.voicelauncher.SetupActivity;
import lv.INA.voicelauncher.Singleton;
import lv.INA.wgtvl.HardwareButtonService;
import lv.INA.wgtvl.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainPagerActivityTest {

	@Before
	public void setUp() throws Exception {
		AppTestSupport.newProcess();
		AppTestSupport.saveRecords("read post=Mail=com.example.mail");
	}

	/**
	 * Reads the banner container through Singleton.aParent rather than a test's own reference, so
	 * after a recreate it counts the children of the newest activity.
	 */
	private static int bannerCount() {
		return ((LinearLayout) Singleton.getInstance().aParent.findViewById(R.id.adViewMainLL)).getChildCount();
	}

	@Test
	public void startsWithVoicePageSetupPageAndSpeakButton() {
		MainPagerActivity activity = AppTestSupport.startLoaded();
		assertEquals(0, activity.getActionBarPosition());
		assertTrue(AppTestSupport.page(activity, 0) instanceof VoiceLanucherEngine);
		assertTrue(AppTestSupport.page(activity, 1) instanceof SetupActivity);
		assertTrue(activity.findViewById(R.id.speakBT).isShown());
	}

	@Test
	public void unpaidPurchaseKeepsAds() {
		MainPagerActivity activity = AppTestSupport.startLoaded();
		shadowOf(activity).clickMenuItem(R.id.action_in_app);
		assertFalse(Singleton.getInstance().In_appDisabledADS);
		// With nothing in paidSkus, the purchase shows no toast and leaves the single banner in
		// place.
		assertNull(ShadowToast.getLatestToast());
		assertEquals(1, bannerCount());
	}

	@Test
	public void paidPurchaseTurnsAdsOffAndTheyStayOff() {
		ActivityController<MainPagerActivity> controller = AppTestSupport.start(new Intent(Intent.ACTION_MAIN));
		// Marked paid only after the app has started, so only the menu purchase can turn the ads
		// off.
		IabHelper.paidSkus.add(MainPagerActivity.SKU_ADS_DISABLE);
		shadowOf(controller.get()).clickMenuItem(R.id.action_in_app);
		assertEquals("Thank you! Ads are removed.", ShadowToast.getTextOfLatestToast());
		// Pause and resume show that the flag holds within the run; recreate then shows that a new
		// activity builds no banner.
		controller.pause().resume();
		assertTrue(Singleton.getInstance().In_appDisabledADS);
		controller.recreate();
		ShadowLooper.idleMainLooper();
		assertEquals(0, bannerCount());
	}

	@Test
	public void ownedPurchaseFoundAtStartShowsNoBanner() {
		// Owned before start, so the check run at start sets the flag and no banner is ever added.
		IabHelper.paidSkus.add(MainPagerActivity.SKU_ADS_DISABLE);
		AppTestSupport.start(new Intent(Intent.ACTION_MAIN));
		assertTrue(Singleton.getInstance().In_appDisabledADS);
		assertEquals(0, bannerCount());
	}

	@Test
	public void handsetMenuItemSwitchesTheServiceOnAndOff() {
		MainPagerActivity activity = AppTestSupport.startLoaded();
		shadowOf(activity).clickMenuItem(R.id.action_handset);
		assertTrue(activity.getSharedPreferences("VoiceLauncher", 0).getBoolean("HBServiceFlag", false));
		assertEquals("Headset button is on", ShadowToast.getTextOfLatestToast());
		Intent started = shadowOf(activity).getNextStartedService();
		assertEquals(HardwareButtonService.class.getName(), started.getComponent().getClassName());
		assertEquals("lv.INA.wgtvl.action.startforeground", started.getAction());

		shadowOf(activity).clickMenuItem(R.id.action_handset);
		// Reloading the flag from preferences shows that the off state was committed, not only
		// flipped in memory.
		Singleton.getInstance().loadHandsetFlag(activity);
		assertFalse(Singleton.getInstance().HBServiceFlag);
		assertEquals("Headset button is off", ShadowToast.getTextOfLatestToast());
		assertEquals(HardwareButtonService.class.getName(), shadowOf(activity).getNextStoppedService().getComponent().getClassName());
	}

	@Test
	public void waitingFlagIsSetWhileTheWaitRuns() {
		// Expects getWaitingFlag(1) to start a one-second wait that is already running, and
		// manySec(2) to outlast it so the flag is cleared.
		assertTrue(Wait.getWaitingFlag(1));
		assertTrue(Wait.getWaitingFlag());
		Wait.manySec(2);
		assertFalse(Wait.getWaitingFlag());
	}
}
