/*
 * Checks the two ways into Tutorial. From Intro it shows a Start button that opens Main, and back
 * leads to Intro; from Main's About item the Start button is hidden and back only closes the
 * screen.
 */
package words.android.wordsbuilder.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupMenu;

import org.junit.Test;

public class TutorialTest extends ScreenTestBase {
	/**
	 * One shared back-key event, passed straight to onKeyDown.
	 */
	private static final KeyEvent BACK = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

	@Test
	public void introOpensTheTutorialWhoseStartOpensMainAndBackReturnsToIntro() {
		Intro intro = start(Intro.class, null);
		intro.findViewById(R.id.btnTutorial).performClick();
		Tutorial tutorial = start(Tutorial.class, next(intro));
		// Intro finishes once the tutorial opens.
		assertTrue(intro.isFinishing());

		tutorial.findViewById(R.id.btnStart).performClick();
		idle();
		assertEquals(Main.class.getName(), next(tutorial).getComponent().getClassName());

		// A Tutorial started with no intent acts like the one opened from Intro: back starts Intro
		// and finishes.
		Tutorial again = start(Tutorial.class, null);
		again.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
		assertEquals(Intro.class.getName(), next(again).getComponent().getClassName());
		assertTrue(again.isFinishing());
	}

	@Test
	public void aboutOpensTheTutorialWithoutStartAndBackOnlyClosesIt() {
		Main main = start(Main.class, null);
		PopupMenu menu = new PopupMenu(main, main.findViewById(R.id.btnQuery));
		main.onCreateOptionsMenu(menu.getMenu());
		main.onOptionsItemSelected(menu.getMenu().findItem(R.id.about));

		Tutorial tutorial = start(Tutorial.class, next(main));
		// Opened from About, Start is hidden, and back finishes without starting anything.
		assertEquals(View.GONE, tutorial.findViewById(R.id.btnStart).getVisibility());
		tutorial.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
		assertNull(next(tutorial));
		assertTrue(tutorial.isFinishing());
	}
}
