/*
 * A FrameLayout that only stores the DragController handed to setDragController; it adds no layout
 * or touch handling of its own.
 */
package com.telvavo.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The launcher's root view, holding the DragController it is given.
 */
public class DragLayer extends FrameLayout {
	private DragController mDragController;

	public DragLayer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDragController(DragController controller) {
		mDragController = controller;
	}
}
