/*
 * Checks QueryHelper's matching of rack letters and blanks against a pattern, and ScoreHelper's
 * letter values, against the bundled database.
 */
package com.android.wordscheat.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import words.android.wordsbuilder.free.ScreenTestBase;

public class WordRulesTest extends ScreenTestBase {
	@Test
	public void withoutABlankEachLetterComesOnceFromTheRackOrTheBoard() throws Exception {
		// Pattern C?? has C fixed, and the rack gives A and T once each, so cat is the only fit.
		assertEquals(Arrays.asList("cat"), new QueryHelper(database()).Query("AT ", "C??"));
	}

	@Test
	public void aBlankFillsOneOpenSquareWithAnyLetter() throws Exception {
		QueryHelper query = new QueryHelper(database());
		// t* is one t plus one blank, which together can fill the two open squares of ?a?; bad
		// would need both b and d, and only one blank is given.
		List<String> words = query.Query("t*", "?a?");
		assertTrue(words.toString(), words.containsAll(Arrays.asList("cat", "tax", "tat")));
		assertFalse(words.contains("bad"));
		// A single blank fills only one of the two open squares, so nothing fits.
		assertEquals(Arrays.asList(), query.Query("*", "?a?"));
	}

	@Test
	public void scoresAddTheLetterValuesInAnyCase() {
		ScoreHelper scores = new ScoreHelper();
		String values = "";
		for (char letter = 'a'; letter <= 'z'; letter++) {
			values += scores.GetScore(String.valueOf(letter)) + " ";
		}
		assertEquals("1 4 4 2 1 4 3 3 1 10 5 2 4 2 1 4 10 1 1 1 2 5 4 8 3 10 ", values);
		// Q 10 + u 2 + i 1 + z 10 = 23: the blank adds nothing and upper case scores like lower
		// case.
		assertEquals(23, scores.GetScore("Qu*iz"));
	}
}
