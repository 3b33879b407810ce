package com.ibm.nex.common.dap.relational;

/**
 * How a statement plan reaches the tables of a model: one table at a time, as objects table by
 * table, or by inner joins.
 */
public enum ProcessingModel {
	/**
	 * The default builder factory accepts only TABLE_BY_TABLE.
	 */
	TABLE_BY_TABLE, TABLE_BY_TABLE_OBJECT, INNER_JOIN
}
