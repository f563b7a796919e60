/*
 * Checks the launcher entry: the manifest's launch intent must resolve to Intro, whose logo tap
 * builds the word database from scratch, opens Main and finishes. When the database path is
 * blocked, Intro must instead stay and show an error dialog.
 */
package words.android.wordsbuilder.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

public class StartTest extends ScreenTestBase {
	@Test
	public void launcherLogoBuildsTheDatabaseAndOpensMain() throws Exception {
		freshDatabase();
		// The launcher class is resolved through the package manager, so the manifest's launch
		// entry is what is checked.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity intro = start(launcher, launch);

		intro.findViewById(R.id.ivLogo).performClick();
		idle();

		assertEquals(Intro.class, launcher);
		assertEquals(Main.class.getName(), next(intro).getComponent().getClassName());
		assertTrue(intro.isFinishing());
		// A fresh build must hold the full word count.
		assertEquals(267751, database().CountWords());
	}

	@Test
	public void introStaysAndShowsTheErrorWhenTheDatabaseCannotBeBuilt() {
		freshDatabase();
		// A directory at the database file's path makes creating the database there fail.
		DATABASE_FILE.mkdirs();
		try {
			Intro intro = start(Intro.class, null);
			intro.findViewById(R.id.ivLogo).performClick();
			idle();

			assertEquals("Unable to create database", shadowOf(dialog()).getMessage());
			assertTrue(dialog().isShowing());
			assertNull(next(intro));
			assertFalse(intro.isFinishing());
		} finally {
			// Deleting the empty directory afterwards lets later tests build the database
			// normally.
			freshDatabase();
		}
	}
}
