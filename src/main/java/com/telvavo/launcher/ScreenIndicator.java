/*
 * Draws one dot per workspace child, white for mCurrentScreen and grey for the rest, and puts that
 * screen's configured name in the text switcher. setWorkspace and setScreenConfigs must come
 * before setTextSwitcher, because it reads the workspace's current screen and the configs at once.
 */
package com.telvavo.launcher;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextSwitcher;

import java.util.ArrayList;

/**
 * A row of dots, one a screen, with the current screen's dot marked; the current screen's name
 * goes into the text switcher.
 */
public class ScreenIndicator extends View {
	private Workspace mWorkspace;
	private ArrayList<XMLConfigHelper.ScreenConfig> mScreenConfigs;
	private TextSwitcher mTextSwitcher;
	private int mCurrentScreen;
	private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public ScreenIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setWorkspace(Workspace workspace) {
		mWorkspace = workspace;
	}

	public void setScreenConfigs(ArrayList<XMLConfigHelper.ScreenConfig> screenConfigs) {
		mScreenConfigs = screenConfigs;
		invalidate();
	}

	public void setTextSwitcher(TextSwitcher textSwitcher) {
		mTextSwitcher = textSwitcher;
		setCurrentScreen(mWorkspace.getCurrentScreen());
	}

	/**
	 * Marks the screen and shows its name.
	 */
	public void setCurrentScreen(int screen) {
		mCurrentScreen = screen;
		// A screen index past the end of the configs list keeps the old name but still moves the
		// dot.
		if (mTextSwitcher != null && screen < mScreenConfigs.size()) {
			mTextSwitcher.setText(mScreenConfigs.get(screen).getName());
		}
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int count = mWorkspace.getChildCount();
		// The radius is a third of the view's height, and dots sit four radii apart, centred. A 30
		// px view gives radius 10 and step 40, so 8 dots span 280 px between the outer centres.
		float radius = getHeight() / 3f;
		float step = radius * 4;
		float left = (getWidth() - step * (count - 1)) / 2;
		for (int i = 0; i < count; i++) {
			mPaint.setColor(i == mCurrentScreen ? Color.WHITE : Color.GRAY);
			canvas.drawCircle(left + i * step, getHeight() / 2f, radius, mPaint);
		}
	}
}
