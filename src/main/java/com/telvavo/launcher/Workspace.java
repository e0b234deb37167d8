/*
 * Holds screens side by side, each sized to the workspace, and shows one by scrolling;
 * mCurrentScreen starts at the XML defaultScreen. Touches pass to the children until a sideways
 * move beyond the touch slop makes onInterceptTouchEvent take them. onTouchEvent then drags the
 * scroll within the screens. On release it picks a screen by fling speed or by which screen shows
 * most, and snapToScreen animates there with the Scroller that computeScroll steps each frame.
 */
package com.telvavo.launcher;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * The launcher's screens, one CellLayout each, side by side; one is shown at a time. A sideways
 * drag scrolls them and the release settles on a screen.
 */
public class Workspace extends ViewGroup {
	private static final int SNAP_VELOCITY = 600;
	private static final int TOUCH_STATE_REST = 0;
	private static final int TOUCH_STATE_SCROLLING = 1;

	private int mCurrentScreen;
	private Scroller mScroller;
	private VelocityTracker mVelocityTracker;
	private int mTouchState = TOUCH_STATE_REST;
	private float mLastMotionX;
	private int mTouchSlop;
	private int mMaximumVelocity;

	private Launcher mLauncher;
	private ScreenIndicator mScreenIndicator;

	public Workspace(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Workspace);
		mCurrentScreen = a.getInt(R.styleable.Workspace_defaultScreen, 0);
		a.recycle();
		mScroller = new Scroller(context);
		ViewConfiguration configuration = ViewConfiguration.get(context);
		mTouchSlop = configuration.getScaledTouchSlop();
		mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
	}

	public void setLauncher(Launcher launcher) {
		mLauncher = launcher;
	}

	public void setScreenIndicator(ScreenIndicator screenIndicator) {
		mScreenIndicator = screenIndicator;
	}

	public int getCurrentScreen() {
		return mCurrentScreen;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int childLeft = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.layout(childLeft, 0, childLeft + child.getMeasuredWidth(), child.getMeasuredHeight());
			childLeft += child.getMeasuredWidth();
		}
		// While a snap animation runs, layout leaves the scroll to it; otherwise it pins the
		// scroll to the current screen, so screen 2 at 1024 px wide scrolls to 2048.
		if (mScroller.isFinished()) {
			scrollTo(mCurrentScreen * getWidth(), 0);
		}
	}

	@Override
	public void computeScroll() {
		// computeScrollOffset returns true while the animation runs; scrolling and invalidating on
		// each frame keeps it going until the Scroller finishes.
		if (mScroller.computeScrollOffset()) {
			scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
			postInvalidate();
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		float x = ev.getX();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastMotionX = x;
			// A down during an unfinished snap is taken at once, so the finger catches the moving
			// screens instead of tapping an icon.
			mTouchState = mScroller.isFinished() ? TOUCH_STATE_REST : TOUCH_STATE_SCROLLING;
			break;
		case MotionEvent.ACTION_MOVE:
			if (Math.abs(x - mLastMotionX) > mTouchSlop) {
				mTouchState = TOUCH_STATE_SCROLLING;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mTouchState = TOUCH_STATE_REST;
			break;
		}
		return mTouchState != TOUCH_STATE_REST;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (mVelocityTracker == null) {
			mVelocityTracker = VelocityTracker.obtain();
		}
		mVelocityTracker.addMovement(ev);
		float x = ev.getX();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (!mScroller.isFinished()) {
				mScroller.abortAnimation();
			}
			mLastMotionX = x;
			break;
		case MotionEvent.ACTION_MOVE:
			// A finger moving left gives a positive delta and scrolls right. The scroll is held
			// between 0 and the last screen's offset.
			int deltaX = (int) (mLastMotionX - x);
			mLastMotionX = x;
			int maxScroll = (getChildCount() - 1) * getWidth();
			scrollTo(Math.max(0, Math.min(maxScroll, getScrollX() + deltaX)), 0);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// The velocity is in px per second, capped at the system maximum. A fling right faster
			// than 600 goes back one screen; a fling left goes on one.
			mVelocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
			int velocityX = (int) mVelocityTracker.getXVelocity();
			if (velocityX > SNAP_VELOCITY) {
				snapToScreen(mCurrentScreen - 1);
			} else if (velocityX < -SNAP_VELOCITY) {
				snapToScreen(mCurrentScreen + 1);
			} else {
				// A slow release rounds to the nearest screen: at 1024 px wide, a scroll of 1600
				// gives (1600+512)/1024 = 2. The width is kept at least 1 to avoid dividing by
				// zero before layout.
				snapToScreen((getScrollX() + getWidth() / 2) / Math.max(1, getWidth()));
			}
			mVelocityTracker.recycle();
			mVelocityTracker = null;
			mTouchState = TOUCH_STATE_REST;
			break;
		}
		return true;
	}

	/**
	 * Scrolls to the screen, held to the screens there are, and tells the indicator.
	 */
	public void snapToScreen(int whichScreen) {
		// Out-of-range targets, such as -1 from a fling on the first screen, are held to the ends.
		whichScreen = Math.max(0, Math.min(whichScreen, getChildCount() - 1));
		mCurrentScreen = whichScreen;
		int delta = whichScreen * getWidth() - getScrollX();
		// The duration in ms equals the distance in px, so a full 1024 px screen takes about a
		// second.
		mScroller.startScroll(getScrollX(), 0, delta, 0, Math.abs(delta));
		invalidate();
		if (mScreenIndicator != null) {
			mScreenIndicator.setCurrentScreen(whichScreen);
		}
	}
}
