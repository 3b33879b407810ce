package com.ibm.nex.common.dap.relational;

/**
 * How the filter criteria of a selection are joined: all must hold, or any.
 */
public enum ConditionalOperator {
	/**
	 * Between tables, JoinStatementPlanBuilder defaults to AND.
	 */
	AND, OR
}
