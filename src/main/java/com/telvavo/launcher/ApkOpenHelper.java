/*
 * Shows a popup dialog sized to three quarters of the launcher's screen that lists entries in a
 * titled grid, and tapping an entry starts the launcher activity of that entry's package. showApk
 * must be called before any item is clicked, because the adapter it builds stores the entries in
 * the dialog's shared list field, which both onItemClick and the adapter read. Launching looks up
 * the package's MAIN/LAUNCHER activities and starts the first match; no match or any exception
 * shows a short toast instead. The dialog closes from its close button or from a touch released
 * outside its bounds.
 */
package com.telvavo.launcher;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.telvavo.launcher.XMLConfigHelper.ItemInfo;

import java.util.ArrayList;
import java.util.List;

public class ApkOpenHelper extends Dialog implements OnItemClickListener ,OnClickListener{

	/**
	 * Fraction of the screen width and height the dialog takes up; for example, a 1920x1080 screen
	 * gives a 1440x810 dialog.
	 */
	static final float SCREEN_FACTOR = 0.75f;
	private TextView title_textView;
	private GridView mGridView;
	private Launcher mLauncher;
	private ApkOpenAdapter apkOpenAdapter;
	/**
	 * The entries currently shown. The ApkOpenAdapter constructor assigns this field, and
	 * onItemClick indexes it by grid position.
	 */
	private ArrayList<ItemInfo> list;
	private int mDialogWidth ;
	private int mDialogHeight;
	private TextView closeButton;

	public ApkOpenHelper(Launcher launcher) {
		super(launcher, R.style.dialog);
		mLauncher = launcher;
		// The size has to be computed before init, because init applies it to the window.
		setDialogFactor(); //set dialog factor
		init();
	}
	
	private void setDialogFactor(){ //set dialog factor
		mDialogWidth = (int) (mLauncher.mScreenWidth * SCREEN_FACTOR);
		mDialogHeight = (int) (mLauncher.mScreenHeight * SCREEN_FACTOR);
	}
	
	private void init(){ //init
		View view = LayoutInflater.from(mLauncher).inflate(R.layout.apk_helper,null);
		setContentView(view);
		// The window size is set after setContentView, and isTouchDialog uses these same
		// dimensions as the dialog's bounds.
		getWindow().setLayout(mDialogWidth, mDialogHeight);
		mGridView = findViewById(R.id.apk_gridview);
		mGridView.setOnItemClickListener(this);
		title_textView = findViewById(R.id.title_textview);
		closeButton = findViewById(R.id.apk_close);
		closeButton.setOnClickListener(this);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) { //click apk
		// The grid position indexes straight into list because the adapter serves that same list
		// in the same order.
		String packageName = list.get(position).getPackageName(); 
		runActivity(packageName);
	}

	public void showApk(ArrayList<ItemInfo> mItemInfos , String title){ //show apk
		title_textView.setText(title);
		// Each call builds a new adapter that replaces the previous list, so one dialog can show
		// different item sets.
		apkOpenAdapter = new ApkOpenAdapter(mLauncher, mItemInfos);
		mGridView.setAdapter(apkOpenAdapter);
	}

	class ApkOpenAdapter extends BaseAdapter{

		private LayoutInflater inflater;
		public viewHolder holder;
		private int backGroundId;
		private Drawable drawable;

		public ApkOpenAdapter(Launcher mLauncher, ArrayList<ItemInfo> mItemInfos) {
			inflater = LayoutInflater.from(mLauncher);
			// This writes the outer dialog's list field, not a field of the adapter, which is how
			// onItemClick sees the same entries.
			list = mItemInfos;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ItemInfo itemInfo = list.get(position);
			// A recycled view carries its viewHolder in its tag, so the text view is not looked up
			// again.
			if (convertView != null)
				holder = (viewHolder) convertView.getTag();
			else {
				convertView = inflater.inflate(R.layout.add_apk_gridview_item,
						null);
				holder = new viewHolder();
				holder.textView = convertView.findViewById(R.id.textView);
				convertView.setTag(holder);
			}
			holder.textView.setText(itemInfo.getName());
			// The item's icon string is used as a drawable resource name in the launcher's own
			// package, built as "<package>:drawable/<icon>".
			backGroundId = mLauncher.getResources().getIdentifier(
					mLauncher.getPackageName() + ":drawable/" + itemInfo.getIcon(), null, null);
			drawable = mLauncher.getResources().getDrawable(backGroundId);
			// The icon goes in the top slot, above the label, at its intrinsic size.
			holder.textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
			return convertView;
		}

		public class viewHolder {
			TextView textView;
		}
	}
	
	public void runActivity(String mPackageName) {
		// Matches the activities in the given package that declare MAIN with LAUNCHER, which are
		// the app's entry points.
		Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
        resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        resolveIntent.setPackage(mPackageName);
        final List<ResolveInfo> apps = mLauncher.getPackageManager().queryIntentActivities(resolveIntent, PackageManager.GET_ACTIVITIES);

        System.out.println("BubbleTextView ::: packageName--->" +mPackageName);
        
        try {
			// An empty result means the package is absent or has no launchable activity, and both
			// cases show the msg_err_no_install message.
			if(apps.size() == 0){
				showErrMsg(0);//not install
			}else{
				// When a package declares several launcher activities, only the first one returned
				// is started.
				ResolveInfo resolveinfo = apps.get(0);
				if(resolveinfo != null){
					String className = resolveinfo.activityInfo.name;
					ComponentName cn = new ComponentName(mPackageName, className);
					Intent intent = new Intent();
					intent.setComponent(cn);
					mLauncher.startActivity(intent);
				}else{
					showErrMsg(0);//not install
				}
			}
		} catch (Exception e) {
			// Any exception thrown while resolving or starting the activity falls back to the same
			// toast.
			showErrMsg(0);//not install
		}
	}
	
	private void showErrMsg(int tag){
		String err = "";
		// The tag picks which string resource the toast shows.
		switch (tag) {
		case 0:
			err = mLauncher.getResources().getString(R.string.msg_err_no_install);
			break;
		case 1:
			err = mLauncher.getResources().getString(R.string.msg_err_no_found);
			break;
		}
		Toast.makeText(mLauncher, err, Toast.LENGTH_SHORT).show();
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) { // dismiss when no touch dialog
		int action = event.getAction();
		// Only ACTION_UP is checked, so the dialog is dismissed when the finger lifts, not when it
		// lands.
		switch(action){
			case MotionEvent.ACTION_UP:
				if(!isTouchDialog(event.getX(), event.getY())){
					dismiss();
				}
			break;
		}
		// Returns false for every event, so the touch is never reported as consumed.
		return false;
	}

	private boolean isTouchDialog(float x , float y){
		// A point is inside only when it lies strictly between 0 and the dialog width and height,
		// so the edges count as outside; for example, x=1440 on a 1440-wide dialog is outside.
		return x > 0 && y > 0 && x <mDialogWidth && y < mDialogHeight;
	}
	
	@Override
	public void onClick(View v) {
		// Only the close button registers this listener, so any click that arrives here closes the
		// dialog.
		dismiss();
	}
}
