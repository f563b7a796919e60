/*
 * Reads an app's version code from the package manager, and stores a version code under "curVer"
 * in the default shared preferences.
 */
package com.android.wordscheat.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

public class VersionHelper {
	public static int GetCurrentVersion(Context context) {
	    String pkg = "com.android.wordscheat";
	     int currentVersionCode = 1;
	   
	     // If no package named pkg is installed, NameNotFoundException is caught and the default
	     // of 1 is returned.
	     try {
	       PackageInfo pInfo = context.getPackageManager().getPackageInfo(pkg, PackageManager.GET_META_DATA);
	       currentVersionCode = pInfo.versionCode;
	     } catch (PackageManager.NameNotFoundException e) {
	     }
	     
	     return currentVersionCode;
	  }
	
	public static void UpdateCurrentVersion(Context context, int currentVersionCode) {
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = pref.edit();
		
		editor.putInt("curVer", currentVersionCode);
		
		// commit writes the value before it returns.
		editor.commit();
	}
}
