package com.ibm.nex.core.models.sql.util;

import java.sql.ResultSet;

import org.eclipse.emf.common.util.DiagnosticChain;

/**
 * Wraps the result set of the catalog query for column.
 */
public class ColumnResultsetWrapper extends MapResultsetWrapper<ColumnResultsetWrapper> {

	/**
	 * The labels of the columns of {@link java.sql.DatabaseMetaData#getColumns}, in their order; the
	 * keys of the rows of {@link #getResultsetRows()}.
	 */
	public static final String[] columns = { "TABLE_CAT", "TABLE_SCHEM", "TABLE_NAME", "COLUMN_NAME", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			"DATA_TYPE", "TYPE_NAME", "COLUMN_SIZE", "BUFFER_LENGTH", "DECIMAL_DIGITS", "NUM_PREC_RADIX", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
			"NULLABLE", "REMARKS", "COLUMN_DEF", "SQL_DATA_TYPE", "SQL_DATETIME_SUB", "CHAR_OCTET_LENGTH", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
			"ORDINAL_POSITION", "IS_NULLABLE" }; //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The labels in columns fit a result set from DatabaseMetaData.getColumns, in the order of its
	 * 18 columns.
	 */
	public ColumnResultsetWrapper(ResultSet resultset, DiagnosticChain diagnosticChain) {
		super(resultset, diagnosticChain);
	}
}
