/*
 * Base for the Robolectric tests. Before each test it gives every media player a fixed duration
 * and starts a Launcher. It offers lookups for the workspace, dock buttons, icons by label and the
 * switcher's screen name. tap and idle run the main looper for a second, so posted animations and
 * callbacks finish before assertions.
 */
package com.telvavo.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Starts the Launcher as the tablet does and finds what it shows. */
@RunWith(RobolectricTestRunner.class)
public abstract class LauncherTestCase {
	protected Launcher launcher;

	@Before
	public void startLauncher() {
		// Every media source gets a 10 s duration and no preparation delay, so players created
		// during startup can be prepared.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
		launcher = Robolectric.setupActivity(Launcher.class);
	}

	protected Workspace workspace() {
		return (Workspace) launcher.findViewById(R.id.workspace);
	}

	/**
	 * The name last put into the text switcher. Robolectric's ViewAnimator shadow keeps its own
	 * displayed child, so TextSwitcher.setText always writes the view that getNextView returns.
	 */
	protected String screenName() {
		TextSwitcher ts = (TextSwitcher) launcher.findViewById(R.id.text_switcher);
		return ((TextView) ts.getNextView()).getText().toString();
	}

	protected View dockButton(int index) {
		return ((ViewGroup) launcher.findViewById(R.id.drawer_bar)).getChildAt(index);
	}

	/** The workspace icon with this label. */
	protected BubbleTextView icon(String label) {
		Workspace ws = workspace();
		// Searches the screens in order and returns the first match; the cast assumes every screen
		// holds only BubbleTextViews.
		for (int s = 0; s < ws.getChildCount(); s++) {
			ViewGroup screen = (ViewGroup) ws.getChildAt(s);
			for (int i = 0; i < screen.getChildCount(); i++) {
				BubbleTextView t = (BubbleTextView) screen.getChildAt(i);
				if (t.getText().toString().equals(label)) {
					return t;
				}
			}
		}
		throw new AssertionError("no icon " + label);
	}

	/** Taps the view and lets its animation and what follows run. */
	protected void tap(View view) {
		view.performClick();
		idle();
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}
}
