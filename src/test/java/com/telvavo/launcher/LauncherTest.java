/*
 * Robolectric tests, each starting from the Launcher that LauncherTestCase sets up. One checks the
 * screens, icons, dock and wallpaper built from the bundled XML, and one checks that an item whose
 * app kind is absent is dropped. Another checks that each screen size and density picks its own
 * dimensions. The last draws CustomView natively and samples its pixels.
 */
package com.telvavo.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The start, on every screen size, and CustomView. */
public class LauncherTest extends LauncherTestCase {

	@Test
	public void startPlacesEveryScreenItsItemsAndTheDock() {
		Workspace ws = workspace();
		// The icon count of each screen, in workspace order, as the default config defines them.
		int[] itemsPerScreen = { 3, 2, 2, 2, 1, 1, 1, 3 };
		assertEquals(itemsPerScreen.length, ws.getChildCount());
		for (int s = 0; s < itemsPerScreen.length; s++) {
			assertEquals(itemsPerScreen[s], ((CellLayout) ws.getChildAt(s)).getChildCount());
		}
		BubbleTextView listening = icon("英语听力");
		assertEquals(ws.getChildAt(2), listening.getParent());
		assertNotNull(listening.getCompoundDrawables()[1]);
		// landscape: the item's y is the cell column, its x the row
		CellLayout.LayoutParams lp = (CellLayout.LayoutParams) listening.getLayoutParams();
		assertEquals(0, lp.cellX);
		assertEquals(1, lp.cellY);
		// The icon with the greater row is laid out lower, so its top is larger once layout has
		// run.
		assertTrue(listening.getTop() > icon("英语点读").getTop());

		assertEquals(5, ((ViewGroup) launcher.findViewById(R.id.drawer_bar)).getChildCount());
		assertEquals(0, ws.getCurrentScreen());
		assertEquals("语文", screenName());
		// After startup the type group is hidden and the wallpaper manager holds a system bitmap.
		assertEquals(View.GONE, launcher.findViewById(R.id.type_group).getVisibility());
		assertNotNull(shadowOf(WallpaperManager.getInstance(launcher)).getBitmap(WallpaperManager.FLAG_SYSTEM));
	}

	@Test
	@Config(qualifiers = "mcc999") // src/test/res/xml-mcc999/screen_primary.xml
	public void anItemWithoutItsAppKindIsLeftOut() {
		// The mcc999 qualifier selects a test config in which one primary-screen item lacks its
		// app kind; only the other icon is placed.
		assertEquals(1, ((CellLayout) workspace().getChildAt(0)).getChildCount());
		assertEquals("去数学", ((BubbleTextView) ((CellLayout) workspace().getChildAt(0)).getChildAt(0)).getText());
	}

	@Test
	public void otherDensitiesAndSizesPickTheirLayouts() {
		// qualifiers, launcher layout's switcher height in dp, hotseat height in px, cell width in px
		Object[][] cases = {
				{ "w1024dp-h768dp-land-mdpi", 60, 150, 150 },
				{ "w800dp-h600dp-land-mdpi", 32, 110, 110 },
				{ "w480dp-h320dp-land-ldpi", 32, 130, 45 },
				{ "w533dp-h320dp-land-hdpi", 32, 140, 135 },
				{ "w1024dp-h768dp-land-hdpi", 60, 225, 135 } };
		// Each case restarts the Launcher under new qualifiers. The switcher height is given in
		// dp, so it is scaled by the density; the hotseat height and icon width are compared in
		// pixels as given.
		for (Object[] c : cases) {
			RuntimeEnvironment.setQualifiers((String) c[0]);
			launcher = Robolectric.setupActivity(Launcher.class);
			float density = launcher.getResources().getDisplayMetrics().density;
			String name = (String) c[0];
			assertEquals(name, Math.round((Integer) c[1] * density),
					launcher.findViewById(R.id.text_switcher).getLayoutParams().height);
			assertEquals(name, (int) (Integer) c[2], launcher.findViewById(R.id.hotseat).getLayoutParams().height);
			assertEquals(name, (int) (Integer) c[3], icon("字典").getMeasuredWidth());
		}
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void customViewDrawsItsImageWithAFadingReflectionAndLabel() {
		Bitmap image = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
		image.eraseColor(Color.RED);
		CustomView view = new CustomView(launcher, new BitmapDrawable(launcher.getResources(), image), "Math");
		// The 124 px height fits an 80 px image, a 4 px gap and a 40 px mirror, so y 86 and y 122
		// sample the top and bottom of the mirror.
		view.layout(0, 0, 80, 124);
		Bitmap out = Bitmap.createBitmap(80, 124, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(out));
		assertEquals(Color.RED, out.getPixel(2, 2));
		int top = Color.alpha(out.getPixel(2, 86));
		int bottom = Color.alpha(out.getPixel(2, 122));
		// Near its top the mirror is translucent but still red; near the bottom it is more
		// transparent.
		assertTrue("reflection fades: " + top + " " + bottom, top > bottom && top < 255 && Color.red(out.getPixel(2, 86)) > 0);
		boolean label = false;
		// Scans a band over the mirror for a bright green channel, which a white label has and the
		// red image does not.
		for (int x = 48; x < 80; x++) {
			for (int y = 92; y < 106; y++) {
				label |= Color.green(out.getPixel(x, y)) > 200;
			}
		}
		assertTrue("white label drawn on the reflection", label);
	}
}
