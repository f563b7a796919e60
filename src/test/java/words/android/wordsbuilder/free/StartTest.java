package words.android.wordsbuilder.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.android.wordscheat.util.DBHelper;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void launcherLogoBuildsTheDatabaseAndOpensMain() throws Exception {
		new File("/data/data/words.android.wordsbuilder.free/databases/wordscheat.db").delete();
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity intro = Robolectric.buildActivity(launcher, launch).setup().get();

		intro.findViewById(R.id.ivLogo).performClick();
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

		assertEquals(Intro.class, launcher);
		assertEquals(Main.class.getName(),
				shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
		assertTrue(intro.isFinishing());
		DBHelper db = new DBHelper(app);
		db.CheckCreateOpenDataBase();
		assertEquals(267751, db.CountWords());
	}
}
