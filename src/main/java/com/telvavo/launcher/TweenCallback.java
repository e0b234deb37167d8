/*
 * Listener notified when a tween starts and finishes, and on each value change with the old and
 * new float values.
 */
package com.telvavo.launcher;

interface TweenCallback {

	public void onTweenStarted();
	
	public void onTweenFinished();
	
	public void onTweenValueChanged(float originalValue, float newValue);
}
