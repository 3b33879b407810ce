package com.ibm.nex.design.dir.model;

/**
 * The column definition of the queries on the primary key rows of the PSTPK tables, with the names
 * of their columns.
 */
public class PrimaryKeyColumnDefinition {

	/**
	 * These are the keys of the primary key row maps and must match the column labels of the
	 * query.
	 */
	public static final String DBALIAS_COLUMN = "DBALIAS_NAME"; //$NON-NLS-1$

	public static final String CREATOR_COLUMN = "CREATOR_ID"; //$NON-NLS-1$

	public static final String TABLE_COLUMN = "TABLE_NAME"; //$NON-NLS-1$
}
