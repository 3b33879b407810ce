package com.ibm.nex.common.dap.relational;

import java.util.ArrayList;
import java.util.List;

/**
 * A plan of constraint statements (disable or enable), run as one batch in the order they were
 * added.
 */
public class DefaultUniqueConstraintStatementPlan extends DefaultStatementPlan {

	/**
	 * Kept apart from the table map, so getStatementCount and getDependencyOrderedTables count
	 * none of these statements.
	 */
	private List<String> sqlList = new ArrayList<String>();

	public void addStatement(String sql) {
		sqlList.add(sql);
	}

	@Override
	public List<String> getDependencyOrderedStatements() {
		// The live list, not a copy.
		return sqlList;
	}
}
