package com.telvavo.launcher;

import android.view.View;

/**
 * Interface defining an object that can originate a drag.
 * 
 */
public interface DragSource {
    /**
     * Called when a drop has completed.
     * 
     * @param success Indication of whether the drop was successful
     */
    public void onDropCompleted(View target, boolean success);

    /**
     * Set the drag controller for this view.
     * 
     * @param dragger The drag controller.
     */
    public void setDragController(DragController dragger);
}
