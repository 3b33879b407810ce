package com.ibm.nex.common.dap.relational;

/**
 * Makes the statement plan builder for a statement type, dialect and processing model.
 */
public interface StatementPlanBuilderFactory {

	public StatementPlanBuilder createStatementBuilder(StatementType statementType, Dialect dialect, ProcessingModel processingModel);
}
