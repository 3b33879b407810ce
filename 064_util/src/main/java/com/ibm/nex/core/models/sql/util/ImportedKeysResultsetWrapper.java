package com.ibm.nex.core.models.sql.util;

import java.sql.ResultSet;

import org.eclipse.emf.common.util.DiagnosticChain;

/**
 * The foreign keys of a table, named by FK_NAME, with their FKCOLUMN_NAME columns.
 */
public class ImportedKeysResultsetWrapper extends KeyResultsetWrapper {

	public ImportedKeysResultsetWrapper(ResultSet resultset, DiagnosticChain diagnosticChain) {
		super(resultset, diagnosticChain);
	}

	/**
	 * Rows are grouped by foreign key, so getKeyColumnMap gives each key's FKCOLUMN_NAME columns.
	 */
	@Override
	protected String getKeyNameColumn() {
		return "FK_NAME"; //-NLS-1$
	}

	@Override
	protected String getKeyColumnColumn() {
		return "FKCOLUMN_NAME"; //-NLS-1$
	}
}
