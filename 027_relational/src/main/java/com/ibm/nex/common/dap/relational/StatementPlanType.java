package com.ibm.nex.common.dap.relational;

/**
 * How the statements of a plan read the tables: table by table, each table with a statement of
 * its own.
 */
public enum StatementPlanType {
	TABLE_BY_TABLE
}
