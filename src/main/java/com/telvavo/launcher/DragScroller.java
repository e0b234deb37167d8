package com.telvavo.launcher;

/**
 * Like a {@link DragSource}, but may scroll.
 *
 */
public interface DragScroller {
    /**
     * Scroll to the left.
     */
    public void scrollLeft();

    /**
     * Scroll to the right.
     */
    public void scrollRight(); 
}
