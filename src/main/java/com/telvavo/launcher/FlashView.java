/*
 * Activity that loads a local file into a WebView with JavaScript and plugins enabled, taking the
 * file path from the FLASH_PATH intent extra. onCreate sets up the view, reads the path and then
 * loads it, in that order.
 */
package com.telvavo.launcher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

public class FlashView extends Activity {

	public static final String FLASH_PATH = "flash_path";
	
	private WebView mWebView;
	private String mFlashPath;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flash_view);
		setupView();
		receivePath();
		reflashView();
	}
	
	private void setupView(){
		mWebView = findViewById(R.id.flash_view);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setPluginsEnabled(true);
	}
	
	private void receivePath(){
		Intent intent = getIntent();
		mFlashPath = "file://"+ intent.getStringExtra(FLASH_PATH);
	}
	
	/**
	 * This reads mFlashPath, so receivePath must have run first.
	 */
	public void reflashView(){
		mWebView.loadUrl(mFlashPath);
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
}
