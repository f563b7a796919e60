/*
 * Drives the Main screen under Robolectric: typing rack letters, editing pattern slots, Build with
 * its save dialog and results popup, tracked games, the letter picker, the track list, the menu,
 * the game-app buttons and the back key. Helpers read views straight from the activity, answer
 * dialogs and advance the main looper. Each test gets its own Main, and tests that need another
 * start intent replace it.
 */
package words.android.wordsbuilder.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.wordscheat.entity.GameEntity;
import com.android.wordscheat.util.DBHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class MainTest extends ScreenTestBase {
	private Main main = start(Main.class, null);

	private void click(int id) {
		main.findViewById(id).performClick();
	}

	private void type(String letters) {
		((EditText) main.findViewById(R.id.etQuery)).setText(letters);
	}

	private String text(int id) {
		return ((TextView) main.findViewById(id)).getText().toString();
	}

	/**
	 * Joins the text of every slot button, so the default five slots read ?????.
	 */
	private String pattern() {
		LinearLayout slots = (LinearLayout) main.findViewById(R.id.layoutLetter);
		String pattern = "";
		for (int i = 0; i < slots.getChildCount(); i++) {
			pattern += ((Button) slots.getChildAt(i)).getText();
		}
		return pattern;
	}

	/** Taps Build, then in the save dialog Save with the name given, or Cancel for none; waits for the popup. */
	private PopupWindow build(String name) {
		click(R.id.btnQuery);
		AlertDialog saveDialog = dialog();
		((EditText) ((ViewGroup) shadowOf(saveDialog).getView()).getChildAt(0)).setText(name);
		// A null name picks Cancel, so no game is saved; any other name picks Save.
		saveDialog.getButton(name == null ? DialogInterface.BUTTON_NEGATIVE : DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling also runs work delayed by a second; only then is the popup looked up.
		idle();
		return shadowOf(app).getLatestPopupWindow();
	}

	/** The popup's words, each with the score that its row shows. */
	private static List<String> words(PopupWindow popup) {
		ListView list = (ListView) popup.getContentView().findViewById(R.id.lstResult);
		List<String> words = new ArrayList<String>();
		// The null check lets a popup without an adapter yield an empty list.
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			// Entries read word=score, such as cat=6.
			words.add(list.getAdapter().getItem(i) + "=" + ((TextView) row.findViewById(R.id.tvWordScore)).getText());
		}
		return words;
	}

	/** Holds a finger on the row past the long-press time, then lifts it. */
	private static void longPress(View row) {
		ViewGroup list = (ViewGroup) row.getParent();
		// y is offset by the row's top, so the touch lands on this row in the list's coordinates.
		float x = row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
		long down = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		// Advancing the looper by twice the long-press timeout lets the pending long-press fire
		// before the finger lifts.
		ShadowLooper.idleMainLooper(2 * ViewConfiguration.getLongPressTimeout(), TimeUnit.MILLISECONDS);
		list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
		ShadowLooper.idleMainLooper();
	}

	private void back() {
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void buildListsTheWordsThatFitWithTheirScores() {
		// Two minus taps shrink the default five slots to three, giving ???.
		click(R.id.imgMinus);
		click(R.id.imgMinus);
		type("tac");

		List<String> words = words(build(null));

		// cat scores c 4 + a 1 + t 1 = 6; tat needs two t's and the rack holds one.
		assertTrue(words.toString(), words.contains("cat=6"));
		assertFalse(words.toString(), words.contains("tat=3"));
	}

	@Test
	public void onlyLettersAndBlanksPassTheCheck() {
		// Empty input, an inner space and a digit each fail with the same toast and open no
		// dialog.
		for (String letters : new String[] { "", "a b", "a1" }) {
			type(letters);
			click(R.id.btnQuery);
			assertEquals("You must given letter, only letters and * are allowed.", ShadowToast.getTextOfLatestToast());
		}
		assertEquals(null, dialog());
		// Spaces at the ends pass, unlike the inner one in "a b", and lead to the save dialog.
		type(" ab* ");
		click(R.id.btnQuery);
		assertEquals("Save your pattern", shadowOf(dialog()).getTitle());
	}

	@Test
	public void startedWithAnUnsavedQueryShowsItAndBuildsOnIt() {
		Intent query = new Intent(app, Main.class).putExtra("base", "tac").putExtra("pattern", "?a?");
		// A start intent carrying base and pattern but no game id counts as unsaved, so the track
		// name stays hidden.
		main = start(Main.class, query);

		assertEquals("TAC", text(R.id.etQuery));
		assertEquals("?a?", pattern());
		assertEquals("3", text(R.id.tvLetterCount));
		assertEquals(View.GONE, main.findViewById(R.id.tvTrackName).getVisibility());
		// caa is c 4 + a 1 + a 1 and cat is c 4 + a 1 + t 1, both 6, with the middle a taken from
		// the pattern.
		assertEquals(Arrays.asList("caa=6", "cat=6"), words(build(null)));
	}

	@Test
	public void savedQueryIsTrackedAndUpdatedInPlaceUntilCleaned() throws Exception {
		type("tac");
		build("Sunday");
		assertEquals("Track Name: Sunday", text(R.id.tvTrackName));
		DBHelper db = database();
		List<GameEntity> games = db.GetGames();
		GameEntity game = games.get(games.size() - 1);
		// The game stores the rack in lower case and the default five-slot pattern.
		assertEquals(Arrays.asList("Sunday", "tac", "?????"), Arrays.asList(game.Name, game.Base, game.Pattern));

		type("tace");
		// With a tracked game, Build skips the save dialog and rewrites the same row, so the game
		// count stays put.
		click(R.id.btnQuery);
		idle();
		assertNotEquals("Save your pattern", shadowOf(dialog()).getTitle());
		assertEquals("tace", db.GetGame(game.Id).Base);
		assertEquals(games.size(), db.CountGames());

		// Cleaning clears the rack, resets the pattern and ends tracking, so the next Build asks
		// to save again.
		click(R.id.imgClean);
		assertEquals("", text(R.id.etQuery));
		assertEquals("?????", pattern());
		type("tac");
		click(R.id.btnQuery);
		assertEquals("Save your pattern", shadowOf(dialog()).getTitle());
	}

	@Test
	public void patternSlotsAreAddedRemovedAndReset() {
		click(R.id.imgAdd);
		assertEquals("6", text(R.id.tvLetterCount));
		assertEquals("??????", pattern());
		// Six slots minus five taps leaves one.
		for (int i = 0; i < 5; i++) {
			click(R.id.imgMinus);
		}
		assertEquals("1", text(R.id.tvLetterCount));
		// At one slot, minus is refused with a toast and the single slot stays.
		click(R.id.imgMinus);
		assertEquals("The pattern must have one letter & above.", ShadowToast.getTextOfLatestToast());
		assertEquals("?", pattern());

		// Pattern clean restores five slots; letter clean empties only the rack.
		click(R.id.imgPatternClean);
		assertEquals("?????", pattern());
		assertEquals("5", text(R.id.tvLetterCount));
		type("abc");
		click(R.id.imgLetterClean);
		assertEquals("", text(R.id.etQuery));
	}

	@Test
	public void tappedSlotTakesTheLetterPickedInLetterDialog() {
		((LinearLayout) main.findViewById(R.id.layoutLetter)).getChildAt(2).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
		LetterDialog letters = start(LetterDialog.class, pick.intent);

		int[] rows = { R.id.layoutAE, R.id.layoutFJ, R.id.layoutKO, R.id.layoutPT, R.id.layoutUY, R.id.layoutZ };
		String shown = "";
		for (int row : rows) {
			LinearLayout buttons = (LinearLayout) letters.findViewById(row);
			for (int i = 0; i < buttons.getChildCount(); i++) {
				shown += ((Button) buttons.getChildAt(i)).getText();
			}
			shown += " ";
		}
		// Five letters per row and a last row of Z and the blank ?.
		assertEquals("ABCDE FGHIJ KLMNO PQRST UVWXY Z? ", shown);
		((LinearLayout) letters.findViewById(R.id.layoutPT)).getChildAt(1).performClick();

		assertTrue(letters.isFinishing());
		assertEquals("Q", shadowOf(letters).getResultIntent().getStringExtra("selectedletter"));
		// Delivering the result to Main puts Q in the slot that was tapped.
		shadowOf(main).receiveResult(pick.intent, shadowOf(letters).getResultCode(), shadowOf(letters).getResultIntent());
		assertEquals("??Q??", pattern());
	}

	@Test
	public void twoLetterButtonShowsTheTwoLetterWords() {
		click(R.id.imgTwoLetter);
		TwoLetterList list = start(TwoLetterList.class, next(main));
		ViewGroup content = (ViewGroup) list.findViewById(android.R.id.content);
		// The list text is the first child of the first child of the content view.
		String shown = ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString();
		assertTrue(shown, shown.startsWith("AA AB AD") && shown.contains(" QI ") && shown.endsWith("ZA ZO"));
	}

	@Test
	public void gameAppButtonsPostTheNotificationAndLeaveMain() {
		type("tac");
		// Saving as Friday and tapping the first game-app button must target that game's package,
		// finish Main and post a notification.
		build("Friday").getContentView().findViewById(R.id.btnWordfeud).performClick();
		assertEquals("com.hbwares.wordfeud.free", next(main).getComponent().getPackageName());
		assertTrue(main.isFinishing());
		// Starting Main from the notification's intent restores the tracked name and the rack.
		main = start(Main.class, notified());
		assertEquals("Track Name: Friday", text(R.id.tvTrackName));
		assertEquals("TAC", text(R.id.etQuery));

		// With activity checks on, starting an activity that no app handles throws, so the second
		// game app counts as absent and a toast appears.
		shadowOf(app).checkActivities(true);
		main = start(Main.class, null);
		type("cat");
		build(null).getContentView().findViewById(R.id.btnGoToWordsWithFriends).performClick();
		assertEquals("'Words with friends' is not found!", ShadowToast.getTextOfLatestToast());
		// Even then the notification carries the rack and the default pattern.
		assertEquals(Arrays.asList("cat", "?????"),
				Arrays.asList(notified().getStringExtra("base"), notified().getStringExtra("pattern")));
	}

	@Test
	public void menuOpensTheStorePageAndExits() {
		// A PopupMenu only supplies an empty Menu for onCreateOptionsMenu to fill.
		Menu menu = new PopupMenu(main, main.findViewById(R.id.btnQuery)).getMenu();
		main.onCreateOptionsMenu(menu);
		assertEquals("About Feedback Exit", menu.getItem(0).getTitle() + " " + menu.getItem(1).getTitle() + " " + menu.getItem(2).getTitle());

		// Feedback opens a VIEW intent on the app's store page and leaves Main running; Exit
		// finishes it.
		main.onOptionsItemSelected(menu.findItem(R.id.feedback));
		Intent store = next(main);
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("http://market.android.com/details?id=words.android.wordsbuilder.free", store.getDataString());
		assertFalse(main.isFinishing());
		main.onOptionsItemSelected(menu.findItem(R.id.appExit));
		assertTrue(main.isFinishing());
	}

	@Test
	public void backClosesThePopupThenWarnsThenQuits() {
		type("tac");
		PopupWindow popup = build(null);
		// First back closes the popup, the second only warns, the third finishes Main.
		back();
		assertFalse(popup.isShowing());
		assertFalse(main.isFinishing());
		back();
		assertEquals("Click back again to quit.", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		back();
		assertTrue(main.isFinishing());
	}

	@Test
	public void emptyTrackListOnlyToasts() {
		// Deleting the database leaves no saved games, so the list button only toasts and starts
		// nothing.
		freshDatabase();
		main = start(Main.class, null);
		click(R.id.btnGameList);
		assertEquals("There is no item in the track list.", ShadowToast.getTextOfLatestToast());
		assertEquals(null, next(main));
	}

	@Test
	public void trackListDeletesOnLongPressAndLoadsTheTappedGame() throws Exception {
		// Two games are inserted straight through DBHelper before Main starts.
		freshDatabase();
		DBHelper db = database();
		for (String[] saved : new String[][] { { "Monday", "abc", "?b??" }, { "Tuesday", "xyz", "??" } }) {
			GameEntity game = new GameEntity();
			game.Name = saved[0];
			game.Base = saved[1];
			game.Pattern = saved[2];
			db.InsertGame(game);
		}
		main = start(Main.class, null);
		click(R.id.btnGameList);
		ShadowActivity.IntentForResult open = shadowOf(main).getNextStartedActivityForResult();
		GameList list = start(GameList.class, open.intent);
		// Posted work runs before the rows are read.
		ShadowLooper.idleMainLooper();
		ListView games = (ListView) list.findViewById(R.id.lstGame);
		View row = games.getChildAt(0);
		assertEquals("Monday abc ?b??", ((TextView) row.findViewById(R.id.tvGameName)).getText() + " "
				+ ((TextView) row.findViewById(R.id.tvGameLetter)).getText() + " "
				+ ((TextView) row.findViewById(R.id.tvGamePattern)).getText());

		// Long-pressing Tuesday's row asks for confirmation and keeps the list open.
		longPress(games.getChildAt(1));
		assertEquals("Delete Game?", shadowOf(dialog()).getTitle());
		assertFalse(list.isFinishing());
		// Confirming removes the row from both the adapter and the database.
		dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(1, games.getAdapter().getCount());
		assertEquals(1, db.CountGames());

		// Tapping Monday finishes the list; its result, delivered to Main, loads the rack in upper
		// case, the four-slot pattern and the track name.
		games.performItemClick(null, 0, games.getAdapter().getItemId(0));
		assertTrue(list.isFinishing());
		shadowOf(main).receiveResult(open.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
		assertEquals("ABC", text(R.id.etQuery));
		assertEquals("?b??", pattern());
		assertEquals("4", text(R.id.tvLetterCount));
		assertEquals("Track Name: Monday", text(R.id.tvTrackName));
	}
}
