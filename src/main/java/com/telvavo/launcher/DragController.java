/*
 * Keeps the context it is built with and has no other state or methods.
 */
package com.telvavo.launcher;

import android.content.Context;

/**
 * Owner of the launcher's drags; the Launcher builds it and hands it to the DragLayer.
 */
public class DragController {
	private Context mContext;

	public DragController(Context context) {
		mContext = context;
	}
}
