/*
 * Checks that VersionHelper reports 1 until a package named com.android.wordscheat is installed,
 * then that package's version code, and that storing a version writes it under curVer in the
 * default shared preferences.
 */
package com.android.wordscheat.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.preference.PreferenceManager;

import org.junit.Test;

import words.android.wordsbuilder.free.ScreenTestBase;

public class VersionHelperTest extends ScreenTestBase {
	@Test
	public void versionIsTheNamedPackagesCodeOrOneAndIsStored() {
		// Nothing of that name is registered with the shadow package manager yet, so 1 is
		// expected.
		assertEquals(1, VersionHelper.GetCurrentVersion(app));
		PackageInfo installed = new PackageInfo();
		installed.packageName = "com.android.wordscheat";
		installed.versionCode = 7;
		shadowOf(app.getPackageManager()).installPackage(installed);
		assertEquals(7, VersionHelper.GetCurrentVersion(app));

		VersionHelper.UpdateCurrentVersion(app, 7);
		assertEquals(7, PreferenceManager.getDefaultSharedPreferences(app).getInt("curVer", 0));
	}
}
