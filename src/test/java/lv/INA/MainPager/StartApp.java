/*
 * Asserts nothing; the output of this run is meant to be read by a person. Native graphics mode
 * makes drawing the decor view produce real pixels for the screenshots. Each page is selected, the
 * looper is idled, and the page is then printed and drawn.
 */
package lv.INA.MainPager;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import lv.INA.wgtvl.R;


/**
 * Starts the app as the launcher does, prints the options menu's titles and, for each page, the
 * texts the screen shows, and writes target/screenshot-page0.png and -page1.png.
 * Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		MainPagerActivity activity = Robolectric.buildActivity(MainPagerActivity.class, launch).setup().get();
		ShadowLooper.idleMainLooper();
		System.out.println("Shown at start: page " + activity.getActionBarPosition());
		// onCreateOptionsMenu is called directly on a new RoboMenu to collect the titles the real
		// menu would show.
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		System.out.println("Options menu:");
		for (int i = 0; i < menu.size(); i++) {
			System.out.println("  " + menu.getItem(i).getTitle());
		}
		View decor = activity.getWindow().getDecorView();
		for (int page = 0; page < 2; page++) {
			((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(page, false);
			ShadowLooper.idleMainLooper();
			System.out.println("Page " + page + ":");
			printTexts(decor);
			// The bitmap takes the decor view's laid-out size, with full colour and alpha.
			Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
			decor.draw(new Canvas(bitmap));
			File png = new File("target/screenshot-page" + page + ".png");
			try (FileOutputStream out = new FileOutputStream(png)) {
				// The quality value 100 has no effect on lossless PNG output.
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("Screenshot: " + png.getAbsolutePath());
		}
	}

	private static void printTexts(View view) {
		// A view that is hidden or lies fully off screen, such as the page not selected, is
		// skipped along with its whole subtree.
		if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
			return;
		}
		// Empty texts are left out, so blank fields print no lines.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
