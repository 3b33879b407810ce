package com.ibm.nex.core.models.sql.util;

import java.sql.ResultSet;

import org.eclipse.emf.common.util.DiagnosticChain;

/**
 * Wraps the result set of the catalog query for table.
 */
public class TableResultsetWrapper extends MapResultsetWrapper<TableResultsetWrapper> {

	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2008, 2011"; //$NON-NLS-1$

	public TableResultsetWrapper(ResultSet resultset, DiagnosticChain diagnosticChain) {
		super(resultset, diagnosticChain);
	}
}
