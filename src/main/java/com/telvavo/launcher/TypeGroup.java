/*
 * Shows a vertical, scrollable list of text rows, one for each screen config, each with an icon.
 * Tapping a row snaps the workspace to that screen index, plays a sound and hides the list.
 * setScreenConfigs builds the rows, and onLayout stacks them mItemHeight apart, starting at
 * mPaddingTop. Touch handling keeps mMovement within 0..mMaxMovement and tracks half-speed
 * overscroll in upExcessMove and downExcessMove, which is undone on ACTION_UP; flings run through
 * mScroller and computeScroll. setWorkspace and setLauncher must be called before any row is
 * clicked, because onClick uses both.
 */
package com.telvavo.launcher;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;
import android.widget.TextView;

import java.util.ArrayList;

public class TypeGroup extends ViewGroup implements GestureDetector.OnGestureListener, View.OnClickListener{
	
	private int mItemWidth;
	private int mItemHeight;
	
	private int mPaddingLeft;
	private int mPaddingTop;
	
	/**
	 * The in-range scroll offset. The real scrollY equals mMovement + upExcessMove -
	 * downExcessMove while a drag is overscrolled.
	 */
	private int mMovement = 0;
	private int mMaxMovement = DEFAULT_MAX_MOVEMENT;
	
	// Overscroll distances past the bottom and top ends of the list
	private int upExcessMove = 0;
	private int downExcessMove = 0;
	
	private Scroller mScroller;
	private int mTouchState = TOUCH_STATE_REST;
	private static final int TOUCH_STATE_REST = 0;
	private static final int TOUCH_STATE_SCROLLING = 1;
	private float mLastMotionY;
	private int mTouchSlop;
	
	private GestureDetector mDetector;
	
	private static final int DEFAULT_MAX_MOVEMENT = 1120;
	
	int Fling_move = 0;
	
	private Context mContext;
	private ArrayList<XMLConfigHelper.ScreenConfig> mScreenConfigs;
	
	private Workspace mWorkspace;
	private Launcher mLauncher;
	
	public TypeGroup(Context context){
		this(context, null);
	}
	
	public TypeGroup(Context context, AttributeSet attrs){
		this(context, attrs, 0);
	}
	
	public TypeGroup(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		mContext = context;
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TypeGroup, defStyle, 0);
		mItemWidth = a.getDimensionPixelSize(R.styleable.TypeGroup_itemWidth, 200);
		mItemHeight = a.getDimensionPixelSize(R.styleable.TypeGroup_itemHeight, 150);
		// Only the height is scaled by Launcher.ratioBase; the item width stays at the styled
		// value.
		mItemHeight=(int)(mItemHeight*Launcher.ratioBase);
		mPaddingTop=a.getDimensionPixelSize(R.styleable.TypeGroup_paddingTop, 10);
		initTypeGroup();
	}
	
	private void initTypeGroup(){
		setBackgroundResource(R.drawable.type_group_background);
		mScroller = new Scroller(mContext);
		mDetector = new GestureDetector(this);
		final ViewConfiguration configuration = ViewConfiguration.get(mContext);  
        mTouchSlop = configuration.getScaledTouchSlop();
	}
	
	public void setScreenConfigs(ArrayList<XMLConfigHelper.ScreenConfig> screenConfigs){
		mScreenConfigs = screenConfigs;  
		initTextViews();
	}
	 
	private void initTextViews(){
		if(getChildCount() > 0){
			removeAllViews();
		}
		for(int i = 0; i < mScreenConfigs.size(); i++){
			XMLConfigHelper.ScreenConfig screenConfig = mScreenConfigs.get(i);
			TextView textView = new TextView(mContext);
			textView.setTextColor(Color.WHITE);
			textView.setCompoundDrawablesWithIntrinsicBounds(setTextViewDrawable(screenConfig.getIcon()), null, null, null);
			textView.setGravity(Gravity.LEFT);
			textView.setTag(i);
			textView.setOnClickListener(this);
			addView(textView);
		}
		setMaxMovement();
	}
	
	/**
	 * Example: with padding 10, item height 150, 8 rows and a view height of 600, the range is 10
	 * + 1200 - 600 = 610. If 3 rows fit, the range is 0.
	 */
	private void setMaxMovement(){
		// The scroll range is how far the stacked items reach below the view's height, so the last
		// item can scroll fully into view and a list that fits does not scroll.
		mMaxMovement = Math.max(0, mPaddingTop + mItemHeight * getChildCount() - getHeight());
	}
	
	public StateListDrawable setTextViewDrawable(String iconFileName){
		StateListDrawable listDrawable ;
		Drawable d;
		// The icon is looked up by resource name in this package's drawables.
		int resID = getResources().getIdentifier(mContext.getPackageName() +":drawable/" + iconFileName, null, null);
		Bitmap b = BitmapFactory.decodeResource(getResources(), resID);
		b=Utilities.getScaleBitmap(b,Launcher.ratio);
		listDrawable = new StateListDrawable();
		d = new BitmapDrawable(b);
		// The pressed state must be added before EMPTY_STATE_SET, because StateListDrawable picks
		// the first matching entry and the empty set matches every state.
		listDrawable.addState(View.PRESSED_ENABLED_STATE_SET, Utilities.getAlphaDrawable(d));
		listDrawable.addState(View.EMPTY_STATE_SET, d);
		return listDrawable;
	}
	
	public void setWorkspace(Workspace workspace){
		mWorkspace = workspace;
	}
	
	public void setLauncher(Launcher launcher){
		mLauncher = launcher;
	}
	
	/**
	 * The framework calls this while drawing. Each call moves to the scroller's current Y and
	 * posts another redraw until the fling ends.
	 */
	public void computeScroll(){
		if(mScroller.computeScrollOffset()){
			scrollTo(0, mScroller.getCurrY());
			postInvalidate();
		}
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Claims the gesture from the rows once a vertical move passes the touch slop, or when a
		// touch lands during a fling. Plain taps still reach the rows' click listeners.
		final int action = ev.getAction();
		final float y = ev.getY();
		switch (action) {
        case MotionEvent.ACTION_DOWN:  
            mLastMotionY = y;
            mTouchState = mScroller.isFinished() ? TOUCH_STATE_REST  
                    : TOUCH_STATE_SCROLLING;  
            break;  
        case MotionEvent.ACTION_MOVE:  
            final int yDiff = (int) Math.abs(y - mLastMotionY);  
            boolean yMoved = yDiff > mTouchSlop;  
            if (yMoved) {  
                mTouchState = TOUCH_STATE_SCROLLING;  
            }  
            break;  
        case MotionEvent.ACTION_UP:  
            mTouchState = TOUCH_STATE_REST;  
            break;  
        default:
        	break;
		}
		return mTouchState != TOUCH_STATE_REST;
	}
	
	public boolean onTouchEvent(MotionEvent ev) {
		final int action = ev.getAction();
		final float y = ev.getY();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			if (!mScroller.isFinished()) {
				mScroller.forceFinished(true);
				// A touch during a fling stops the animation. mMovement is set to where it stopped.
				mMovement = mScroller.getCurrY();
			}
			mLastMotionY = y;
			break;
		case MotionEvent.ACTION_MOVE:
			if (ev.getPointerCount() == 1) {
				// deltaY is positive when the finger moves up, which scrolls the content further
				// down the list.
				final int deltaY = (int) (mLastMotionY - y);
				mLastMotionY = y;
				Log.d("move", "" + mMovement);
				if (deltaY < 0) {
					// Example: with mMovement 30 and deltaY -50, move_this is -30, so the list
					// stops exactly at the top. Once at the top, half of each drag goes into
					// downExcessMove as a rubber-band pull.
					if (upExcessMove == 0) {
						if (mMovement > 0) {
							int move_this = Math.max(-mMovement, deltaY);
							mMovement += move_this;
							scrollBy(0, move_this);
						} else if (mMovement == 0) {
							Log.d("down_excess_move", ""+downExcessMove);
							downExcessMove -= deltaY/2;
							scrollBy(0, deltaY/2);
						}
					} else if (upExcessMove > 0) {
						if (upExcessMove >= -deltaY) {
							upExcessMove += deltaY;
							scrollBy(0, deltaY);
						} else {
							scrollBy(0, -upExcessMove);
							upExcessMove = 0;
						}
					}
				} else if (deltaY > 0) {
					if (downExcessMove == 0) { // up_excess_move could move only
												// when down_excess_move is
												// equal to 0.
						if (mMaxMovement - mMovement > 0) {
							// Example: with mMaxMovement 610, mMovement 600 and deltaY 25, only 10
							// is applied. The next upward drag then starts overscrolling at half
							// speed, up to about 100 pixels.
							int move_this = Math.min(mMaxMovement - mMovement, deltaY);
							mMovement += move_this;
							scrollBy(0, move_this);
						} else if (mMaxMovement - mMovement == 0&&upExcessMove <= 100/* 设定一个最大移动范围 */) {
							upExcessMove += deltaY/2;// /2以达到一定的拖拽效果
							scrollBy(0, deltaY/2);
						}
					} else if (downExcessMove > 0) {
						if (downExcessMove >= deltaY) {
							downExcessMove -= deltaY;
							scrollBy(0, deltaY);
						} else {
							scrollBy(0, downExcessMove);
							downExcessMove = 0;
						}
					}
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			// On release, both overscroll amounts are scrolled back, leaving scrollY equal to
			// mMovement.
			if(upExcessMove > 0){
				scrollBy(0, -upExcessMove);
				invalidate();
				upExcessMove = 0;
			}
			if(downExcessMove > 0){
				scrollBy(0, downExcessMove);
				invalidate();
				downExcessMove = 0;
			}
			mTouchState = TOUCH_STATE_REST;
			break;
		}
		// Every event goes to the detector so that onFling can be reported. The detector's result
		// becomes this method's return value.
		return mDetector.onTouchEvent(ev);  
	}
	
	/**
	 * Returning true here keeps the detector tracking the gesture after the down event, which it
	 * needs to detect a fling.
	 */
	public boolean onDown(MotionEvent e) {
		return true;
	}
	
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		Log.d("onFling", "onFling");
		// No fling happens while the list is overscrolled; the release snap-back handles that case
		// instead.
		if(upExcessMove == 0 && downExcessMove == 0){
			// The velocity is negated so that a swipe up raises the offset. Example: a velocityY
			// of -2000 gives 1500.
			int slow = -(int) velocityY*3/4;
			mScroller.fling(0, mMovement, 0, slow, 0, 0, 0, mMaxMovement);
			// mMovement jumps to the fling's end position at once. If a touch interrupts the
			// fling, ACTION_DOWN corrects it to the scroller's current Y.
			mMovement=mScroller.getFinalY();
			computeScroll();
		}
		return false;
	}
	
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}
	
	public void onLongPress(MotionEvent e) {
		
	}
	
	public void onShowPress(MotionEvent e) {
		
	}
	
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}
	
	@Override  
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {  
        int width = MeasureSpec.getSize(widthMeasureSpec);  
        int height = MeasureSpec.getSize(heightMeasureSpec);  
        // Only the width is scaled by Launcher.ratioBase; the height is taken from the spec as is.
        setMeasuredDimension((int)(width * Launcher.ratioBase), height);
    }
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int childTop = mPaddingTop;
		int childLeft = mPaddingLeft;
		int childCount = getChildCount();
		// Recomputed here because getHeight() is only reliable after layout. The call in
		// initTextViews may run before that.
		setMaxMovement();
		for (int j = 0; j < childCount; j++) {
			View childView = getChildAt(j);
			// Every row gets the same fixed size, whatever its text length.
			childView.layout(childLeft, childTop, childLeft + mItemWidth, childTop + mItemHeight);
			childLeft = mPaddingLeft;
			childTop += mItemHeight;
		}
	}

	@Override
	public void onClick(View v) {
		if(v instanceof TextView){
			// The tag is the row's index from initTextViews, which is also the screen index passed
			// to snapToScreen.
			int i = (Integer)v.getTag();
			mWorkspace.snapToScreen(i);
			mLauncher.playEffectSound(Launcher.mPlayerSnap);
			setVisibility(View.GONE);
		}
	}
	
	public void hideTypeGroup(){
		if(getVisibility() == View.VISIBLE){
			setVisibility(View.GONE);
		}
	}
	
	/**
	 * Only GONE is switched to VISIBLE; an INVISIBLE list stays invisible.
	 */
	public void showTypeGroup(){
		if(getVisibility() == View.GONE){
			setVisibility(View.VISIBLE);
		}
	}
}
