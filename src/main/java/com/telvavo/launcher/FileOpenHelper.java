/*
 * A dialog that lists one folder's entries by name and lets the user walk into subfolders and back
 * up, never above the folder the caller set. setResourceType must come before show, because show
 * lists mCurrentFolder and stays hidden if listing fails. listFolder keeps mFiles and the
 * adapter's names in the same sorted order, so a list position indexes mFiles directly.
 */
package com.telvavo.launcher;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.Arrays;

/**
 * Dialog that browses a folder icon's folder: its entries by name, folders opened in place, up one
 * level as far as the icon's folder, close. A .swf file opens in FlashView, any other file with
 * ACTION_VIEW.
 */
public class FileOpenHelper extends Dialog implements OnItemClickListener, OnClickListener {
	private static final String FLASH_SUFFIX = ".swf";

	private Launcher mLauncher;
	private ListView mListView;
	private File mRootFolder;
	private File mCurrentFolder;
	private File[] mFiles;

	public FileOpenHelper(Launcher launcher) {
		super(launcher, R.style.dialog);
		mLauncher = launcher;
		setContentView(R.layout.file_helper);
		// The dialog takes the same fraction of the screen as ApkOpenHelper's dialog.
		getWindow().setLayout((int) (launcher.mScreenWidth * ApkOpenHelper.SCREEN_FACTOR),
				(int) (launcher.mScreenHeight * ApkOpenHelper.SCREEN_FACTOR));
		mListView = findViewById(R.id.file_listview);
		mListView.setOnItemClickListener(this);
		findViewById(R.id.file_previous).setOnClickListener(this);
		findViewById(R.id.file_close).setOnClickListener(this);
	}

	/**
	 * Sets the folder, an absolute path, that show() lists; every type of resource is listed alike.
	 */
	public void setResourceType(String location, int type) {
		mRootFolder = new File(location);
		mCurrentFolder = mRootFolder;
	}

	@Override
	public void show() {
		if (listFolder(mCurrentFolder)) {
			super.show();
		}
	}

	/**
	 * Returns false with a toast when the folder is missing, or when listFiles gives null, as it
	 * does for a plain file or an unreadable folder. In both cases the current folder and the list
	 * stay as they were.
	 */
	private boolean listFolder(File folder) {
		if (!folder.exists()) {
			showErrMsg(R.string.msg_err_folder_no_found);
			return false;
		}
		File[] files = folder.listFiles();
		if (files == null) {
			showErrMsg(R.string.file_can_not_be_visited);
			return false;
		}
		// File sorts by path, so entries of one folder come out in name order, for example
		// story.txt before unit1.
		Arrays.sort(files);
		String[] names = new String[files.length];
		for (int i = 0; i < files.length; i++) {
			names[i] = files[i].getName();
		}
		mCurrentFolder = folder;
		mFiles = files;
		mListView.setAdapter(new ArrayAdapter<String>(mLauncher, R.layout.file_list_item, R.id.name, names));
		return true;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		File file = mFiles[position];
		String path = file.getAbsolutePath();
		if (file.isDirectory()) {
			listFolder(file);
		} else if (path.toLowerCase().endsWith(FLASH_SUFFIX)) {
			openAbsoluteFlashFile(path);
		} else {
			Uri uri = Uri.fromFile(file);
			// The MIME type comes from the lower-cased extension; notes.txt gives text/plain, and
			// an unknown extension gives a null type.
			String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(uri,
					MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase()));
			// When no activity handles the type, a toast is shown instead of letting the exception
			// escape.
			try {
				mLauncher.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				showErrMsg(R.string.msg_err_no_found);
			}
		}
	}

	/**
	 * Opens the .swf file at the absolute path in FlashView.
	 */
	public void openAbsoluteFlashFile(String path) {
		Intent intent = new Intent(mLauncher, FlashView.class);
		intent.putExtra(FlashView.FLASH_PATH, path);
		mLauncher.startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.file_close) {
			dismiss();
		} else if (!mCurrentFolder.equals(mRootFolder)) {
			listFolder(mCurrentFolder.getParentFile());
		}
	}

	private void showErrMsg(int resId) {
		Toast.makeText(mLauncher, mLauncher.getString(resId), Toast.LENGTH_SHORT).show();
	}
}
