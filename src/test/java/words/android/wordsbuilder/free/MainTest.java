package words.android.wordsbuilder.free;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	private final Main main = Robolectric.buildActivity(Main.class).setup().get();

	private void click(int id) {
		main.findViewById(id).performClick();
	}

	/** Types the letters, taps Build and Cancel, and reads the popup's words with their scores. */
	private List<String> build(String letters) {
		((EditText) main.findViewById(R.id.etQuery)).setText(letters);
		click(R.id.btnQuery);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
				.getContentView().findViewById(R.id.lstResult);
		List<String> words = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			TextView score = list.getAdapter().getView(i, null, list).findViewById(R.id.tvWordScore);
			words.add(list.getAdapter().getItem(i) + "=" + score.getText());
		}
		return words;
	}

	@Test
	public void buildListsTheWordsThatFitWithTheirScores() {
		click(R.id.imgMinus);
		click(R.id.imgMinus);

		List<String> words = build("tac");

		assertEquals(true, words.contains("cat=6"));
		assertEquals(false, words.contains("tat=3"));
		assertEquals(2, words.size());
	}

	@Test
	public void invalidLettersGiveTheToast() {
		((EditText) main.findViewById(R.id.etQuery)).setText("a1");
		click(R.id.btnQuery);
		assertEquals("You must given letter, only letters and * are allowed.",
				ShadowToast.getTextOfLatestToast());
	}
}
