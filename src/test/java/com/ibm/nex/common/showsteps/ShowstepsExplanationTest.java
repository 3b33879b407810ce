package com.ibm.nex.common.showsteps;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

/**
 * The rules by which an extract plan is told in words: the start table's step, the entry paths
 * over one relationship merged into one sentence with their steps, a start table in a cycle, and
 * the tables and relationships not reached and the reference tables after the last step.
 */
public class ShowstepsExplanationTest {

	/**
	 * The expected text ends its lines with the platform's separator.
	 */
	private static final String NL = System.getProperty("line.separator");

	@Test
	public void plansInWords() throws Exception {
		// CUSTOMERS (start, with criteria) -> SALESREP (parent) ; ORDERS child of CUSTOMERS reached from two steps
		DXInputTable customers = table("CUSTOMERS");
		customers.setStartTable(true);
		customers.setWhereClause("ID > 1");
		DXInputTable salesrep = table("SALESREP");
		DXInputTable orders = table("ORDERS");
		// ORDERS has a row limit and no WHERE clause. Its expected sentence still says that the
		// table's selection criteria limit the rows.
		orders.setRowLimit(100);
		DXInputTable states = table("STATES");
		// STATES is in no step. It is told only after the last step, as a reference table with
		// "All rows".
		states.setRefTable(true);
		DXInputTable notes = table("NOTES");
		DXControlBlock block = new DXControlBlock("DB.S", new DXTable(customers));
		// The start table is in the block's table list too, alongside the others.
		for (DXInputTable table : new DXInputTable[] { customers, salesrep, orders, states, notes }) {
			block.getAllTblList().add(new DXTable(table));
		}
		DXPLMain plan = new DXPLMain(block);
		plan.getSteps().add(step(false, customers));
		DXPLStep second = step(false, salesrep);
		second.getEntryPaths().add(new DXPLTravPath(rel("REP_CUST", "SALESREP", "CUSTOMERS"), PathType.PARENT_PATH, 0));
		plan.getSteps().add(second);
		DXPLStep third = step(false, orders);
		third.getEntryPaths().add(new DXPLTravPath(rel("CUST_ORD", "CUSTOMERS", "ORDERS"), PathType.CHILD_PATH, 0));
		// The third argument is the zero-based step an entry path comes from. Paths 0, 1, 0 over
		// CUST_ORD merge into one sentence, "steps 1, 2": the numbers are one-based and each step
		// is named once.
		third.getEntryPaths().add(new DXPLTravPath(rel("CUST_ORD", "CUSTOMERS", "ORDERS"), PathType.CHILD_PATH, 1));
		third.getEntryPaths().add(new DXPLTravPath(rel("CUST_ORD", "CUSTOMERS", "ORDERS"), PathType.CHILD_PATH, 0));
		plan.getSteps().add(third);
		plan.getUntraversedTables().add(notes);
		plan.getUntraversedRelationships().add(rel("ORD_NOTES", "ORDERS", "NOTES"));

		String[] expected = {
				"Extract rows of the start table DB.S.CUSTOMERS. Selection criteria or sampling limit the rows extracted." + NL,
				"Extract rows of the parent table DB.S.SALESREP for the rows of DB.S.CUSTOMERS extracted in step 1, through relationship REP_CUST.  " + NL,
				"Extract rows of the child table DB.S.ORDERS for the rows of DB.S.CUSTOMERS extracted in steps 1, 2, through relationship CUST_ORD."
						+ " The selection criteria of the table limit these rows.  " + NL + NL + NL + "Tables not reached:" + NL + "DB.S.NOTES" + NL + NL + NL
						+ "Relationships not traversed:" + NL + "ORD_NOTES" + NL + NL + NL + "Reference tables:" + NL + "DB.S.STATES" + NL + "All rows" + NL };
		ShowstepsExplanation explanation = new ShowstepsExplanation(plan, Locale.ENGLISH);
		assertArrayEquals(expected, explanation.getExplanationText());
		// told again, the same words
		assertArrayEquals(expected, explanation.getExplanationText());

		// a start table that refers to itself: its step is a cycle, and the steps after it are
		// reached from it
		DXInputTable employees = table("EMPLOYEES");
		employees.setStartTable(true);
		DXInputTable projects = table("PROJECTS");
		block = new DXControlBlock("DB.S", new DXTable(employees));
		plan = new DXPLMain(block);
		// A cycle step's sentence has no line separator at its end, unlike the entry-path
		// sentences.
		DXPLStep cycle = step(true, employees);
		cycle.getCyclePaths().add(new DXPLCyclePath(rel("EMP_MGR", "EMPLOYEES", "EMPLOYEES")));
		plan.getSteps().add(cycle);
		DXPLStep child = step(false, projects);
		child.getEntryPaths().add(new DXPLTravPath(rel("EMP_PROJ", "EMPLOYEES", "PROJECTS"), PathType.CHILD_PATH, 0));
		plan.getSteps().add(child);
		assertArrayEquals(new String[] {
				"The table DB.S.EMPLOYEES refers to itself through the relationship EMP_MGR. The cycle holds the start table DB.S.EMPLOYEES.",
				"Extract rows of the child table DB.S.PROJECTS for the rows of DB.S.EMPLOYEES extracted in step 1, through relationship EMP_PROJ.  " + NL },
				new ShowstepsExplanation(plan, Locale.ENGLISH).getExplanationText());

		// no plan, or a plan without steps, cannot be told
		for (DXPLMain none : new DXPLMain[] { null, new DXPLMain(block) }) {
			try {
				new ShowstepsExplanation(none).getExplanationText();
				throw new AssertionError("told " + none);
			} catch (UninitializedExplanationException e) {
				assertEquals(none == null ? "Explanation not set." : "Null or empty steps list.", e.getMessage());
			}
		}
	}

	private static DXInputTable table(String name) {
		// All tables share database DB and schema S, so they are told as DB.S.<name>.
		return new DXInputTable("DB", "S", name);
	}

	private static DXInputRel rel(String name, String parent, String child) {
		return new DXInputRel(name, "DB", "S", parent, "DB", "S", child);
	}

	private static DXPLStep step(boolean cycle, DXInputTable table) {
		DXPLStep step = new DXPLStep(cycle);
		step.getTables().add(table);
		return step;
	}
}
