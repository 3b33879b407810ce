/*
 * Keeps one statement per table name in a LinkedHashMap, so the table list and the SQL list both
 * come out in insertion order. Callers must add parents first for that order to be the dependency
 * order.
 */
package com.ibm.nex.common.dap.relational;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A statement plan whose tables keep the order their statements were added in.
 */
public class DefaultStatementPlan implements StatementPlan {

	private Map<String, Statement> statements = new LinkedHashMap<String, Statement>();

	private StatementPlanType statementPlanType;

	public StatementPlanType getStatementPlanType() {
		return statementPlanType;
	}

	public void setStatementPlanType(StatementPlanType statementPlanType) {
		this.statementPlanType = statementPlanType;
	}

	public void addStatement(String tableName, Statement statement) {
		// A repeated table name replaces the statement but keeps the table's first position.
		statements.put(tableName, statement);
	}

	public int getStatementCount() {
		return statements.size();
	}

	public List<String> getDependencyOrderedTables() {
		// Returns a copy, so callers can change the list without changing the plan.
		return new ArrayList<String>(statements.keySet());
	}

	public Statement getStatement(String tableName) {
		return statements.get(tableName);
	}

	public List<String> getDependencyOrderedStatements() {
		List<String> sqlList = new ArrayList<String>();
		for (Statement statement : statements.values()) {
			sqlList.add(statement.getRawStatement());
		}
		return sqlList;
	}
}
