/*
 * Writes a three-line word list to a temporary file, opens CreateDB on it and checks that the word
 * table grows by three with those words, and that the screen shows the last line read. A path with
 * no file behind it must show a message containing that path instead.
 */
package words.android.wordsbuilder.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.android.wordscheat.util.DB2Helper;

import java.io.File;
import java.io.FileWriter;
import java.util.Arrays;

import org.junit.Test;

public class CreateDBTest extends ScreenTestBase {
	private String shown(File list) {
		// The list reaches CreateDB only as the intent's data URI; the shown text is read from
		// tvCount after setup.
		CreateDB screen = start(CreateDB.class, new Intent(app, CreateDB.class).setData(Uri.fromFile(list)));
		return ((TextView) screen.findViewById(R.id.tvCount)).getText().toString();
	}

	@Test
	public void wordListFillsTheWordTableAndShowsItsLastLine() throws Exception {
		File list = File.createTempFile("words", ".txt");
		FileWriter writer = new FileWriter(list);
		writer.write("alpha\nbeta\ngamma\n");
		writer.close();
		DB2Helper words = new DB2Helper(app);
		int before = words.CountWords();

		// The count view ends up holding the last line read, not a number.
		assertEquals("gamma", shown(list));
		assertEquals(before + 3, words.CountWords());
		assertEquals(Arrays.asList("alpha", "beta", "gamma"), words.QueryWords());
		words.close();

		File missing = new File(list.getParent(), "missing-words.txt");
		// The shown text is also the assertion message, so a failure prints what the screen said.
		assertTrue(shown(missing), shown(missing).contains(missing.getPath()));
	}
}
