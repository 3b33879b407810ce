package com.ibm.nex.design.dir.ui.tablemap.editors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * Where the find and replace of the table map editor finds a text in a target: up or down from
 * an index, with or without case, as a whole word, and only in the part ("alias.schema.table"
 * counted from the end) the search applies to.
 */
public class FindAndReplaceForTableMapDialogTest {

	/**
	 * Keeps the checks short: text, word, start index, forward or back, match case, whole word,
	 * then the part searched.
	 */
	private static int find(String text, String find, int from, boolean forward, boolean matchCase, boolean wholeWord, int applyTo) {
		return FindAndReplaceForTableMapDialog.indexOf(text, find, from, forward, matchCase, wholeWord, applyTo);
	}

	@Test
	public void theSearchKeepsToThePartItAppliesTo() {
		String target = "SALES.SALES.SALES_HIST";
		assertEquals(0, find(target, "sales", 0, true, false, false, FindAndReplaceForTableMapDialog.ALL_ITEMS));
		// In "SALES.SALES.SALES_HIST" the table part starts at 12, so the SALES at 0 and at 6 are
		// passed over.
		assertEquals(12, find(target, "SALES", 0, true, true, false, FindAndReplaceForTableMapDialog.TABLES_ONLY));
		// Searching back from 11 keeps to the schema part, 6 to 10, so the schema at 6 is found
		// and the alias at 0 is not.
		assertEquals(6, find(target, "SALES", 11, false, true, false, FindAndReplaceForTableMapDialog.SCHEMAS_ONLY));
		assertEquals(-1, find(target, "SALES", 1, true, true, false, FindAndReplaceForTableMapDialog.DATASTORE_ALIASES_ONLY));
		// a target shown without its alias has none to search
		assertNull(FindAndReplaceForTableMapDialog.getRange("SALES.ORDERS", FindAndReplaceForTableMapDialog.DATASTORE_ALIASES_ONLY));
	}

	@Test
	public void caseAndWholeWordsNarrowTheMatches() {
		assertEquals(-1, find("SALES.ORDERS", "orders", 0, true, true, false, FindAndReplaceForTableMapDialog.ALL_ITEMS));
		// In "SRC.SALES.SALES_HIST" the only SALES from 10 on is the head of SALES_HIST, which is
		// not a whole word.
		assertEquals(-1, find("SRC.SALES.SALES_HIST", "SALES", 10, true, true, true, FindAndReplaceForTableMapDialog.ALL_ITEMS));
		// Searching back from the end, the whole word SALES is the schema at 4.
		assertEquals(4, find("SRC.SALES.SALES_HIST", "SALES", 20, false, true, true, FindAndReplaceForTableMapDialog.ALL_ITEMS));
	}
}
