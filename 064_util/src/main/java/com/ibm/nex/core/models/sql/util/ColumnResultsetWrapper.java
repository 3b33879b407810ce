package com.ibm.nex.core.models.sql.util;

import java.sql.ResultSet;

import org.eclipse.emf.common.util.DiagnosticChain;

/**
 * Wraps the result set of the catalog query for column.
 */
public class ColumnResultsetWrapper extends MapResultsetWrapper<ColumnResultsetWrapper> {

	public ColumnResultsetWrapper(ResultSet resultset, DiagnosticChain diagnosticChain) {
		super(resultset, diagnosticChain);
	}
}
