/*
 * Runs a home-screen activity that lays out a grid of icon screens from an XML configuration
 * chosen by a stored grade, with a five-button dock beneath it, and puts a password in front of
 * leaving to the stock launcher. onCreate reads the grade from shared preferences, sets the
 * wallpaper, measures the display into static width, height, dpi and scale fields, loads shared
 * animations and sounds, then picks a layout and builds the views. These steps must run in that
 * order because later ones read what earlier ones stored. Taps do not act at once: a dock tap
 * starts the shake animation and a grid icon starts the half fade, and onAnimationEnd performs the
 * action when that animation ends. Password dialogs are built on demand and shown through a
 * Handler, with their button handling replaced so that a rejected entry keeps the dialog open.
 */
package com.telvavo.launcher;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class Launcher extends Activity implements ViewSwitcher.ViewFactory,
		View.OnClickListener, Animation.AnimationListener,
		CompoundButton.OnCheckedChangeListener {
	/**
	 * Preference file that holds the grade under SP_KEY_GRADE and the password under the key
	 * password.
	 */
	private static final String SP_NAME = "huop_data";
	/**
	 * Accepted by the login dialog in place of the stored password; entering it also clears the
	 * stored one, so the next tap on dock button 4 asks for a new password.
	 */
	private static final String SUPER_CODE = "subor888";
	private static final String SP_KEY_GRADE = "first";
	/**
	 * Static so every instance shares one set; initEffectSound releases the previous set before
	 * making a new one.
	 */
	public static MediaPlayer mPlayerFolder;
	public static MediaPlayer mPlayerSnap;
	public static MediaPlayer mPlayerTick;
	/**
	 * Filled by getDisplayMetrics and read by the layout, text size, dock margin and dialog size
	 * choices; the recurring test width > 980 && height > 700 selects the large-screen variants.
	 */
	public static int width;
	public static int height;
	public static int dpi;
	/**
	 * Shared animations; mAnimShake and mAnimHalf report to this activity so that onAnimationEnd
	 * can run the tapped item's action.
	 */
	public static Animation mAnimIn;
	public static Animation mAnimOut;
	public static Animation mAnimShake;
	public static Animation mAnimHalf;
	private static final String ADW_PACKNAME = "com.android.launcher";
	private static final String ADW_CLASSNAME = "com.android.launcher2.Launcher";
	public static final int GRADE_PRIMARY = 0;
	public static final int GRADE_MIDDLE = 1;

	/**
	 * Scale factors set by getDisplayMetrics and used by setupDockView to size the dock background
	 * and dock icons.
	 */
	public static float ratio = 0;
	public static float ratioBase = 0;
	/**
	 * Dock images for the primary grade; the index of each image becomes the view id that onClick
	 * and onAnimationEnd switch on.
	 */
	private static final int[] resPrimary = { R.drawable.hotseat_000,
			R.drawable.hotseat_001, R.drawable.hotseat_002,
			R.drawable.hotseat_003, R.drawable.hotseat_004 };

	public int mScreenWidth = 0;
	public int mScreenHeight = 0;
	/**
	 * Id of the dock button whose shake is running, or -1 when none is pending.
	 */
	private int mCurrentDockId = -1;
	private DragLayer mDragLayer;
	private CellLayout[] mCellLayouts;

	private TypeGroup mTypeGroup;
	private Workspace mWorkspace;
	private DragController mDragController;
	private ScreenIndicator mScreenIndicator;
	private LinearLayout mDockLayout;
	private TextSwitcher mTextSwitcher;
	private ImageButton mBtnTypeSwitcher;
	private FileOpenHelper mFileOpenHelper;
	private ApkOpenHelper mApkOpenHelper;
	private TextView mLoadLauncherTv;
	private XMLConfigHelper mXmlConfigHelper;
	private ArrayList<XMLConfigHelper.ScreenConfig> mScreenConfigs;
	private WallpaperManager mWallpaperManager;

	private int wallpaperId;
	private SharedPreferences.Editor mEditor;
	private SharedPreferences mSharedPreferences;
	/**
	 * Current grade, read from preferences in initData (GRADE_PRIMARY when absent) and changed
	 * only through setGradeTag.
	 */
	private int mGradeTag = -1;
	private WindowManager.LayoutParams layoutParams;

	/**
	 * Rebuilt by showLoginDialog and showRegisterDialog on every tap of dock button 4.
	 */
	private AlertDialog dialogLogin = null;
	private AlertDialog dialogRegister = null;
	private EditText editTextLogin = null;
	private EditText editTextRegister = null;
	private CheckBox checkBoxRegister = null;
	private CheckBox checkBoxLogin = null;

	/**
	 * Resizes an already shown dialog's window; the handler calls it right after show().
	 */
	private void setDialogSize(AlertDialog dialog, int width, int height) {
		layoutParams = dialog.getWindow().getAttributes();
		layoutParams.width = width;
		layoutParams.height = height;
		dialog.getWindow().setAttributes(layoutParams);
	}

	/**
	 * Acts on the main thread after the current callback returns: 0 removes mLoadLauncherTv from
	 * the drag layer, 1 shows the register dialog, and 2 clears and shows the login dialog.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				mDragLayer.removeView(mLoadLauncherTv);
				break;
			case 1:
				dialogRegister.show();
				// Large screens get a 600 by 400 dialog and all others 400 by 300; for example a
				// 1024 by 768 display passes both tests and gets 600 by 400.
				if ((width > 980 && height > 700)) {
					setDialogSize(dialogRegister, 600, 400);
				} else {
					setDialogSize(dialogRegister, 400, 300);
				}
				break;
			case 2:
				// Clears any earlier entry so a reopened login dialog starts empty.
				editTextLogin.setText("");
				dialogLogin.show();
				if ((width > 980 && height > 700)) {
					setDialogSize(dialogLogin, 600, 400);
				} else {
					setDialogSize(dialogLogin, 400, 300);
				}
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initData must come first so mGradeTag is known. setWallPaper must precede
		// setWallpaperDimension because that step uses the WallpaperManager it stores.
		// getDisplayMetrics must precede every size test below.
		initData();
		setWallPaper();
		getDisplayMetrics();
		setWallpaperDimension();
		initAnim();
		initEffectSound();

		// At any density, a screen wider than 980 and taller than 700 uses the 1024 by 768 layout.
		// Otherwise the standard layout is used, and its hotseat height, plus in some cases the
		// drawer bar margins, is adjusted by density and size.
		if (dpi == DisplayMetrics.DENSITY_LOW) {
			if (width > 980 && height > 700) {
				setContentView(R.layout.launcher_1024_768);
			} else {
				setContentView(R.layout.launcher);
				// Failures here, such as a missing view or layout params that are not margin
				// params, are ignored and leave the layout's own sizes.
				try {
					LinearLayout hs = findViewById(R.id.hotseat);
					hs.getLayoutParams().height = 130;
				} catch (Exception e) {
				}
			}
		} else if (dpi == DisplayMetrics.DENSITY_MEDIUM) {
			if (width > 980 && height > 700) {
				setContentView(R.layout.launcher_1024_768);
			} else if (width >= 800 && height > 480) {
				setContentView(R.layout.launcher);
				try {
					LinearLayout hs = findViewById(R.id.hotseat);
					hs.getLayoutParams().height = 110;
				} catch (Exception e) {
				}
			} else {
				setContentView(R.layout.launcher);
				try {
					LinearLayout hs = findViewById(R.id.hotseat);
					hs.getLayoutParams().height = 130;
					LinearLayout bar = findViewById(R.id.drawer_bar);
					ViewGroup.MarginLayoutParams vml = (ViewGroup.MarginLayoutParams) bar
							.getLayoutParams();
					vml.leftMargin = 20;
					vml.rightMargin = 20;
				} catch (Exception e) {
				}
			}
		} else {
			if (width > 980 && height > 700) {
				setContentView(R.layout.launcher_1024_768);
			} else {
				setContentView(R.layout.launcher);
				try {
					LinearLayout hs = findViewById(R.id.hotseat);
					hs.getLayoutParams().height = 140;
					LinearLayout bar = findViewById(R.id.drawer_bar);
					ViewGroup.MarginLayoutParams vml = (ViewGroup.MarginLayoutParams) bar
							.getLayoutParams();
					vml.leftMargin = 20;
					vml.rightMargin = 20;
				} catch (Exception e) {
				}
			}
		}
		// Order matters: setupViews needs the config helper and the inflated layout, and
		// initLauncher needs the views that setupViews found.
		initXmlConfigHelper();
		setupViews();
		initLauncher();
	}

	public void setWallPaper() {
		// Always the same drawable, whatever the grade; initCellLayout calls this again after each
		// rebuild.
		wallpaperId = R.drawable.school_primary_interface;
		setWallpaper(wallpaperId);
	}

	private void initData() {
		mSharedPreferences = getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
		mEditor = mSharedPreferences.edit();
		// Persisted grade, defaulting to GRADE_PRIMARY on first run.
		mGradeTag = mSharedPreferences.getInt(SP_KEY_GRADE, GRADE_PRIMARY);
	}

	private void initXmlConfigHelper() {
		mXmlConfigHelper = new XMLConfigHelper(this);
		// Marks the helper as working in landscape; the grade is passed later to getScreenConfigs
		// and addViewFromXml.
		mXmlConfigHelper.setPortrait(false);
	}

	private void setWallpaper(int backgroundId) {
		try {
			// Assigned before anything can throw, so setWallpaperDimension has a manager even if
			// setBitmap fails with IOException. Only IOException is caught, so a drawable that is
			// not a BitmapDrawable would throw a ClassCastException out of this method.
			mWallpaperManager = (WallpaperManager) getSystemService(WALLPAPER_SERVICE);
			Resources res = getResources();
			BitmapDrawable bmpDraw = (BitmapDrawable) res
					.getDrawable(backgroundId);
			Bitmap bmp = bmpDraw.getBitmap();
			mWallpaperManager.setBitmap(bmp);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void setWallpaperDimension() {
		Display display = getWindowManager().getDefaultDisplay();
		mScreenWidth = display.getWidth();
		mScreenHeight = display.getHeight();
		// Takes the shorter side as width and the longer as height whatever the orientation, then
		// asks for twice that width. For example, a 1024 by 768 display gives 768 and 1024 and a
		// suggested 1536 by 1024 wallpaper.
		boolean isPortrait = mScreenWidth < mScreenHeight;
		final int width = isPortrait ? mScreenWidth : mScreenHeight;
		final int height = isPortrait ? mScreenHeight : mScreenWidth;

		mWallpaperManager.suggestDesiredDimensions(width * 2, height);
	}

	private void initAnim() {
		mAnimIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
		mAnimOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
		mAnimShake = AnimationUtils.loadAnimation(this, R.anim.shake);
		mAnimShake.setAnimationListener(this);
		mAnimHalf = AnimationUtils.loadAnimation(this, R.anim.fade_out_half);
		mAnimHalf.setAnimationListener(this);
	}

	private void initEffectSound() {
		// A launcher made again releases the players that the one before made.
		if (mPlayerFolder != null) {
			mPlayerFolder.release();
			mPlayerSnap.release();
			mPlayerTick.release();
		}
		// MediaPlayer.create returns a prepared player, so playEffectSound can call start
		// directly.
		mPlayerFolder = MediaPlayer.create(this, R.raw.folder_open);
		mPlayerSnap = MediaPlayer.create(this, R.raw.screen_move);
		mPlayerTick = MediaPlayer.create(this, R.raw.tick);
	}

	/**
	 * Starts the given shared player; a player left null by a failed create would throw here.
	 */
	public void playEffectSound(MediaPlayer player) {
		player.start();
	}

	private void setupViews() {
		// The drag layer is wired to this controller before any view is found. The dock is built
		// here once and rebuilt by initCellLayout, which first removes these views.
		mDragController = new DragController(this);

		mDragLayer = findViewById(R.id.drag_layer);
		mDragLayer.setDragController(mDragController);

		mBtnTypeSwitcher = mDragLayer
				.findViewById(R.id.launcher_type_switcher);
		mBtnTypeSwitcher.setOnClickListener(this);

		mWorkspace = mDragLayer.findViewById(R.id.workspace);
		mWorkspace.setLauncher(this);

		mDockLayout = findViewById(R.id.drawer_bar);

		setupDockView(mGradeTag);

		mFileOpenHelper = new FileOpenHelper(this);
		mApkOpenHelper = new ApkOpenHelper(this);
	}

	/**
	 * Cell layouts go first because they replace mScreenConfigs, which initTopIndicator then
	 * passes to the screen indicator.
	 */
	private void initLauncher() {
		initCellLayout();
		initTopIndicator();
	}

	private void initTopIndicator() {
		initScreenIndicator();
		initTextSwitcher();
	}

	private void initScreenIndicator() {
		// Looked up and linked both ways only once; reloadViewByGrade calls back here and keeps
		// the same indicator.
		if (mScreenIndicator == null) {
			mScreenIndicator = mDragLayer
					.findViewById(R.id.screen_indicator);
			mScreenIndicator.setWorkspace(mWorkspace);
			mWorkspace.setScreenIndicator(mScreenIndicator);
		}
	}

	private void initTextSwitcher() {
		// The factory is installed only once, so a grade reload does not add it again. The text
		// size inside follows the same density and size rules as the layout choice; for example, a
		// medium-density 1024 by 768 screen gets 30.
		if (mTextSwitcher == null) {
			mTextSwitcher = mDragLayer
					.findViewById(R.id.text_switcher);
			mTextSwitcher.setInAnimation(mAnimIn);
			mTextSwitcher.setOutAnimation(mAnimOut);
			mTextSwitcher.setFactory(new ViewSwitcher.ViewFactory() {

				@Override
				public View makeView() {
					TextView t = new TextView(Launcher.this);
					if (dpi == DisplayMetrics.DENSITY_LOW) {
						if (width > 980 && height > 700) {
							t.setTextSize(50.0f);
						} else {
							t.setTextSize(24.0f);
						}
					} else if (dpi == DisplayMetrics.DENSITY_MEDIUM) {
						if (width > 980 && height > 700) {
							t.setTextSize(30.0f);
						} else {
							t.setTextSize(16.0f);
						}
					} else {
						if (width > 980 && height > 700) {
							t.setTextSize(50.0f);
						} else {
							t.setTextSize(16.0f);
						}
					}
					return t;
				}
			});
		}
		// Runs on every call so the indicator gets the screen configs of the current grade.
		mScreenIndicator.setScreenConfigs(mScreenConfigs);
		mScreenIndicator.setTextSwitcher(mTextSwitcher);
	}

	private void initCellLayout() {
		// Clears the dock before setupDockView adds new buttons; without this each rebuild would
		// append another five.
		mDockLayout.removeAllViews();
		setupDockView(mGradeTag);
		// One CellLayout is made per screen config of the grade, so the config list decides how
		// many screens the workspace has; an empty list leaves the workspace with no screens.
		mScreenConfigs = mXmlConfigHelper.getScreenConfigs(mGradeTag);
		initTypeGroup();
		final int size = mScreenConfigs.size();
		if (mWorkspace.getChildCount() > 0) {
			mWorkspace.removeAllViews();
		}
		mCellLayouts = new CellLayout[size];
		CellLayout cellLayout;
		for (int index = 0; index < mCellLayouts.length; index++) {
			LayoutInflater inflater = LayoutInflater.from(this);
			// Large screens use the 1024 by 768 variant at low and medium density, medium density
			// otherwise uses the 800 by 480 variant, and any other density always uses
			// workspace_screen_200 whatever the size.
			if (dpi == DisplayMetrics.DENSITY_LOW) {
				if (width > 980 && height > 700) {
					cellLayout = (CellLayout) inflater.inflate(
							R.layout.workspace_screen_1024_768, null);
				} else {
					cellLayout = (CellLayout) inflater.inflate(
							R.layout.workspace_screen, null);
				}
			} else if (dpi == DisplayMetrics.DENSITY_MEDIUM) {
				if (width > 980 && height > 700) {
					cellLayout = (CellLayout) inflater.inflate(
							R.layout.workspace_screen_1024_768, null);
				} else {
					cellLayout = (CellLayout) inflater.inflate(
							R.layout.workspace_screen_160_800_480, null);
				}
			} else {
				cellLayout = (CellLayout) inflater.inflate(
						R.layout.workspace_screen_200, null);
			}
			// The tag holds the screen index, which matches the layout's slot in mCellLayouts and
			// its position in the workspace.
			cellLayout.setTag(index);
			mCellLayouts[index] = cellLayout;
			mWorkspace.addView(cellLayout);
		}
		// Fills the screens just built; the add...InLayout methods index mCellLayouts, so this
		// must come after the loop.
		mXmlConfigHelper.addViewFromXml(mGradeTag);
		setWallPaper();
	}

	private void initTypeGroup() {
		mTypeGroup = mDragLayer.findViewById(R.id.type_group);
		mTypeGroup.setWorkspace(mWorkspace);
		mTypeGroup.setLauncher(this);
		// Needs mScreenConfigs, so initCellLayout calls this only after fetching the configs.
		mTypeGroup.setScreenConfigs(mScreenConfigs);
	}

	private void setupDockView(int grade) {
		// The dock background is scaled by ratioBase alone, while the icons use ratioBase * ratio;
		// both are set in getDisplayMetrics, which must run first.
		Bitmap backBitmap = Utilities.getScaleBitmap(BitmapFactory
				.decodeResource(getResources(), R.drawable.base), ratioBase);
		mDockLayout.setBackgroundDrawable(new BitmapDrawable(backBitmap));
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.weight = 1;
		// Each button gets weight 1 so the five share the width. The bottom margin is 40 on large
		// screens, 24 for at least 800 wide and over 500 high, and 20 otherwise.
		if (width > 980 && height > 700) {
			lp.bottomMargin = 40;
		} else if (width >= 800 && height > 500) {
			lp.bottomMargin = 24;
		} else {
			lp.bottomMargin = 20;
		}

		// Only the primary grade has dock buttons; for any other grade the dock shows just its
		// background.
		if (grade == GRADE_PRIMARY) {
			for (int i = 0; i < resPrimary.length; i++) {
				ImageView view = new ImageView(this);
				Bitmap bitmap = Utilities
						.getScaleBitmap(BitmapFactory.decodeResource(
								getResources(), resPrimary[i]), ratioBase
								* ratio);
				view.setImageBitmap(bitmap);
				view.setClickable(true);
				// Ids 0 to 4 mirror the indices of resPrimary and are what onClick routes to
				// shakeItem.
				view.setId(i);
				view.setOnClickListener(this);
				mDockLayout.addView(view, lp);
			}
		}
	}

	public TypeGroup getTypeGroup() {
		return mTypeGroup;
	}

	public void reloadViewByGrade(int grade) {
		// A request for the current grade does nothing. Otherwise the grade is saved, the screens
		// and indicator are rebuilt, the view is snapped, and the handler is asked to remove the
		// loading text.
		if (grade != mGradeTag) {
			setGradeTag(grade);
			initLauncher();
			reloadWorkspace();
			Message msg = new Message();
			msg.what = 0;
			handler.sendMessage(msg);
		}
	}

	private void reloadWorkspace() {
		int i = 0;
		// Keeps the screen number the user was on across a rebuild; when the old number exceeds
		// the new child count, the child count is used instead.
		if (mWorkspace.getCurrentScreen() > mWorkspace.getChildCount()) {
			i = mWorkspace.getChildCount();
		} else {
			i = mWorkspace.getCurrentScreen();
		}
		mWorkspace.snapToScreen(i);
		mWorkspace.invalidate();
	}

	public void setGradeTag(int tag) {
		mGradeTag = tag;
		mEditor.putInt(SP_KEY_GRADE, tag);
		// commit writes synchronously, so the grade is stored before this method returns.
		mEditor.commit();
	}

	public int getGradeTag() {
		return mGradeTag;
	}

	public void addAppInLayout(int position, String name, String icon, int x,
			int y, int spanX, int spanY, String packageName, int apkType) {
		BubbleTextView t = new BubbleTextView(this);
		// Resolves the icon by resource name in this package; getIdentifier returns 0 when no
		// drawable of that name exists.
		int backgroundId = getResources().getIdentifier(
				getPackageName() + ":drawable/" + icon, null, null);
		// position must be a valid index into mCellLayouts, which initCellLayout sizes to the
		// number of screen configs; x, y and the spans are CellLayout cell units.
		t.setLayoutParams(new CellLayout.LayoutParams(x, y, spanX, spanY));
		t.setPackageName(packageName);
		t.setText(name);
		// The type selects the branch bubbleAction takes once the half fade ends.
		t.setType(XMLConfigHelper.XML_TYPE_APP);
		t.setOnClickListener(this);
		t.setDpiIconChange(backgroundId, width, height, dpi);
		t.setApkType(apkType);
		t.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		mCellLayouts[position].addView(t);
	}

	public void addSnapInLayout(int position, String name, String icon, int x,
			int y, int spanX, int spanY, int snap) {
		BubbleTextView t = new BubbleTextView(this);
		System.out.println("addSnapInLayout--->name---->" + name);
		// Uses the same icon lookup as addAppInLayout; snap is the screen index that bubbleAction
		// passes to snapToScreen.
		int backgroundId = getResources().getIdentifier(
				getPackageName() + ":drawable/" + icon, null, null);
		t.setLayoutParams(new CellLayout.LayoutParams(x, y, spanX, spanY));
		t.setText(name);
		t.setType(XMLConfigHelper.XML_TYPE_SNAP);
		t.setSnap(snap);
		t.setOnClickListener(this);
		t.setDpiIconChange(backgroundId, width, height, dpi);
		t.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		mCellLayouts[position].addView(t);
	}

	public void addFolderInLayout(int position, String name, String icon,
			int x, int y, int spanX, int spanY, String location) {
		System.out.println("addFolderInLayout--->name---->" + name);
		BubbleTextView t = new BubbleTextView(this);
		int backgroundId = getResources().getIdentifier(
				getPackageName() + ":drawable/" + icon, null, null);
		t.setLayoutParams(new CellLayout.LayoutParams(x, y, spanX, spanY));
		t.setText(name);
		t.setType(XMLConfigHelper.XML_TYPE_FOLDER);
		// bubbleAction reads tag 0 back and passes it, with the location, to
		// FileOpenHelper.setResourceType; the tag must stay an Integer or that cast fails.
		t.setTag(0);
		t.setLocation(location);
		t.setOnClickListener(this);
		t.setDpiIconChange(backgroundId, width, height, dpi);
		t.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		mCellLayouts[position].addView(t);
	}

	public void addPlayFileInLayout(int position, String name, String icon,
			int x, int y, int spanX, int spanY, String location) {
		System.out.println("addPlayFileInLayout--->name---->" + name);
		BubbleTextView t = new BubbleTextView(this);
		int backgroundId = getResources().getIdentifier(
				getPackageName() + ":drawable/" + icon, null, null);
		t.setLayoutParams(new CellLayout.LayoutParams(x, y, spanX, spanY));
		t.setText(name);
		t.setType(XMLConfigHelper.XML_TYPE_PLAY_FILE);
		t.setTag(0);
		// location is a file path; bubbleAction checks that it exists before opening it.
		t.setLocation(location);
		t.setOnClickListener(this);
		t.setDpiIconChange(backgroundId, width, height, dpi);
		t.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		mCellLayouts[position].addView(t);
	}

	/**
	 * Text size is 20 only for an exactly 800 by 480 screen at 200 dpi or more, and 24 otherwise.
	 */
	@Override
	public View makeView() {
		TextView t = new TextView(this);
		t.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		t.setTextColor(Color.WHITE);
		if (width == 800 && height == 480 && dpi >= 200) {
			t.setTextSize(20f);
		} else {
			t.setTextSize(24f);
		}
		return t;
	}

	@Override
	public void onClick(View v) {
		// The type switcher first returns to screen 0, then shows or hides the type group.
		if (v == mBtnTypeSwitcher) {
			snapToFirstScreen();
			setTypeGroupVisibility();
		}
		// Grid icons act only when the half fade ends; the view is kept in mCurrentBubbleTextView
		// until then.
		if (v instanceof BubbleTextView) {
			mCurrentBubbleTextView = (BubbleTextView) v;
			mCurrentBubbleTextView.startAnimation(mAnimHalf);
		}
		// Only ids 0 to 4, the dock buttons, start a shake; the action itself is chosen in
		// onAnimationEnd from mCurrentDockId.
		switch (v.getId()) {
		case 0:
			shakeItem(v, v.getId());
			break;
		case 1:
			shakeItem(v, v.getId());
			break;
		case 2:
			shakeItem(v, v.getId());
			break;
		case 3:
			shakeItem(v, v.getId());
			break;
		case 4:
			shakeItem(v, v.getId());
			break;
		}
	}

	private void bubbleAction(BubbleTextView view) {
		switch (view.getType()) {
		// Folder: opens the file browser with the icon's location and Integer tag, and plays the
		// folder sound.
		case XMLConfigHelper.XML_TYPE_FOLDER:
			mFileOpenHelper.setResourceType(view.getLocation(),
					(Integer) view.getTag());
			mFileOpenHelper.show();
			playEffectSound(mPlayerFolder);
			break;
		case XMLConfigHelper.XML_TYPE_APP:
			view.runActivity();
			break;
		case XMLConfigHelper.XML_TYPE_SNAP:
			mWorkspace.snapToScreen(view.getSnap());
			playEffectSound(mPlayerSnap);
			break;
		// Play file: opens the file through FileOpenHelper only when it exists, and otherwise
		// shows a short toast.
		case XMLConfigHelper.XML_TYPE_PLAY_FILE:
			File file = new File(view.getLocation());
			if (file.exists()) {
				mFileOpenHelper.openAbsoluteFlashFile(view.getLocation());
			} else {
				Toast.makeText(this, "SWF文件不存在", Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}

	private void shakeItem(View view, int id) {
		// Records the id first so onAnimationEnd knows which dock action to run when this shake
		// finishes.
		mCurrentDockId = id;
		view.startAnimation(mAnimShake);
	}

	private void setTypeGroupVisibility() {
		// Toggles on GONE only; any other visibility, including INVISIBLE, leads to hide.
		if (mTypeGroup.getVisibility() == View.GONE) {
			mTypeGroup.showTypeGroup();
		} else
			mTypeGroup.hideTypeGroup();
	}

	private void snapToFirstScreen() {
		mWorkspace.snapToScreen(0);
	}

	/**
	 * Overridden with an empty body, so the back key never closes the launcher.
	 */
	@Override
	public void onBackPressed() {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// 0 goes to screen 0, 1 starts the action com.telvavo.classvideo through runActivity's
		// non-zero branch, 2 goes to screen 1, and 3 goes to screen 7. Button 4 builds both
		// password dialogs and asks the handler to show register when no password is stored, or
		// login otherwise.
		if (animation == mAnimShake || mCurrentDockId != -1) {
			switch (mCurrentDockId) {
			case 0:
				mWorkspace.snapToScreen(0);
				break;
			case 1:
				runActivity("com.telvavo.classvideo", 1);
				break;
			case 2:
				mWorkspace.snapToScreen(1);
				break;
			case 3:
				mWorkspace.snapToScreen(7);
				break;
			case 4:
				// Both dialogs are built fresh before either is shown, because register's save
				// leads to login and login's change button leads to register.
				String password = mSharedPreferences.getString("password", null);
				showRegisterDialog();
				showLoginDialog();
				if (password == null) {
					Message msg = new Message();
					msg.what = 1;
					handler.sendMessage(msg);
				} else {
					Message msg = new Message();
					msg.what = 2;
					handler.sendMessage(msg);
				}
				break;
			}
			// Reset so a later animation end does not repeat the dock action.
			mCurrentDockId = -1;
		}
		// The grid icon action runs once per half fade; clearing the field prevents a second run.
		if (animation == mAnimHalf && mCurrentBubbleTextView != null) {
			bubbleAction(mCurrentBubbleTextView);
			mCurrentBubbleTextView = null;
		}
	}

	/**
	 * Builds the login dialog but does not show it; the handler's message 2 shows it.
	 */
	private void showLoginDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("请输入登陆密码");
		LinearLayout lymain = new LinearLayout(this);
		lymain.setOrientation(LinearLayout.VERTICAL);
		editTextLogin = new EditText(this);
		editTextLogin.setHint("点击输入密码");
		editTextLogin.setInputType(InputType.TYPE_CLASS_TEXT
				| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		editTextLogin.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		checkBoxLogin = new CheckBox(this);
		checkBoxLogin.setText("显示密码");
		checkBoxLogin.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		checkBoxLogin.setOnCheckedChangeListener(this);
		lymain.addView(editTextLogin);
		lymain.addView(checkBoxLogin);
		builder.setView(lymain);
		builder.setIcon(android.R.drawable.ic_media_rew);
		builder.setPositiveButton("确认",
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						String passWordString = editTextLogin.getText()
								.toString();
						String pwString = mSharedPreferences.getString(
								"password", null);
						// Empty input keeps the dialog open with a toast; because the click
						// handler is replaced below, a rejected entry does not close the dialog.
						if (passWordString.equals("")) {
							Toast.makeText(Launcher.this, "请输入密码！",
									Toast.LENGTH_SHORT).show();
						} else if (passWordString.equals(pwString) || passWordString
								.equals(SUPER_CODE)) {
							// The master code clears the stored password (putString with null
							// removes the key), so the next dock tap leads to the register dialog.
							if(passWordString.equals(SUPER_CODE)){
								mEditor.putString("password", null);
								mEditor.commit();
							}
							dialogLogin.dismiss();
							// Starts the component named by ADW_PACKNAME and ADW_CLASSNAME in a
							// new task.
							Intent main = new Intent();
							main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							ComponentName cn = new ComponentName(ADW_PACKNAME, ADW_CLASSNAME);
							main.setComponent(cn);
							startActivity(main);
						} else {
							Toast.makeText(Launcher.this, "你输入的密码有误,请重新输入！",
									Toast.LENGTH_SHORT).show();
						}
					}
				});
		builder.setNegativeButton("取消",
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialogLogin.dismiss();
					}
				});
		builder.setNeutralButton("修改密码",
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						String passWordString = editTextLogin.getText()
								.toString();
						String pwString = mSharedPreferences.getString(
								"password", null);
						if (passWordString.equals("")) {
							Toast.makeText(Launcher.this, "请输入原密码后,在修改密码！",
									Toast.LENGTH_SHORT).show();
						} else {
							// The change-password button requires the current stored password; on
							// a match it hands over to the register dialog through message 1.
							if (passWordString.equals(pwString)) {
								dialogLogin.dismiss();
								Message msg = new Message();
								msg.what = 1;
								handler.sendMessage(msg);
							} else {
								Toast.makeText(Launcher.this, "你输入的密码有误,请重新输入！",
										Toast.LENGTH_SHORT).show();
							}
						}
					}
				});
		dialogLogin = builder.create();
		// Replaces the dialog's internal button handler through reflection on the private fields
		// mAlert and mHandler, so positive and neutral clicks go to ButtonHandler instead of the
		// default handling. If either field is missing, the exception is swallowed and the dialog
		// keeps its normal behaviour.
		ButtonHandler buttonHandler = new ButtonHandler(dialogLogin);
		try {
			Field field = dialogLogin.getClass().getDeclaredField("mAlert");
			field.setAccessible(true);
			// 获得mAlert变量的值
			Object obj = field.get(dialogLogin);
			field = obj.getClass().getDeclaredField("mHandler");
			field.setAccessible(true);
			// 修改mHandler变量的值，使用新的ButtonHandler类
			field.set(obj, buttonHandler);
		} catch (Exception e) {

		}
	}

	/**
	 * Builds the dialog for setting a new password but does not show it; message 1 shows it.
	 */
	private void showRegisterDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("请输入你要设定的密码");
		LinearLayout lymain = new LinearLayout(this);
		lymain.setOrientation(LinearLayout.VERTICAL);
		editTextRegister = new EditText(this);
		editTextRegister.setHint("点击输入密码");
		editTextRegister.setInputType(InputType.TYPE_CLASS_TEXT
				| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		editTextRegister.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		checkBoxRegister = new CheckBox(this);
		checkBoxRegister.setText("显示密码");
		checkBoxRegister.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		checkBoxRegister.setOnCheckedChangeListener(this);
		lymain.addView(editTextRegister);
		lymain.addView(checkBoxRegister);
		builder.setView(lymain);
		builder.setIcon(android.R.drawable.ic_media_rew);
		builder.setPositiveButton("保存",
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						String passString = editTextRegister.getText()
								.toString();
						// A non-empty entry is saved as the new password with no confirmation
						// field, then the login dialog is shown through message 2.
						if (passString.equals("")) {
							Toast.makeText(Launcher.this, "请输入密码！",
									Toast.LENGTH_SHORT).show();
						} else {
							mEditor.putString("password", passString);
							mEditor.commit();
							dialogRegister.dismiss();
							Message msg = new Message();
							msg.what = 2;
							handler.sendMessage(msg);
						}
					}
				});
		builder.setNegativeButton("取消",
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialogRegister.dismiss();
					}
				});
		dialogRegister = builder.create();
		ButtonHandler buttonHandler = new ButtonHandler(dialogRegister);
		try {
			Field field = dialogRegister.getClass().getDeclaredField("mAlert");
			field.setAccessible(true);
			// 获得mAlert变量的值
			Object obj = field.get(dialogRegister);
			field = obj.getClass().getDeclaredField("mHandler");
			field.setAccessible(true);
			// 修改mHandler变量的值，使用新的ButtonHandler类
			field.set(obj, buttonHandler);
		} catch (Exception e) {

		}
	}

	// Runs the positive and neutral button listeners without dismissing the dialog
	class ButtonHandler extends Handler {
		/**
		 * Weak reference, so the handler does not by itself keep the dialog alive.
		 */
		private WeakReference<DialogInterface> mDialog;

		public ButtonHandler(DialogInterface dialog) {
			mDialog = new WeakReference<DialogInterface>(dialog);
		}

		/**
		 * Only positive and neutral messages reach their listener, which is passed in msg.obj.
		 * Every other message is dropped, so these buttons leave the dialog open unless the
		 * listener dismisses it.
		 */
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case DialogInterface.BUTTON_NEUTRAL:
			case DialogInterface.BUTTON_POSITIVE:
				((DialogInterface.OnClickListener) msg.obj).onClick(mDialog
						.get(), msg.what);
				break;
			}
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	private BubbleTextView mCurrentBubbleTextView;

	/**
	 * Passes the item list and title to ApkOpenHelper, then shows it.
	 */
	public void addApkDialog(ArrayList<XMLConfigHelper.ItemInfo> mItemInfos, String title) {
		mApkOpenHelper.showApk(mItemInfos, title);
		mApkOpenHelper.show();
	}

	public void getDisplayMetrics() {
		// Stores the raw display width and height, which follow the current orientation, in the
		// static fields.
		DisplayMetrics display = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(display);
		height = getWindowManager().getDefaultDisplay().getHeight();
		width = getWindowManager().getDefaultDisplay().getWidth();
		dpi = display.densityDpi;
		Log.i("Alder", " dpi = " + dpi + ",  height = " + height
				+ ",  width = " + width);
		// height / height is 1 for any non-zero height, so ratioBase reduces to DENSITY_DEFAULT /
		// dpi; for example, 240 dpi gives 160 / 240, about 0.667, which shrinks the dock bitmaps.
		ratio = (float) height / height;
		ratioBase = ((float) height / height) * DisplayMetrics.DENSITY_DEFAULT / dpi;
	}

	/**
	 * 启动应用
	 * 
	 * @param mPackageName
	 *            启动的包名
	 * @param apktype
	 *            apk的类型，0 按包名查找入口启动，其他值把名字当作 action 启动
	 */
	public void runActivity(String mPackageName, int apktype) {
		// With a non-zero apkType the string is used as an intent action, and any failure, such as
		// no matching activity, becomes the not-installed toast.
		if (apktype != 0) {
			try {
				Intent intent = new Intent(mPackageName);
				startActivity(intent);
			} catch (Exception e) {
				showErrMsg(0);
			}
		} else {
			// With a zero apkType, finds the package's launcher activities and starts the first
			// one returned; an empty list gives the not-installed toast.
			Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
			resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			resolveIntent.setPackage(mPackageName);

			List<ResolveInfo> apps = getPackageManager().queryIntentActivities(
					resolveIntent, PackageManager.GET_ACTIVITIES);
			try {
				if (apps.size() == 0) {
					showErrMsg(0);
				} else {
					ResolveInfo info = apps.get(0);
					if (info != null) {
						String className = info.activityInfo.name;
						ComponentName cn = new ComponentName(mPackageName,className);
						Intent intent = new Intent();
						intent.setComponent(cn);
						startActivity(intent);
					} else {
						showErrMsg(0);
					}
				}
			} catch (Exception e) {
				showErrMsg(0);
			}
		}
	}

	/**
	 * 显示错误信息
	 * 
	 * @param tag
	 *            错误标志
	 */
	private void showErrMsg(int tag) {
		// Tag 0 shows the not-installed message and 1 the not-found message; any other tag shows
		// an empty toast.
		String err = "";
		switch (tag) {
		case 0:
			err = this.getResources().getString(R.string.msg_err_no_install);
			break;
		case 1:
			err = this.getResources().getString(R.string.msg_err_no_found);
			break;
		}
		Toast.makeText(this, err, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Checking the box shows the text by switching to the visible password variation, and
		// unchecking restores the masked class. The selection is then set to the end of the text
		// so typing continues after it.
		if (buttonView == checkBoxRegister) {
			if (checkBoxRegister.isChecked()) {
				editTextRegister.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
				Editable etable = editTextRegister.getText();
				Selection.setSelection(etable, etable.length());
			} else {
				editTextRegister.setInputType(InputType.TYPE_CLASS_TEXT
						| InputType.TYPE_TEXT_VARIATION_PASSWORD);
				Editable etable = editTextRegister.getText();
				Selection.setSelection(etable, etable.length());
			}
		} else if (buttonView == checkBoxLogin) {
			if (checkBoxLogin.isChecked()) {
				editTextLogin.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
				Editable etable = editTextLogin.getText();
				Selection.setSelection(etable, etable.length());
			} else {
				editTextLogin.setInputType(InputType.TYPE_CLASS_TEXT
						| InputType.TYPE_TEXT_VARIATION_PASSWORD);
				Editable etable = editTextLogin.getText();
				Selection.setSelection(etable, etable.length());
			}
		}
	}
}
