package com.ibm.nex.design.dir.ui.dap.editors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

import com.ibm.nex.test.XvfbDisplay;

/**
 * The rows of the selection criteria table: the criteria text the rows join into and when a row
 * is a complete criterion.
 */
public class CriteriaElementTest {

	/**
	 * Builds a row for a column that has only a name, together with its operator, value text and
	 * the join to the next row.
	 */
	private static CriteriaElement row(String column, String operator, String value, String andOr) {
		Column attribute = SQLTablesFactory.eINSTANCE.createColumn();
		attribute.setName(column);
		CriteriaElement element = new CriteriaElement(attribute);
		element.setOperator(operator);
		element.setExpressionString(value);
		element.setAndOr(andOr);
		return element;
	}

	@Test
	public void rowsJoinIntoTheCriteriaText() {
		StringBuilder criteria = new StringBuilder();
		// The second row has a blank value with IS NULL, and the third has no column, so its text
		// is null and it is skipped.
		for (CriteriaElement element : new CriteriaElement[] {row("CUST_ID", "=", "5", "AND"), row("NAME", "IS NULL", " ", null),
				new CriteriaElement(null)}) {
			if (element.toString() != null) {
				criteria.append(element.toString());
			}
		}
		// Nothing is added between the appended texts, so each row's text carries its own spacing
		// and its join word.
		assertEquals("CUST_ID = 5 AND NAME IS NULL", criteria.toString());
		assertNull(new CriteriaElement(null).toString());
	}

	@Test
	public void aCriterionNeedsOperatorValueAndTheJoinToTheNextRow() {
		// With true, a row also needs a join word. The same row without AND or OR passes with
		// false and fails with true.
		assertTrue(row("CUST_ID", "=", "5", "OR").validate(true));
		assertTrue(row("CUST_ID", "=", "5", null).validate(false));
		assertFalse(row("CUST_ID", "=", "5", null).validate(true));
		// A value of only a space counts as no value.
		assertFalse(row("CUST_ID", "=", " ", "AND").validate(false));
		assertFalse(row("CUST_ID", null, "5", "AND").validate(false));
		// IS NOT NULL needs no value, so a null value passes.
		assertTrue(row("CUST_ID", "IS NOT NULL", null, null).validate(false));
		assertFalse(new CriteriaElement(null).validate(false));
	}

	/** The value cell of a row opens with the row's value text. */
	@Test
	public void theValueCellEditsTheValueText() throws Exception {
		// check runs on a display that Xvfb provides; InDisplay's checks method lets a JUnit
		// runner call the same check.
		XvfbDisplay.run(InDisplay.class, InDisplay::check);
	}

	public static class InDisplay {

		@Test
		public void checks() {
			check();
		}

		static void check() {
			Display display = Display.getDefault();
			try {
				Shell shell = new Shell(display);
				// The viewer shown in a new shell holds the single row as its input.
				TableViewer viewer = new CriteriaTableViewer(null, shell, "S", "T", null).getTableViewer();
				CriteriaElement element = row("CUST_ID", "=", "5", null);
				viewer.setInput(new CriteriaElement[] { element });
				shell.open();
				// Column 3 is the value cell, and its editor must open with the row's value text.
				viewer.editElement(element, 3);
				assertEquals("5", viewer.getCellEditors()[3].getValue());
			} finally {
				// The display is disposed even when an assertion fails, so the next
				// Display.getDefault makes a new one.
				display.dispose();
			}
		}
	}
}
