package com.ibm.nex.common.dap.relational;

import java.util.List;

/**
 * The statements for the tables of a model, one per table, with the tables in the order their
 * dependencies ask for (parents before children).
 */
public interface StatementPlan {

	public int getStatementCount();

	/**
	 * Parents come before children, so running the statements in this order meets foreign keys.
	 */
	public List<String> getDependencyOrderedTables();

	public Statement getStatement(String tableName);

	/**
	 * Returns the SQL of the statements, in dependency order.
	 */
	public List<String> getDependencyOrderedStatements();
}
