/*
 * Robolectric tests of what tapping does. App icons and dock buttons start intents against a
 * shadow package manager. A folder icon opens FileOpenHelper over a temporary folder, and play
 * icons open FlashView. The lock button runs the password dialogs stored in shared preferences,
 * and the dock bar picker lists and starts apps. Results are read back from Robolectric's
 * started-activity queue, latest toast and latest dialog.
 */
package com.telvavo.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.SystemClock;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/** Opening: apps, folders, play files, FlashView, dock lock and app picker. */
public class OpeningTest extends LauncherTestCase {
	private static final String SYSTEM_LAUNCHER = "com.android.launcher2.Launcher";

	/** The tablet's storage; the XML's /sdcard paths are not on this host. */
	@Rule
	public TemporaryFolder tablet = new TemporaryFolder();

	/**
	 * Registers a launchable main activity for the package so the launcher's lookup finds it;
	 * packages not installed this way stay unknown.
	 */
	private void install(String packageName) {
		ComponentName main = new ComponentName(packageName, packageName + ".Main");
		ShadowPackageManager pm = shadowOf(launcher.getPackageManager());
		pm.addActivityIfNotPresent(main);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		pm.addIntentFilterForActivity(main, filter);
	}

	private Intent nextStarted() {
		// Takes the next unread started intent off the queue, or null if there is none, so each
		// call sees a later start.
		return shadowOf(launcher).getNextStartedActivity();
	}

	private String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/**
	 * The adapter's items, which for FileOpenHelper are the entry names in list order.
	 */
	private static List<Object> entries(AdapterView<?> list) {
		List<Object> entries = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			entries.add(list.getAdapter().getItem(i));
		}
		return entries;
	}

	@Test
	public void appIconsStartTheirAppOrSayItIsNotInstalled() {
		install("com.telvavo.dictionary");
		tap(icon("字典"));
		assertEquals("com.telvavo.dictionary.Main", nextStarted().getComponent().getClassName());
		tap(icon("英语点读"));
		// The second icon's package was never installed, so nothing starts and a toast says so.
		assertNull(nextStarted());
		assertEquals(launcher.getString(R.string.msg_err_no_install), toast());
	}

	@Test
	public void hiddenAppsAndTheVideoButtonStartTheirAction() {
		tap(icon("计算器"));
		assertEquals("com.telvavo.action.CALCULATOR", nextStarted().getAction());
		tap(dockButton(1));
		assertEquals("com.telvavo.classvideo", nextStarted().getAction());
		// From here startActivity throws for intents that no registered activity answers, which
		// makes the next tap end in the not-installed toast.
		shadowOf(launcher.getApplication()).checkActivities(true);
		tap(icon("设置"));
		assertEquals(launcher.getString(R.string.msg_err_no_install), toast());
	}

	@Test
	public void folderIconBrowsesItsFolder() throws IOException {
		File root = tablet.newFolder("chinese");
		File unit = new File(root, "unit1");
		unit.mkdir();
		new File(unit, "poem.swf").createNewFile();
		new File(unit, "notes.txt").createNewFile();
		new File(root, "story.txt").createNewFile();
		BubbleTextView folder = icon("语文课件");
		// The icon's location is replaced before the tap, and that folder is what FileOpenHelper
		// lists.
		folder.setLocation(root.getPath());
		tap(folder);
		// Opening a folder also starts the launcher's folder sound player.
		assertTrue(Launcher.mPlayerFolder.isPlaying());
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		ListView list = (ListView) dialog.findViewById(R.id.file_listview);
		// The entries are sorted by name, so the file comes before the subfolder.
		assertEquals(Arrays.asList("story.txt", "unit1"), entries(list));

		// Position 1 is unit1, a folder, so the list switches to its contents in place.
		shadowOf(list).performItemClick(1);
		assertEquals(Arrays.asList("notes.txt", "poem.swf"), entries(list));
		// Position 1 is now poem.swf, which goes to FlashView with its absolute path.
		shadowOf(list).performItemClick(1);
		Intent flash = nextStarted();
		assertEquals(FlashView.class.getName(), flash.getComponent().getClassName());
		assertEquals(new File(unit, "poem.swf").getAbsolutePath(), flash.getStringExtra(FlashView.FLASH_PATH));
		shadowOf(list).performItemClick(0);
		Intent view = nextStarted();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.fromFile(new File(unit, "notes.txt")), view.getData());
		assertEquals("text/plain", view.getType());
		// Opening notes.txt again therefore throws inside the dialog and ends in the not-found
		// toast.
		shadowOf(launcher.getApplication()).checkActivities(true); // no app views it
		shadowOf(list).performItemClick(0);
		assertEquals(launcher.getString(R.string.msg_err_no_found), toast());

		// The first press returns to the root; the second is ignored because the list is already
		// at the icon's folder.
		dialog.findViewById(R.id.file_previous).performClick();
		dialog.findViewById(R.id.file_previous).performClick(); // not above the icon's folder
		assertEquals(Arrays.asList("story.txt", "unit1"), entries(list));
		dialog.findViewById(R.id.file_close).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void missingOrUnreadableFolderIsTold() throws IOException {
		// This icon's configured folder does not exist on the host, so the tap gives the
		// missing-folder toast and no dialog.
		BubbleTextView folder = icon("英语听力");
		tap(folder);
		assertEquals(launcher.getString(R.string.msg_err_folder_no_found), toast());
		assertNull(ShadowDialog.getLatestDialog());
		folder.setLocation(tablet.newFile("english").getPath()); // a file: nothing to list
		tap(folder);
		assertEquals(launcher.getString(R.string.file_can_not_be_visited), toast());
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void playFileOpensInFlashViewOrIsMissing() throws IOException {
		// The play icon's configured file is absent, so only a toast appears; once pointed at a
		// real file, the same tap starts FlashView with that path.
		BubbleTextView play = icon("口算练习");
		tap(play);
		assertEquals("SWF文件不存在", toast());
		assertNull(nextStarted());
		File swf = tablet.newFile("oral.swf");
		play.setLocation(swf.getPath());
		tap(play);
		assertEquals(swf.getPath(), nextStarted().getStringExtra(FlashView.FLASH_PATH));
	}

	@Test
	public void flashViewShowsItsFileAndBackClosesIt() {
		// FlashView is started on its own with a path extra and loads that path as a file URL in
		// its WebView.
		Intent intent = new Intent(launcher, FlashView.class).putExtra(FlashView.FLASH_PATH, "/sdcard/a.swf");
		FlashView flash = Robolectric.buildActivity(FlashView.class, intent).setup().get();
		WebView web = (WebView) flash.findViewById(R.id.flash_view);
		assertEquals("file:///sdcard/a.swf", shadowOf(web).getLastLoadedUrl());
		flash.onBackPressed();
		assertTrue(flash.isFinishing());
	}

	/**
	 * Depth-first search for the first view of the type, the root included; returns null if there
	 * is none.
	 */
	private static <T extends View> T find(View root, Class<T> type) {
		if (type.isInstance(root)) {
			return type.cast(root);
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				T found = find(((ViewGroup) root).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Types the text into the dialog and presses the button. */
	private static void press(AlertDialog dialog, String text, int button) {
		// Fills the dialog's first EditText, clicks the button, then runs the looper so the
		// click's effects land.
		find(dialog.getWindow().getDecorView(), EditText.class).setText(text);
		dialog.getButton(button).performClick();
		idle();
	}

	private String password() {
		// Reads the password that the lock dialogs store; null means none is set.
		return launcher.getSharedPreferences("huop_data", Context.MODE_PRIVATE).getString("password", null);
	}

	@Test
	public void lockButtonSetsAPasswordThenStartsTheSystemLauncherForIt() {
		// Dock button 4 is the lock; with no stored password it opens the register dialog first.
		tap(dockButton(4));
		AlertDialog register = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(register.isShowing());
		// An empty password is refused with a toast and the dialog stays open for another try.
		press(register, "", AlertDialog.BUTTON_POSITIVE);
		assertEquals("请输入密码！", toast());
		assertTrue(register.isShowing());
		press(register, "1234", AlertDialog.BUTTON_POSITIVE);
		assertFalse(register.isShowing());
		assertEquals("1234", password());

		// Saving the password opens the landing dialog, which checks the password before starting
		// the system launcher.
		AlertDialog landing = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(landing.isShowing());
		press(landing, "0000", AlertDialog.BUTTON_POSITIVE);
		assertEquals("你输入的密码有误,请重新输入！", toast());
		assertTrue(landing.isShowing());
		assertNull(nextStarted());
		press(landing, "1234", AlertDialog.BUTTON_POSITIVE);
		assertFalse(landing.isShowing());
		assertEquals(SYSTEM_LAUNCHER, nextStarted().getComponent().getClassName());
	}

	@Test
	public void lockDialogChangesAndShowsThePasswordAndTakesTheMasterCode() {
		// With a password already stored, the lock button opens the landing dialog directly.
		launcher.getSharedPreferences("huop_data", Context.MODE_PRIVATE).edit().putString("password", "1234").commit();
		tap(dockButton(4));
		AlertDialog landing = ShadowAlertDialog.getLatestAlertDialog();
		EditText input = find(landing.getWindow().getDecorView(), EditText.class);
		// Ticking the box shows the password as plain text.
		find(landing.getWindow().getDecorView(), CheckBox.class).performClick();
		assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, input.getInputType());

		// The neutral button changes the password, but only after the current one is entered. An
		// empty entry gives a toast and a wrong one keeps the dialog open; the right one opens the
		// register dialog for the new password.
		press(landing, "", AlertDialog.BUTTON_NEUTRAL);
		assertEquals("请输入原密码后,在修改密码！", toast());
		press(landing, "0000", AlertDialog.BUTTON_NEUTRAL);
		assertTrue(landing.isShowing());
		press(landing, "1234", AlertDialog.BUTTON_NEUTRAL);
		assertFalse(landing.isShowing());
		AlertDialog register = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(register.isShowing());
		press(register, "5678", AlertDialog.BUTTON_POSITIVE);
		assertEquals("5678", password());

		landing = ShadowAlertDialog.getLatestAlertDialog();
		// A master code is also accepted: it starts the system launcher and removes the stored
		// password.
		press(landing, "subor888", AlertDialog.BUTTON_POSITIVE);
		assertEquals(SYSTEM_LAUNCHER, nextStarted().getComponent().getClassName());
		assertNull(password());
	}

	@Test
	public void appPickerShowsTheChosenDockbarItems() {
		install("com.telvavo.ebook");
		XMLConfigHelper helper = new XMLConfigHelper(launcher);
		helper.addViewFromXml(2);
		assertEquals(3, ((ViewGroup) workspace().getChildAt(0)).getChildCount());
		// The picker lists two apps: the installed one starts its main activity, and the other
		// gives the not-installed toast.
		helper.addDockBarFromXml(2, "23", "学习工具");
		Dialog picker = ShadowDialog.getLatestDialog();
		assertTrue(picker.isShowing());
		assertEquals("学习工具", ((TextView) picker.findViewById(R.id.title_textview)).getText().toString());
		GridView grid = (GridView) picker.findViewById(R.id.apk_gridview);
		assertEquals(2, grid.getAdapter().getCount());
		TextView entry = (TextView) grid.getAdapter().getView(0, null, grid);
		assertEquals("电子书", entry.getText().toString());
		assertNotNull(entry.getCompoundDrawables()[1]);

		shadowOf(grid).performItemClick(0);
		assertEquals("com.telvavo.ebook.Main", nextStarted().getComponent().getClassName());
		shadowOf(grid).performItemClick(1);
		assertEquals(launcher.getString(R.string.msg_err_no_install), toast());
		picker.findViewById(R.id.apk_close).performClick();
		assertFalse(picker.isShowing());

		picker.show();
		long now = SystemClock.uptimeMillis();
		// An up event outside the dialog's window, at (-5, -5), closes the picker.
		picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, -5, -5, 0));
		assertFalse(picker.isShowing());
	}
}
