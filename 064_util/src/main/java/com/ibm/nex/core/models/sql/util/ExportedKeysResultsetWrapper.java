package com.ibm.nex.core.models.sql.util;

import java.sql.ResultSet;

import org.eclipse.emf.common.util.DiagnosticChain;

/**
 * The keys other tables refer to, named by PK_NAME, with their PKCOLUMN_NAME columns.
 */
public class ExportedKeysResultsetWrapper extends KeyResultsetWrapper {

	public ExportedKeysResultsetWrapper(ResultSet resultset, DiagnosticChain diagnosticChain) {
		super(resultset, diagnosticChain);
	}

	/**
	 * Rows are grouped by the referenced primary key, so getKeyColumnMap gives its PKCOLUMN_NAME
	 * columns.
	 */
	@Override
	protected String getKeyNameColumn() {
		return "PK_NAME"; //-NLS-1$
	}

	@Override
	protected String getKeyColumnColumn() {
		return "PKCOLUMN_NAME"; //-NLS-1$
	}
}
