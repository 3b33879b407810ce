package com.ibm.nex.datastore.component.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The removal of double quotes from the clauses of a query.
 */
public class DatastoreHelperTest {

	@Test
	public void whereClauseKeepsItsComparisonOperators() {
		// The second comparison has no spaces around its operator in the input, yet comes out
		// spaced like the others.
		assertEquals("A.X >= 5 AND A.Y <= 7 AND A.Z != B.Z AND A.ID = B.ID",
				DatastoreHelper.removeDoubleQuotesFromWhereClause(
						"\"A\".\"X\" >= 5 AND \"A\".\"Y\"<=7 AND \"A\".\"Z\" != \"B\".\"Z\" AND \"A\".\"ID\" = \"B\".\"ID\""));
	}
}
