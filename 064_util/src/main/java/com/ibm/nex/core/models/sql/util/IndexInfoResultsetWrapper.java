package com.ibm.nex.core.models.sql.util;

import java.sql.ResultSet;

import org.eclipse.emf.common.util.DiagnosticChain;

/**
 * Wraps the result set of the catalog query for index info.
 */
public class IndexInfoResultsetWrapper extends MapResultsetWrapper<IndexInfoResultsetWrapper> {

	/**
	 * Without column names, rows hold every column under its upper-case label.
	 */
	public IndexInfoResultsetWrapper(ResultSet resultset, DiagnosticChain diagnosticChain) {
		super(resultset, diagnosticChain);
	}
}
