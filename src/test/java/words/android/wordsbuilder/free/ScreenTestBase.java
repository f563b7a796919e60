package words.android.wordsbuilder.free;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;

import com.android.wordscheat.util.DBHelper;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** Steps that the screen tests share. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {
	/**
	 * The Robolectric application that all screens in a test share.
	 */
	protected final Application app = RuntimeEnvironment.getApplication();

	/** Where DBHelper assembles its database. */
	protected static final File DATABASE_FILE = new File("/data/data/words.android.wordsbuilder.free/databases/wordscheat.db");

	/** Deletes the database that DBHelper assembles, so that it is built anew, without games. */
	protected static void freshDatabase() {
		// File.delete returns false rather than throwing when the file is absent, so this may run
		// before any database exists.
		DATABASE_FILE.delete();
	}

	protected DBHelper database() throws Exception {
		DBHelper db = new DBHelper(app);
		// Tests get a helper that has already run its create-or-open check.
		db.CheckCreateOpenDataBase();
		return db;
	}

	protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
		// setup() takes the activity through create, start and resume, so its views can be
		// queried.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Runs what a tap posted, then what it delayed by a second. */
	protected static void idle() {
		ShadowLooper.idleMainLooper();
		// The first call runs only what is due now; the second advances the clock for delayed
		// work.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
	}

	protected static AlertDialog dialog() {
		// Null when no alert dialog has been shown in this test.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	protected static Intent next(Activity screen) {
		return shadowOf(screen).getNextStartedActivity();
	}

	/** The intent that the posted notification opens. */
	protected Intent notified() {
		NotificationManager manager = (NotificationManager) app.getSystemService(Activity.NOTIFICATION_SERVICE);
		// The notification is looked up by the id that the app posts it under; any other id finds
		// none.
		return shadowOf(shadowOf(manager).getNotification(98765).contentIntent).getSavedIntent();
	}
}
