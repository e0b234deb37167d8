/*
 * Drives the launcher under Robolectric with synthetic touch streams and taps, then checks which
 * screen is current, its name, and the screen list's visibility and scroll. The drag helper sets
 * gesture speed through step count and step length, so the same distance can be a slow drag or a
 * fling. The grade test also restarts the activity to check that the stored grade decides which
 * screens are built.
 */
package com.telvavo.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Screens: swipe, screen list, snap icons and dock snaps, grade switch. */
public class ScreensTest extends LauncherTestCase {

	/** Drags the view sideways or up and down in steps of stepMillis, and lets go. */
	private static void drag(View view, float fromX, float fromY, float toX, float toY, int steps, long stepMillis) {
		// Every event reuses down as its down time so they form one gesture; only event times
		// advance, so speed is distance over steps times stepMillis.
		long down = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
		long time = down;
		for (int i = 1; i <= steps; i++) {
			time += stepMillis;
			view.dispatchTouchEvent(MotionEvent.obtain(down, time, MotionEvent.ACTION_MOVE,
					fromX + (toX - fromX) * i / steps, fromY + (toY - fromY) * i / steps, 0));
		}
		// Release comes one step after the last move and at the end point, so lifting adds no
		// extra distance.
		view.dispatchTouchEvent(MotionEvent.obtain(down, time + stepMillis, MotionEvent.ACTION_UP, toX, toY, 0));
		idle();
	}

	@Test
	public void swipeSettlesOnTheNearestScreenOrTheFlingsNext() {
		Workspace ws = workspace();
		int w = ws.getWidth();
		float y = ws.getHeight() - 5;
		// From w−10 to 0.7w is about 0.3w over 1000 ms: under half a screen and too slow to count
		// as a fling.
		drag(ws, w - 10, y, w * 0.7f, y, 10, 100); // slow, under half a screen: stays
		assertEquals(0, ws.getCurrentScreen());
		drag(ws, w - 10, y, 20, y, 10, 100); // slow, past half a screen
		assertEquals(1, ws.getCurrentScreen());
		assertEquals("数学", screenName());
		// 0.2w in 20 ms is fast enough to change screens though it is far under half a width.
		drag(ws, w * 0.7f, y, w * 0.5f, y, 2, 10); // short fling to the left
		assertEquals(2, ws.getCurrentScreen());
		assertEquals("英语", screenName());
		drag(ws, w * 0.5f, y, w * 0.7f, y, 2, 10); // and back
		assertEquals(1, ws.getCurrentScreen());
		drag(ws, 20, y, w - 10, y, 10, 100);
		// The first drag returns to screen 0; the second has no screen to its left, so it stays at
		// 0.
		drag(ws, 20, y, w - 10, y, 10, 100); // right past the first screen
		assertEquals(0, ws.getCurrentScreen());
	}

	@Test
	public void typeSwitcherShowsTheScreenListAndAnEntryGoesToItsScreen() {
		TypeGroup list = (TypeGroup) launcher.findViewById(R.id.type_group);
		View switcher = launcher.findViewById(R.id.launcher_type_switcher);
		workspace().snapToScreen(2);
		tap(switcher);
		// Opening the list also moves the workspace back to screen 0 from screen 2.
		assertEquals(0, workspace().getCurrentScreen());
		assertEquals(View.VISIBLE, list.getVisibility());
		// One entry per screen, eight here, and entry 5 carries a left drawable.
		assertEquals(8, list.getChildCount());
		assertNotNull(((TextView) list.getChildAt(5)).getCompoundDrawables()[0]);

		tap(list.getChildAt(3));
		assertEquals(3, workspace().getCurrentScreen());
		assertEquals("科学", screenName());
		assertTrue(Launcher.mPlayerSnap.isPlaying());
		assertEquals(View.GONE, list.getVisibility());

		tap(switcher);
		tap(switcher);
		assertEquals(View.GONE, list.getVisibility());
	}

	@Test
	public void longScreenListScrollsAndFlings() {
		TypeGroup list = (TypeGroup) launcher.findViewById(R.id.type_group);
		tap(launcher.findViewById(R.id.launcher_type_switcher));
		float x = list.getWidth() / 2f;
		drag(list, x, 300, x, 200, 10, 100);
		// A slow 100 px drag scrolls exactly 100, with no fling added.
		assertEquals(100, list.getScrollY());
		// 50 px in 20 ms flings toward the end of the list.
		drag(list, x, 300, x, 250, 2, 10);
		View last = list.getChildAt(list.getChildCount() - 1);
		assertEquals("fling ends with the last entry whole", list.getHeight(), last.getBottom() - list.getScrollY());
		long t = SystemClock.uptimeMillis(); // a fling back, and a slow drag that starts while it runs
		list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 150, 0));
		for (int i = 1; i <= 3; i++) {
			list.onTouchEvent(MotionEvent.obtain(t, t + 10 * i, i < 3 ? MotionEvent.ACTION_MOVE
					: MotionEvent.ACTION_UP, x, 150 + 10 * i, 0));
		}
		// Ten ms of the backward fling run before the next drag starts, so that drag begins while
		// a fling is still moving.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		drag(list, x, 50, x, 450, 10, 1000); // past the top end, and back
		// A 400 px drag down from near the end goes past the top, and the list must settle at 0.
		assertEquals(0, list.getScrollY());
		assertEquals(View.VISIBLE, list.getVisibility());
	}

	@Test
	public void snapIconsAndDockButtonsGoToTheirScreens() {
		tap(icon("去数学"));
		assertEquals(1, workspace().getCurrentScreen());
		assertTrue(Launcher.mPlayerSnap.isPlaying());
		tap(dockButton(3));
		assertEquals(7, workspace().getCurrentScreen());
		assertEquals("工具", screenName());
		tap(dockButton(0));
		assertEquals(0, workspace().getCurrentScreen());
		tap(dockButton(2));
		assertEquals(1, workspace().getCurrentScreen());
		workspace().snapToScreen(12);
		// Index 12 is past the eight screens, so it is clamped to the last one, 7.
		assertEquals(7, workspace().getCurrentScreen());
	}

	@Test
	public void gradeSwitchRebuildsTheScreensAndIsKept() {
		workspace().snapToScreen(7);
		launcher.reloadViewByGrade(Launcher.GRADE_MIDDLE);
		idle();
		assertEquals(3, workspace().getChildCount());
		assertEquals(2, workspace().getCurrentScreen()); // was past the middle grade's last screen
		assertEquals("生物", screenName());
		assertEquals(ScreensTest.this.icon("细胞").getParent(), workspace().getChildAt(2));
		assertEquals(3, ((TypeGroup) launcher.findViewById(R.id.type_group)).getChildCount());
		// The grade is stored under key first; -1 would only show that nothing was stored.
		assertEquals(Launcher.GRADE_MIDDLE,
				launcher.getSharedPreferences("huop_data", Context.MODE_PRIVATE).getInt("first", -1));

		// A fresh activity reads the stored grade, so it builds the three middle-grade screens
		// again.
		launcher = Robolectric.setupActivity(Launcher.class);
		assertEquals(3, workspace().getChildCount());
		assertEquals("物理", screenName());
		launcher.reloadViewByGrade(Launcher.GRADE_PRIMARY);
		assertEquals(8, workspace().getChildCount());
		assertEquals(8, ((TypeGroup) launcher.findViewById(R.id.type_group)).getChildCount());
	}
}
