/*
 * Lays out one grid screen. The constructor reads cell size, padding and cell counts per axis from
 * XML attributes. onMeasure maps the long and short axes onto width and height by orientation,
 * spreads the spare space as gaps between cells, and sizes each child to its span. onLayout then
 * places children by cell index with the same cell size and gaps, so it relies on onMeasure having
 * run first.
 */
package com.telvavo.launcher;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * One screen of the workspace: a grid of cells on which each child takes the cells that its
 * LayoutParams name. The long axis runs along the screen's longer side.
 */
public class CellLayout extends ViewGroup {
	private int mCellWidth;
	private int mCellHeight;
	private int mLongAxisStartPadding;
	private int mLongAxisEndPadding;
	private int mShortAxisStartPadding;
	private int mShortAxisEndPadding;
	private int mShortAxisCells;
	private int mLongAxisCells;

	private int mWidthGap;
	private int mHeightGap;

	public CellLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// When the XML leaves an attribute out, the defaults are 10 px cells, 10 px start padding,
		// no end padding and 4 by 4 cells.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CellLayout);
		mCellWidth = a.getDimensionPixelSize(R.styleable.CellLayout_cellWidth, 10);
		mCellHeight = a.getDimensionPixelSize(R.styleable.CellLayout_cellHeight, 10);
		mLongAxisStartPadding = a.getDimensionPixelSize(R.styleable.CellLayout_longAxisStartPadding, 10);
		mLongAxisEndPadding = a.getDimensionPixelSize(R.styleable.CellLayout_longAxisEndPadding, 0);
		mShortAxisStartPadding = a.getDimensionPixelSize(R.styleable.CellLayout_shortAxisStartPadding, 10);
		mShortAxisEndPadding = a.getDimensionPixelSize(R.styleable.CellLayout_shortAxisEndPadding, 0);
		mShortAxisCells = a.getInt(R.styleable.CellLayout_shortAxisCells, 4);
		mLongAxisCells = a.getInt(R.styleable.CellLayout_longAxisCells, 4);
		a.recycle();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		// A screen taller than wide is portrait; a square screen counts as landscape, so its
		// long-axis cells run across.
		boolean portrait = height > width;
		int countX;
		int countY;
		if (portrait) {
			countX = mShortAxisCells;
			countY = mLongAxisCells;
			setPadding(mShortAxisStartPadding, mLongAxisStartPadding,
					mShortAxisEndPadding, mLongAxisEndPadding);
		} else {
			countX = mLongAxisCells;
			countY = mShortAxisCells;
			setPadding(mLongAxisStartPadding, mShortAxisStartPadding,
					mLongAxisEndPadding, mShortAxisEndPadding);
		}
		// The gaps are derived after setPadding, so they use this orientation's padding.
		mWidthGap = gap(width - getPaddingLeft() - getPaddingRight(), mCellWidth, countX);
		mHeightGap = gap(height - getPaddingTop() - getPaddingBottom(), mCellHeight, countY);

		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			LayoutParams lp = (LayoutParams) child.getLayoutParams();
			// A child spanning n cells covers those cells and the n-1 gaps between them; for
			// example, span 2 with 100 px cells and a 20 px gap is 220 px.
			int childWidth = lp.cellHSpan * mCellWidth + (lp.cellHSpan - 1) * mWidthGap;
			int childHeight = lp.cellVSpan * mCellHeight + (lp.cellVSpan - 1) * mHeightGap;
			child.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
		}
		setMeasuredDimension(width, height);
	}

	private static int gap(int space, int cell, int count) {
		// The spare space is split over count-1 gaps and floored at 0 when the cells overflow; 500
		// px with four 100 px cells gives (500-400)/3 = 33. One cell or none has no gap, which
		// also avoids dividing by zero.
		return count > 1 ? Math.max(0, (space - cell * count) / (count - 1)) : 0;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			LayoutParams lp = (LayoutParams) child.getLayoutParams();
			// Each step is one cell plus one gap, so column 2 with 100 px cells and 33 px gaps
			// starts 266 px past the padding.
			int left = getPaddingLeft() + lp.cellX * (mCellWidth + mWidthGap);
			int top = getPaddingTop() + lp.cellY * (mCellHeight + mHeightGap);
			child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
		}
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		return p instanceof LayoutParams;
	}

	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		// A child added without cell params takes cell (0,0) and one cell each way.
		return new LayoutParams(0, 0, 1, 1);
	}

	/**
	 * The cell column and row of a child and how many cells it spans each way.
	 */
	public static class LayoutParams extends ViewGroup.LayoutParams {
		public int cellX;
		public int cellY;
		public int cellHSpan;
		public int cellVSpan;

		public LayoutParams(int cellX, int cellY, int cellHSpan, int cellVSpan) {
			super(MATCH_PARENT, MATCH_PARENT);
			this.cellX = cellX;
			this.cellY = cellY;
			this.cellHSpan = cellHSpan;
			this.cellVSpan = cellVSpan;
		}
	}
}
