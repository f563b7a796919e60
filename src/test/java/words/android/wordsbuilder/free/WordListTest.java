/*
 * Checks WordList, which is started with a rack and pattern as extras: it lists the fitting words
 * and shows a message when there are none. Its game-app buttons must start the game's package, or
 * toast when no app handles the intent, and post a notification that carries the query and any
 * game id.
 */
package words.android.wordsbuilder.free;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class WordListTest extends ScreenTestBase {
	/**
	 * Builds a start intent with the rack and pattern extras the screen reads.
	 */
	private Intent query(String base, String pattern) {
		return new Intent(app, WordList.class).putExtra("base", base).putExtra("pattern", pattern);
	}

	@Test
	public void wordListShowsTheWordsThatFitAndItsButtonsLeaveForTheGame() {
		WordList screen = start(WordList.class, query("tac", "???").putExtra("gameId", 7));
		ListAdapter words = ((ListView) screen.findViewById(R.id.lstResult)).getAdapter();
		// Both words that fit ??? come in this order, and no others.
		assertEquals("act cat", words.getItem(0) + " " + words.getItem(1));
		assertEquals(2, words.getCount());

		screen.findViewById(R.id.btnWordfeud).performClick();
		assertEquals("com.hbwares.wordfeud", next(screen).getComponent().getPackageName());
		// The game id given at start is carried into the notification's intent.
		assertEquals(7, notified().getIntExtra("gameId", 0));

		// With activity checks on, an unhandled start throws, so the second button toasts but
		// still posts the notification.
		shadowOf(app).checkActivities(true);
		screen = start(WordList.class, query("tac", "???"));
		screen.findViewById(R.id.btnGoToWordsWithFriends).performClick();
		assertEquals("'Words with friends' is not found!", ShadowToast.getTextOfLatestToast());
		assertEquals("tac ???", notified().getStringExtra("base") + " " + notified().getStringExtra("pattern"));
	}

	@Test
	public void missingExtrasOrNoFitShowNoWordsFound() {
		// A null intent has no extras, and eight open squares cannot be filled by three letters;
		// both must show the no-words message.
		for (Intent intent : new Intent[] { null, query("tac", "????????") }) {
			TextView noResult = (TextView) start(WordList.class, intent).findViewById(R.id.tvNoResult);
			assertEquals(View.VISIBLE, noResult.getVisibility());
			assertEquals("No words found!", noResult.getText().toString());
		}
	}
}
