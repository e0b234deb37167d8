/*
 * A TextView that acts as a workspace icon. Other code sets and reads its tap settings: type,
 * snap, location, package and apk type. Launching is handed to the Launcher. runActivity casts the
 * view's context, so the view must be built with a Launcher as its context.
 */
package com.telvavo.launcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.TextView;

/**
 * An icon on a workspace screen with its label below, and what tapping it does: its type (one of
 * XMLConfigHelper's kinds) with the snap screen, location or package that the type needs.
 */
public class BubbleTextView extends TextView {
	private int mType;
	private int mSnap;
	private String mLocation;
	private String mPackageName;
	private int mApkType;

	public BubbleTextView(Context context) {
		super(context);
		setTextColor(Color.WHITE);
	}

	/**
	 * Shows the drawable above the label, scaled for the screen as the dock icons are.
	 */
	public void setDpiIconChange(int resId, int width, int height, int dpi) {
		// Scales the decoded bitmap by the launcher-wide factor Launcher.ratioBase *
		// Launcher.ratio. The width and height only pick the label size: 20 when above 980 by 700,
		// otherwise 14.
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
		bitmap = Utilities.getScaleBitmap(bitmap, Launcher.ratioBase * Launcher.ratio);
		setCompoundDrawablesWithIntrinsicBounds(null, new BitmapDrawable(getResources(), bitmap), null, null);
		setTextSize(width > 980 && height > 700 ? 20f : 14f);
	}

	public void runActivity() {
		((Launcher) getContext()).runActivity(mPackageName, mApkType);
	}

	public int getType() {
		return mType;
	}

	public void setType(int type) {
		mType = type;
	}

	public int getSnap() {
		return mSnap;
	}

	public void setSnap(int snap) {
		mSnap = snap;
	}

	public String getLocation() {
		return mLocation;
	}

	public void setLocation(String location) {
		mLocation = location;
	}

	public void setPackageName(String packageName) {
		mPackageName = packageName;
	}

	public void setApkType(int apkType) {
		mApkType = apkType;
	}
}
