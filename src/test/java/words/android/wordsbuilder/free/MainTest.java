package words.android.wordsbuilder.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.wordscheat.entity.GameEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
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
		saveDialog.getButton(name == null ? DialogInterface.BUTTON_NEGATIVE : DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		return shadowOf(app).getLatestPopupWindow();
	}

	/** The popup's words, each with the score that its row shows. */
	private static List<String> words(PopupWindow popup) {
		ListView list = (ListView) popup.getContentView().findViewById(R.id.lstResult);
		List<String> words = new ArrayList<String>();
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			words.add(list.getAdapter().getItem(i) + "=" + ((TextView) row.findViewById(R.id.tvWordScore)).getText());
		}
		return words;
	}

	private void back() {
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void buildListsTheWordsThatFitWithTheirScores() {
		click(R.id.imgMinus);
		click(R.id.imgMinus);
		type("tac");

		List<String> words = words(build(null));

		assertTrue(words.toString(), words.contains("cat=6"));
		assertFalse(words.toString(), words.contains("tat=3"));
	}

	@Test
	public void onlyLettersAndBlanksPassTheCheck() {
		for (String letters : new String[] { "", "a b", "a1" }) {
			type(letters);
			click(R.id.btnQuery);
			assertEquals("You must given letter, only letters and * are allowed.", ShadowToast.getTextOfLatestToast());
		}
		assertEquals(null, dialog());
		type(" ab* ");
		click(R.id.btnQuery);
		assertEquals("Save your pattern", shadowOf(dialog()).getTitle());
	}

	@Test
	public void startedWithAnUnsavedQueryShowsItAndBuildsOnIt() {
		Intent query = new Intent(app, Main.class).putExtra("base", "tac").putExtra("pattern", "?a?");
		main = start(Main.class, query);

		assertEquals("TAC", text(R.id.etQuery));
		assertEquals("?a?", pattern());
		assertEquals("3", text(R.id.tvLetterCount));
		assertEquals(View.GONE, main.findViewById(R.id.tvTrackName).getVisibility());
		assertEquals(Arrays.asList("caa=6", "cat=6"), words(build(null)));
	}
}
